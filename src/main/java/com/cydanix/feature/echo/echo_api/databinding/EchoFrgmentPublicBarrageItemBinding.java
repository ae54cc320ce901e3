// Generated from its layout's views, as the view-binding compiler would.
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.feature.echo.echo_api.R;

/** View binding for R.layout.echo_frgment_public_barrage_item. */
public final class EchoFrgmentPublicBarrageItemBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot; it is the view given to bind, cast to
     * FrameLayout.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    /**
     * The fields are final and non-null because bind builds the object only after each of the nine
     * children has been found.
     */
    @NonNull
    public final android.widget.ImageView avatarView;

    @NonNull
    public final android.widget.ImageView closeIcon;

    @NonNull
    public final android.widget.TextView contentText;

    @NonNull
    public final android.widget.EditText inputEdit;

    @NonNull
    public final com.daltavia.core.uikit.view.UiKitLoadingView loadingView;

    @NonNull
    public final android.widget.TextView nickNameText;

    @NonNull
    public final android.widget.ImageView reportIcon;

    @NonNull
    public final android.widget.TextView sendButton;

    @NonNull
    public final android.widget.TextView typeText;

    /**
     * Private, so a binding cannot be made from views that skipped the lookups in bind.
     */
    private EchoFrgmentPublicBarrageItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView avatarView, @NonNull android.widget.ImageView closeIcon, @NonNull android.widget.TextView contentText, @NonNull android.widget.EditText inputEdit, @NonNull com.daltavia.core.uikit.view.UiKitLoadingView loadingView, @NonNull android.widget.TextView nickNameText, @NonNull android.widget.ImageView reportIcon, @NonNull android.widget.TextView sendButton, @NonNull android.widget.TextView typeText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.closeIcon = closeIcon;
        this.contentText = contentText;
        this.inputEdit = inputEdit;
        this.loadingView = loadingView;
        this.nickNameText = nickNameText;
        this.reportIcon = reportIcon;
        this.sendButton = sendButton;
        this.typeText = typeText;
    }

    /**
     * Returns the FrameLayout passed to bind, which holds the nine bound children.
     */
    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so it returns a detached root.
     */
    @NonNull
    public static EchoFrgmentPublicBarrageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EchoFrgmentPublicBarrageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true. Attaching there
        // would return the parent view, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.echo_frgment_public_barrage_item, parent, false);
        // Requires a non-null parent when attachToParent is true; addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root, not on parent.
        return bind(root);
    }

    /**
     * Views are searched among rootView's children and their descendants, so rootView's own id is
     * never matched.
     */
    @NonNull
    public static EchoFrgmentPublicBarrageItemBinding bind(@NonNull View rootView) {
        // Declared before the block so that, after a break, it still holds the failing id.
        int id;
        // Lookups run top to bottom in field order. The first null breaks out with id still set to
        // that view, and the views after it are not looked up.
        missingId: {
            id = R.id.avatarView;
            android.widget.ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.closeIcon;
            android.widget.ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.contentText;
            android.widget.TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.inputEdit;
            android.widget.EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }
            id = R.id.loadingView;
            com.daltavia.core.uikit.view.UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.nickNameText;
            android.widget.TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
            if (nickNameText == null) {
                break missingId;
            }
            id = R.id.reportIcon;
            android.widget.ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
            if (reportIcon == null) {
                break missingId;
            }
            id = R.id.sendButton;
            android.widget.TextView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.typeText;
            android.widget.TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }
            // Every lookup succeeded here; a root that is not a FrameLayout throws
            // ClassCastException at this cast.
            return new EchoFrgmentPublicBarrageItemBinding((android.widget.FrameLayout) rootView, avatarView, closeIcon, contentText, inputEdit, loadingView, nickNameText, reportIcon, sendButton, typeText);
        }
        // Builds the message from the resource name, for example package:id/typeText if typeText
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // This exception is unchecked, so it also propagates out of inflate, after any addView
        // there has already run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
