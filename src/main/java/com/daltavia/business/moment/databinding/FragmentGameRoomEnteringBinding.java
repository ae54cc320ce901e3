/*
 * Binds the views of the fragment_game_room_entering layout to final typed fields: four avatars,
 * two images, a nested container, a countdown text, six text views and a placeholder. inflate
 * creates the tree from that layout and hands its root to bind. bind looks the views up under that
 * root by the same ids that the hall-entering binding uses, and it either returns a complete
 * binding or throws at the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitCountDownTextView;


/**
 * Instances are filled once through the constructor, and every field points into the tree rooted
 * at rootView.
 */
public final class FragmentGameRoomEnteringBinding implements ViewBinding {
    /**
     * This is the view passed to bind, already cast to ConstraintLayout; getRoot hands it out.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final UiKitAvatarView avatarOne;
    @NonNull
    public final UiKitAvatarView avatarTwo;
    @NonNull
    public final UiKitAvatarView avatarThree;
    @NonNull
    public final UiKitAvatarView avatarFour;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    /**
     * This is a second ConstraintLayout found under container_layout. It is nested inside rootView
     * and is not the root itself.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final UikitCountDownTextView countDownText;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    /**
     * This field has no narrower type, because bind takes whatever view sits under
     * placeholder_view without casting.
     */
    @NonNull
    public final View placeholderView;

    /**
     * Performs no validation. Instances obtained from bind are the ones known to have all views
     * present.
     */
    public FragmentGameRoomEnteringBinding(@NonNull ConstraintLayout rootView,
            @NonNull UiKitAvatarView avatarOne, @NonNull UiKitAvatarView avatarTwo,
            @NonNull UiKitAvatarView avatarThree, @NonNull UiKitAvatarView avatarFour,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull ConstraintLayout containerLayout, @NonNull UikitCountDownTextView countDownText,
            @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
            @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
            @NonNull View placeholderView) {
        this.rootView = rootView;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.avatarFour = avatarFour;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.containerLayout = containerLayout;
        this.countDownText = countDownText;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.placeholderView = placeholderView;
    }

    /**
     * Returns the view that a caller attaches or displays; it is the same reference stored at
     * construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached so that parent serves only for layout params. It is added
     * explicitly when attachToParent is true, and that requires parent to be non-null.
     */
    @NonNull
    public static FragmentGameRoomEnteringBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game_room_entering, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates every lookup to bind, so a layout missing an expected id fails here with the
        // same exception.
        return bind(root);
    }

    /**
     * Each lookup first records its id in id and then leaves the labeled block on null. The code
     * after the block therefore knows which view was missing. For example, a layout lacking only
     * text_four exits right after that lookup with id equal to R.id.text_four, and the views
     * before it are left unused.
     */
    @NonNull
    public static FragmentGameRoomEnteringBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_one;
            // Returns null when no view under rootView has this id. A view of the wrong class
            // makes the cast throw ClassCastException instead of being reported as missing.
            UiKitAvatarView avatarOne = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatarOne == null) {
                break missingId;
            }
            id = R.id.avatar_two;
            UiKitAvatarView avatarTwo = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatarTwo == null) {
                break missingId;
            }
            id = R.id.avatar_three;
            UiKitAvatarView avatarThree = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatarThree == null) {
                break missingId;
            }
            id = R.id.avatar_four;
            UiKitAvatarView avatarFour = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatarFour == null) {
                break missingId;
            }
            id = R.id.image_one;
            ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            id = R.id.image_two;
            ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }
            id = R.id.container_layout;
            ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }
            id = R.id.count_down_text;
            // The cast requires the custom countdown class exactly or a subclass of it; a plain
            // TextView under this id would fail here.
            UikitCountDownTextView countDownText = (UikitCountDownTextView) ViewBindings.findChildViewById(rootView, id);
            if (countDownText == null) {
                break missingId;
            }
            id = R.id.text_one;
            TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            id = R.id.text_two;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.text_three;
            TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            id = R.id.text_four;
            TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }
            id = R.id.text_five;
            TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }
            id = R.id.text_six;
            TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }
            id = R.id.placeholder_view;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            // Only this line produces a binding, after all fifteen views were found. Casting
            // rootView throws if the root is not a ConstraintLayout.
            return new FragmentGameRoomEnteringBinding((ConstraintLayout) rootView,
                avatarOne, avatarTwo, avatarThree, avatarFour,
                imageOne, imageTwo, containerLayout, countDownText,
                textOne, textTwo, textThree, textFour, textFive, textSix,
                placeholderView);
        }
        // This is reached only through a break, with id holding the first id that returned null.
        // Its resource name makes the error readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing loudly here means every field of a returned binding can be used without null
        // checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
