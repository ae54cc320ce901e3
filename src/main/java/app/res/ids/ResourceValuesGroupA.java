/*
 * Holds twelve int constants for other code to read. Each is a compile-time constant, so javac
 * copies its value into the classes that use it, and changing one means recompiling them.
 */
package app.res.ids;

public final class ResourceValuesGroupA {
    public static final int VALUE_1 = 2130837523;
    public static final int VALUE_2 = 2130837505;
    public static final int VALUE_3 = 2130837506;
    public static final int VALUE_4 = 2130837513;
    public static final int VALUE_5 = 2130837514;
    public static final int VALUE_6 = 2130837516;
    public static final int VALUE_7 = 2130837515;
    public static final int VALUE_8 = 2130837521;
    public static final int VALUE_9 = 2130837522;
    public static final int VALUE_10 = 2130837524;
    public static final int VALUE_11 = 2130837528;
    public static final int VALUE_12 = 2130837529;
}
