/*
 * Holds three attribute int constants, each named after its own value.
 */
package app.refresh;

public final class attr {
  public static final int attr_7f04062c = 0x7f04062c;

  public static final int attr_7f04062d = 0x7f04062d;

  public static final int attr_7f04062e = 0x7f04062e;
}
