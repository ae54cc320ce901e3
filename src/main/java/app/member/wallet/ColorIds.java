/*
 * Holds integer constants labelled as resource ids. Because they are static final compile-time
 * constants, their values are copied into each calling class, so changing one needs every user
 * recompiled. The suffix after COLOR_ is only a sequence label and does not follow value order.
 * Several values also appear in ui.resources.ids.ViewIds, and those are marked below.
 */
package app.member.wallet;

/**
 * Resource ids.
 */
public final class ColorIds {

    public static final int COLOR_1 = 2131296673;

    /**
     * Same value as ViewIds.VIEW_2, so a comparison against either constant matches both.
     */
    public static final int COLOR_2 = 2131296575;

    public static final int COLOR_3 = 2131296607;

    public static final int COLOR_4 = 2131296609;

    public static final int COLOR_5 = 2131296613;

    public static final int COLOR_6 = 2131296629;

    public static final int COLOR_7 = 2131296622;

    public static final int COLOR_8 = 2131296636;

    public static final int COLOR_9 = 2131296672;

    public static final int COLOR_10 = 2131296675;

    public static final int COLOR_11 = 2131296743;

    public static final int COLOR_12 = 2131296867;

    public static final int COLOR_13 = 2131296997;

    public static final int COLOR_14 = 2131296996;

    public static final int COLOR_15 = 2131296998;

    public static final int COLOR_16 = 2131297002;

    public static final int COLOR_17 = 2131297004;

    public static final int COLOR_18 = 2131297003;

    public static final int COLOR_19 = 2131297046;

    /**
     * Its value is larger than those of COLOR_21 through COLOR_24, one case where the suffix and
     * value orders differ.
     */
    public static final int COLOR_20 = 2131297261;

    public static final int COLOR_21 = 2131297049;

    public static final int COLOR_22 = 2131297047;

    public static final int COLOR_23 = 2131297053;

    public static final int COLOR_24 = 2131297242;

    public static final int COLOR_25 = 2131297845;

    public static final int COLOR_26 = 2131297386;

    public static final int COLOR_27 = 2131297970;

    public static final int COLOR_28 = 2131298048;

    public static final int COLOR_29 = 2131297980;

    public static final int COLOR_30 = 2131298049;

    public static final int COLOR_31 = 2131298050;

    public static final int COLOR_32 = 2131298235;

    /**
     * Same value as ViewIds.VIEW_14, so a switch cannot list both as separate cases.
     */
    public static final int COLOR_33 = 2131298147;

    public static final int COLOR_34 = 2131298063;

    public static final int COLOR_35 = 2131298071;

    public static final int COLOR_36 = 2131298092;

    public static final int COLOR_37 = 2131298153;

    public static final int COLOR_38 = 2131298154;

    public static final int COLOR_39 = 2131298164;

    public static final int COLOR_40 = 2131298155;

    public static final int COLOR_41 = 2131298230;

    public static final int COLOR_42 = 2131298234;

    public static final int COLOR_43 = 2131298368;

    public static final int COLOR_44 = 2131298237;

    public static final int COLOR_45 = 2131298236;

    public static final int COLOR_46 = 2131298259;

    public static final int COLOR_47 = 2131298382;

    public static final int COLOR_48 = 2131298384;

    public static final int COLOR_49 = 2131298385;

    public static final int COLOR_50 = 2131298386;

    public static final int COLOR_51 = 2131298387;

    public static final int COLOR_52 = 2131298428;

    public static final int COLOR_53 = 2131298465;

    public static final int COLOR_54 = 2131298479;

    public static final int COLOR_55 = 2131298497;

    public static final int COLOR_56 = 2131298501;

    public static final int COLOR_57 = 2131298517;

    public static final int COLOR_58 = 2131298707;

    public static final int COLOR_59 = 2131298530;

    public static final int COLOR_60 = 2131298744;

    public static final int COLOR_61 = 2131298800;

    /**
     * Larger than both COLOR_63 and COLOR_100, so sorting these fields by name does not sort them
     * by value.
     */
    public static final int COLOR_62 = 2131301415;

    public static final int COLOR_63 = 2131299522;

    public static final int COLOR_64 = 2131299132;

    public static final int COLOR_65 = 2131299063;

    public static final int COLOR_66 = 2131299047;

    public static final int COLOR_67 = 2131299060;

    public static final int COLOR_68 = 2131299062;

    public static final int COLOR_69 = 2131299065;

    public static final int COLOR_70 = 2131299064;

    public static final int COLOR_71 = 2131299066;

    public static final int COLOR_72 = 2131299077;

    public static final int COLOR_73 = 2131299081;

    public static final int COLOR_74 = 2131299110;

    public static final int COLOR_75 = 2131299131;

    public static final int COLOR_76 = 2131299183;

    public static final int COLOR_77 = 2131299159;

    public static final int COLOR_78 = 2131299140;

    public static final int COLOR_79 = 2131299165;

    public static final int COLOR_80 = 2131299202;

    public static final int COLOR_81 = 2131299199;

    public static final int COLOR_82 = 2131299206;

    public static final int COLOR_83 = 2131299217;

    public static final int COLOR_84 = 2131299220;

    public static final int COLOR_85 = 2131299218;

    public static final int COLOR_86 = 2131299237;

    public static final int COLOR_87 = 2131299085;

    public static final int COLOR_88 = 2131299341;

    public static final int COLOR_89 = 2131299271;

    public static final int COLOR_90 = 2131299279;

    public static final int COLOR_91 = 2131299338;

    public static final int COLOR_92 = 2131299158;

    public static final int COLOR_93 = 2131299346;

    public static final int COLOR_94 = 2131299348;

    public static final int COLOR_95 = 2131299351;

    public static final int COLOR_96 = 2131299143;

    public static final int COLOR_97 = 2131299380;

    public static final int COLOR_98 = 2131299383;

    public static final int COLOR_99 = 2131300408;

    public static final int COLOR_100 = 2131299936;

    public static final int COLOR_101 = 2131299748;

    public static final int COLOR_102 = 2131299618;

    public static final int COLOR_103 = 2131299753;

    public static final int COLOR_104 = 2131299746;

    public static final int COLOR_105 = 2131300254;

    public static final int COLOR_106 = 2131300090;

    public static final int COLOR_107 = 2131299744;

    public static final int COLOR_108 = 2131300331;

    public static final int COLOR_109 = 2131300353;

    public static final int COLOR_110 = 2131300405;

    public static final int COLOR_111 = 2131299178;

    public static final int COLOR_112 = 2131300516;

    public static final int COLOR_113 = 2131300248;

    public static final int COLOR_114 = 2131300542;

    public static final int COLOR_115 = 2131300549;

    public static final int COLOR_116 = 2131299039;

    public static final int COLOR_117 = 2131300564;

    public static final int COLOR_118 = 2131300568;

    public static final int COLOR_119 = 2131300887;

    public static final int COLOR_120 = 2131299747;

    public static final int COLOR_121 = 2131300574;

    public static final int COLOR_122 = 2131300637;

    public static final int COLOR_123 = 2131300885;

    public static final int COLOR_124 = 2131299628;

    public static final int COLOR_125 = 2131300891;

    public static final int COLOR_126 = 2131300892;

    public static final int COLOR_127 = 2131299745;

    public static final int COLOR_128 = 2131300894;

    public static final int COLOR_129 = 2131300918;

    public static final int COLOR_130 = 2131300993;

    public static final int COLOR_131 = 2131301224;

    public static final int COLOR_132 = 2131301009;

    public static final int COLOR_133 = 2131301251;

    public static final int COLOR_134 = 2131301252;

    public static final int COLOR_135 = 2131301266;

    public static final int COLOR_136 = 2131301265;

    public static final int COLOR_137 = 2131301267;

    public static final int COLOR_138 = 2131301268;

    public static final int COLOR_139 = 2131301270;

    public static final int COLOR_140 = 2131301269;

    public static final int COLOR_141 = 2131301280;

    public static final int COLOR_142 = 2131301283;

    /**
     * Its value falls between those of COLOR_47 and COLOR_48, despite the much higher suffix.
     */
    public static final int COLOR_143 = 2131298383;

    public static final int COLOR_144 = 2131301313;

    public static final int COLOR_145 = 2131301320;

    public static final int COLOR_146 = 2131301316;

    public static final int COLOR_147 = 2131301314;

    public static final int COLOR_148 = 2131301318;

    public static final int COLOR_149 = 2131301319;

    public static final int COLOR_150 = 2131301322;

    public static final int COLOR_151 = 2131301321;

    public static final int COLOR_152 = 2131301323;

    public static final int COLOR_153 = 2131301383;

    public static final int COLOR_154 = 2131301364;

    public static final int COLOR_155 = 2131301385;

    public static final int COLOR_156 = 2131301390;

    public static final int COLOR_157 = 2131302060;

    public static final int COLOR_158 = 2131301579;

    /**
     * Same value as ViewIds.VIEW_24.
     */
    public static final int COLOR_159 = 2131301468;

    public static final int COLOR_160 = 2131301428;

    public static final int COLOR_161 = 2131301421;

    public static final int COLOR_162 = 2131301429;

    public static final int COLOR_163 = 2131301474;

    public static final int COLOR_164 = 2131301553;

    public static final int COLOR_165 = 2131301560;

    public static final int COLOR_166 = 2131301576;

    /**
     * Same value as ViewIds.VIEW_20.
     */
    public static final int COLOR_167 = 2131301575;

    public static final int COLOR_168 = 2131301577;

    public static final int COLOR_169 = 2131298908;

    public static final int COLOR_170 = 2131301587;

    public static final int COLOR_171 = 2131301580;

    public static final int COLOR_172 = 2131301588;

    public static final int COLOR_173 = 2131301597;

    public static final int COLOR_174 = 2131301633;

    public static final int COLOR_175 = 2131301619;

    public static final int COLOR_176 = 2131301635;

    public static final int COLOR_177 = 2131301640;

    public static final int COLOR_178 = 2131301792;

    public static final int COLOR_179 = 2131301645;

    public static final int COLOR_180 = 2131301859;

    public static final int COLOR_181 = 2131301860;

    public static final int COLOR_182 = 2131301951;

    public static final int COLOR_183 = 2131301872;

    public static final int COLOR_184 = 2131301861;

    public static final int COLOR_185 = 2131301873;

    public static final int COLOR_186 = 2131301874;

    public static final int COLOR_187 = 2131301952;

    public static final int COLOR_188 = 2131301953;

    public static final int COLOR_189 = 2131301983;

    public static final int COLOR_190 = 2131302027;

    public static final int COLOR_191 = 2131301984;

    public static final int COLOR_192 = 2131302029;

    public static final int COLOR_193 = 2131302238;

    public static final int COLOR_194 = 2131302149;

    public static final int COLOR_195 = 2131302061;

    public static final int COLOR_196 = 2131302087;

    public static final int COLOR_197 = 2131302108;

    public static final int COLOR_198 = 2131302151;

    public static final int COLOR_199 = 2131302150;

    public static final int COLOR_200 = 2131302197;

    public static final int COLOR_201 = 2131302218;

    public static final int COLOR_202 = 2131302199;

    public static final int COLOR_203 = 2131302219;

    public static final int COLOR_204 = 2131302223;

    public static final int COLOR_205 = 2131302324;

    public static final int COLOR_206 = 2131302240;

    public static final int COLOR_207 = 2131302239;

    public static final int COLOR_208 = 2131302300;

    public static final int COLOR_209 = 2131302374;

    public static final int COLOR_210 = 2131302337;

    public static final int COLOR_211 = 2131302401;

    public static final int COLOR_212 = 2131302458;

    public static final int COLOR_213 = 2131302423;

    public static final int COLOR_214 = 2131302467;

    public static final int COLOR_215 = 2131302516;

    public static final int COLOR_216 = 2131302535;

    public static final int COLOR_217 = 2131302540;

    public static final int COLOR_218 = 2131298919;

    /**
     * Same value as ViewIds.VIEW_27.
     */
    public static final int COLOR_219 = 2131302916;

    public static final int COLOR_220 = 2131302909;

    public static final int COLOR_221 = 2131303013;

    public static final int COLOR_222 = 2131303045;

    public static final int COLOR_223 = 2131303032;

    public static final int COLOR_224 = 2131303046;

    public static final int COLOR_225 = 2131303126;

    public static final int COLOR_226 = 2131303049;

    public static final int COLOR_227 = 2131303202;

    public static final int COLOR_228 = 2131303243;

    public static final int COLOR_229 = 2131302892;

    public static final int COLOR_230 = 2131298957;

    public static final int COLOR_231 = 2131298958;

    public static final int COLOR_232 = 2131298962;

    public static final int COLOR_233 = 2131298961;

    public static final int COLOR_234 = 2131301863;

    public static final int COLOR_235 = 2131301423;

    public static final int COLOR_236 = 2131298959;

    public static final int COLOR_237 = 2131299038;

    public static final int COLOR_238 = 2131301422;

    public static final int COLOR_239 = 2131299036;

    public static final int COLOR_240 = 2131299034;

    public static final int COLOR_241 = 2131299035;

    public static final int COLOR_242 = 2131300537;

    public static final int COLOR_243 = 2131298802;

    public static final int COLOR_244 = 2131302301;

    public static final int COLOR_245 = 2131299024;

    public static final int COLOR_246 = 2131299028;

    public static final int COLOR_247 = 2131299029;

    public static final int COLOR_248 = 2131301496;

    public static final int COLOR_249 = 2131302420;

    public static final int COLOR_250 = 2131298960;

    public static final int COLOR_251 = 2131301578;

    public static final int COLOR_252 = 2131302237;

    public static final int COLOR_253 = 2131301632;

    public static final int COLOR_254 = 2131299037;

    public static final int COLOR_255 = 2131301728;

    public static final int COLOR_256 = 2131298865;

    public static final int COLOR_257 = 2131301264;
}
