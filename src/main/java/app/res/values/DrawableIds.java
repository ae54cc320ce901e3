/*
 * Holds int constants: most are fixed literals that javac inlines into callers, while the last two
 * are taken from the R class's drawable entries, so they follow whatever values that class
 * supplies.
 */
package app.res.values;

public final class DrawableIds {
    /**
     * Literal values here stay fixed until edited by hand; callers compiled against an old number
     * keep using it until they are rebuilt.
     */
    public static final int RES_7F0804FC = 2131231996;

    public static final int RES_7F0804CC = 2131231948;

    public static final int RES_7F0804CD = 2131231949;

    public static final int RES_7F0804E9 = 2131231977;

    public static final int RES_7F0804F7 = 2131231991;

    public static final int RES_7F0804F9 = 2131231993;

    public static final int RES_7F0804F8 = 2131231992;

    public static final int RES_7F0804FA = 2131231994;

    public static final int RES_7F0804FB = 2131231995;

    public static final int RES_7F0804FD = 2131231997;

    public static final int RES_7F0804FE = 2131231998;

    public static final int RES_7F0804FF = 2131231999;

    public static final int RES_7F080501 = 2131232001;

    public static final int RES_7F080500 = 2131232000;

    public static final int RES_7F080502 = 2131232002;

    public static final int RES_7F080503 = 2131232003;

    public static final int RES_7F080505 = 2131232005;

    public static final int RES_7F080504 = 2131232004;

    public static final int RES_7F080506 = 2131232006;

    public static final int RES_7F08050B = 2131232011;

    public static final int RES_7F080508 = 2131232008;

    public static final int RES_7F080507 = 2131232007;

    public static final int RES_7F080509 = 2131232009;

    public static final int RES_7F08050A = 2131232010;

    /**
     * Declared out of numeric order, since 2131232036 sits between 2131232010 and 2131232012;
     * lookups go by name, so position never matters.
     */
    public static final int RES_7F080524 = 2131232036;

    public static final int RES_7F08050C = 2131232012;

    public static final int RES_7F08054D = 2131232077;

    public static final int RES_7F08054F = 2131232079;

    public static final int RES_7F08054E = 2131232078;

    public static final int RES_7F080550 = 2131232080;

    public static final int RES_7F080551 = 2131232081;

    public static final int RES_7F080552 = 2131232082;
    /** Page dots of the gift panels. */
    public static final int dotBlackBg = com.daltavia.business.moment.R.drawable.gift_pager_dot_black;

    /**
     * Like dotBlackBg, this copies its number from the R class rather than a literal, so renaming
     * or removing that drawable breaks compilation here.
     */
    public static final int dotNormalBg = com.daltavia.business.moment.R.drawable.gift_pager_dot_normal;
}
