/*
 * Binds the views of the dialog_room_reward_join_family layout to typed fields, so callers reach
 * them without repeated lookups. inflate builds the view tree, attaches it only if asked, and
 * passes it to bind. bind looks up eleven required views and throws as soon as one is absent,
 * naming that view. It then fills four optional fields, which stay null when their views are
 * absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class DialogRoomRewardJoinFamilyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ImageView ivChoose;

  /**
   * Declared as ConstraintLayout, and findChildViewById casts its result to the variable's type. A
   * layout that puts another view class under ll_content therefore makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyNo;

  /**
   * Like every required field, bind sets this only after a non-null lookup, so it is never null on
   * a binding returned by bind.
   */
  @NonNull
  public final StateLinearLayout viewNo;

  @NonNull
  public final StateLinearLayout viewYes;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.LinearLayout linearLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView closeButton;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView button;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView fifthTextView;

  /**
   * Only stores the given views and checks nothing itself, so the non-null guarantee holds only
   * for objects built by bind or inflate.
   */
  public DialogRoomRewardJoinFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnJoin, @NonNull ImageView ivChoose, @NonNull ConstraintLayout llContent,
      @NonNull LinearLayout llName, @NonNull TextView tvContent, @NonNull TextView tvFamilyName,
      @NonNull TextView tvFamilyNo, @NonNull StateLinearLayout viewNo,
      @NonNull StateLinearLayout viewYes, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ivChoose = ivChoose;
    this.llContent = llContent;
    this.llName = llName;
    this.tvContent = tvContent;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyNo = tvFamilyNo;
    this.viewNo = viewNo;
    this.viewYes = viewYes;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  /**
   * Returns the view that bind received, cast to ConstraintLayout, which is the top of the
   * inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRewardJoinFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. The add happens below, before binding, and only when the caller
    // asks for it.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_room_reward_join_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRewardJoinFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. The
    // checks run in fixed order, so if both iv_choose and tv_yes are absent, the error names
    // iv_choose.
    missingId: {
      id = DranoLorApiConstants.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = DranoLorApiConstants.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tv_family_no;
      TextView tvFamilyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyNo == null) {
        break missingId;
      }

      id = DranoLorApiConstants.view_no;
      StateLinearLayout viewNo = ViewBindings.findChildViewById(rootView, id);
      if (viewNo == null) {
        break missingId;
      }

      id = DranoLorApiConstants.view_yes;
      StateLinearLayout viewYes = ViewBindings.findChildViewById(rootView, id);
      if (viewYes == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root class throws
      // ClassCastException here rather than a missing-view error.
      DialogRoomRewardJoinFamilyBinding binding = new DialogRoomRewardJoinFamilyBinding((ConstraintLayout) rootView, btnJoin, ivChoose,
          llContent, llName, tvContent, tvFamilyName, tvFamilyNo, viewNo, viewYes, tvNo, tvYes);
      // Plain findViewById also matches the root itself and returns null instead of throwing, so
      // callers must null-check these four fields.
      binding.linearLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.linearLayout);
      binding.closeButton = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.closeButton);
      binding.button = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.button);
      binding.fifthTextView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.fifthTextView);
      return binding;
    }
    // Reached only through a break, so id is a view that was not found. getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
