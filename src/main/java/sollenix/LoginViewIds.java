/*
 * Int view-id constants for package sollenix; each value equals its name's hex digits, e.g.
 * 0x7f0912a7 is 2131301031.
 */
package sollenix;

public final class LoginViewIds {
    public static final int id_7f0912a7 = 2131301031;
    public static final int id_7f090d26 = 2131299622;
    public static final int id_7f090db9 = 2131299769;
    public static final int id_7f090dd3 = 2131299795;
    public static final int id_7f090f43 = 2131300163;
    public static final int id_7f090f9a = 2131300250;
    public static final int id_7f090f98 = 2131300248;
    public static final int id_7f090f9d = 2131300253;
    /**
     * Duplicates resources.ViewIds.id_7f090f9e with the same value 2131300254, so both must stay
     * equal.
     */
    public static final int id_7f090f9e = 2131300254;
    public static final int id_7f0913dd = 2131301341;
    public static final int id_7f091704 = 2131302148;
    public static final int id_7f09171b = 2131302171;
    public static final int id_7f091866 = 2131302502;
}
