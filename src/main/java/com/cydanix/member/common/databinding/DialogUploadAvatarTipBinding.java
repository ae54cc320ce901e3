// Generated from its layout's views, as the view-binding compiler would.
package com.cydanix.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.member.common.R;

/** View binding for R.layout.dialog_upload_avatar_tip. */
public final class DialogUploadAvatarTipBinding implements ViewBinding {
    /**
     * The root of the inflated layout, which getRoot returns.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.ImageView imageView1;

    @NonNull
    public final android.widget.ImageView imageView2;

    @NonNull
    public final android.widget.ImageView imageView3;

    @NonNull
    public final android.widget.ImageView imageView4;

    @NonNull
    public final android.widget.ImageView imageView5;

    @NonNull
    public final android.widget.TextView textView1;

    /**
     * Private, so instances come only from bind, and only after every view has been found.
     */
    private DialogUploadAvatarTipBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView imageView1, @NonNull android.widget.ImageView imageView2, @NonNull android.widget.ImageView imageView3, @NonNull android.widget.ImageView imageView4, @NonNull android.widget.ImageView imageView5, @NonNull android.widget.TextView textView1) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadAvatarTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadAvatarTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the root by hand, so bind receives the layout
        // root rather than the parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_upload_avatar_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadAvatarTipBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the first
        // missing view, and views after it are not searched.
        missingId: {
            id = R.id.imageView1;
            android.widget.ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.imageView2;
            android.widget.ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.imageView3;
            android.widget.ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }
            id = R.id.imageView4;
            android.widget.ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }
            id = R.id.imageView5;
            android.widget.ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }
            id = R.id.textView1;
            android.widget.TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a FrameLayout.
            return new DialogUploadAvatarTipBinding((android.widget.FrameLayout) rootView, imageView1, imageView2, imageView3, imageView4, imageView5, textView1);
        }
        // For example, a layout without imageView3 ends here with that id's full resource name in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
