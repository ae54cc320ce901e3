/*
 * Holds one fixed integer id as a compile-time constant.
 */
package com.cydanix.dranolor.dranolor_api;

public final class IntRes {
  public static final int intId01 = 2131755040;

  public IntRes() {
  }
}
