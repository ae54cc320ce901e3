/*
 * Gives typed access to the dialog_publish_moment_reward_guide layout: a ConstraintLayout root
 * with two image views and three text views. inflate builds the layout, optionally adds it to a
 * parent, and hands the root to bind. bind finds each child by id in order, and either builds the
 * binding or throws a NullPointerException naming the first id that is absent.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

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


/**
 * All fields are final and set only by the constructor, which bind calls after every lookup has
 * succeeded.
 */
public final class DialogPublishMomentRewardGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * The constructor copies the references without validating them, so anyone calling it directly
     * must supply non-null views.
     */
    public DialogPublishMomentRewardGuideBinding(@NonNull ConstraintLayout root,
                                                 @NonNull ImageView firstImageView,
                                                 @NonNull ImageView secondImageView, @NonNull TextView firstTextView,
                                                 @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.root = root;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPublishMomentRewardGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters only, and attaching happens afterwards so
        // that bind receives the inflated root rather than the parent; the parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_publish_moment_reward_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublishMomentRewardGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // id is updated before every lookup; for example, if rewardGuideFirstImageView and
            // rewardGuideSecondImageView are found but rewardGuideFirstTextView is not, the break
            // leaves id set to rewardGuideFirstTextView, and that name appears in the exception.
            id = R.id.rewardGuideFirstImageView;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.rewardGuideSecondImageView;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.rewardGuideFirstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.rewardGuideSecondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.rewardGuideThirdTextView;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root of any other type fails here with
            // ClassCastException after all five children were found.
            return new DialogPublishMomentRewardGuideBinding((ConstraintLayout) rootView, firstImageView,
                    secondImageView, firstTextView, secondTextView, thirdTextView);
        }
        // The resource name makes the message readable; getResourceName throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
