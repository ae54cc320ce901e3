/*
 * Holds direct references to the views of the rank header item layout, so callers read fields
 * instead of looking each view up. inflate builds the view tree from the layout resource and hands
 * it to bind. bind casts the root to ConstraintLayout, finds 41 child views by id in a fixed order
 * and passes them all to the constructor. If any id has no match, bind throws instead of returning
 * a partial binding, and it names the first id it could not find. Every field is final and set
 * once, so a binding stays tied to the tree it was built from.
 */
package com.fennevik.rank_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;
import res.LayoutIds;

/**
 * Instances normally come from inflate or bind, which guarantee every view exists. The public
 * constructor does no checking of its own, so a direct caller must supply the non-null views the
 * annotations ask for.
 */
public final class ItemCpRankHeaderBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. bind passes this same view again as contentLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a separate child view: bind sets it to the root itself, so it and rootView are one object
   * and changes made through either affect the same layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * First of six frame containers, filled in bind from header_frame_1 through header_frame_6 in
   * that numbering.
   */
  @NonNull
  public final FrameLayout rankFrame1;

  @NonNull
  public final FrameLayout rankFrame2;

  @NonNull
  public final FrameLayout rankFrame3;

  @NonNull
  public final FrameLayout rankFrame4;

  @NonNull
  public final FrameLayout rankFrame5;

  @NonNull
  public final FrameLayout rankFrame6;

  /**
   * First of twenty image views, filled from header_icon_1 to header_icon_20, each number matching
   * its id.
   */
  @NonNull
  public final ImageView rankIcon1;

  @NonNull
  public final ImageView rankIcon2;

  @NonNull
  public final ImageView rankIcon3;

  @NonNull
  public final ImageView rankIcon4;

  @NonNull
  public final ImageView rankIcon5;

  @NonNull
  public final ImageView rankIcon6;

  @NonNull
  public final ImageView rankIcon7;

  @NonNull
  public final ImageView rankIcon8;

  @NonNull
  public final ImageView rankIcon9;

  @NonNull
  public final ImageView rankIcon10;

  @NonNull
  public final ImageView rankIcon11;

  @NonNull
  public final ImageView rankIcon12;

  @NonNull
  public final ImageView rankIcon13;

  @NonNull
  public final ImageView rankIcon14;

  @NonNull
  public final ImageView rankIcon15;

  @NonNull
  public final ImageView rankIcon16;

  @NonNull
  public final ImageView rankIcon17;

  @NonNull
  public final ImageView rankIcon18;

  @NonNull
  public final ImageView rankIcon19;

  @NonNull
  public final ImageView rankIcon20;

  /**
   * First of four linear rows, filled from header_row_1 to header_row_4.
   */
  @NonNull
  public final LinearLayout rankRow1;

  @NonNull
  public final LinearLayout rankRow2;

  @NonNull
  public final LinearLayout rankRow3;

  @NonNull
  public final LinearLayout rankRow4;

  /**
   * First of eleven text views, filled from header_text_1 to header_text_11.
   */
  @NonNull
  public final TextView rankText1;

  @NonNull
  public final TextView rankText2;

  @NonNull
  public final TextView rankText3;

  @NonNull
  public final TextView rankText4;

  @NonNull
  public final TextView rankText5;

  @NonNull
  public final TextView rankText6;

  @NonNull
  public final TextView rankText7;

  @NonNull
  public final TextView rankText8;

  @NonNull
  public final TextView rankText9;

  @NonNull
  public final TextView rankText10;

  @NonNull
  public final TextView rankText11;

  /**
   * Stores each view as given, with no lookups and no null checks. The parameter order is frames,
   * icons, rows, then texts, and bind's call below must keep exactly this order, since
   * neighbouring parameters share a type and a swap would still compile.
   */
  public ItemCpRankHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout rankFrame1,
      @NonNull FrameLayout rankFrame2, @NonNull FrameLayout rankFrame3,
      @NonNull FrameLayout rankFrame4, @NonNull FrameLayout rankFrame5,
      @NonNull FrameLayout rankFrame6, @NonNull ImageView rankIcon1, @NonNull ImageView rankIcon2,
      @NonNull ImageView rankIcon3, @NonNull ImageView rankIcon4, @NonNull ImageView rankIcon5,
      @NonNull ImageView rankIcon6, @NonNull ImageView rankIcon7, @NonNull ImageView rankIcon8,
      @NonNull ImageView rankIcon9, @NonNull ImageView rankIcon10, @NonNull ImageView rankIcon11,
      @NonNull ImageView rankIcon12, @NonNull ImageView rankIcon13, @NonNull ImageView rankIcon14,
      @NonNull ImageView rankIcon15, @NonNull ImageView rankIcon16, @NonNull ImageView rankIcon17,
      @NonNull ImageView rankIcon18, @NonNull ImageView rankIcon19, @NonNull ImageView rankIcon20,
      @NonNull LinearLayout rankRow1, @NonNull LinearLayout rankRow2,
      @NonNull LinearLayout rankRow3, @NonNull LinearLayout rankRow4, @NonNull TextView rankText1,
      @NonNull TextView rankText2, @NonNull TextView rankText3, @NonNull TextView rankText4,
      @NonNull TextView rankText5, @NonNull TextView rankText6, @NonNull TextView rankText7,
      @NonNull TextView rankText8, @NonNull TextView rankText9, @NonNull TextView rankText10,
      @NonNull TextView rankText11) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rankFrame1 = rankFrame1;
    this.rankFrame2 = rankFrame2;
    this.rankFrame3 = rankFrame3;
    this.rankFrame4 = rankFrame4;
    this.rankFrame5 = rankFrame5;
    this.rankFrame6 = rankFrame6;
    this.rankIcon1 = rankIcon1;
    this.rankIcon2 = rankIcon2;
    this.rankIcon3 = rankIcon3;
    this.rankIcon4 = rankIcon4;
    this.rankIcon5 = rankIcon5;
    this.rankIcon6 = rankIcon6;
    this.rankIcon7 = rankIcon7;
    this.rankIcon8 = rankIcon8;
    this.rankIcon9 = rankIcon9;
    this.rankIcon10 = rankIcon10;
    this.rankIcon11 = rankIcon11;
    this.rankIcon12 = rankIcon12;
    this.rankIcon13 = rankIcon13;
    this.rankIcon14 = rankIcon14;
    this.rankIcon15 = rankIcon15;
    this.rankIcon16 = rankIcon16;
    this.rankIcon17 = rankIcon17;
    this.rankIcon18 = rankIcon18;
    this.rankIcon19 = rankIcon19;
    this.rankIcon20 = rankIcon20;
    this.rankRow1 = rankRow1;
    this.rankRow2 = rankRow2;
    this.rankRow3 = rankRow3;
    this.rankRow4 = rankRow4;
    this.rankText1 = rankText1;
    this.rankText2 = rankText2;
    this.rankText3 = rankText3;
    this.rankText4 = rankText4;
    this.rankText5 = rankText5;
    this.rankText6 = rankText6;
    this.rankText7 = rankText7;
    this.rankText8 = rankText8;
    this.rankText9 = rankText9;
    this.rankText10 = rankText10;
    this.rankText11 = rankText11;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use constraint layout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates item_cp_rank_header and binds it. When attachToParent is true, parent must be
   * non-null because it is used for addView. When it is false, parent may be null and the caller
   * gets the binding with the root still detached.
   */
  @NonNull
  public static ItemCpRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for the root from it.
    // The view is then attached by hand, so the returned view is the item root rather than the
    // parent, which inflating with true would return.
    View root = inflater.inflate(LayoutIds.item_cp_rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Binds an already inflated tree, such as one produced by inflate. The root must be a
   * ConstraintLayout, or the cast fails with ClassCastException before any lookup. Each view is
   * found with ViewBindings.findChildViewById, which searches the root's descendants rather than
   * the root itself.
   */
  @NonNull
  public static ItemCpRankHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Labelled block: any break jumps past the return to the throw below, so a run where every
    // view is found never reaches the error path.
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups run frames, icons, rows, then texts, and only the earliest missing view in that
      // order is reported. For example, with header_icon_3 and header_text_2 both absent, id stops
      // at header_icon_3 and the message names that one.
      id = ViewIds.header_frame_1;
      FrameLayout rankFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (rankFrame1 == null) {
        break missingId;
      }

      id = ViewIds.header_frame_2;
      FrameLayout rankFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (rankFrame2 == null) {
        break missingId;
      }

      id = ViewIds.header_frame_3;
      FrameLayout rankFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (rankFrame3 == null) {
        break missingId;
      }

      id = ViewIds.header_frame_4;
      FrameLayout rankFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (rankFrame4 == null) {
        break missingId;
      }

      id = ViewIds.header_frame_5;
      FrameLayout rankFrame5 = ViewBindings.findChildViewById(rootView, id);
      if (rankFrame5 == null) {
        break missingId;
      }

      id = ViewIds.header_frame_6;
      FrameLayout rankFrame6 = ViewBindings.findChildViewById(rootView, id);
      if (rankFrame6 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_1;
      ImageView rankIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon1 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_2;
      ImageView rankIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon2 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_3;
      ImageView rankIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon3 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_4;
      ImageView rankIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon4 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_5;
      ImageView rankIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon5 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_6;
      ImageView rankIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon6 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_7;
      ImageView rankIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon7 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_8;
      ImageView rankIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon8 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_9;
      ImageView rankIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon9 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_10;
      ImageView rankIcon10 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon10 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_11;
      ImageView rankIcon11 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon11 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_12;
      ImageView rankIcon12 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon12 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_13;
      ImageView rankIcon13 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon13 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_14;
      ImageView rankIcon14 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon14 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_15;
      ImageView rankIcon15 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon15 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_16;
      ImageView rankIcon16 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon16 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_17;
      ImageView rankIcon17 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon17 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_18;
      ImageView rankIcon18 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon18 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_19;
      ImageView rankIcon19 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon19 == null) {
        break missingId;
      }

      id = ViewIds.header_icon_20;
      ImageView rankIcon20 = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon20 == null) {
        break missingId;
      }

      // Rows are checked only after all twenty icons are found, so a missing row is reported only
      // when every frame and icon exists.
      id = ViewIds.header_row_1;
      LinearLayout rankRow1 = ViewBindings.findChildViewById(rootView, id);
      if (rankRow1 == null) {
        break missingId;
      }

      id = ViewIds.header_row_2;
      LinearLayout rankRow2 = ViewBindings.findChildViewById(rootView, id);
      if (rankRow2 == null) {
        break missingId;
      }

      id = ViewIds.header_row_3;
      LinearLayout rankRow3 = ViewBindings.findChildViewById(rootView, id);
      if (rankRow3 == null) {
        break missingId;
      }

      id = ViewIds.header_row_4;
      LinearLayout rankRow4 = ViewBindings.findChildViewById(rootView, id);
      if (rankRow4 == null) {
        break missingId;
      }

      id = ViewIds.header_text_1;
      TextView rankText1 = ViewBindings.findChildViewById(rootView, id);
      if (rankText1 == null) {
        break missingId;
      }

      id = ViewIds.header_text_2;
      TextView rankText2 = ViewBindings.findChildViewById(rootView, id);
      if (rankText2 == null) {
        break missingId;
      }

      id = ViewIds.header_text_3;
      TextView rankText3 = ViewBindings.findChildViewById(rootView, id);
      if (rankText3 == null) {
        break missingId;
      }

      id = ViewIds.header_text_4;
      TextView rankText4 = ViewBindings.findChildViewById(rootView, id);
      if (rankText4 == null) {
        break missingId;
      }

      id = ViewIds.header_text_5;
      TextView rankText5 = ViewBindings.findChildViewById(rootView, id);
      if (rankText5 == null) {
        break missingId;
      }

      id = ViewIds.header_text_6;
      TextView rankText6 = ViewBindings.findChildViewById(rootView, id);
      if (rankText6 == null) {
        break missingId;
      }

      id = ViewIds.header_text_7;
      TextView rankText7 = ViewBindings.findChildViewById(rootView, id);
      if (rankText7 == null) {
        break missingId;
      }

      id = ViewIds.header_text_8;
      TextView rankText8 = ViewBindings.findChildViewById(rootView, id);
      if (rankText8 == null) {
        break missingId;
      }

      id = ViewIds.header_text_9;
      TextView rankText9 = ViewBindings.findChildViewById(rootView, id);
      if (rankText9 == null) {
        break missingId;
      }

      id = ViewIds.header_text_10;
      TextView rankText10 = ViewBindings.findChildViewById(rootView, id);
      if (rankText10 == null) {
        break missingId;
      }

      // Last required view. Once it is found every local is non-null, so the constructor call
      // below never receives a null.
      id = ViewIds.header_text_11;
      TextView rankText11 = ViewBindings.findChildViewById(rootView, id);
      if (rankText11 == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as contentLayout, both the same ConstraintLayout.
      return new ItemCpRankHeaderBinding((ConstraintLayout) rootView, contentLayout, rankFrame1,
          rankFrame2, rankFrame3, rankFrame4, rankFrame5, rankFrame6, rankIcon1, rankIcon2,
          rankIcon3, rankIcon4, rankIcon5, rankIcon6, rankIcon7, rankIcon8, rankIcon9,
          rankIcon10, rankIcon11, rankIcon12, rankIcon13, rankIcon14, rankIcon15, rankIcon16,
          rankIcon17, rankIcon18, rankIcon19, rankIcon20, rankRow1, rankRow2, rankRow3, rankRow4,
          rankText1, rankText2, rankText3, rankText4, rankText5, rankText6, rankText7, rankText8,
          rankText9, rankText10, rankText11);
    }
    // Reached only through a break, with id holding the missing view. getResourceName turns the
    // numeric id into its package:type/entry name for the message. The local String named
    // missingId does not clash with the label of the same name, because Java keeps labels in their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so handlers written for other exception types will not
    // catch a layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
