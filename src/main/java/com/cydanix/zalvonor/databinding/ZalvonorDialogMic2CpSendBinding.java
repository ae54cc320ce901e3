/*
 * Binds the zalvonor_dialog_mic2_cp_send layout: a FrameLayout root holding two images, a button
 * LinearLayout and two text views. inflate builds the layout detached and passes it to bind. bind
 * casts the root, then looks up five children whose ids all carry a dialog prefix, one after
 * another. It returns an instance once all five are found and otherwise throws naming the first
 * absent id.
 */
package com.cydanix.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ZalvonorDialogMic2CpSendBinding implements ViewBinding {
    /**
     * Not a child view: bind sets this to the root FrameLayout, so contentFrame and rootLayout are
     * one object.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final FrameLayout rootLayout;

    public ZalvonorDialogMic2CpSendBinding(@NonNull FrameLayout rootLayout,
                                           @NonNull FrameLayout contentFrame,
                                           @NonNull ImageView firstImage,
                                           @NonNull ImageView secondImage,
                                           @NonNull LinearLayout buttonLayout,
                                           @NonNull TextView firstText,
                                           @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.buttonLayout = buttonLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }


    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ZalvonorDialogMic2CpSendBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before the missing-view check can run.
        FrameLayout contentFrame = (FrameLayout) rootView;
        int id;
        // The field names drop the dialog prefix of the ids: firstImage comes from
        // dialogFirstImage, and so on through dialogSecondText.
        id = R.id.dialogFirstImage;
        ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = R.id.dialogSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = R.id.dialogButtonLayout;
                LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
                if (buttonLayout != null) {
                    id = R.id.dialogFirstText;
                    TextView firstText = ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        id = R.id.dialogSecondText;
                        TextView secondText = ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                            return new ZalvonorDialogMic2CpSendBinding((FrameLayout) rootView,
                                    contentFrame, firstImage, secondImage, buttonLayout, firstText,
                                    secondText);
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returns null; id is that lookup's id. For example, with both
        // images found and dialogButtonLayout absent, the message names dialogButtonLayout, and
        // the two text views are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ZalvonorDialogMic2CpSendBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating with attachToRoot false returns the dialog's own FrameLayout root, which bind
        // casts. The parent only lends layout params unless attachToParent asks for the view to be
        // added.
        View root = inflater.inflate(R.layout.zalvonor_dialog_mic2_cp_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
