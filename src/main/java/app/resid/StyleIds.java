/*
 * Holds a single public int literal constant, style01, in a final class.
 */
package app.resid;

public final class StyleIds {
  public static final int style01 = 2131821612;
}
