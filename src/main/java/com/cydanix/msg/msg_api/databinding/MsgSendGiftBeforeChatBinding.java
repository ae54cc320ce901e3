/*
 * Binds a layout with a FrameLayout root holding a StateButton, a RecyclerView and an ImageView.
 * inflate builds msg_send_gift_before_chat and passes it to bind. bind resolves the three children
 * by id in the order button, list, image, and stops at the first one missing.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateButton;


public final class MsgSendGiftBeforeChatBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final StateButton button;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageView;

    public MsgSendGiftBeforeChatBinding(@NonNull FrameLayout frameLayout, @NonNull StateButton stateButton, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView) {
        this.rootView = frameLayout;
        this.button = stateButton;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MsgSendGiftBeforeChatBinding bind(@NonNull View view) {
        // The lookup order decides which id the exception reports when several views are absent:
        // giftSendButton is checked first.
        int id = R.id.giftSendButton;
        StateButton stateButton = (StateButton) ViewBindings.findChildViewById(view, id);
        if (stateButton != null) {
            id = R.id.giftList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.giftImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    // The root is cast to FrameLayout only here, after all three children are
                    // found, so a root of the wrong type surfaces as ClassCastException only when
                    // the children exist.
                    return new MsgSendGiftBeforeChatBinding((FrameLayout) view, stateButton, recyclerView, imageView);
                }
            }
        }
        // id still holds the last id that was tried, so the message names the view whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MsgSendGiftBeforeChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attach false lets it supply layout params; z true with a null
        // viewGroup throws NullPointerException when the view is added.
        View inflate = layoutInflater.inflate(R.layout.msg_send_gift_before_chat, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
