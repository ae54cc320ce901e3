/*
 * Binds R.layout.moment_card_comment, whose root is a StateRelativeLayout holding a TextView and a
 * UiKitEmojiconTextView. inflate creates the layout, optionally adds it to a parent and passes it
 * to bind. bind finds both children by id and throws a NullPointerException naming the first id it
 * could not find.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;


public final class MomentCardCommentBinding implements ViewBinding {
    @NonNull
    public final StateRelativeLayout rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final UiKitEmojiconTextView emojiconTextView;

    public MomentCardCommentBinding(@NonNull StateRelativeLayout rootView, @NonNull TextView textView, @NonNull UiKitEmojiconTextView emojiconTextView) {
        this.rootView = rootView;
        this.textView = textView;
        this.emojiconTextView = emojiconTextView;
    }

    @NonNull
    public StateRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentCardCommentBinding bind(@NonNull View view) {
        int i = R.id.commentTextView;
        TextView textView = ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.commentEmojiconTextView;
            UiKitEmojiconTextView emojiconTextView = ViewBindings.findChildViewById(view, i);
            if (emojiconTextView != null) {
                // The root is cast only after both children are found, so a root of the wrong type
                // shows up as ClassCastException rather than as a missing-id error.
                return new MomentCardCommentBinding((StateRelativeLayout) view, textView, emojiconTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MomentCardCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the new root that bind expects. When z is
        // true, addView needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.moment_card_comment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
