/*
 * Holds three fixed int constants that javac inlines into readers.
 */
package app.res.values;

public final class StyleAttrIds {
    public static final int RES_7F01003A = 2130772026;

    public static final int RES_7F01003B = 2130772027;

    public static final int RES_7F010045 = 2130772037;
}
