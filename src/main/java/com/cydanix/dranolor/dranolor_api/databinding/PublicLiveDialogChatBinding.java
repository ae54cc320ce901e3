/*
 * Binds the chat dialog layout, whose root is a RelativeLayout, to typed fields. bind finds four
 * required children by id in turn and fails with an exception naming the first one missing. The
 * root is not looked up but used directly, both as rootLayout and as chatLayout. inflate builds
 * the tree, optionally attaches it to parent, and delegates to bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class PublicLiveDialogChatBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout chatLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final RelativeLayout inputLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Takes rootLayout and chatLayout as separate arguments, but bind passes the same view for
     * both, so when built that way both fields refer to one RelativeLayout.
     */
    public PublicLiveDialogChatBinding(@NonNull RelativeLayout rootLayout, @NonNull FrameLayout containerFrame, @NonNull ImageView closeImage, @NonNull RelativeLayout chatLayout, @NonNull RelativeLayout inputLayout, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.containerFrame = containerFrame;
        this.closeImage = closeImage;
        this.chatLayout = chatLayout;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static PublicLiveDialogChatBinding bind(@NonNull View rootView) {
        int id = DranoLorApiConstants.containerFrameId;
        FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerFrame != null) {
            id = DranoLorApiConstants.closeImageId;
            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImage != null) {
                id = DranoLorApiConstants.inputLayoutId;
                RelativeLayout inputLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);

                if (inputLayout != null) {
                    // titleText is found through chatTitleId, so the layout must declare its title
                    // under that id.
                    id = DranoLorApiConstants.chatTitleId;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // rootView is cast to RelativeLayout twice; a root of another type throws
                        // ClassCastException here, after all four lookups have passed.
                        return new PublicLiveDialogChatBinding((RelativeLayout) rootView, containerFrame, closeImage, (RelativeLayout) rootView, inputLayout, titleText);
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveDialogChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(DranolorApiResourceIds.publicLiveDialogChatLayout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails at this addView call.
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
