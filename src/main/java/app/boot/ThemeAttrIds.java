package app.boot;

/**
 * Each name gives its first number in hex (0x7F01003D was 2130772029): the code loads them as anims, and the
 * build's aapt keeps type 0x7f01 for attrs, so each names its anim.
 */
public final class ThemeAttrIds {
    public static final int RES_7F01003D = com.cydanix.R.anim.gift_panel_in;

    public static final int RES_7F01003E = com.cydanix.R.anim.gift_panel_out;
}
