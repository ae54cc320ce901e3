/*
 * Holds one shared boxed Boolean constant set to true.
 */
package com.cydanix;

public final class Flags {
  public static final Boolean trueValue = true;
}
