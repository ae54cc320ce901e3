/*
 * Declares named public int constants in one final class that has no behavior. Most are int
 * literals, which javac treats as compile-time constants and copies into any class that reads
 * them, so changing a value means recompiling those readers too.
 */
package app.resid;

public final class AttrIds {
  /**
   * attr12, attr10 and attr11 take their values from R.anim fields instead of literals, so they
   * follow whatever those fields hold.
   */
  public static final int attr12 = com.cydanix.R.anim.moment_high_price_enter;

  public static final int attr13 = 2130772042;

  public static final int attr14 = 2130772041;

  public static final int attr17 = 2130772046;

  public static final int attr18 = 2130772045;

  public static final int attr19 = 2130772047;

  public static final int attr22 = 2130772048;

  public static final int attr23 = 2130772050;

  public static final int attr24 = 2130772051;

  public static final int attr25 = 2130772053;

  public static final int attr08 = 2130772034;

  public static final int attr09 = 2130772035;

  public static final int attr10 = com.cydanix.R.anim.gift_repeat_click_number;

  public static final int attr11 = com.cydanix.R.anim.moment_low_price_gift_enter;

  public static final int attr15 = 2130772043;

  public static final int attr16 = 2130772044;

  public static final int attr20 = 2130772052;

  public static final int attr21 = 2130772049;

  public static final int attr01 = 2130772036;

  public static final int attr02 = 2130772024;

  public static final int attr03 = 2130772025;

  public static final int attr04 = 2130772028;

  public static final int attr05 = 2130772031;

  public static final int attr06 = 2130772033;

  public static final int attr07 = 2130772032;
}
