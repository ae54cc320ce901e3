/*
 * Holds nine fixed int constants read by field name; each is a literal compile-time constant that
 * javac inlines into callers, which must be rebuilt after any edit.
 */
package app.res.values;

public final class ItemIds {
    public static final int RES_7F0905E6 = 2131297766;

    public static final int RES_7F09006E = 2131296366;

    public static final int RES_7F090299 = 2131296921;

    public static final int RES_7F0904BB = 2131297467;

    public static final int RES_7F0904E1 = 2131297505;

    public static final int RES_7F0904FF = 2131297535;

    public static final int RES_7F0904E4 = 2131297508;

    public static final int RES_7F090551 = 2131297617;

    public static final int RES_7F0905E5 = 2131297765;
}
