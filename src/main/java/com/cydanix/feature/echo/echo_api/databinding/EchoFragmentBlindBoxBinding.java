/*
 * Gives typed access to the views of the echo_fragment_blind_box layout, whose root is a
 * FrameLayout. inflate creates the tree and passes its root to bind, which resolves twelve
 * required children by id and hands them, with the root, to the constructor. The constructor's
 * parameters run in a different order from the fields, with the two images right after the root. A
 * direct call must follow the parameter list, not the field list. No lookups happen after
 * construction, so later changes to the tree are not reflected in the fields.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class EchoFragmentBlindBoxBinding implements ViewBinding {
    /**
     * bind casts the view it is given to FrameLayout, so binding a view of another type throws
     * ClassCastException after the twelve lookups succeed.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout boxLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * Bound through the unprefixed id emptyLayout, which EchoFragmentTabPartyBinding also
     * requires.
     */
    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    /**
     * Filled from the view with id secondaryText, not from an id named after count.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView actionText;

    /**
     * Declared last, but passed second to the constructor and looked up second in bind.
     */
    @NonNull
    public final ImageView secondImage;

    /**
     * Each argument goes to the field of the same name. Position still matters: the two images
     * share a type, as do the two ConstraintLayouts and the five TextViews, so swapped arguments
     * compile without any error.
     */
    public EchoFragmentBlindBoxBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ConstraintLayout boxLayout, @NonNull ConstraintLayout infoLayout,
            @NonNull LinearLayout listLayout, @NonNull RelativeLayout emptyLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView hintText,
            @NonNull TextView countText, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.boxLayout = boxLayout;
        this.firstImage = firstImage;
        this.infoLayout = infoLayout;
        this.listLayout = listLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.countText = countText;
        this.actionText = actionText;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EchoFragmentBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root, which bind casts,
        // rather than parent.
        View root = inflater.inflate(R.layout.echo_fragment_blind_box, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EchoFragmentBlindBoxBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // If this image is missing, no later lookup runs, so the error names
            // blindBoxFirstImage even when other views are missing too.
            id = R.id.blindBoxFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            // This id has no blindBox prefix, and neither do titleText, emptyLayout or
            // secondaryText; the lookup searches below the root, so a descendant with the id at
            // any depth satisfies it.
            id = R.id.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.blindBoxBoxLayout;
            ConstraintLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
            if (boxLayout == null) {
                break missingId;
            }

            id = R.id.blindBoxInfoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.blindBoxListLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.blindBoxRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.blindBoxSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.blindBoxHintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The view stored as countText comes from secondaryText; the tab party binding reads
            // the same id as its subtitleText.
            id = R.id.secondaryText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.blindBoxActionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, not the order in which the
            // fields are declared.
            return new EchoFragmentBlindBoxBinding((FrameLayout) rootView, firstImage, secondImage,
                    boxLayout, infoLayout, listLayout, emptyLayout, recyclerView, titleText,
                    subtitleText, hintText, countText, actionText);
        }
        // id holds the id that failed, so the message names that resource, for example one ending
        // in id/blindBoxHintText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
