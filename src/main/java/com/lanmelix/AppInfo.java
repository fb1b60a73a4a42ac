package com.lanmelix;

import java.util.HashMap;
import java.util.Map;

/** A parsed configuration (see ConfigParser): name, label, version and its sections by name. */
final class AppInfo {
    final String name;
    final String label;
    final int version;
    private final Map<String, ConfigSection> sections;

    AppInfo(Builder builder) {
        name = builder.name;
        label = builder.label;
        version = builder.version;
        sections = builder.sections;
    }

    ConfigSection getSection(String name) {
        return sections.get(name);
    }

    static final class Builder {
        private String name;
        private String label;
        private int version;
        private final Map<String, ConfigSection> sections = new HashMap<>();

        Builder setName(String name) {
            this.name = name;
            return this;
        }

        Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        Builder addSection(ConfigSection section) {
            sections.put(section.name, section);
            return this;
        }
    }
}
