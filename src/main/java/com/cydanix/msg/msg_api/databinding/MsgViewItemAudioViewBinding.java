/*
 * Binds an audio-item view tree with a LinearLayout root that holds three ImageViews and two
 * TextViews. bind fetches the children by id in order and casts the root partway through the
 * sequence. The same root object is stored as both rootView and container. Any missing child ends
 * bind with an exception naming that child's id.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MsgViewItemAudioViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * bind passes one LinearLayout as both linearLayout and linearLayout2, so rootView and
     * container are the same object.
     */
    public MsgViewItemAudioViewBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.container = linearLayout2;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MsgViewItemAudioViewBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that the final exception names the failing one.
        int id = R.id.itemAudioFirstImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.itemAudioSecondImage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.itemAudioThirdImage;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    // The root cast happens after the three images are found but before the texts
                    // are looked up, so a root that is not a LinearLayout fails here with
                    // ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) view;
                    id = R.id.itemAudioFirstText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.itemAudioSecondText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // This is reached only when all five children were found.
                            return new MsgViewItemAudioViewBinding(linearLayout, imageView, imageView2, imageView3, linearLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        // For example, if itemAudioSecondText alone is absent, the four earlier lookups succeed
        // and the message names itemAudioSecondText.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
