package app.boot;

/**
 * Each name gives its value in hex: 0x7F01003D is 2130772029.
 */
public final class ThemeAttrIds {
    public static final int RES_7F01003D = 2130772029;

    public static final int RES_7F01003E = 2130772030;
}
