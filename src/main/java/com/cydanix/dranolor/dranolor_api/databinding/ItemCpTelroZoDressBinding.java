/*
 * Holds typed references to the views of one inflated list-item layout, so callers reach them
 * without repeated id lookups. inflate builds the view tree from the layout resource, attaches it
 * to the parent when asked, then hands the root to bind. bind looks up 17 required child views in
 * a fixed order and throws on the first one that is absent. Otherwise it builds the binding and
 * fills in one more text view that is allowed to stay null. Apart from that late assignment, an
 * instance only holds the references it was given.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.R;

/**
 * Every field is final except actionText, because bind assigns that one after the constructor has
 * run.
 */
public final class ItemCpTelroZoDressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView timeText;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView actionText;

  /**
   * Stores the views exactly as passed and checks none of them; in this class, bind verifies each
   * one is present before calling here. actionText is not a parameter, so it stays null until bind
   * sets it.
   */
  public ItemCpTelroZoDressBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintLayout,
            @NonNull FrameLayout frameLayout, @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline, @NonNull Guideline topGuideline,
            @NonNull Guideline bottomGuideline, @NonNull ImageView leftIcon,
            @NonNull ImageView centerIcon, @NonNull ImageView rightIcon,
            @NonNull ImageView closeIcon, @NonNull ShapeableImageView avatarImage,
            @NonNull LinearLayout infoLayout, @NonNull TextView nameText,
            @NonNull TextView levelText, @NonNull TextView priceText,
            @NonNull TextView descText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.levelText = levelText;
        this.priceText = priceText;
        this.descText = descText;
        this.timeText = timeText;
    }

    /**
     * Returns the same LinearLayout the constructor received, typed narrower than View so callers
     * need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The precondition is that parent may be null only when attachToParent is false, because the
     * true branch calls addView on it.
     */
    @NonNull
    public static ItemCpTelroZoDressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the item root rather than the
        // parent. Passing parent still lets it build the root's layout params from that parent.
        // Attaching is then done by hand below, which keeps bind working on the item root in both
        // cases.
        View root = inflater.inflate(R.layout.item_cp_sweet_nest_dress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws NullPointerException if the inflated layout lacks any required id, so a
        // layout change can surface here.
        return bind(root);
    }

    /**
     * The labeled block missingId is the single exit for failures. Each step writes its resource
     * id into id before the lookup, so a break leaves id naming exactly the view that was absent.
     * Lookups run in field order, so when several views are missing only the first in this
     * sequence is reported. The generic lookup result is cast to the declared local type, so a
     * view of the wrong class fails with ClassCastException instead.
     */
    @NonNull
    public static ItemCpTelroZoDressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cp_dress_constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.cp_dress_frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.cp_dress_start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.cp_dress_end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.cp_dress_top_guideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.cp_dress_bottom_guideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.cp_dress_left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.cp_dress_center_icon;
            ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = R.id.cp_dress_right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.cp_dress_close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.cp_dress_avatar_image;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.cp_dress_info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.cp_dress_name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.cp_dress_level_text;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.cp_dress_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.cp_dress_desc_text;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.cp_dress_time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The cast needs the passed view itself to be a LinearLayout; any other root class
            // raises ClassCastException here, after all child checks have passed.
            ItemCpTelroZoDressBinding binding = new ItemCpTelroZoDressBinding((LinearLayout) rootView, constraintLayout,
                    frameLayout, startGuideline, endGuideline, topGuideline, bottomGuideline,
                    leftIcon, centerIcon, rightIcon, closeIcon, avatarImage, infoLayout,
                    nameText, levelText, priceText, descText, timeText);
      // Plain findViewById also tests rootView itself and returns null instead of throwing. That
      // is why this view is set after construction and never triggers the missing-view error.
      binding.actionText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.actionText);
      return binding;
        }
        // Reached only through a break. For example, if every view up to the close icon is found
        // but cp_dress_avatar_image is not, id still holds that avatar id. The message then ends
        // with its full resource name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
