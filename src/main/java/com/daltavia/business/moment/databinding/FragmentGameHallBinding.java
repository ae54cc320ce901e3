/*
 * Holds typed references to the views of a single inflated layout. inflate inflates it and passes
 * the root to bind. bind finds eleven child views by ID in a fixed order and, only if every one is
 * present, hands them to the constructor with the root cast to ConstraintLayout. A missing view
 * ends binding with a NullPointerException naming its resource. Four extra fields are filled in
 * the constructor from icons already found, not from lookups of their own.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentGameHallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final ConstraintLayout cardOne;

    @NonNull
    public final ConstraintLayout cardTwo;

    @NonNull
    public final TextView titleText;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

    /**
     * Has no parameters for ivMenu or ivTab1 to ivTab3; those fields are copied from other
     * arguments at the end of the body.
     */
    public FragmentGameHallBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout leftFrame,
            @NonNull FrameLayout rightFrame, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
            @NonNull ImageView iconFour, @NonNull ImageView iconFive,
            @NonNull ImageView iconSix, @NonNull ConstraintLayout cardOne,
            @NonNull ConstraintLayout cardTwo, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.titleText = titleText;
    // ivMenu shares iconThree's view, and ivTab1, ivTab2 and ivTab3 share iconFour, iconFive and
    // iconSix, so setting an image through either name changes the same ImageView.
    this.ivMenu = iconThree;
    this.ivTab1 = iconFour;
    this.ivTab2 = iconFive;
    this.ivTab3 = iconSix;
    }

    /**
     * Returns the root passed to the constructor, typed as ConstraintLayout in place of View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameHallBinding bind(@NonNull View rootView) {
        // Records the ID being looked up so the exception can name the first one that failed; for
        // example, if cardOne is absent, id still holds R.id.cardOne when the break runs.
        int id;
        // Breaking out of this labeled block skips the return and reaches the error path below it.
        missingId: {
        id = R.id.leftFrame;
        // Returns null when no view carries this ID; a view of another type with this ID fails at
        // this assignment with ClassCastException.
        FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
        if (leftFrame == null) {
            break missingId;
        }

        id = R.id.rightFrame;
        FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
        if (rightFrame == null) {
            break missingId;
        }

        id = R.id.iconOne;
        ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
        if (iconOne == null) {
            break missingId;
        }

        id = R.id.iconTwo;
        ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
        if (iconTwo == null) {
            break missingId;
        }

        id = R.id.iconThree;
        ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
        if (iconThree == null) {
            break missingId;
        }

        id = R.id.iconFour;
        ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
        if (iconFour == null) {
            break missingId;
        }

        id = R.id.iconFive;
        ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
        if (iconFive == null) {
            break missingId;
        }

        id = R.id.iconSix;
        ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
        if (iconSix == null) {
            break missingId;
        }

        id = R.id.cardOne;
        ConstraintLayout cardOne = ViewBindings.findChildViewById(rootView, id);
        if (cardOne == null) {
            break missingId;
        }

        id = R.id.cardTwo;
        ConstraintLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
        if (cardTwo == null) {
            break missingId;
        }

        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        // The root is cast only here, after all eleven lookups, so a missing child is reported
        // before a root of the wrong type.
        return new FragmentGameHallBinding((ConstraintLayout) rootView, leftFrame, rightFrame,
                iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, cardOne, cardTwo,
                titleText);
        }
        // getResourceName gives the package:type/entry form of the stored ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentGameHallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind needs, while a given
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_game_hall, parent, false);
        // A true flag requires a non-null parent, because addView is called on it before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
