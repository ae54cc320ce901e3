/*
 * Holds public int constants, each equal to the number in its name and grouped by the type byte
 * stated in the class comment. They are static final primitives with literal values, so they are
 * compile-time constants. javac copies them into every class that reads them, and they can serve
 * as switch case labels.
 */
package resources;

/**
 * Resource ids with type byte 0x09.
 */
public final class ResourceType09 {

    /**
     * Declaration order is not numeric: this value sits above the smaller 2131296490. Lookups go
     * by name, so the order carries no meaning.
     */
    public static final int res2131297312 = 2131297312;

    public static final int res2131296490 = 2131296490;

    public static final int res2131296491 = 2131296491;

    public static final int res2131296731 = 2131296731;

    public static final int res2131296947 = 2131296947;

    public static final int res2131297208 = 2131297208;

    public static final int res2131297122 = 2131297122;

    public static final int res2131297265 = 2131297265;

    public static final int res2131297311 = 2131297311;

    /**
     * Each value here is below Integer.MAX_VALUE (2147483647), so it stays a positive int. A
     * larger literal would not compile as an int.
     */
    public static final int res2131297355 = 2131297355;

    public static final int res2131298071 = 2131298071;

    public static final int res2131298147 = 2131298147;

    public static final int res2131298170 = 2131298170;

    public static final int res2131298164 = 2131298164;

    public static final int res2131298185 = 2131298185;

    public static final int res2131298354 = 2131298354;

    public static final int res2131298492 = 2131298492;

    public static final int res2131298360 = 2131298360;

    public static final int res2131298579 = 2131298579;

    public static final int res2131299505 = 2131299505;

    public static final int res2131298591 = 2131298591;

    public static final int res2131298584 = 2131298584;

    public static final int res2131298731 = 2131298731;

    public static final int res2131299410 = 2131299410;

    public static final int res2131299513 = 2131299513;

    public static final int res2131299511 = 2131299511;

    public static final int res2131299578 = 2131299578;

    public static final int res2131299645 = 2131299645;

    public static final int res2131299579 = 2131299579;

    public static final int res2131299769 = 2131299769;

    public static final int res2131300001 = 2131300001;

    public static final int res2131301472 = 2131301472;

    public static final int res2131300867 = 2131300867;

    public static final int res2131300355 = 2131300355;

    public static final int res2131300799 = 2131300799;

    public static final int res2131300836 = 2131300836;

    public static final int res2131301006 = 2131301006;

    public static final int res2131301029 = 2131301029;

    public static final int res2131301345 = 2131301345;

    public static final int res2131301343 = 2131301343;

    public static final int res2131301366 = 2131301366;

    public static final int res2131301367 = 2131301367;

    public static final int res2131301809 = 2131301809;

    public static final int res2131301685 = 2131301685;

    public static final int res2131301575 = 2131301575;

    public static final int res2131301808 = 2131301808;

    public static final int res2131301811 = 2131301811;

    public static final int res2131301820 = 2131301820;

    public static final int res2131301835 = 2131301835;

    public static final int res2131301836 = 2131301836;

    public static final int res2131301845 = 2131301845;

    public static final int res2131302001 = 2131302001;

    public static final int res2131302108 = 2131302108;

    public static final int res2131302460 = 2131302460;

    public static final int res2131302462 = 2131302462;

    public static final int res2131302949 = 2131302949;

    public static final int res2131303122 = 2131303122;

    public static final int res2131303334 = 2131303334;

    public static final int res2131303123 = 2131303123;

    /**
     * This constant is declared last although its value lies between 2131301811 and 2131301820. A
     * new constant can go anywhere, but its value must stay unique, because a switch using two
     * equal values as case labels would not compile.
     */
    public static final int res2131301812 = 2131301812;
}
