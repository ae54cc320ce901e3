/*
 * Holds eight fixed int constants read by field name; javac inlines each literal into callers, so
 * a changed value needs those callers rebuilt.
 */
package app.boot;

public final class ViewIds {
    public static final int RES_7F080581 = 2131232129;

    public static final int RES_7F080582 = 2131232130;

    public static final int RES_7F080583 = 2131232131;

    public static final int RES_7F080588 = 2131232136;

    public static final int RES_7F08058A = 2131232138;

    public static final int RES_7F080589 = 2131232137;

    public static final int RES_7F0805D4 = 2131232212;

    public static final int RES_7F0805D5 = 2131232213;
}
