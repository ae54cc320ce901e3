/*
 * Holds nine fixed int constants read by field name; each is a literal compile-time constant, so
 * javac copies its value into every class that reads it.
 */
package app.boot;

public final class LayoutIds {
    public static final int RES_7F0C06C1 = 2131494593;

    public static final int RES_7F0C009B = 2131493019;

    public static final int RES_7F0C00B5 = 2131493045;

    public static final int RES_7F0C0375 = 2131493749;

    public static final int RES_7F0C03A0 = 2131493792;

    public static final int RES_7F0C03A8 = 2131493800;

    public static final int RES_7F0C03A1 = 2131493793;

    public static final int RES_7F0C03A9 = 2131493801;

    public static final int RES_7F0C03AA = 2131493802;
}
