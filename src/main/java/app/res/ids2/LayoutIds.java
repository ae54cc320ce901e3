/*
 * Holds one layout int constant named after its own value.
 */
package app.res.ids2;

public final class LayoutIds {
  public static final int app_res_ids2_layout_7f0c06ac = 0x7f0c06ac;
}
