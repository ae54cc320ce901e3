/*
 * One hundred forty-nine int constants whose literal values rise strictly with the three-digit
 * suffix, so sorting by name gives numeric order. The values form runs of consecutive integers
 * separated by jumps, followed by a scattered tail. Code must therefore name each constant rather
 * than derive one from another by an offset. As compile-time constants they are inlined into the
 * classes that read them, so a changed value takes effect there only after those classes are
 * recompiled.
 */
package app.refresh;

////////// リソースIDの定数
public final class ResIdsMain {
    /**
     * First run: 001 to 007 cover 2131230740 through 2131230746, seven consecutive values.
     */
    public static final int res_id_main_001 = 2131230740;
    public static final int res_id_main_002 = 2131230741;
    public static final int res_id_main_003 = 2131230742;
    public static final int res_id_main_004 = 2131230743;
    public static final int res_id_main_005 = 2131230744;
    public static final int res_id_main_006 = 2131230745;
    public static final int res_id_main_007 = 2131230746;
    /**
     * Jump of 109 from 2131230746 to 2131230855; 008 to 014 then run consecutively to 2131230861.
     */
    public static final int res_id_main_008 = 2131230855;
    public static final int res_id_main_009 = 2131230856;
    public static final int res_id_main_010 = 2131230857;
    public static final int res_id_main_011 = 2131230858;
    public static final int res_id_main_012 = 2131230859;
    public static final int res_id_main_013 = 2131230860;
    public static final int res_id_main_014 = 2131230861;
    /**
     * After a jump of 326, 015 to 020 cover 2131231187 through 2131231192, a run of six.
     */
    public static final int res_id_main_015 = 2131231187;
    public static final int res_id_main_016 = 2131231188;
    public static final int res_id_main_017 = 2131231189;
    public static final int res_id_main_018 = 2131231190;
    public static final int res_id_main_019 = 2131231191;
    public static final int res_id_main_020 = 2131231192;
    /**
     * 021 to 027 run from 2131231335 to 2131231341, so main_021 plus 6 equals main_027; such an
     * offset only holds inside one run.
     */
    public static final int res_id_main_021 = 2131231335;
    public static final int res_id_main_022 = 2131231336;
    public static final int res_id_main_023 = 2131231337;
    public static final int res_id_main_024 = 2131231338;
    public static final int res_id_main_025 = 2131231339;
    public static final int res_id_main_026 = 2131231340;
    public static final int res_id_main_027 = 2131231341;
    /**
     * 028 to 034 cover 2131231375 through 2131231381; the step from 027 is 34, not 1.
     */
    public static final int res_id_main_028 = 2131231375;
    public static final int res_id_main_029 = 2131231376;
    public static final int res_id_main_030 = 2131231377;
    public static final int res_id_main_031 = 2131231378;
    public static final int res_id_main_032 = 2131231379;
    public static final int res_id_main_033 = 2131231380;
    public static final int res_id_main_034 = 2131231381;
    /**
     * After a jump of 168, 035 to 040 run from 2131231549 to 2131231554, six values.
     */
    public static final int res_id_main_035 = 2131231549;
    public static final int res_id_main_036 = 2131231550;
    public static final int res_id_main_037 = 2131231551;
    public static final int res_id_main_038 = 2131231552;
    public static final int res_id_main_039 = 2131231553;
    public static final int res_id_main_040 = 2131231554;
    /**
     * 041 to 047 cover 2131231840 through 2131231846, starting 286 above 040.
     */
    public static final int res_id_main_041 = 2131231840;
    public static final int res_id_main_042 = 2131231841;
    public static final int res_id_main_043 = 2131231842;
    public static final int res_id_main_044 = 2131231843;
    public static final int res_id_main_045 = 2131231844;
    public static final int res_id_main_046 = 2131231845;
    public static final int res_id_main_047 = 2131231846;
    /**
     * 048 to 060 form a run of thirteen, 2131232139 through 2131232151.
     */
    public static final int res_id_main_048 = 2131232139;
    public static final int res_id_main_049 = 2131232140;
    public static final int res_id_main_050 = 2131232141;
    public static final int res_id_main_051 = 2131232142;
    public static final int res_id_main_052 = 2131232143;
    public static final int res_id_main_053 = 2131232144;
    public static final int res_id_main_054 = 2131232145;
    public static final int res_id_main_055 = 2131232146;
    public static final int res_id_main_056 = 2131232147;
    public static final int res_id_main_057 = 2131232148;
    public static final int res_id_main_058 = 2131232149;
    public static final int res_id_main_059 = 2131232150;
    public static final int res_id_main_060 = 2131232151;
    /**
     * Longest run: 061 to 130 are seventy consecutive values, 2131233258 through 2131233327, so
     * main_061 plus k equals the constant numbered 061 plus k for k from 0 to 69.
     */
    public static final int res_id_main_061 = 2131233258;
    public static final int res_id_main_062 = 2131233259;
    public static final int res_id_main_063 = 2131233260;
    public static final int res_id_main_064 = 2131233261;
    public static final int res_id_main_065 = 2131233262;
    public static final int res_id_main_066 = 2131233263;
    public static final int res_id_main_067 = 2131233264;
    public static final int res_id_main_068 = 2131233265;
    public static final int res_id_main_069 = 2131233266;
    public static final int res_id_main_070 = 2131233267;
    public static final int res_id_main_071 = 2131233268;
    public static final int res_id_main_072 = 2131233269;
    public static final int res_id_main_073 = 2131233270;
    public static final int res_id_main_074 = 2131233271;
    public static final int res_id_main_075 = 2131233272;
    public static final int res_id_main_076 = 2131233273;
    public static final int res_id_main_077 = 2131233274;
    public static final int res_id_main_078 = 2131233275;
    public static final int res_id_main_079 = 2131233276;
    public static final int res_id_main_080 = 2131233277;
    public static final int res_id_main_081 = 2131233278;
    public static final int res_id_main_082 = 2131233279;
    public static final int res_id_main_083 = 2131233280;
    public static final int res_id_main_084 = 2131233281;
    public static final int res_id_main_085 = 2131233282;
    public static final int res_id_main_086 = 2131233283;
    public static final int res_id_main_087 = 2131233284;
    public static final int res_id_main_088 = 2131233285;
    public static final int res_id_main_089 = 2131233286;
    public static final int res_id_main_090 = 2131233287;
    public static final int res_id_main_091 = 2131233288;
    public static final int res_id_main_092 = 2131233289;
    public static final int res_id_main_093 = 2131233290;
    public static final int res_id_main_094 = 2131233291;
    public static final int res_id_main_095 = 2131233292;
    public static final int res_id_main_096 = 2131233293;
    public static final int res_id_main_097 = 2131233294;
    public static final int res_id_main_098 = 2131233295;
    public static final int res_id_main_099 = 2131233296;
    /**
     * Middle of the long run: main_100 is 2131233297, which is main_061 plus 39.
     */
    public static final int res_id_main_100 = 2131233297;
    public static final int res_id_main_101 = 2131233298;
    public static final int res_id_main_102 = 2131233299;
    public static final int res_id_main_103 = 2131233300;
    public static final int res_id_main_104 = 2131233301;
    public static final int res_id_main_105 = 2131233302;
    public static final int res_id_main_106 = 2131233303;
    public static final int res_id_main_107 = 2131233304;
    public static final int res_id_main_108 = 2131233305;
    public static final int res_id_main_109 = 2131233306;
    public static final int res_id_main_110 = 2131233307;
    public static final int res_id_main_111 = 2131233308;
    public static final int res_id_main_112 = 2131233309;
    public static final int res_id_main_113 = 2131233310;
    public static final int res_id_main_114 = 2131233311;
    public static final int res_id_main_115 = 2131233312;
    public static final int res_id_main_116 = 2131233313;
    public static final int res_id_main_117 = 2131233314;
    public static final int res_id_main_118 = 2131233315;
    public static final int res_id_main_119 = 2131233316;
    public static final int res_id_main_120 = 2131233317;
    public static final int res_id_main_121 = 2131233318;
    public static final int res_id_main_122 = 2131233319;
    public static final int res_id_main_123 = 2131233320;
    public static final int res_id_main_124 = 2131233321;
    public static final int res_id_main_125 = 2131233322;
    public static final int res_id_main_126 = 2131233323;
    public static final int res_id_main_127 = 2131233324;
    public static final int res_id_main_128 = 2131233325;
    public static final int res_id_main_129 = 2131233326;
    /**
     * main_130, 2131233327, ends the long run; the next value is 971 higher.
     */
    public static final int res_id_main_130 = 2131233327;
    /**
     * From 131 onward the values are irregular: 2131234298 then 2131234302, a step of 4, with no
     * run longer than four.
     */
    public static final int res_id_main_131 = 2131234298;
    public static final int res_id_main_132 = 2131234302;
    public static final int res_id_main_133 = 2131234310;
    /**
     * After a step of 8 from 132, 133 reaches 134 by a step of 2 (2131234310 to 2131234312).
     */
    public static final int res_id_main_134 = 2131234312;
    public static final int res_id_main_135 = 2131234313;
    public static final int res_id_main_136 = 2131234314;
    /**
     * 134 to 137 (2131234312 through 2131234315) are the only four-value run in the tail.
     */
    public static final int res_id_main_137 = 2131234315;
    public static final int res_id_main_138 = 2131234317;
    /**
     * 138 and 139 follow 137 after skipping 2131234316.
     */
    public static final int res_id_main_139 = 2131234318;
    /**
     * 140 is 2131234337, nineteen above 139.
     */
    public static final int res_id_main_140 = 2131234337;
    public static final int res_id_main_141 = 2131234346;
    /**
     * 141 and 142 are adjacent, 2131234346 and 2131234347, nine past 140.
     */
    public static final int res_id_main_142 = 2131234347;
    public static final int res_id_main_143 = 2131234353;
    /**
     * 143 and 144, 2131234353 and 2131234354, are another adjacent pair; 145 skips one value to
     * 2131234356.
     */
    public static final int res_id_main_144 = 2131234354;
    public static final int res_id_main_145 = 2131234356;
    /**
     * 146 jumps 17 from 145 (2131234356 to 2131234373).
     */
    public static final int res_id_main_146 = 2131234373;
    public static final int res_id_main_147 = 2131234374;
    /**
     * 148 and 149 are the final adjacent pair, seven above 147.
     */
    public static final int res_id_main_148 = 2131234381;
    /**
     * Largest constant in the class, 2131234382; it still fits in an int, whose maximum is
     * 2147483647.
     */
    public static final int res_id_main_149 = 2131234382;
}
