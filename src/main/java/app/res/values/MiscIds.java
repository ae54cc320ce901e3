/*
 * Holds two fixed int constants that javac inlines into every reader.
 */
package app.res.values;

public final class MiscIds {
    public static final int RES_7F0C0394 = 2131493780;

    public static final int RES_7F0C039B = 2131493787;
}
