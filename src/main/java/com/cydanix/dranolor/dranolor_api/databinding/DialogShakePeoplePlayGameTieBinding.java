/*
 * Holds direct references to the views of one dialog layout, so callers reach them without
 * repeated lookups. inflate builds the view tree and hands it to bind. bind looks up twelve
 * required children in a fixed order, stops at the first one missing and throws, and otherwise
 * builds the holder with the root cast to FrameLayout. After construction, bind fills four
 * optional fields with plain findViewById. Those fields stay null whenever the holder is made
 * through the public constructor directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogShakePeoplePlayGameTieBinding implements ViewBinding {

    /**
     * Root of the inflated tree and the value getRoot returns; bind gets it by casting the view it
     * was given.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerView;

    /**
     * Typed as StateTextView, so the view bind finds for this id must be of that class, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final StateTextView userPlayButton;

    @NonNull
    public final ImageView userAvatar;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView hintText;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView descText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView closeIcon;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView giftIcon;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView actionButton;

  /**
   * Takes every required view already resolved and non-null; it does no lookups itself and leaves
   * the four optional fields unset.
   */
  public DialogShakePeoplePlayGameTieBinding(@NonNull FrameLayout rootView,
            @NonNull TextView countText, @NonNull TextView titleText,
            @NonNull View dividerView, @NonNull StateTextView userPlayButton,
            @NonNull ImageView userAvatar, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull FrameLayout leftContainer,
            @NonNull FrameLayout rightContainer, @NonNull LinearLayout topLayout,
            @NonNull LinearLayout bottomLayout, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.countText = countText;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.userPlayButton = userPlayButton;
        this.userAvatar = userAvatar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.hintText = hintText;
    }

    /**
     * Satisfies ViewBinding by returning the same FrameLayout stored in rootView, the view a
     * caller adds to a window or parent.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShakePeoplePlayGameTieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that match
        // parent without adding the view, so attaching happens as a separate step.
        View root = inflater.inflate(DranolorApiResourceIds.dialog_shake_people_play_game_tie, parent, false);
        if (attachToParent) {
            // parent is used as a receiver only here, so it must be non-null whenever
            // attachToParent is true; the view is added before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, not only through inflate; it throws if
     * a required child is absent or if the root is not a FrameLayout.
     */
    @NonNull
    public static DialogShakePeoplePlayGameTieBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that failed. For
        // example, if countText is found but titleText is absent, the block exits at the second
        // check and the message names titleText's id.
        missingId: {
            id = DranoLorApiConstants.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.userPlayButton;
            StateTextView userPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (userPlayButton == null) {
                break missingId;
            }

            id = DranoLorApiConstants.userAvatar;
            ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = DranoLorApiConstants.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = DranoLorApiConstants.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = DranoLorApiConstants.leftContainer;
            FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = DranoLorApiConstants.rightContainer;
            FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = DranoLorApiConstants.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The cast runs only after every child lookup succeeds, so a root of the wrong type
            // surfaces as ClassCastException rather than as a missing-view error.
            DialogShakePeoplePlayGameTieBinding binding = new DialogShakePeoplePlayGameTieBinding((FrameLayout) rootView, countText,
                    titleText, dividerView, userPlayButton, userAvatar, leftIcon, rightIcon,
                    leftContainer, rightContainer, topLayout, bottomLayout, hintText);
      // These four use R.id values instead of the DranoLorApiConstants ids, and they store a null
      // result rather than reporting it. findViewById also checks rootView itself, while
      // findChildViewById searches only below it.
      binding.descText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.descText);
      binding.closeIcon = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.closeIcon);
      binding.giftIcon = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.giftIcon);
      binding.actionButton = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.actionButton);
      return binding;
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message, and itself throws Resources.NotFoundException
        // if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
