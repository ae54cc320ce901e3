/*
 * Holds the view ids that several screens look up, as static int constants equal to the matching
 * R.id values, so a lookup through either name finds the same view. The fields fall into plain
 * ids, a numbered header group of frames, icons, rows and texts, and a smaller numbered normal-row
 * group. Nothing here holds state, so the order of reads does not matter.
 */
package res;

/**
 * View ids that the bindings of the garden, stolen-list, butler, power and CP-rank screens look up.
 */
public final class ViewIds {
  /**
   * Private so the class is never instantiated and only its static fields are used.
   */
  private ViewIds() {}

  public static final int actionButtonId = R.id.actionButtonId;
  /**
   * benefitIcon and benefitDesc are named unlike their ids iv_benefit_icon and tv_benefit_desc, so
   * a search by the layout id finds these two only on the right-hand side.
   */
  public static final int benefitIcon = R.id.iv_benefit_icon;
  public static final int benefitDesc = R.id.tv_benefit_desc;
  public static final int buttonTextId = R.id.buttonTextId;
  public static final int containerId = R.id.containerId;
  public static final int contentLayoutId = R.id.contentLayoutId;
  public static final int countTextId = R.id.countTextId;
  public static final int descTextId = R.id.descTextId;
  public static final int emptyImageId = R.id.emptyImageId;
  public static final int gardenDescId = R.id.gardenDescId;
  /**
   * Header frames run from 1 to 6 with no gaps; a seventh would need a new field here and a view
   * with that id in the layout.
   */
  public static final int header_frame_1 = R.id.header_frame_1;
  public static final int header_frame_2 = R.id.header_frame_2;
  public static final int header_frame_3 = R.id.header_frame_3;
  public static final int header_frame_4 = R.id.header_frame_4;
  public static final int header_frame_5 = R.id.header_frame_5;
  public static final int header_frame_6 = R.id.header_frame_6;
  /**
   * Icons 1 to 20 are listed in text order, so header_icon_10 to header_icon_19 come before
   * header_icon_2; all twenty numbers are present.
   */
  public static final int header_icon_1 = R.id.header_icon_1;
  public static final int header_icon_10 = R.id.header_icon_10;
  public static final int header_icon_11 = R.id.header_icon_11;
  public static final int header_icon_12 = R.id.header_icon_12;
  public static final int header_icon_13 = R.id.header_icon_13;
  public static final int header_icon_14 = R.id.header_icon_14;
  public static final int header_icon_15 = R.id.header_icon_15;
  public static final int header_icon_16 = R.id.header_icon_16;
  public static final int header_icon_17 = R.id.header_icon_17;
  public static final int header_icon_18 = R.id.header_icon_18;
  public static final int header_icon_19 = R.id.header_icon_19;
  public static final int header_icon_2 = R.id.header_icon_2;
  public static final int header_icon_20 = R.id.header_icon_20;
  public static final int header_icon_3 = R.id.header_icon_3;
  public static final int header_icon_4 = R.id.header_icon_4;
  public static final int header_icon_5 = R.id.header_icon_5;
  public static final int header_icon_6 = R.id.header_icon_6;
  public static final int header_icon_7 = R.id.header_icon_7;
  public static final int header_icon_8 = R.id.header_icon_8;
  public static final int header_icon_9 = R.id.header_icon_9;
  /**
   * Header rows run from 1 to 4.
   */
  public static final int header_row_1 = R.id.header_row_1;
  public static final int header_row_2 = R.id.header_row_2;
  public static final int header_row_3 = R.id.header_row_3;
  public static final int header_row_4 = R.id.header_row_4;
  /**
   * Header texts run from 1 to 11, again in text order, so 10 and 11 sit right after 1.
   */
  public static final int header_text_1 = R.id.header_text_1;
  public static final int header_text_10 = R.id.header_text_10;
  public static final int header_text_11 = R.id.header_text_11;
  public static final int header_text_2 = R.id.header_text_2;
  public static final int header_text_3 = R.id.header_text_3;
  public static final int header_text_4 = R.id.header_text_4;
  public static final int header_text_5 = R.id.header_text_5;
  public static final int header_text_6 = R.id.header_text_6;
  public static final int header_text_7 = R.id.header_text_7;
  public static final int header_text_8 = R.id.header_text_8;
  public static final int header_text_9 = R.id.header_text_9;
  public static final int iconImageId = R.id.iconImageId;
  public static final int itemIconId = R.id.itemIconId;
  public static final int itemTimeTextId = R.id.itemTimeTextId;
  public static final int nameTextId = R.id.nameTextId;
  /**
   * The normal-row group is smaller than the header group: two frames, two icons and four texts,
   * each numbered from 1.
   */
  public static final int normal_frame_1 = R.id.normal_frame_1;
  public static final int normal_frame_2 = R.id.normal_frame_2;
  public static final int normal_icon_1 = R.id.normal_icon_1;
  public static final int normal_icon_2 = R.id.normal_icon_2;
  public static final int normal_text_1 = R.id.normal_text_1;
  public static final int normal_text_2 = R.id.normal_text_2;
  public static final int normal_text_3 = R.id.normal_text_3;
  public static final int normal_text_4 = R.id.normal_text_4;
  public static final int powerImageId = R.id.powerImageId;
  public static final int powerTitleId = R.id.powerTitleId;
  public static final int priceTextId = R.id.priceTextId;
  public static final int recyclerListId = R.id.recyclerListId;
  public static final int stolenIconId = R.id.stolenIconId;
  public static final int textId = R.id.textId;
  public static final int timeTextId = R.id.timeTextId;
  public static final int titleTextId = R.id.titleTextId;
}
