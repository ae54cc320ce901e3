/*
 * Holds references to the views of a card row whose root is a LinearLayout. These are a cover
 * image, a have-bought image, a content container, a go-to-detail StateRelativeLayout, a
 * price-info container and three text views for cost, info and title. bind searches for the eight
 * children by id in field order and builds the binding only after every one is found. If any is
 * absent it stops there and throws with that view's resource name, so the message shows the
 * earliest missing id, not all of them.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;


public final class MsgItemPrologueCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView ivHaveBought;

  @NonNull
  public final LinearLayout llytContent;

  @NonNull
  public final StateRelativeLayout rlytGotoDetail;

  /**
   * bind assigns the looked-up view to this type, so a view of another type under the
   * rlytPriceInfo id fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LinearLayout rlytPriceInfo;

  @NonNull
  public final TextView tvCardCost;

  @NonNull
  public final TextView tvCardInfo;

  @NonNull
  public final TextView tvCardTitle;

  public MsgItemPrologueCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoverImage, @NonNull ImageView ivHaveBought,
      @NonNull LinearLayout llytContent, @NonNull StateRelativeLayout rlytGotoDetail,
      @NonNull LinearLayout rlytPriceInfo, @NonNull TextView tvCardCost,
      @NonNull TextView tvCardInfo, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.ivCoverImage = ivCoverImage;
    this.ivHaveBought = ivHaveBought;
    this.llytContent = llytContent;
    this.rlytGotoDetail = rlytGotoDetail;
    this.rlytPriceInfo = rlytPriceInfo;
    this.tvCardCost = tvCardCost;
    this.tvCardInfo = tvCardInfo;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemPrologueCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if only tvCardInfo and tvCardTitle are absent, six lookups succeed. The seventh
    // returns null while id holds tvCardInfo, and tvCardTitle is not searched.
    missingId: {
      id = R.id.ivCoverImage;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.ivHaveBought;
      ImageView ivHaveBought = ViewBindings.findChildViewById(rootView, id);
      if (ivHaveBought == null) {
        break missingId;
      }

      id = R.id.llytContent;
      LinearLayout llytContent = ViewBindings.findChildViewById(rootView, id);
      if (llytContent == null) {
        break missingId;
      }

      id = R.id.rlytGotoDetail;
      StateRelativeLayout rlytGotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlytGotoDetail == null) {
        break missingId;
      }

      id = R.id.rlytPriceInfo;
      LinearLayout rlytPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlytPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvCardCost;
      TextView tvCardCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCost == null) {
        break missingId;
      }

      id = R.id.tvCardInfo;
      TextView tvCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardInfo == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new MsgItemPrologueCardBinding((LinearLayout) rootView, ivCoverImage, ivHaveBought,
          llytContent, rlytGotoDetail, rlytPriceInfo, tvCardCost, tvCardInfo, tvCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
