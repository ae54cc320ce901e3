/*
 * Holds typed references to the ConstraintLayout root and four child views of the
 * R.layout.moment_publish_mood_guide_view layout, so callers reach them through fields instead of
 * repeated lookups. An instance comes from inflate, which builds the layout and hands it to bind,
 * or from bind called directly on a view already inflated from that layout. Every field is final
 * and set once in the constructor, and bind builds no binding unless all four children are found.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MomentPublishMoodGuideViewBinding implements ViewBinding {
    /**
     * The same object getRoot returns; bind fills it by casting the view it was given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final ImageView secondaryImage;

    @NonNull
    public final RecyclerView guideList;

    @NonNull
    public final TextView titleText;

    public MomentPublishMoodGuideViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
            @NonNull RecyclerView guideList, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.guideList = guideList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentPublishMoodGuideViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater take layout params from
        // parent without adding the view, so parent must be non-null whenever attachToParent is
        // true, since the add below is done by hand.
        View root = inflater.inflate(R.layout.moment_publish_mood_guide_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentPublishMoodGuideViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break out of this labeled block leaves
        // id holding the first view not found, in the order listed here, and the throw after the
        // block reports it.
        missingId: {
            id = R.id.mood_guide_primary_image;
            ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
            if (primaryImage == null) {
                break missingId;
            }

            id = R.id.mood_guide_secondary_image;
            ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage == null) {
                break missingId;
            }

            id = R.id.mood_guide_list;
            RecyclerView guideList = ViewBindings.findChildViewById(rootView, id);
            if (guideList == null) {
                break missingId;
            }

            id = R.id.mood_guide_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all four lookups returned a view; the cast throws
            // ClassCastException if the view passed to bind is not a ConstraintLayout.
            return new MomentPublishMoodGuideViewBinding((ConstraintLayout) rootView, primaryImage,
                    secondaryImage, guideList, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
