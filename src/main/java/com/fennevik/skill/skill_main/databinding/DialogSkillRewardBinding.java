/*
 * Holds direct references to the views of the dialog_skill_reward layout. inflate builds the
 * layout and hands its root to bind, which looks up six required children by id and passes them to
 * the constructor. A missing child makes bind throw a NullPointerException naming the first absent
 * id, so a binding returned by bind has every field set.
 */
package com.fennevik.skill.skill_main.databinding;

import resources.R;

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

import res.ViewIds;

public final class DialogSkillRewardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final RecyclerView rewardList;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    public DialogSkillRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull ImageView coverImage,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull RecyclerView rewardList, @NonNull TextView descText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.descText = descText;
        this.leftIcon = leftIcon;
        this.rewardList = rewardList;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSkillRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent, and
        // attaching is done separately below. When attachToParent is true, parent must not be
        // null, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_skill_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSkillRewardBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps out of this block with id still holding the id that failed. For
        // example, if cover_image is absent, id is R.id.cover_image, even though title_text was
        // already found.
        missingId: {
            id = R.id.title_text;
            // findChildViewById searches only the children of rootView, not the root itself, and
            // returns null when none of them has the id.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.reward_list;
            RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
            if (rewardList == null) {
                break missingId;
            }

            id = R.id.desc_text;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException after all six children are found.
            return new DialogSkillRewardBinding((ConstraintLayout) rootView, titleText, coverImage,
                    leftIcon, rightIcon, rewardList, descText);
        }
        // getResourceName turns the numeric id into its full resource name for the message; the
        // lookups run in a fixed order, so only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
