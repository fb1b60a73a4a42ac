package com.lanmelix;

/**
 * Part of the SDK an exception is reported for (the code handed to ExceptionManager):
 * data collection, configuration update, jobs.
 */
enum SDKSection {
    DC(1), CU(2), J(3);

    private final int value;

    SDKSection(int value) {
        this.value = value;
    }

    int getValue() {
        return value;
    }
}
