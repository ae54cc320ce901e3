/*
 * Holds a single shared int constant, readable from any package.
 */
package core.share;

public final class ShareConstants {
  public static final int shared_res = 0x7f11017e;
}
