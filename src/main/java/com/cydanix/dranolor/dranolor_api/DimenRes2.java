/*
 * Holds three fixed integer ids as compile-time constants, with no state.
 */
package com.cydanix.dranolor.dranolor_api;

public final class DimenRes2 {
  public static final int dimenId01 = 2131821528;
  public static final int dimenId02 = 2131821826;
  public static final int dimenId03 = 2131821840;

  public DimenRes2() {
  }
}
