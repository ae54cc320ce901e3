/*
 * Turns the moment input layout into one object whose final fields point at its views. `inflate`
 * builds the layout without attaching it, optionally adds it to the parent, then hands it to
 * `bind`. `bind` looks up twenty child IDs in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws a `NullPointerException` naming the first ID that was absent.
 * The root view itself is cast to `ConstraintLayout`, so a layout with a different root type fails
 * with `ClassCastException` instead.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;


/**
 * Holds direct references to every identified view in the moment input layout
 * (moment_publish_view_moment_input), under the names MomentInputView reads.
 */
public final class MomentPublishViewMomentInputBinding implements ViewBinding {
    /**
     * This is the view handed to `bind`, not a child found by ID, and `getRoot` returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final ImageView locationButton;

    /**
     * This list and `photoList` come back with no adapter or layout manager; callers must supply
     * both.
     */
    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final TextView draftText;

    @NonNull
    public final LinearLayout audioLayout;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final TextView placeholderText;

    @NonNull
    public final ImageView albumButton;

    @NonNull
    public final LinearLayout mediaLayout;

    @NonNull
    public final LinearLayout mentionLayout;

    @NonNull
    public final LinearLayout photoLayout;

    @NonNull
    public final LinearLayout moreLayout;

    @NonNull
    public final LinearLayout inputToolbar;

    @NonNull
    public final ImageView cameraButton;

    /**
     * Typed as the flexbox library's `FlexboxLayout`, so that library must be on the classpath for
     * the cast in `bind` to succeed.
     */
    @NonNull
    public final FlexboxLayout tagContainer;

    @NonNull
    public final LinearLayout spaceLayout;

    @NonNull
    public final TextView publishText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * The constructor is private, so `bind` is the only way to create an instance. Because `bind`
     * checks each lookup for null first, every field is non-null once built.
     */
    private MomentPublishViewMomentInputBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout locationLayout,
            @NonNull TextView submitButton,
            @NonNull ImageView locationButton,
            @NonNull RecyclerView tagList,
            @NonNull TextView draftText,
            @NonNull LinearLayout audioLayout,
            @NonNull RecyclerView photoList,
            @NonNull TextView placeholderText,
            @NonNull ImageView albumButton,
            @NonNull LinearLayout mediaLayout,
            @NonNull LinearLayout mentionLayout,
            @NonNull LinearLayout photoLayout,
            @NonNull LinearLayout moreLayout,
            @NonNull LinearLayout inputToolbar,
            @NonNull ImageView cameraButton,
            @NonNull FlexboxLayout tagContainer,
            @NonNull LinearLayout spaceLayout,
            @NonNull TextView publishText,
            @NonNull TextView counterText,
            @NonNull LinearLayout footerLayout) {
        // The parameters are positional and many share a type (twelve `LinearLayout`s). Swapping
        // two same-typed arguments in the `bind` call would still compile but would wire the wrong
        // views to these fields.
        this.rootLayout = rootLayout;
        this.locationLayout = locationLayout;
        this.submitButton = submitButton;
        this.locationButton = locationButton;
        this.tagList = tagList;
        this.draftText = draftText;
        this.audioLayout = audioLayout;
        this.photoList = photoList;
        this.placeholderText = placeholderText;
        this.albumButton = albumButton;
        this.mediaLayout = mediaLayout;
        this.mentionLayout = mentionLayout;
        this.photoLayout = photoLayout;
        this.moreLayout = moreLayout;
        this.inputToolbar = inputToolbar;
        this.cameraButton = cameraButton;
        this.tagContainer = tagContainer;
        this.spaceLayout = spaceLayout;
        this.publishText = publishText;
        this.counterText = counterText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same instance is returned on every call, so callers may cache it or compare it by
        // identity.
        return rootLayout;
    }

    /**
     * `attachToRoot` may be true only when `parent` is non-null; a null parent with true fails at
     * `addView`.
     */
    @NonNull
    public static MomentPublishViewMomentInputBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing `false` makes the inflater return the layout's own root rather than `parent`.
        // `bind` therefore searches and casts the right view. `parent` is still used to build the
        // root's layout params.
        View root = inflater.inflate(R.layout.moment_publish_view_moment_input, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        // The inflated root's children are resolved right away, so a missing view fails here
        // rather than on first use.
        return bind(root);
    }

    @NonNull
    public static MomentPublishViewMomentInputBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so the code after the labelled block knows which
        // view was absent.
        int id;
        // A `break` out of this block skips the `return` and falls through to the error path
        // below. Lookups stop at the first missing view, so the remaining IDs are never checked.
        missingId: {
            id = R.id.locationLayout;
            // `findChildViewById` searches the descendants of `rootView`. The result is cast to
            // the declared type on assignment, so a view with this ID but a different class throws
            // `ClassCastException` instead of reaching the null check.
            LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }

            // Example: if `locationLayout` is found but no child has this ID, the break happens
            // with `id` set to `R.id.submitButton`, and the exception names `submitButton`.
            id = R.id.submitButton;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.locationButton;
            ImageView locationButton = ViewBindings.findChildViewById(rootView, id);
            if (locationButton == null) {
                break missingId;
            }

            id = R.id.tagList;
            RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }

            id = R.id.draftText;
            TextView draftText = ViewBindings.findChildViewById(rootView, id);
            if (draftText == null) {
                break missingId;
            }

            id = R.id.audioLayout;
            LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioLayout == null) {
                break missingId;
            }

            id = R.id.photoList;
            RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            id = R.id.placeholderText;
            TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
            if (placeholderText == null) {
                break missingId;
            }

            id = R.id.albumButton;
            ImageView albumButton = ViewBindings.findChildViewById(rootView, id);
            if (albumButton == null) {
                break missingId;
            }

            id = R.id.mediaLayout;
            LinearLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
            if (mediaLayout == null) {
                break missingId;
            }

            id = R.id.mentionLayout;
            LinearLayout mentionLayout = ViewBindings.findChildViewById(rootView, id);
            if (mentionLayout == null) {
                break missingId;
            }

            id = R.id.photoLayout;
            LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoLayout == null) {
                break missingId;
            }

            id = R.id.moreLayout;
            LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.inputToolbar;
            LinearLayout inputToolbar = ViewBindings.findChildViewById(rootView, id);
            if (inputToolbar == null) {
                break missingId;
            }

            id = R.id.cameraButton;
            ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            // Per the cast rule above, a non-`FlexboxLayout` view under this ID fails on
            // assignment, not here.
            id = R.id.tagContainer;
            FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.spaceLayout;
            LinearLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
            if (spaceLayout == null) {
                break missingId;
            }

            id = R.id.publishText;
            TextView publishText = ViewBindings.findChildViewById(rootView, id);
            if (publishText == null) {
                break missingId;
            }

            id = R.id.counterText;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            // This is the last lookup; reaching the constructor below means all twenty IDs
            // resolved.
            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // `rootView` must itself be a `ConstraintLayout`; the cast is not checked beforehand.
            return new MomentPublishViewMomentInputBinding((ConstraintLayout) rootView,
                    locationLayout, submitButton, locationButton, tagList, draftText, audioLayout, photoList, placeholderText, albumButton, mediaLayout, mentionLayout, photoLayout, moreLayout, inputToolbar, cameraButton, tagContainer, spaceLayout, publishText, counterText, footerLayout);
        }
        // `getResourceName` turns the numeric ID into its package:type/entry form, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a `NullPointerException`, so callers that want to recover
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
