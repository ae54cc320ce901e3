/*
 * Binds a view tree with a RelativeLayout root that holds an ImageView, two TextViews and a
 * StateTextView. bind looks up the four children by id in order and builds the binding only if all
 * of them exist. If one is missing, it throws an exception naming the first missing id.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MsgViewFollowFloatBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final StateTextView stateText;
    @NonNull
    public final TextView secondText;

    /**
     * The fields are set once and never reassigned; rootView is the view passed to bind.
     */
    public MsgViewFollowFloatBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull StateTextView stateTextView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.imageView = imageView;
        this.firstText = textView;
        this.stateText = stateTextView;
        this.secondText = textView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MsgViewFollowFloatBinding bind(@NonNull View view) {
        // Lookups run in the order image, text, state text, trailing text, and this order decides
        // which id is reported first when several are absent.
        int id = R.id.followImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.followText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.followStateText;
                StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(view, id);
                if (stateTextView != null) {
                    id = R.id.trailingText;
                    // The second TextView is found under the id trailingText.
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The root is cast to RelativeLayout only after all four children are
                        // found.
                        return new MsgViewFollowFloatBinding((RelativeLayout) view, imageView, textView, stateTextView, textView2);
                    }
                }
            }
        }
        // id equals the lookup that returned null, so its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
