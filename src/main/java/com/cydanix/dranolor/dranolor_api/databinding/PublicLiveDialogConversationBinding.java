/*
 * Binds the conversation dialog layout, a FrameLayout root with one required child frame. bind
 * looks up only contentFrame; the root itself serves as both rootLayout and baseFrame. inflate
 * builds the tree and, when asked, attaches it before binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class PublicLiveDialogConversationBinding implements ViewBinding {

    @NonNull
    public final FrameLayout baseFrame;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout rootLayout;

    public PublicLiveDialogConversationBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentFrame, @NonNull FrameLayout baseFrame) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.baseFrame = baseFrame;
    }

    @NonNull
    public static PublicLiveDialogConversationBinding bind(@NonNull View rootView) {
        // A single lookup means a single possible failure, so the id needs no reassigning before
        // the error path.
        int contentFrameId = DranoLorApiConstants.contentFrameId;
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, contentFrameId);

        if (contentFrame != null) {
            // The cast throws ClassCastException if the root is not a FrameLayout; the same object
            // fills rootLayout and baseFrame.
            FrameLayout baseFrame = (FrameLayout) rootView;
            return new PublicLiveDialogConversationBinding(baseFrame, contentFrame, baseFrame);
        }
        // Only reached when contentFrame is absent; its resource name goes into the exception
        // message.
        String strResourceName = rootView.getResources().getResourceName(contentFrameId);

        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveDialogConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(DranolorApiResourceIds.publicLiveDialogConversationLayout, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
