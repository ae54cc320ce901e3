/*
 * Collects layout ids for the CP rank header and normal rows, the recover-benefit row and the game
 * stolen-list item and dialogs, so inflating code reads them from one holder.
 */
package res;

/** Layouts that those bindings inflate. */
public final class LayoutIds {
  /**
   * Private constructor keeps this a pure constant holder.
   */
  private LayoutIds() {}

  public static final int item_cp_rank_header = R.layout.item_cp_rank_header;
  public static final int itemCpRecoverBenefit = R.layout.msg_item_cp_recover_benefit;
  public static final int item_cp_rank_normal = R.layout.item_cp_rank_normal;
  public static final int itemStolenListId = R.layout.item_game_stolen_list;
  public static final int dialogBeStolenListId = R.layout.dialog_game_be_stolen_list;
  public static final int dialogGardenHourseKeeperId = R.layout.dialog_game_garden_hourse_keeper;
  public static final int dialogGetMorePowerId = R.layout.dialog_game_get_more_power;
}
