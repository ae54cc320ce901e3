/*
 * Binds the views of the fragment_game_hall_entering layout to typed final fields, so callers
 * reach them without repeated lookups. inflate builds the view tree from that layout, optionally
 * adds it to a parent, and then passes the root to bind. bind can also be called directly on a
 * root that was inflated elsewhere. bind resolves fifteen child views by resource id in a fixed
 * order and stops at the first one that is absent, so a binding it returns always has every field
 * non-null.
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
 * Each field is assigned once in the constructor and holds a view from the tree whose root is
 * rootView.
 */
public final class FragmentGameHallEnteringBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, narrowed to ConstraintLayout; getRoot
     * returns it.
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
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * bind casts to the custom countdown class, so it throws ClassCastException if the layout puts
     * a different view class under count_down_text.
     */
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
     * This is held as a plain View because bind applies no cast to it, so any view class under
     * placeholder_view is accepted.
     */
    @NonNull
    public final View placeholderView;

    /**
     * Stores the given views without checking them. Only bind guarantees they are non-null and
     * found under the given root, so a caller who constructs an instance directly takes on that
     * duty.
     */
    public FragmentGameHallEnteringBinding(@NonNull ConstraintLayout rootView, @NonNull UiKitAvatarView avatarOne,
            @NonNull UiKitAvatarView avatarTwo, @NonNull UiKitAvatarView avatarThree,
            @NonNull UiKitAvatarView avatarFour, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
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
     * Fulfils ViewBinding by returning the outermost view of the bound tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot set to false, so the view is not attached yet but may still get
     * layout params derived from parent. It is then added by hand only when attachToParent is
     * true, and in that case parent must be non-null or addView throws.
     */
    @NonNull
    public static FragmentGameHallEnteringBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game_hall_entering, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built from the inflated root whether or not it was attached, and bind
        // throws if the layout lacks any expected id.
        return bind(root);
    }

    /**
     * Before each lookup, id is set to the id about to be searched, so when the labeled block is
     * left early, id names the first missing view. For example, if avatar_one through image_two
     * are all found but container_layout is not, the block exits with id equal to
     * R.id.container_layout, and the exception message carries that resource name.
     */
    @NonNull
    public static FragmentGameHallEnteringBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_one;
            // findChildViewById searches below rootView and returns null when no view carries the
            // id. If a view is found but is not a UiKitAvatarView, the cast throws
            // ClassCastException instead.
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

            // This line is reached only when all fifteen lookups succeeded. rootView must itself
            // be a ConstraintLayout, or this cast throws even though every child was found.
            return new FragmentGameHallEnteringBinding((ConstraintLayout) rootView,
                avatarOne, avatarTwo, avatarThree, avatarFour,
                imageOne, imageTwo, containerLayout, countDownText,
                textOne, textTwo, textThree, textFour, textFive, textSix,
                placeholderView);
        }
        // This line runs only after a break, so id still holds the missing view's id.
        // getResourceName turns it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
