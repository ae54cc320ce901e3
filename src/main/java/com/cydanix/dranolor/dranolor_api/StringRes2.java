/*
 * Holds two fixed integer ids as compile-time constants.
 */
package com.cydanix.dranolor.dranolor_api;

public final class StringRes2 {
  public static final int stringId01 = 2131886312;
  public static final int stringId02 = 2131886684;

  public StringRes2() {
  }
}
