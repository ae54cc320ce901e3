/*
 * Holds typed references to the views of one chat item whose root is a SwipeRevealLayout: an
 * AudioLongView and three TextViews. inflate builds the tree from msg_item_useful_chat_audio and
 * passes it to bind. bind looks up each child by id in a fixed order and either returns a filled
 * binding or throws at the first child that is absent. The root is stored twice, as rootView and
 * as revealLayout, and both fields refer to the same object.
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
import com.cydanix.msg.msg_api.view.AudioLongView;


public final class MsgItemUsefulChatAudioBinding implements ViewBinding {
    @NonNull
    public final SwipeRevealLayout rootView;
    @NonNull
    public final AudioLongView audioLongView;
    @NonNull
    public final SwipeRevealLayout revealLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * Every field is final and set only here; bind passes the same root view as both
     * swipeRevealLayout and swipeRevealLayout2.
     */
    public MsgItemUsefulChatAudioBinding(@NonNull SwipeRevealLayout swipeRevealLayout, @NonNull AudioLongView audioLongView, @NonNull SwipeRevealLayout swipeRevealLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = swipeRevealLayout;
        this.audioLongView = audioLongView;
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
    public static MsgItemUsefulChatAudioBinding bind(@NonNull View view) {
        // id always holds the id of the latest lookup, so the exception below names the exact view
        // that was missing; for example, if only usefulChatFirstText is absent, the message ends
        // with that resource's name.
        int id = R.id.usefulChatAudioView;
        AudioLongView audioLongView = (AudioLongView) ViewBindings.findChildViewById(view, id);
        if (audioLongView != null) {
            // The root is cast only after the audio view is found, so a root that is not a
            // SwipeRevealLayout fails here with ClassCastException rather than at the first
            // lookup.
            SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) view;
            id = R.id.usefulChatFirstText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.usefulChatSecondText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.trailingText;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        // The third text view is found under the id trailingText.
                        return new MsgItemUsefulChatAudioBinding(swipeRevealLayout, audioLongView, swipeRevealLayout, textView, textView2, textView3);
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MsgItemUsefulChatAudioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed with attach set to false, so it can supply layout params without
        // adding the view; when z is true the view is added explicitly, and a null viewGroup then
        // throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.msg_item_useful_chat_audio, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
