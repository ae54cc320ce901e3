/*
 * Holds a flat, read-only table of int constants, each named ID_ followed by the exact digits of
 * its own value, so a reader can check any name against its value at a glance. There are no
 * methods, no mutable state and no call order to respect. Each field is a static final int set
 * from a literal, which makes it a compile-time constant that the Java compiler copies into every
 * class that reads it.
 */
package app.res;

/**
 * Final, so it cannot be subclassed; members are read statically as ResourceIds.ID_... and never
 * through an instance. Because the values are inlined into callers at compile time, editing a
 * value here does not change classes already compiled against the old one until they are rebuilt
 * too.
 */
public final class ResourceIds {
    /**
     * The entries are not in numeric order: this first value, 2131296661, is larger than the
     * 2131296397 on the next line. Code that needs a particular entry must refer to it by name and
     * must not assume sorted positions.
     */
    public static final int ID_2131296661 = 2131296661;
    public static final int ID_2131296397 = 2131296397;
    public static final int ID_2131296442 = 2131296442;
    public static final int ID_2131296443 = 2131296443;
    public static final int ID_2131296445 = 2131296445;
    public static final int ID_2131296541 = 2131296541;
    public static final int ID_2131296478 = 2131296478;
    public static final int ID_2131296590 = 2131296590;
    public static final int ID_2131296660 = 2131296660;
    public static final int ID_2131296724 = 2131296724;
    public static final int ID_2131296809 = 2131296809;
    /**
     * As compile-time constants, these fields can be used as case labels in a switch on an int.
     * Two labels with equal values in one switch would fail to compile, so keeping each value
     * paired with a name that spells it out also makes clashes easy to spot.
     */
    public static final int ID_2131297083 = 2131297083;
    public static final int ID_2131297170 = 2131297170;
    public static final int ID_2131297130 = 2131297130;
    public static final int ID_2131297190 = 2131297190;
    public static final int ID_2131297254 = 2131297254;
    public static final int ID_2131297282 = 2131297282;
    public static final int ID_2131297259 = 2131297259;
    public static final int ID_2131297295 = 2131297295;
    public static final int ID_2131297367 = 2131297367;
    public static final int ID_2131297300 = 2131297300;
    public static final int ID_2131297299 = 2131297299;
    public static final int ID_2131297302 = 2131297302;
    public static final int ID_2131297313 = 2131297313;
    public static final int ID_2131297422 = 2131297422;
    public static final int ID_2131297406 = 2131297406;
    public static final int ID_2131297424 = 2131297424;
    public static final int ID_2131297748 = 2131297748;
    public static final int ID_2131297747 = 2131297747;
    public static final int ID_2131297850 = 2131297850;
    public static final int ID_2131297873 = 2131297873;
    public static final int ID_2131297967 = 2131297967;
    public static final int ID_2131297924 = 2131297924;
    public static final int ID_2131297874 = 2131297874;
    public static final int ID_2131297875 = 2131297875;
    public static final int ID_2131297876 = 2131297876;
    public static final int ID_2131297931 = 2131297931;
    public static final int ID_2131297932 = 2131297932;
    public static final int ID_2131297936 = 2131297936;
    public static final int ID_2131297933 = 2131297933;
    public static final int ID_2131297941 = 2131297941;
    public static final int ID_2131297961 = 2131297961;
    public static final int ID_2131298071 = 2131298071;
    public static final int ID_2131297994 = 2131297994;
    public static final int ID_2131297988 = 2131297988;
    public static final int ID_2131298023 = 2131298023;
    public static final int ID_2131298087 = 2131298087;
    public static final int ID_2131298134 = 2131298134;
    /**
     * Five consecutive values, 2131298134 through 2131298138, appear here in a row. Nothing in
     * this class ties them together beyond that numeric adjacency.
     */
    public static final int ID_2131298135 = 2131298135;
    public static final int ID_2131298136 = 2131298136;
    public static final int ID_2131298137 = 2131298137;
    public static final int ID_2131298138 = 2131298138;
    public static final int ID_2131298147 = 2131298147;
    public static final int ID_2131298164 = 2131298164;
    public static final int ID_2131298179 = 2131298179;
    public static final int ID_2131298188 = 2131298188;
    public static final int ID_2131298191 = 2131298191;
    public static final int ID_2131298203 = 2131298203;
    public static final int ID_2131298192 = 2131298192;
    public static final int ID_2131298217 = 2131298217;
    public static final int ID_2131298223 = 2131298223;
    /**
     * Out of place numerically: 2131300838 sits among values near 2131298xxx, while its numeric
     * neighbours appear much further down.
     */
    public static final int ID_2131300838 = 2131300838;
    public static final int ID_2131299188 = 2131299188;
    public static final int ID_2131298640 = 2131298640;
    public static final int ID_2131298589 = 2131298589;
    public static final int ID_2131298570 = 2131298570;
    public static final int ID_2131298571 = 2131298571;
    public static final int ID_2131298572 = 2131298572;
    public static final int ID_2131298607 = 2131298607;
    public static final int ID_2131298590 = 2131298590;
    public static final int ID_2131298608 = 2131298608;
    public static final int ID_2131298609 = 2131298609;
    public static final int ID_2131298610 = 2131298610;
    public static final int ID_2131298612 = 2131298612;
    public static final int ID_2131298639 = 2131298639;
    public static final int ID_2131298733 = 2131298733;
    public static final int ID_2131298710 = 2131298710;
    public static final int ID_2131298668 = 2131298668;
    public static final int ID_2131298711 = 2131298711;
    public static final int ID_2131298795 = 2131298795;
    public static final int ID_2131298789 = 2131298789;
    public static final int ID_2131298803 = 2131298803;
    public static final int ID_2131298805 = 2131298805;
    public static final int ID_2131298878 = 2131298878;
    public static final int ID_2131298827 = 2131298827;
    public static final int ID_2131298900 = 2131298900;
    /**
     * 2131298611 stands here, apart from 2131298610 and 2131298612, which appear a few lines
     * above. Anyone scanning for gaps in a run must search the whole class rather than the nearby
     * lines.
     */
    public static final int ID_2131298611 = 2131298611;
    public static final int ID_2131299017 = 2131299017;
    public static final int ID_2131298934 = 2131298934;
    public static final int ID_2131298936 = 2131298936;
    public static final int ID_2131298968 = 2131298968;
    public static final int ID_2131298697 = 2131298697;
    public static final int ID_2131299056 = 2131299056;
    public static final int ID_2131299073 = 2131299073;
    public static final int ID_2131299168 = 2131299168;
    public static final int ID_2131298688 = 2131298688;
    public static final int ID_2131299186 = 2131299186;
    public static final int ID_2131299187 = 2131299187;
    public static final int ID_2131299606 = 2131299606;
    public static final int ID_2131299350 = 2131299350;
    public static final int ID_2131299310 = 2131299310;
    public static final int ID_2131299189 = 2131299189;
    public static final int ID_2131299325 = 2131299325;
    public static final int ID_2131299278 = 2131299278;
    public static final int ID_2131299431 = 2131299431;
    public static final int ID_2131299354 = 2131299354;
    public static final int ID_2131299192 = 2131299192;
    public static final int ID_2131299480 = 2131299480;
    public static final int ID_2131299534 = 2131299534;
    public static final int ID_2131299548 = 2131299548;
    public static final int ID_2131298725 = 2131298725;
    public static final int ID_2131299619 = 2131299619;
    public static final int ID_2131299355 = 2131299355;
    public static final int ID_2131299640 = 2131299640;
    public static final int ID_2131299671 = 2131299671;
    public static final int ID_2131298552 = 2131298552;
    public static final int ID_2131299691 = 2131299691;
    public static final int ID_2131299715 = 2131299715;
    public static final int ID_2131299750 = 2131299750;
    public static final int ID_2131299290 = 2131299290;
    public static final int ID_2131299724 = 2131299724;
    public static final int ID_2131299738 = 2131299738;
    public static final int ID_2131299749 = 2131299749;
    public static final int ID_2131299190 = 2131299190;
    public static final int ID_2131299753 = 2131299753;
    public static final int ID_2131299838 = 2131299838;
    public static final int ID_2131299256 = 2131299256;
    /**
     * The run 2131299869, 870, 871, 873, 872 is also listed out of order at its end, so even short
     * runs can't be relied on as sorted.
     */
    public static final int ID_2131299869 = 2131299869;
    public static final int ID_2131299870 = 2131299870;
    public static final int ID_2131299871 = 2131299871;
    public static final int ID_2131299873 = 2131299873;
    public static final int ID_2131299872 = 2131299872;
    public static final int ID_2131299943 = 2131299943;
    public static final int ID_2131299944 = 2131299944;
    public static final int ID_2131300227 = 2131300227;
    public static final int ID_2131299946 = 2131299946;
    public static final int ID_2131300334 = 2131300334;
    public static final int ID_2131300350 = 2131300350;
    public static final int ID_2131300353 = 2131300353;
    public static final int ID_2131300351 = 2131300351;
    public static final int ID_2131300354 = 2131300354;
    public static final int ID_2131300448 = 2131300448;
    public static final int ID_2131298118 = 2131298118;
    public static final int ID_2131300460 = 2131300460;
    public static final int ID_2131300573 = 2131300573;
    public static final int ID_2131300530 = 2131300530;
    public static final int ID_2131300490 = 2131300490;
    public static final int ID_2131300533 = 2131300533;
    public static final int ID_2131300549 = 2131300549;
    public static final int ID_2131300601 = 2131300601;
    public static final int ID_2131300589 = 2131300589;
    public static final int ID_2131300602 = 2131300602;
    public static final int ID_2131300812 = 2131300812;
    public static final int ID_2131300612 = 2131300612;
    public static final int ID_2131300815 = 2131300815;
    /**
     * When adding an entry, write the name from the same digits as the literal. A name whose
     * digits differ from its value would break the one convention that lets a reader check an
     * entry without looking elsewhere.
     */
    public static final int ID_2131300820 = 2131300820;
    public static final int ID_2131301474 = 2131301474;
    public static final int ID_2131301094 = 2131301094;
    public static final int ID_2131300951 = 2131300951;
    public static final int ID_2131300856 = 2131300856;
    public static final int ID_2131300841 = 2131300841;
    public static final int ID_2131300883 = 2131300883;
    public static final int ID_2131300952 = 2131300952;
    public static final int ID_2131301003 = 2131301003;
    public static final int ID_2131301013 = 2131301013;
    public static final int ID_2131301025 = 2131301025;
    public static final int ID_2131301023 = 2131301023;
    public static final int ID_2131301028 = 2131301028;
    public static final int ID_2131298353 = 2131298353;
    public static final int ID_2131301102 = 2131301102;
    public static final int ID_2131301095 = 2131301095;
    public static final int ID_2131301106 = 2131301106;
    public static final int ID_2131301124 = 2131301124;
    public static final int ID_2131301203 = 2131301203;
    public static final int ID_2131301127 = 2131301127;
    public static final int ID_2131301204 = 2131301204;
    public static final int ID_2131301205 = 2131301205;
    public static final int ID_2131301245 = 2131301245;
    public static final int ID_2131301243 = 2131301243;
    public static final int ID_2131301246 = 2131301246;
    public static final int ID_2131301247 = 2131301247;
    public static final int ID_2131301386 = 2131301386;
    public static final int ID_2131301370 = 2131301370;
    public static final int ID_2131301295 = 2131301295;
    public static final int ID_2131301373 = 2131301373;
    public static final int ID_2131301376 = 2131301376;
    public static final int ID_2131301387 = 2131301387;
    public static final int ID_2131301417 = 2131301417;
    public static final int ID_2131301425 = 2131301425;
    public static final int ID_2131301431 = 2131301431;
    public static final int ID_2131301426 = 2131301426;
    public static final int ID_2131301437 = 2131301437;
    public static final int ID_2131301575 = 2131301575;
    public static final int ID_2131301498 = 2131301498;
    public static final int ID_2131301482 = 2131301482;
    public static final int ID_2131301483 = 2131301483;
    public static final int ID_2131301497 = 2131301497;
    public static final int ID_2131301563 = 2131301563;
    public static final int ID_2131301532 = 2131301532;
    public static final int ID_2131301564 = 2131301564;
    public static final int ID_2131301566 = 2131301566;
    public static final int ID_2131301565 = 2131301565;
    public static final int ID_2131301567 = 2131301567;
    public static final int ID_2131301568 = 2131301568;
    public static final int ID_2131301672 = 2131301672;
    public static final int ID_2131301613 = 2131301613;
    public static final int ID_2131301595 = 2131301595;
    public static final int ID_2131301620 = 2131301620;
    public static final int ID_2131301753 = 2131301753;
    public static final int ID_2131301711 = 2131301711;
    public static final int ID_2131301756 = 2131301756;
    public static final int ID_2131301894 = 2131301894;
    public static final int ID_2131301841 = 2131301841;
    public static final int ID_2131301930 = 2131301930;
    public static final int ID_2131301933 = 2131301933;
    public static final int ID_2131301935 = 2131301935;
    public static final int ID_2131301985 = 2131301985;
    public static final int ID_2131302236 = 2131302236;
    /**
     * A further out-of-order value, 2131298363, placed among entries near 2131302xxx.
     */
    public static final int ID_2131298363 = 2131298363;
    public static final int ID_2131302020 = 2131302020;
    public static final int ID_2131301990 = 2131301990;
    public static final int ID_2131302024 = 2131302024;
    public static final int ID_2131302108 = 2131302108;
    public static final int ID_2131302078 = 2131302078;
    public static final int ID_2131302154 = 2131302154;
    public static final int ID_2131302178 = 2131302178;
    public static final int ID_2131302175 = 2131302175;
    public static final int ID_2131302180 = 2131302180;
    public static final int ID_2131302227 = 2131302227;
    public static final int ID_2131302386 = 2131302386;
    public static final int ID_2131302314 = 2131302314;
    public static final int ID_2131302265 = 2131302265;
    public static final int ID_2131302315 = 2131302315;
    public static final int ID_2131302392 = 2131302392;
    public static final int ID_2131302389 = 2131302389;
    public static final int ID_2131302531 = 2131302531;
    public static final int ID_2131302549 = 2131302549;
    public static final int ID_2131302556 = 2131302556;
    public static final int ID_2131302551 = 2131302551;
    public static final int ID_2131301989 = 2131301989;
    public static final int ID_2131302572 = 2131302572;
    public static final int ID_2131298366 = 2131298366;
    public static final int ID_2131302892 = 2131302892;
    public static final int ID_2131302888 = 2131302888;
    public static final int ID_2131302909 = 2131302909;
    public static final int ID_2131302912 = 2131302912;
    public static final int ID_2131302943 = 2131302943;
    public static final int ID_2131302916 = 2131302916;
    public static final int ID_2131302981 = 2131302981;
    public static final int ID_2131302988 = 2131302988;
    /**
     * The largest value in the class is 2131303206, a few lines below. It lies 16180441 under
     * Integer.MAX_VALUE (2147483647), so every literal here fits a signed int without a cast or a
     * long.
     */
    public static final int ID_2131303177 = 2131303177;
    public static final int ID_2131303186 = 2131303186;
    public static final int ID_2131303200 = 2131303200;
    public static final int ID_2131303196 = 2131303196;
    public static final int ID_2131303201 = 2131303201;
    public static final int ID_2131303206 = 2131303206;
    /**
     * From here to the end, the entries jump between widely separated values with no ordering at
     * all.
     */
    public static final int ID_2131298375 = 2131298375;
    public static final int ID_2131298402 = 2131298402;
    public static final int ID_2131298401 = 2131298401;
    public static final int ID_2131301358 = 2131301358;
    public static final int ID_2131300848 = 2131300848;
    public static final int ID_2131298377 = 2131298377;
    public static final int ID_2131303163 = 2131303163;
    public static final int ID_2131298494 = 2131298494;
    public static final int ID_2131300847 = 2131300847;
    public static final int ID_2131298424 = 2131298424;
    public static final int ID_2131298408 = 2131298408;
    public static final int ID_2131298422 = 2131298422;
    public static final int ID_2131299621 = 2131299621;
    public static final int ID_2131298230 = 2131298230;
    public static final int ID_2131301666 = 2131301666;
    public static final int ID_2131302232 = 2131302232;
    public static final int ID_2131298403 = 2131298403;
    public static final int ID_2131298404 = 2131298404;
    public static final int ID_2131298405 = 2131298405;
    public static final int ID_2131300993 = 2131300993;
    public static final int ID_2131301838 = 2131301838;
    public static final int ID_2131298400 = 2131298400;
    public static final int ID_2131301074 = 2131301074;
    public static final int ID_2131301569 = 2131301569;
    public static final int ID_2131301174 = 2131301174;
    public static final int ID_2131298458 = 2131298458;
    public static final int ID_2131301244 = 2131301244;
    public static final int ID_2131298323 = 2131298323;
    /**
     * 2131299945 is listed only here, far from 2131299944 and 2131299946, which sit next to each
     * other higher up. It fills the one-number gap between them.
     */
    public static final int ID_2131299945 = 2131299945;
}
