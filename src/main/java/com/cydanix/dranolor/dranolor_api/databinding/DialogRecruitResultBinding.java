package com.cydanix.dranolor.dranolor_api.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

/**
 * Typed handles to the 27 id-bearing views under the root of the dialog_recruit_result layout.
 * Instances normally come from bind, which returns one only when every view is found, so no field
 * is null once a binding exists.
 */
public final class DialogRecruitResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecruitPkLeft;

  @NonNull
  public final FrameLayout flLeftMicro1;

  @NonNull
  public final FrameLayout flLeftMicro2;

  @NonNull
  public final ConstraintLayout clPkPanel;

  @NonNull
  public final FrameLayout flRightMicro1;

  @NonNull
  public final Guideline lineHorizontal;

  @NonNull
  public final Guideline lineVertical;

  @NonNull
  public final ImageView ivAvatarLeft1;

  @NonNull
  public final ImageView ivAvatarLeft2;

  @NonNull
  public final ImageView ivAvatarRight1;

  @NonNull
  public final ImageView ivAvatarRight2;

  @NonNull
  public final ImageView ivImageStarLeft1;

  @NonNull
  public final ImageView ivImageStarLeft2;

  @NonNull
  public final ImageView ivImageStarRight1;

  @NonNull
  public final ImageView ivImageStarRight2;

  @NonNull
  public final LinearLayout llDesc1;

  @NonNull
  public final LinearLayout llDesc2;

  @NonNull
  public final LinearLayout llDesc3;

  @NonNull
  public final RecyclerView listRecruitRank;

  @NonNull
  public final UiKitSVGAImageView svgaResult;

  @NonNull
  public final TextView tvBtnLeft;

  @NonNull
  public final TextView tvBtnMiddle;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvSvgaClose;

  @NonNull
  public final TextView tvTextLeft;

  @NonNull
  public final TextView tvTextMiddle;

  @NonNull
  public final TextView tvTextRight;

  /**
   * Nothing here checks the arguments. Code that calls this directly instead of bind must pass
   * matching views itself, because the annotations are not enforced at run time.
   */
  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public androidx.constraintlayout.widget.ConstraintLayout secondConstraintLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.FrameLayout secondFrameLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.LinearLayout firstLinearLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.LinearLayout thirdLinearLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public androidx.recyclerview.widget.RecyclerView recyclerView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public com.daltavia.core.uikit.view.UiKitSVGAImageView svgaImageView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView firstImageView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView secondImageView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView thirdImageView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView fourthImageView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView fifthImageView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView seventhImageView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView eighthImageView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView firstTextView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView secondTextView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView thirdTextView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView sixthTextView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView seventhTextView;

  public DialogRecruitResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecruitPkLeft, @NonNull FrameLayout flLeftMicro1,
      @NonNull FrameLayout flLeftMicro2, @NonNull ConstraintLayout clPkPanel,
      @NonNull FrameLayout flRightMicro1, @NonNull Guideline lineHorizontal,
      @NonNull Guideline lineVertical, @NonNull ImageView ivAvatarLeft1,
      @NonNull ImageView ivAvatarLeft2, @NonNull ImageView ivAvatarRight1,
      @NonNull ImageView ivAvatarRight2, @NonNull ImageView ivImageStarLeft1,
      @NonNull ImageView ivImageStarLeft2, @NonNull ImageView ivImageStarRight1,
      @NonNull ImageView ivImageStarRight2, @NonNull LinearLayout llDesc1,
      @NonNull LinearLayout llDesc2, @NonNull LinearLayout llDesc3,
      @NonNull RecyclerView listRecruitRank, @NonNull UiKitSVGAImageView svgaResult,
      @NonNull TextView tvBtnLeft, @NonNull TextView tvBtnMiddle, @NonNull TextView tvBtnRight,
      @NonNull TextView tvSvgaClose, @NonNull TextView tvTextLeft, @NonNull TextView tvTextMiddle,
      @NonNull TextView tvTextRight) {
    this.rootView = rootView;
    this.clRecruitPkLeft = clRecruitPkLeft;
    this.flLeftMicro1 = flLeftMicro1;
    this.flLeftMicro2 = flLeftMicro2;
    this.clPkPanel = clPkPanel;
    this.flRightMicro1 = flRightMicro1;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.ivAvatarLeft1 = ivAvatarLeft1;
    this.ivAvatarLeft2 = ivAvatarLeft2;
    this.ivAvatarRight1 = ivAvatarRight1;
    this.ivAvatarRight2 = ivAvatarRight2;
    this.ivImageStarLeft1 = ivImageStarLeft1;
    this.ivImageStarLeft2 = ivImageStarLeft2;
    this.ivImageStarRight1 = ivImageStarRight1;
    this.ivImageStarRight2 = ivImageStarRight2;
    this.llDesc1 = llDesc1;
    this.llDesc2 = llDesc2;
    this.llDesc3 = llDesc3;
    this.listRecruitRank = listRecruitRank;
    this.svgaResult = svgaResult;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnMiddle = tvBtnMiddle;
    this.tvBtnRight = tvBtnRight;
    this.tvSvgaClose = tvSvgaClose;
    this.tvTextLeft = tvTextLeft;
    this.tvTextMiddle = tvTextMiddle;
    this.tvTextRight = tvTextRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecruitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching. Inflating with true returns the
    // parent rather than the layout root, and bind needs the layout root. Passing the parent still
    // lets the root's layout params be built from it.
    View root = inflater.inflate(DranolorApiResourceIds.dialog_recruit_result, parent, false);
    // When attachToParent is true, parent must not be null despite @Nullable, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is looked up in a fixed order, and the method fails on the first one
   * absent. A layout missing several views reports only the earliest in this order, so reordering
   * the blocks changes which id the error names.
   */
  @NonNull
  public static DialogRecruitResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = DranoLorApiConstants.cl_recruit_pk_left;
      ConstraintLayout clRecruitPkLeft = ViewBindings.findChildViewById(rootView, id);
      if (clRecruitPkLeft == null) {
        break missingId;
      }

      id = DranoLorApiConstants.fl_left_micro1;
      FrameLayout flLeftMicro1 = ViewBindings.findChildViewById(rootView, id);
      if (flLeftMicro1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.fl_left_micro2;
      FrameLayout flLeftMicro2 = ViewBindings.findChildViewById(rootView, id);
      if (flLeftMicro2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cl_pk_panel;
      ConstraintLayout clPkPanel = ViewBindings.findChildViewById(rootView, id);
      if (clPkPanel == null) {
        break missingId;
      }

      id = DranoLorApiConstants.fl_right_micro1;
      FrameLayout flRightMicro1 = ViewBindings.findChildViewById(rootView, id);
      if (flRightMicro1 == null) {
        break missingId;
      }

      // Guidelines are required like any other view. Dropping either from the layout makes bind
      // throw even though neither is drawn.
      id = DranoLorApiConstants.line_horizontal;
      Guideline lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = DranoLorApiConstants.line_vertical;
      Guideline lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = DranoLorApiConstants.iv_avatar_left1;
      ImageView ivAvatarLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.iv_avatar_left2;
      ImageView ivAvatarLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.iv_avatar_right1;
      ImageView ivAvatarRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.iv_avatar_right2;
      ImageView ivAvatarRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.iv_image_star_left1;
      ImageView ivImageStarLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageStarLeft1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.iv_image_star_left2;
      ImageView ivImageStarLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageStarLeft2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.iv_image_star_right1;
      ImageView ivImageStarRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageStarRight1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.iv_image_star_right2;
      ImageView ivImageStarRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageStarRight2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ll_desc1;
      LinearLayout llDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (llDesc1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ll_desc2;
      LinearLayout llDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (llDesc2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.ll_desc3;
      LinearLayout llDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (llDesc3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.list_recruit_rank;
      RecyclerView listRecruitRank = ViewBindings.findChildViewById(rootView, id);
      if (listRecruitRank == null) {
        break missingId;
      }

      id = DranoLorApiConstants.svga_result;
      UiKitSVGAImageView svgaResult = ViewBindings.findChildViewById(rootView, id);
      if (svgaResult == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tv_btn_left;
      TextView tvBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLeft == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tv_btn_middle;
      TextView tvBtnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnMiddle == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tv_btn_right;
      TextView tvBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRight == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tv_svga_close;
      TextView tvSvgaClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSvgaClose == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tv_text_left;
      TextView tvTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLeft == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tv_text_middle;
      TextView tvTextMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMiddle == null) {
        break missingId;
      }

      id = DranoLorApiConstants.tv_text_right;
      TextView tvTextRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRight == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a ConstraintLayout
      // therefore gets past all lookups and fails here with ClassCastException, not the
      // missing-view error.
      DialogRecruitResultBinding binding = new DialogRecruitResultBinding((ConstraintLayout) rootView, clRecruitPkLeft,
          flLeftMicro1, flLeftMicro2, clPkPanel, flRightMicro1, lineHorizontal, lineVertical,
          ivAvatarLeft1, ivAvatarLeft2, ivAvatarRight1, ivAvatarRight2, ivImageStarLeft1,
          ivImageStarLeft2, ivImageStarRight1, ivImageStarRight2, llDesc1, llDesc2, llDesc3,
          listRecruitRank, svgaResult, tvBtnLeft, tvBtnMiddle, tvBtnRight, tvSvgaClose, tvTextLeft,
          tvTextMiddle, tvTextRight);
      binding.constraintLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.constraintLayout);
      binding.secondConstraintLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.secondConstraintLayout);
      binding.secondFrameLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.secondFrameLayout);
      binding.firstLinearLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.firstLinearLayout);
      binding.thirdLinearLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.thirdLinearLayout);
      binding.recyclerView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.recyclerView);
      binding.svgaImageView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.svgaImageView);
      binding.firstImageView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.firstImageView);
      binding.secondImageView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.secondImageView);
      binding.thirdImageView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.thirdImageView);
      binding.fourthImageView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.fourthImageView);
      binding.fifthImageView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.fifthImageView);
      binding.seventhImageView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.seventhImageView);
      binding.eighthImageView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.eighthImageView);
      binding.firstTextView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.firstTextView);
      binding.secondTextView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.secondTextView);
      binding.thirdTextView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.thirdTextView);
      binding.sixthTextView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.sixthTextView);
      binding.seventhTextView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.seventhTextView);
      return binding;
    }
    // Turns the numeric id into its full "package:type/entry" name for the message. If the id
    // cannot be resolved, Resources.NotFoundException is thrown instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. Any absent view ends bind with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
