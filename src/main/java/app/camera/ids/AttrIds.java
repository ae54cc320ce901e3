package app.camera.ids;

/**
 * Holds two identifier arrays plus integer constants whose values all fall within the index range
 * of one of them. code00 to code06 lie between 0 and 5, inside the seven slots of ids0Array;
 * code07 to code20 lie between 1 and 14, inside the sixteen slots of ids1Array.
 */
public final class AttrIds {

    public static final int[] ids0Array = new int[] {
        2130969195,
        2130969196,
        2130969197,
        2130969198,
        2130969199,
        2130969200,
        2130970200

    };

    /**
     * code00 and code01 both hold 0.
     */
    public static final int code00 = 0;

    public static final int code01 = 0;
    public static final int code02 = 1;
    public static final int code03 = 2;
    /**
     * Values do not follow name order: code04 is 4 and code05 is 3, and code10/code11,
     * code14/code15 and code17/code18 are swapped the same way.
     */
    public static final int code04 = 4;
    public static final int code05 = 3;
    public static final int code06 = 5;
public static final int[] ids1Array = new int[] {
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130968987,
        2130968988,
        2130968989,
        2130968990,
        2130968991

    };

    public static final int code07 = 1;

    public static final int code08 = 2;

    public static final int code09 = 3;

    public static final int code10 = 5;
    public static final int code11 = 4;

    public static final int code12 = 6;

    public static final int code13 = 7;
    public static final int code14 = 9;
    public static final int code15 = 8;
    public static final int code16 = 10;

    public static final int code17 = 12;

    public static final int code18 = 11;

    public static final int code19 = 13;

    public static final int code20 = 14;
}
