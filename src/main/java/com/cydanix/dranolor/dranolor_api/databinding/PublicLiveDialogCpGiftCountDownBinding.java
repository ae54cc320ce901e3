/*
 * Binds the CP gift countdown dialog, whose root ConstraintLayout is stored as both rootLayout and
 * wrapperLayout. bind walks twelve required children in a nested chain, each lookup running only
 * after the one before succeeded, and builds the binding once all are found. The first absent
 * child ends binding with an exception carrying its resource name. After that, an optional
 * avatarImage is looked up with no failure path. inflate creates the tree, optionally attaches it,
 * and delegates to bind.
 */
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
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveDialogCpGiftCountDownBinding implements ViewBinding {

    @NonNull
    public final StateTextView actionText;

    @NonNull
    public final StateLinearLayout buttonLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ConstraintLayout countDownLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View lineView;

    @NonNull
    public final StateConstraintLayout progressLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout wrapperLayout;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView avatarImage;

  /**
   * avatarImage is not a parameter, so a binding built here starts with a null avatarImage; bind
   * fills it after construction.
   */
  public PublicLiveDialogCpGiftCountDownBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout wrapperLayout, @NonNull ConstraintLayout countDownLayout, @NonNull ImageView giftIcon, @NonNull ImageView closeImage, @NonNull ImageView iconImage, @NonNull StateLinearLayout buttonLayout, @NonNull StateConstraintLayout progressLayout, @NonNull View dividerView, @NonNull View lineView, @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView descText, @NonNull StateTextView actionText) {
        this.rootLayout = constraintLayout;
        this.wrapperLayout = wrapperLayout;
        this.countDownLayout = countDownLayout;
        this.giftIcon = giftIcon;
        this.closeImage = closeImage;
        this.iconImage = iconImage;
        this.buttonLayout = buttonLayout;
        this.progressLayout = progressLayout;
        this.dividerView = dividerView;
        this.lineView = lineView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.descText = descText;
        this.actionText = actionText;
    }

    @NonNull
    public static PublicLiveDialogCpGiftCountDownBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root of the wrong type throws
        // ClassCastException even when every child is present.
        ConstraintLayout wrapperLayout = (ConstraintLayout) rootView;
        // id is reassigned before each of the twelve lookups, so on failure it names the first
        // missing view. For example, if the first three lookups succeed but nothing has
        // iconImageId, the exception names iconImageId.
        int id = DranoLorApiConstants.countDownLayoutId;
        ConstraintLayout countDownLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (countDownLayout != null) {
            id = DranoLorApiConstants.closeImageId;
            ImageView giftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (giftIcon != null) {
                id = DranoLorApiConstants.avatarImageId;
                ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (closeImage != null) {
                    id = DranoLorApiConstants.iconImageId;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        id = DranoLorApiConstants.buttonLayoutId;
                        // The casts require the views at these ids to be these custom types or
                        // subclasses; a plain LinearLayout here would throw ClassCastException.
                        StateLinearLayout buttonLayout = (StateLinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (buttonLayout != null) {
                            id = DranoLorApiConstants.progressLayoutId;
                            StateConstraintLayout progressLayout = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (progressLayout != null) {
                                id = DranoLorApiConstants.dividerViewId;
                                // dividerView and lineView are kept as plain View, so any widget
                                // type with these ids is accepted without a cast.
                                View dividerView = ViewBindings.findChildViewById(rootView, id);
                                if (dividerView != null) {
                                    id = DranoLorApiConstants.lineViewId;
                                    View lineView = ViewBindings.findChildViewById(rootView, id);
                                    if (lineView != null) {
                                        id = DranoLorApiConstants.cpTitleTextId;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = DranoLorApiConstants.timeTextId;
                                            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (timeText != null) {
                                                id = DranoLorApiConstants.descTextId;
                                                TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (descText != null) {
                                                    id = DranoLorApiConstants.actionTextId;
                                                    StateTextView actionText = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (actionText != null) {
                                                        // wrapperLayout is passed for both the root and the
                                                        // wrapper parameter, so getRoot and wrapperLayout
                                                        // return the same object.
                                                        PublicLiveDialogCpGiftCountDownBinding binding = new PublicLiveDialogCpGiftCountDownBinding(wrapperLayout, wrapperLayout, countDownLayout, giftIcon, closeImage, iconImage, buttonLayout, progressLayout, dividerView, lineView, titleText, timeText, descText, actionText);
      // Runs only once every required view was found. findViewById returns null rather than
      // throwing when the id is absent, and unlike findChildViewById it also checks the root
      // itself. It reads the id from R directly instead of through the constants class.
      binding.avatarImage = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.avatarImage);
      return binding;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached through any failed check; id holds the id of the lookup that returned null.
        String strResourceName = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveDialogCpGiftCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so the root gets the parent's layout params; a
        // true attachToParent needs a non-null parent for addView.
        View inflate = inflater.inflate(DranolorApiResourceIds.publicLiveDialogCpGiftCountDownLayout, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
