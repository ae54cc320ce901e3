package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/**
 * Handles for dialog_choice_bind_relation. The four options cp, guimi, cydanix and zhiji each have
 * a gift image, a StateLinearLayout container and a count text.
 */
public final class DialogChoiceBindRelationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCpGift;

    @NonNull
    public final ImageView ivGuimiGift;

    @NonNull
    public final ImageView ivCydanixGift;

    @NonNull
    public final ImageView ivZhijiGift;

    @NonNull
    public final StateLinearLayout llCp;

    @NonNull
    public final StateLinearLayout llGuimi;

    @NonNull
    public final StateLinearLayout llCydanix;

    @NonNull
    public final StateLinearLayout llZhiji;

    @NonNull
    public final TextView tvCpGiftCount;

    @NonNull
    public final TextView tvGuimiGiftCount;

    @NonNull
    public final TextView tvCydanixGiftCount;

    @NonNull
    public final TextView tvZhijiGiftCount;

    /**
     * Arguments are positional and many share a type. Swapping two ImageViews or two TextViews
     * still compiles but wires the wrong view to a field.
     */
    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View cpLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View guimiLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View cydanixLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View zhijiLayout;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView cpGiftIcon;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView cpGiftCountText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView guimiGiftIcon;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView guimiGiftCountText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView cydanixGiftIcon;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView cydanixGiftCountText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView zhijiGiftIcon;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView zhijiGiftCountText;

  public DialogChoiceBindRelationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCpGift, @NonNull ImageView ivGuimiGift,
            @NonNull ImageView ivCydanixGift, @NonNull ImageView ivZhijiGift,
            @NonNull StateLinearLayout llCp, @NonNull StateLinearLayout llGuimi,
            @NonNull StateLinearLayout llCydanix, @NonNull StateLinearLayout llZhiji,
            @NonNull TextView tvCpGiftCount, @NonNull TextView tvGuimiGiftCount,
            @NonNull TextView tvCydanixGiftCount, @NonNull TextView tvZhijiGiftCount) {
        this.rootView = rootView;
        this.ivCpGift = ivCpGift;
        this.ivGuimiGift = ivGuimiGift;
        this.ivCydanixGift = ivCydanixGift;
        this.ivZhijiGift = ivZhijiGift;
        this.llCp = llCp;
        this.llGuimi = llGuimi;
        this.llCydanix = llCydanix;
        this.llZhiji = llZhiji;
        this.tvCpGiftCount = tvCpGiftCount;
        this.tvGuimiGiftCount = tvGuimiGiftCount;
        this.tvCydanixGiftCount = tvCydanixGiftCount;
        this.tvZhijiGiftCount = tvZhijiGiftCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChoiceBindRelationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_choice_bind_relation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChoiceBindRelationBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; a missing one breaks out with its id.
        int id;
        // Each lookup must succeed in turn. The first null stops the block with id still holding
        // that view's id, so only one missing view is ever reported.
        missingId: {
            id = R.id.iv_cp_gift;
            ImageView ivCpGift = rootView.findViewById(id);
            if (ivCpGift == null) {
                break missingId;
            }

            id = R.id.iv_guimi_gift;
            ImageView ivGuimiGift = rootView.findViewById(id);
            if (ivGuimiGift == null) {
                break missingId;
            }

            id = R.id.iv_cydanix_gift;
            ImageView ivCydanixGift = rootView.findViewById(id);
            if (ivCydanixGift == null) {
                break missingId;
            }

            id = R.id.iv_zhiji_gift;
            ImageView ivZhijiGift = rootView.findViewById(id);
            if (ivZhijiGift == null) {
                break missingId;
            }

            id = R.id.ll_cp;
            // findViewById is generic. If this id belongs to a view that is not a
            // StateLinearLayout, the assignment throws ClassCastException instead of taking the
            // missing-id path.
            StateLinearLayout llCp = rootView.findViewById(id);
            if (llCp == null) {
                break missingId;
            }

            id = R.id.ll_guimi;
            StateLinearLayout llGuimi = rootView.findViewById(id);
            if (llGuimi == null) {
                break missingId;
            }

            id = R.id.ll_cydanix;
            StateLinearLayout llCydanix = rootView.findViewById(id);
            if (llCydanix == null) {
                break missingId;
            }

            id = R.id.ll_zhiji;
            StateLinearLayout llZhiji = rootView.findViewById(id);
            if (llZhiji == null) {
                break missingId;
            }

            id = R.id.tv_cp_gift_count;
            TextView tvCpGiftCount = rootView.findViewById(id);
            if (tvCpGiftCount == null) {
                break missingId;
            }

            id = R.id.tv_guimi_gift_count;
            TextView tvGuimiGiftCount = rootView.findViewById(id);
            if (tvGuimiGiftCount == null) {
                break missingId;
            }

            id = R.id.tv_cydanix_gift_count;
            TextView tvCydanixGiftCount = rootView.findViewById(id);
            if (tvCydanixGiftCount == null) {
                break missingId;
            }

            id = R.id.tv_zhiji_gift_count;
            TextView tvZhijiGiftCount = rootView.findViewById(id);
            if (tvZhijiGiftCount == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            DialogChoiceBindRelationBinding binding = new DialogChoiceBindRelationBinding((ConstraintLayout) rootView, ivCpGift,
                    ivGuimiGift, ivCydanixGift, ivZhijiGift, llCp, llGuimi, llCydanix, llZhiji,
                    tvCpGiftCount, tvGuimiGiftCount, tvCydanixGiftCount, tvZhijiGiftCount);
      binding.cpLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.cpLayout);
      binding.guimiLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.guimiLayout);
      binding.cydanixLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.cydanixLayout);
      binding.zhijiLayout = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.zhijiLayout);
      binding.cpGiftIcon = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.cpGiftIcon);
      binding.cpGiftCountText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.cpGiftCountText);
      binding.guimiGiftIcon = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.guimiGiftIcon);
      binding.guimiGiftCountText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.guimiGiftCountText);
      binding.cydanixGiftIcon = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.cydanixGiftIcon);
      binding.cydanixGiftCountText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.cydanixGiftCountText);
      binding.zhijiGiftIcon = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.zhijiGiftIcon);
      binding.zhijiGiftCountText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.zhijiGiftCountText);
      return binding;
        }
        // Turns the numeric id into a readable "package:id/name" string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
