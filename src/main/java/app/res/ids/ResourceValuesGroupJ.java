/*
 * Eight distinct int constants that other code reads directly. javac inlines them, so callers need
 * recompiling after an edit.
 */
package app.res.ids;

public final class ResourceValuesGroupJ {
    public static final int VALUE_1 = 2131231346;
    public static final int VALUE_2 = 2131232654;
    public static final int VALUE_3 = 2131232656;
    public static final int VALUE_4 = 2131233241;
    public static final int VALUE_5 = 2131233244;
    public static final int VALUE_6 = 2131233242;
    public static final int VALUE_7 = 2131233246;
    public static final int VALUE_8 = 2131233329;
}
