/*
 * Forty-three int constants whose literal values rise with the zero-padded suffix, so name order
 * and numeric order match. As compile-time constants they are inlined wherever read and can serve
 * as switch case labels. The values are not contiguous, so stepping by one from a constant does
 * not reliably reach the next one.
 */
package app.refresh;

////////// リソースIDの定数
public final class ResIdsGroupC {
    public static final int resIdGroupC01 = 2131494634;
    public static final int resIdGroupC02 = 2131494635;
    /**
     * C02 is 2131494635 and C03 is 2131494637, so 2131494636 is skipped.
     */
    public static final int resIdGroupC03 = 2131494637;
    public static final int resIdGroupC04 = 2131494638;
    public static final int resIdGroupC05 = 2131494639;
    public static final int resIdGroupC06 = 2131494640;
    public static final int resIdGroupC07 = 2131494641;
    public static final int resIdGroupC08 = 2131494642;
    public static final int resIdGroupC09 = 2131494643;
    public static final int resIdGroupC10 = 2131494644;
    public static final int resIdGroupC11 = 2131494645;
    /**
     * Second gap: C11 ends at 2131494645 and C12 starts at 2131494647.
     */
    public static final int resIdGroupC12 = 2131494647;
    public static final int resIdGroupC13 = 2131494648;
    public static final int resIdGroupC14 = 2131494649;
    public static final int resIdGroupC15 = 2131494650;
    public static final int resIdGroupC16 = 2131494651;
    /**
     * Third gap: C16 is 2131494651 and C17 is 2131494653.
     */
    public static final int resIdGroupC17 = 2131494653;
    public static final int resIdGroupC18 = 2131494654;
    public static final int resIdGroupC19 = 2131494655;
    public static final int resIdGroupC20 = 2131494656;
    public static final int resIdGroupC21 = 2131494657;
    public static final int resIdGroupC22 = 2131494658;
    public static final int resIdGroupC23 = 2131494659;
    public static final int resIdGroupC24 = 2131494660;
    public static final int resIdGroupC25 = 2131494661;
    /**
     * Fourth gap: C25 is 2131494661 and C26 is 2131494663; from here through C43 the eighteen
     * values are consecutive.
     */
    public static final int resIdGroupC26 = 2131494663;
    public static final int resIdGroupC27 = 2131494664;
    public static final int resIdGroupC28 = 2131494665;
    public static final int resIdGroupC29 = 2131494666;
    public static final int resIdGroupC30 = 2131494667;
    public static final int resIdGroupC31 = 2131494668;
    public static final int resIdGroupC32 = 2131494669;
    public static final int resIdGroupC33 = 2131494670;
    public static final int resIdGroupC34 = 2131494671;
    public static final int resIdGroupC35 = 2131494672;
    public static final int resIdGroupC36 = 2131494673;
    public static final int resIdGroupC37 = 2131494674;
    public static final int resIdGroupC38 = 2131494675;
    public static final int resIdGroupC39 = 2131494676;
    public static final int resIdGroupC40 = 2131494677;
    public static final int resIdGroupC41 = 2131494678;
    public static final int resIdGroupC42 = 2131494679;
    /**
     * Largest value in this group, 2131494680, still below the int maximum of 2147483647.
     */
    public static final int resIdGroupC43 = 2131494680;
}
