/*
 * Groups sixteen fixed integer ids with five drawable references taken from R, all as static
 * fields that other code reads directly.
 */
package com.cydanix.dranolor.dranolor_api;

public final class AttrRes2 {
  /**
   * These literal values are compile-time constants, so any class that reads one gets the number
   * copied in when it is compiled and must be recompiled if a value here changes.
   */
  public static final int attrId01 = 2130771979;
  public static final int attrId02 = 2130771982;
  public static final int attrId03 = 2130771983;
  public static final int attrId04 = 2130772016;
  public static final int attrId05 = 2130772017;
  public static final int attrId06 = 2130772018;
  public static final int attrId07 = 2130772019;
  public static final int attrId08 = 2130772020;
  public static final int attrId09 = 2130772021;
  public static final int attrId10 = 2130772022;
  public static final int attrId11 = 2130772023;
  public static final int attrId12 = 2130772029;
  public static final int attrId13 = 2130772030;
  public static final int attrId14 = 2130772037;
  public static final int attrId15 = 2130772102;
  public static final int attrId16 = 2130772103;

  /** The enter bubble backgrounds and the honor-star gender icons. */
  public static final int bubbleDefault = R.drawable.live1_enter_bubble_default;
  public static final int bubbleHigh = R.drawable.live1_enter_bubble_high;
  public static final int bubbleLow = R.drawable.live1_enter_bubble_low;
  public static final int maleIcon = R.drawable.ic_honor_star_male;
  public static final int femaleIcon = R.drawable.ic_honor_star_female;

  /**
   * Every member is static, so an instance holds no state of its own.
   */
  public AttrRes2() {
  }
}
