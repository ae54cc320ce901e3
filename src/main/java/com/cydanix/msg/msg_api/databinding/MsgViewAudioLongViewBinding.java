/*
 * Binds a FrameLayout tree that holds two ImageViews, a StateConstraintLayout and a TextView. The
 * class has a bind method but no inflate method, so callers pass a tree that is already inflated.
 * bind fetches the four children by id in a fixed order and returns a binding only when all of
 * them exist.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;


public final class MsgViewAudioLongViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final StateConstraintLayout stateLayout;
    @NonNull
    public final TextView textView;

    /**
     * Every field is final and set once here; rootView is the bound view itself, and the other
     * fields are its descendants.
     */
    public MsgViewAudioLongViewBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull StateConstraintLayout stateConstraintLayout, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.stateLayout = stateConstraintLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MsgViewAudioLongViewBinding bind(@NonNull View view) {
        // Before each lookup, id is set to the id being searched, so the failure message can name
        // that view.
        int id = R.id.audioFirstImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.audioSecondImage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.audioStateLayout;
                // The cast checks the found view's type; if the view under audioStateLayout is not
                // a StateConstraintLayout, the cast throws ClassCastException rather than
                // returning null.
                StateConstraintLayout stateConstraintLayout = (StateConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (stateConstraintLayout != null) {
                    id = R.id.audioText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root is cast to FrameLayout only after all four children are found.
                        return new MsgViewAudioLongViewBinding((FrameLayout) view, imageView, imageView2, stateConstraintLayout, textView);
                    }
                }
            }
        }
        // For example, if both images are present but audioStateLayout is absent, the message
        // names audioStateLayout and audioText is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
