/*
 * Declares 15 public int literal constants in one final class. Suffixes do not track values:
 * layout01 holds 2131493773, between layout09 at 2131493772 and layout10 at 2131493774, while
 * layout02 holds the smallest.
 */
package app.resid;

public final class LayoutIds {
  public static final int layout15 = 2131493785;

  public static final int layout04 = 2131493760;

  public static final int layout07 = 2131493768;

  public static final int layout10 = 2131493774;

  public static final int layout11 = 2131493775;

  public static final int layout12 = 2131493776;

  public static final int layout13 = 2131493783;

  public static final int layout14 = 2131493777;

  public static final int layout03 = 2131493752;

  public static final int layout05 = 2131493767;

  public static final int layout06 = 2131493770;

  public static final int layout08 = 2131493771;

  public static final int layout09 = 2131493772;

  public static final int layout01 = 2131493773;

  public static final int layout02 = 2131493750;
}
