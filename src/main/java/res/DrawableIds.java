/*
 * Gathers the CP rank list's drawable ids into one holder of static int constants, each equal to
 * its R.drawable value, so callers share one set of names.
 */
package res;

/** Drawables of the CP rank list (period switch, header, detail toggle). */
public final class DrawableIds {
  /**
   * Private so the class is never instantiated and only its static fields are used.
   */
  private DrawableIds() {}

  public static final int rankTopBackground = R.drawable.cp_rank_top_bg;
  public static final int iconCurrentPeriod = R.drawable.cp_rank_icon_current_period;
  public static final int iconHistoryPeriod = R.drawable.cp_rank_icon_history_period;
  public static final int tabSelectedBackground = R.drawable.cp_rank_tab_selected_bg;
  public static final int iconDetailExpanded = R.drawable.cp_rank_icon_detail_expanded;
  public static final int iconDetailCollapsed = R.drawable.cp_rank_icon_detail_collapsed;
}
