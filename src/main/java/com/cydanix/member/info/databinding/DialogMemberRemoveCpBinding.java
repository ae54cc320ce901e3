/*
 * Wraps the dialog_member_remove_cp layout in a view binding. inflate builds the layout from its
 * resource without attaching it, optionally adds it to the parent, and hands it to bind. bind
 * looks up every required child by id and stops at the first one missing. It either returns a
 * binding holding the found views or throws with that id's resource name. The root must be a
 * StateLinearLayout, because bind casts it to that type.
 */
package com.cydanix.member.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydanix.member.info.R;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogMemberRemoveCpBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it with its concrete type, so callers need no cast.
   */
  @NonNull
  public final StateLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOtherReason;

  @NonNull
  public final EditText editOtherReason;

  @NonNull
  public final FrameLayout flItem1;

  @NonNull
  public final FrameLayout flItem2;

  @NonNull
  public final FrameLayout flItem3;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  @NonNull
  public final ImageView ivPicAdd;

  @NonNull
  public final ImageView ivSelectOther;

  @NonNull
  public final RecyclerView rvReasonList;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvReasonOther;

  @NonNull
  public final StateTextView tvReport;

  @NonNull
  public final TextView tvTip;

  /**
   * Takes the root first and then each child in the order bind finds them. Every argument is
   * non-null when bind calls this constructor.
   */
  public DialogMemberRemoveCpBinding(@NonNull StateLinearLayout rootView,
      @NonNull ConstraintLayout clOtherReason, @NonNull EditText editOtherReason,
      @NonNull FrameLayout flItem1, @NonNull FrameLayout flItem2, @NonNull FrameLayout flItem3,
      @NonNull ImageView ivDelete1, @NonNull ImageView ivDelete2, @NonNull ImageView ivDelete3,
      @NonNull ImageView ivPic1, @NonNull ImageView ivPic2, @NonNull ImageView ivPic3,
      @NonNull ImageView ivPicAdd, @NonNull ImageView ivSelectOther,
      @NonNull LinearLayout llImageExtras, @NonNull RecyclerView rvReasonList,
      @NonNull TextView tvImageCount, @NonNull TextView tvReasonOther,
      @NonNull StateTextView tvReport, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clOtherReason = clOtherReason;
    this.editOtherReason = editOtherReason;
    this.flItem1 = flItem1;
    this.flItem2 = flItem2;
    this.flItem3 = flItem3;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivPicAdd = ivPicAdd;
    this.ivSelectOther = ivSelectOther;
    this.rvReasonList = rvReasonList;
    this.tvImageCount = tvImageCount;
    this.tvReasonOther = tvReasonOther;
    this.tvReport = tvReport;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberRemoveCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. When
    // attachToParent is true the view is added explicitly afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_member_remove_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses the same lookup as binding an existing view, so a missing child fails here too.
    return bind(root);
  }

  @NonNull
  public static DialogMemberRemoveCpBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first one missing is reported by its id.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error. At that
    // point id still holds the id that was searched last.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was not
      // found. For example, if cl_other_reason exists but edit_other_reason does not, id equals
      // R.id.edit_other_reason.
      id = R.id.cl_other_reason;
      ConstraintLayout clOtherReason = rootView.findViewById(R.id.cl_other_reason);
      if (clOtherReason == null) {
        break missingId;
      }

      id = R.id.edit_other_reason;
      EditText editOtherReason = rootView.findViewById(R.id.edit_other_reason);
      if (editOtherReason == null) {
        break missingId;
      }

      id = R.id.fl_item_1;
      FrameLayout flItem1 = rootView.findViewById(R.id.fl_item_1);
      if (flItem1 == null) {
        break missingId;
      }

      id = R.id.fl_item_2;
      FrameLayout flItem2 = rootView.findViewById(R.id.fl_item_2);
      if (flItem2 == null) {
        break missingId;
      }

      id = R.id.fl_item_3;
      FrameLayout flItem3 = rootView.findViewById(R.id.fl_item_3);
      if (flItem3 == null) {
        break missingId;
      }

      id = R.id.iv_delete_1;
      ImageView ivDelete1 = rootView.findViewById(R.id.iv_delete_1);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_delete_2;
      ImageView ivDelete2 = rootView.findViewById(R.id.iv_delete_2);
      if (ivDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_3;
      ImageView ivDelete3 = rootView.findViewById(R.id.iv_delete_3);
      if (ivDelete3 == null) {
        break missingId;
      }

      id = R.id.iv_pic_1;
      ImageView ivPic1 = rootView.findViewById(R.id.iv_pic_1);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic_2;
      ImageView ivPic2 = rootView.findViewById(R.id.iv_pic_2);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic_3;
      ImageView ivPic3 = rootView.findViewById(R.id.iv_pic_3);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.iv_pic_add;
      ImageView ivPicAdd = rootView.findViewById(R.id.iv_pic_add);
      if (ivPicAdd == null) {
        break missingId;
      }

      id = R.id.iv_select_other;
      ImageView ivSelectOther = rootView.findViewById(R.id.iv_select_other);
      if (ivSelectOther == null) {
        break missingId;
      }

      // This view is required like the others: a layout lacking ll_image_extras makes bind throw.
      id = R.id.ll_image_extras;
      LinearLayout llImageExtras = rootView.findViewById(R.id.ll_image_extras);
      if (llImageExtras == null) {
        break missingId;
      }

      id = R.id.rv_reason_list;
      RecyclerView rvReasonList = rootView.findViewById(R.id.rv_reason_list);
      if (rvReasonList == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = rootView.findViewById(R.id.tv_image_count);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_reason_other;
      TextView tvReasonOther = rootView.findViewById(R.id.tv_reason_other);
      if (tvReasonOther == null) {
        break missingId;
      }

      id = R.id.tv_report;
      StateTextView tvReport = rootView.findViewById(R.id.tv_report);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast throws ClassCastException if the
      // root is not a StateLinearLayout.
      return new DialogMemberRemoveCpBinding((StateLinearLayout) rootView, clOtherReason,
          editOtherReason, flItem1, flItem2, flItem3, ivDelete1, ivDelete2, ivDelete3, ivPic1,
          ivPic2, ivPic3, ivPicAdd, ivSelectOther, llImageExtras, rvReasonList, tvImageCount,
          tvReasonOther, tvReport, tvTip);
    }
    // getResourceName turns the numeric id into its full name, so the message reads like "Missing
    // required view with ID: <package>:id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
