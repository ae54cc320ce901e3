package com.ralnevan.insight;

/**
 * The kinds of report the crash module writes; the name goes into crash directory names and
 * report keys.
 */
public enum CrashType {
    LAUNCH("launch"),
    JAVA("java"),
    CUSTOM_JAVA("custom_java"),
    ANR("anr"),
    BLOCK("block"),
    ENSURE("ensure"),
    EXIT("exit");

    private final String name;

    CrashType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
