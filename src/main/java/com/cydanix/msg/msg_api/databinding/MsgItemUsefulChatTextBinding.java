/*
 * Binds a chat item layout that holds only text, with a SwipeRevealLayout root and three
 * TextViews. inflate builds msg_item_useful_chat_text and passes it to bind, which fetches each
 * child by id in order and throws, naming the id, at the first one missing. rootView and
 * revealLayout refer to the same root object.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;


public final class MsgItemUsefulChatTextBinding implements ViewBinding {
    @NonNull
    public final SwipeRevealLayout rootView;
    @NonNull
    public final SwipeRevealLayout revealLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * bind supplies one SwipeRevealLayout for both of the first two parameters.
     */
    public MsgItemUsefulChatTextBinding(@NonNull SwipeRevealLayout swipeRevealLayout, @NonNull SwipeRevealLayout swipeRevealLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = swipeRevealLayout;
        this.revealLayout = swipeRevealLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    @Override
    @NonNull
    public SwipeRevealLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MsgItemUsefulChatTextBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root of the wrong type throws
        // ClassCastException even when every child is present.
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) view;
        // id is updated before each lookup so that a failure reports the last id that was tried.
        int id = R.id.usefulChatFirstText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.usefulChatSecondText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.usefulChatThirdText;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    // This is reached only when all three TextViews were found.
                    return new MsgItemUsefulChatTextBinding(swipeRevealLayout, swipeRevealLayout, textView, textView2, textView3);
                }
            }
        }
        // The message uses the resource name of whichever lookup returned null; for example, it
        // names usefulChatThirdText when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MsgItemUsefulChatTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches the view itself; when z is true the view is added to viewGroup
        // afterwards, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.msg_item_useful_chat_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
