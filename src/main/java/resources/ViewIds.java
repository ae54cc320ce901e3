/*
 * Int view-id constants, each equal to the hex digits in its name read as a number, so 0x7f090cd2
 * gives 2131299538; a name and its value must be changed together.
 */
package resources;

public final class ViewIds {
    public static final int id_7f090cd2 = 2131299538;
    public static final int id_7f090111 = 2131296529;
    public static final int id_7f090112 = 2131296530;
    public static final int id_7f090113 = 2131296531;
    public static final int id_7f090114 = 2131296532;
    public static final int id_7f090356 = 2131297110;
    public static final int id_7f0902e4 = 2131296996;
    public static final int id_7f090544 = 2131297604;
    public static final int id_7f0907b6 = 2131298230;
    /**
     * Same name and value as sollenix.LoginViewIds.id_7f090f9e, so editing one without the other
     * makes the two classes disagree.
     */
    public static final int id_7f090f9e = 2131300254;
    public static final int id_7f09111d = 2131300637;
    public static final int id_7f091380 = 2131301248;
    public static final int id_7f091440 = 2131301440;
    /**
     * Declared after 440 yet one lower at 2131301439; the order of fields does not change any
     * value.
     */
    public static final int id_7f09143f = 2131301439;
    public static final int id_7f091441 = 2131301441;
    public static final int id_7f091442 = 2131301442;
    public static final int id_7f0914d6 = 2131301590;
    /**
     * 0x1462 is listed after 0x14d6, and its value 2131301474 still matches its own name.
     */
    public static final int id_7f091462 = 2131301474;
    public static final int id_7f091a04 = 2131302916;
    public static final int id_7f091ace = 2131303118;
    public static final int id_7f091acb = 2131303115;
    public static final int id_7f091a8c = 2131303052;
    public static final int id_7f091acc = 2131303116;
    public static final int id_7f091acd = 2131303117;
    public static final int id_7f091b1c = 2131303196;
}
