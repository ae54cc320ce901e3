/*
 * Int layout constants, each valued at its name's hex suffix: 0x7f0c0139 is 2131493177.
 */
package resources;

public final class LayoutIds {
    public static final int layout_7f0c0139 = 2131493177;
    public static final int layout_7f0c0464 = 2131493988;
    public static final int layout_7f0c0465 = 2131493989;
    public static final int layout_7f0c0474 = 2131494004;
    public static final int layout_7f0c05d8 = 2131494360;
    /**
     * Declared after 05d8 though numerically lower; field order is irrelevant.
     */
    public static final int layout_7f0c0475 = 2131494005;
}
