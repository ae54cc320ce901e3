/*
 * Holds eight dimension int constants named after their own values; order of declaration does not
 * follow the numbers.
 */
package app.refresh;

public final class dimen {
  public static final int dimen_7f0702c2 = 0x7f0702c2;

  public static final int dimen_7f0702c3 = 0x7f0702c3;

  public static final int dimen_7f0702c4 = 0x7f0702c4;

  public static final int dimen_7f0702c7 = 0x7f0702c7;

  public static final int dimen_7f0702d0 = 0x7f0702d0;

  public static final int dimen_7f0702cf = 0x7f0702cf;

  public static final int dimen_7f0702d1 = 0x7f0702d1;

  public static final int dimen_7f0702d2 = 0x7f0702d2;
}
