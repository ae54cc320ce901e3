/*
 * Four compile-time integer constants, inlined into any code that reads them.
 */
package com.cydanix.media;

public final class LayoutIds {
  public final static int layoutA = 2131492993;

  public final static int layoutB = 2131493153;

  public final static int layoutC = 2131493176;

  public final static int layoutD = 2131494583;
}
