/*
 * Binds the views of the dialog_room_reward_next_round layout to typed fields, using the same
 * lookup ids and field set as DialogRoomRewardJoinFamilyBinding. inflate creates the tree,
 * attaches it only on request, and passes it to bind. bind resolves eleven required views in a
 * fixed order and throws on the first one absent. It then sets four optional fields, which may
 * stay null.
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

public final class DialogRoomRewardNextRoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ImageView ivChoose;

  /**
   * Typed as ConstraintLayout. Since findChildViewById casts to the variable's type, a different
   * view class under ll_content fails in bind with ClassCastException.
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
   * bind assigns this only after confirming the lookup returned a view, so bindings obtained from
   * bind never hold null here.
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
   * Stores references without checking them. A caller who constructs this directly, instead of
   * through bind, gets no non-null guarantee.
   */
  public DialogRoomRewardNextRoundBinding(@NonNull ConstraintLayout rootView,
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
   * Gives back the root view handed to bind, the outermost ConstraintLayout of the dialog.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRewardNextRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false produces layout params that fit the parent
    // while leaving the view detached. It is attached below only when the caller asks, and before
    // bind runs.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_room_reward_next_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRewardNextRoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step writes id before its lookup, so a break leaves id pointing at the missing view.
    // For example, if btn_join is found and iv_choose is not, id is iv_choose and the later checks
    // never run.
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

      // The root must be a ConstraintLayout for this cast. Otherwise bind throws
      // ClassCastException instead of reporting a missing view.
      DialogRoomRewardNextRoundBinding binding = new DialogRoomRewardNextRoundBinding((ConstraintLayout) rootView, btnJoin, ivChoose,
          llContent, llName, tvContent, tvFamilyName, tvFamilyNo, viewNo, viewYes, tvNo, tvYes);
      // findViewById returns null for absent ids instead of throwing, so these four fields may be
      // null and must be checked before use.
      binding.linearLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.linearLayout);
      binding.closeButton = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.closeButton);
      binding.button = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.button);
      binding.fifthTextView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.fifthTextView);
      return binding;
    }
    // Runs only after a break, so id is the failed lookup. getResourceName turns it into
    // package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
