/*
 * Binds the dialog_guide_to_game_hall_join layout: one image and three text views under a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind resolves the
 * four views in order and builds the binding only when all of them are present, otherwise it
 * throws naming the missing id.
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


public final class DialogGuideToGameHallJoinBinding implements ViewBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView firstTextView;

    /**
     * The three TextView parameters are distinguished only by position, first, then second, then
     * third.
     */
    public DialogGuideToGameHallJoinBinding(@NonNull ConstraintLayout root, @NonNull ImageView image, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.root = root;
        this.image = image;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogGuideToGameHallJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.dialog_guide_to_game_hall_join;
        // Inflating without attaching keeps the returned view as the layout root, which bind
        // needs. Attaching to parent happens afterwards and only on request, and in that case
        // parent must not be null.
        View view = inflater.inflate(i, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogGuideToGameHallJoinBinding bind(@NonNull View rootView) {
        // i holds the id looked up last, which is reported if that view is missing
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            // The text views are looked up under ids prefixed with join, which differ from the
            // field names. A missing-view message will therefore name joinFirstTextView, not
            // firstTextView.
            i = R.id.joinFirstTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = R.id.joinSecondTextView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView2 != null) {
                    i = R.id.joinThirdTextView;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView3 != null) {
                        // The cast requires the layout's top element to be a ConstraintLayout.
                        return new DialogGuideToGameHallJoinBinding((ConstraintLayout) rootView, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        // The reported name is the id held in i, for example R.id.joinThirdTextView when only the
        // last text view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
