/*
 * Declares 64 public int literal constants in one final class with no behavior; each is a
 * compile-time constant copied into any class that reads it. No two constants share a value, but
 * the numeric suffixes do not follow value order.
 */
package app.resid;

public final class ViewIds {
  public static final int view06 = 2131297415;

  public static final int view11 = 2131297463;

  public static final int view12 = 2131297464;

  public static final int view17 = 2131297490;

  public static final int view18 = 2131297489;

  public static final int view19 = 2131297491;

  public static final int view22 = 2131297492;

  public static final int view27 = 2131297512;

  public static final int view28 = 2131297521;

  public static final int view29 = 2131297513;

  public static final int view01 = 2131297457;

  /**
   * view02 through view05 hold the four lowest values in the class, all below view01's 2131297457.
   */
  public static final int view02 = 2131296513;

  public static final int view03 = 2131296515;

  public static final int view04 = 2131296658;

  public static final int view05 = 2131296860;

  public static final int view07 = 2131297192;

  public static final int view08 = 2131297455;

  public static final int view09 = 2131297456;

  public static final int view10 = 2131297458;

  public static final int view13 = 2131297484;

  public static final int view14 = 2131297483;

  public static final int view15 = 2131297485;

  public static final int view16 = 2131297488;

  public static final int view20 = 2131297509;

  public static final int view21 = 2131297493;

  public static final int view23 = 2131297506;

  public static final int view24 = 2131297507;

  public static final int view25 = 2131297511;

  public static final int view26 = 2131297510;

  public static final int view30 = 2131297537;

  public static final int view31 = 2131297538;

  public static final int view32 = 2131297588;

  public static final int view33 = 2131297562;

  public static final int view34 = 2131297539;

  public static final int view35 = 2131297540;

  public static final int view36 = 2131297541;

  public static final int view37 = 2131297565;

  public static final int view38 = 2131297568;

  public static final int view39 = 2131297585;

  public static final int view40 = 2131297583;

  public static final int view41 = 2131297586;

  public static final int view42 = 2131297587;

  /**
   * view43 holds 2131297765, out of line with view42 and view44, whose values sit near 2131297588.
   */
  public static final int view43 = 2131297765;

  public static final int view44 = 2131297590;

  public static final int view45 = 2131297589;

  public static final int view46 = 2131297706;

  public static final int view47 = 2131298450;

  public static final int view48 = 2131299023;

  public static final int view49 = 2131299184;

  public static final int view50 = 2131299332;

  public static final int view51 = 2131299582;

  public static final int view52 = 2131300203;

  public static final int view53 = 2131300476;

  /**
   * view54 to view59 form a run of six consecutive values, 2131300766 to 2131300771, with view58
   * and view59 swapped.
   */
  public static final int view54 = 2131300766;

  public static final int view55 = 2131300767;

  public static final int view56 = 2131300768;

  public static final int view57 = 2131300769;

  public static final int view58 = 2131300771;

  public static final int view59 = 2131300770;

  public static final int view60 = 2131300811;

  public static final int view61 = 2131303054;

  /**
   * view62 is listed between view61 and view63, yet its value 2131298451 sits directly after
   * view47's 2131298450, far below both neighbors.
   */
  public static final int view62 = 2131298451;

  public static final int view63 = 2131303055;

  public static final int view64 = 2131303056;
}
