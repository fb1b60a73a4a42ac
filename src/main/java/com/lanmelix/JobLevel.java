package com.lanmelix;

/** How much the SDK schedules: levels 1 to 3 (the app's "lanmelix level"); DEFAULT is level one. */
enum JobLevel {
    LEVEL_ONE(1), LEVEL_TWO(2), LEVEL_THREE(3);

    static final JobLevel DEFAULT = LEVEL_ONE;

    private final int value;

    JobLevel(int value) {
        this.value = value;
    }

    int getValue() {
        return value;
    }

    static JobLevel fromValue(int value) {
        for (JobLevel level : values()) {
            if (level.value == value) {
                return level;
            }
        }
        return DEFAULT;
    }
}
