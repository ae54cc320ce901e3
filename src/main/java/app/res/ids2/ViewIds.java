/*
 * Holds three view id constants; two are named after their own values.
 */
package app.res.ids2;

public final class ViewIds {
  public static final int app_res_ids2_id_layout = 0x7f0902b7;

  public static final int app_res_ids2_id_7f091083 = 0x7f091083;

  public static final int app_res_ids2_id_7f091084 = 0x7f091084;
}
