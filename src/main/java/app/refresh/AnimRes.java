/*
 * Holds three animation-related int constants, each named after its own value.
 */
package app.refresh;

public final class AnimRes {
  public static final int anim_res_7f01008e = 0x7f01008e;

  public static final int anim_res_7f01008f = 0x7f01008f;

  public static final int anim_res_7f01009c = 0x7f01009c;
}
