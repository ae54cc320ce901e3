package com.cydanix.dranolor.dranolor_api;

/**
 * Compile-time constant ints; callers inline them, so edits require recompiling users.
 */
public final class ColorRes2 {
  public static final int colorId01 = 2131100193;
  public static final int colorId02 = 2131100318;
  /** The family page's title bar background (a resource, not a held number). */
  public static final int familyTitleBarBg = R.color.family_title_bar_bg;

  public ColorRes2() {
  }
}
