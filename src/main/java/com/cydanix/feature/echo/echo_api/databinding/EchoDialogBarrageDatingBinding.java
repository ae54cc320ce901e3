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

/** View binding for R.layout.echo_dialog_barrage_dating. */
public final class EchoDialogBarrageDatingBinding implements ViewBinding {
    /**
     * This is the inflated layout's root. bind casts the given view to FrameLayout, so a root of
     * another type throws ClassCastException.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.TextView btnRespond;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvInfo;

    /**
     * The constructor is private: instances come only from bind, which has already checked that
     * every view is non-null.
     */
    private EchoDialogBarrageDatingBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView btnRespond, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.TextView tvContent, @NonNull android.widget.TextView tvInfo) {
        this.rootView = rootView;
        this.btnRespond = btnRespond;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvInfo = tvInfo;
    }

    /**
     * Returns the same root view that bind received.
     */
    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no parent layout params are applied to the root during
     * inflation.
     */
    @NonNull
    public static EchoDialogBarrageDatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EchoDialogBarrageDatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view afterwards, because
        // attaching inside inflate would return the parent rather than the new root that bind
        // needs. When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.echo_dialog_barrage_dating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EchoDialogBarrageDatingBinding bind(@NonNull View rootView) {
        int id;
        // Inside this labelled block, each step records its id before the lookup, so a break
        // leaves id naming the first view not found. The lookups run in this order: btnRespond,
        // ivAvatar, ivClose, tvContent, tvInfo.
        missingId: {
            id = R.id.btnRespond;
            android.widget.TextView btnRespond = ViewBindings.findChildViewById(rootView, id);
            if (btnRespond == null) {
                break missingId;
            }
            id = R.id.ivAvatar;
            android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.ivClose;
            android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tvContent;
            android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tvInfo;
            android.widget.TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }
            // Reached only when all five views were found.
            return new EchoDialogBarrageDatingBinding((android.widget.FrameLayout) rootView, btnRespond, ivAvatar, ivClose, tvContent, tvInfo);
        }
        // Turns the id into its full resource name in package:type/entry form. For example, if
        // tvInfo is missing, its qualified id name follows "Missing required view with ID: ".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
