/*
 * Holds typed references to the prompt bubble layout's views: the root ConstraintLayout, which
 * doubles as bubbleLayout, a TextView and a triangle view. inflate creates the layout and passes
 * it to bind. bind looks up each child by id and throws with the missing view's resource name if
 * any lookup returns null.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitTriangleView;


public final class UikitViewPromptBubbleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bubbleLayout;

    @NonNull
    public final TextView promptText;

    @NonNull
    public final UiKitTriangleView triangleView;

    public UikitViewPromptBubbleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bubbleLayout,
                                        @NonNull TextView promptText, @NonNull UiKitTriangleView triangleView) {
        this.rootView = rootView;
        this.bubbleLayout = bubbleLayout;
        this.promptText = promptText;
        this.triangleView = triangleView;
    }

    @NonNull
    public static UikitViewPromptBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates without attaching so the parent still supplies layout params, then adds the
        // view itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.uikit_view_prompt_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UikitViewPromptBubbleBinding bind(@NonNull View rootView) {
        // The root is the bubble layout itself, so it must be a ConstraintLayout or this cast
        // throws.
        ConstraintLayout bubbleLayout = (ConstraintLayout) rootView;
        // Holds the id of the latest lookup so the error after the block can name the view that
        // was missing.
        int id;
        // Leaving the block means the child view with the current id is missing.
        missingId:
        {
            id = R.id.promptText;
            TextView promptText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promptText == null) {
                break missingId;
            }

            id = R.id.triangleView;
            UiKitTriangleView triangleView = (UiKitTriangleView) ViewBindings.findChildViewById(rootView, id);
            if (triangleView == null) {
                break missingId;
            }

            return new UikitViewPromptBubbleBinding((ConstraintLayout) rootView, bubbleLayout, promptText,
                    triangleView);
        }
        // Reached only through a break, while id still holds the id whose lookup returned null;
        // the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
