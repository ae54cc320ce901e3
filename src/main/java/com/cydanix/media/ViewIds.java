/*
 * Five compile-time integer constants; Java inlines each value into code that reads it.
 */
package com.cydanix.media;

public final class ViewIds {
  public final static int resIdA = 2131296533;

  public final static int resIdB = 2131296899;

  public final static int resIdC = 2131300263;

  public final static int resIdD = 2131300802;

  public final static int resIdE = 2131303249;
}
