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

/** View binding for R.layout.echo_dialog_send_barrage_item. */
public final class EchoDialogSendBarrageItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind requires it to be a FrameLayout and casts it without a
     * check.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    /**
     * The four SendBarrageTypeView fields are looked up by id just like the stock widgets. Each id
     * must exist in the layout and must hold that custom view type, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView barrageLove;

    @NonNull
    public final com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView barragePlaymate;

    @NonNull
    public final com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView barragePour;

    @NonNull
    public final com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView barrageSmallTalk;

    /**
     * bind only finds etContent and tvCount; it sets no listener on either one.
     */
    @NonNull
    public final android.widget.EditText etContent;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.ImageView ivBack;

    /**
     * loadingView must also be present; a layout without it fails bind just like any other missing
     * widget.
     */
    @NonNull
    public final com.daltavia.core.uikit.view.UiKitLoadingView loadingView;

    @NonNull
    public final android.widget.TextView tvCount;

    @NonNull
    public final android.widget.TextView tvNickname;

    @NonNull
    public final android.widget.TextView tvSend;

    /**
     * Private: the only caller is bind, after all eleven child lookups have succeeded.
     */
    private EchoDialogSendBarrageItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView barrageLove, @NonNull com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView barragePlaymate, @NonNull com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView barragePour, @NonNull com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView barrageSmallTalk, @NonNull android.widget.EditText etContent, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.ImageView ivBack, @NonNull com.daltavia.core.uikit.view.UiKitLoadingView loadingView, @NonNull android.widget.TextView tvCount, @NonNull android.widget.TextView tvNickname, @NonNull android.widget.TextView tvSend) {
        this.rootView = rootView;
        this.barrageLove = barrageLove;
        this.barragePlaymate = barragePlaymate;
        this.barragePour = barragePour;
        this.barrageSmallTalk = barrageSmallTalk;
        this.etContent = etContent;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.loadingView = loadingView;
        this.tvCount = tvCount;
        this.tvNickname = tvNickname;
        this.tvSend = tvSend;
    }

    /**
     * Returns the exact view that was passed to bind, typed as FrameLayout.
     */
    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form is the same as passing a null parent and false, so the root gets no
     * parent layout params during inflation.
     */
    @NonNull
    public static EchoDialogSendBarrageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EchoDialogSendBarrageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, because attaching inside inflate would
        // make it return the parent instead of the new root that bind needs.
        View root = inflater.inflate(R.layout.echo_dialog_send_barrage_item, parent, false);
        // When attachToParent is true, parent must not be null; otherwise addView is called on
        // null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static EchoDialogSendBarrageItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. It is declared outside the labelled block so the error
        // path after the block can still read it.
        int id;
        // Each step stores the id before its lookup, so breaking out leaves id on the first
        // missing view, and later views are never searched.
        missingId: {
            id = R.id.barrageLove;
            com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView barrageLove = ViewBindings.findChildViewById(rootView, id);
            if (barrageLove == null) {
                break missingId;
            }
            id = R.id.barragePlaymate;
            com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView barragePlaymate = ViewBindings.findChildViewById(rootView, id);
            if (barragePlaymate == null) {
                break missingId;
            }
            id = R.id.barragePour;
            com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView barragePour = ViewBindings.findChildViewById(rootView, id);
            if (barragePour == null) {
                break missingId;
            }
            id = R.id.barrageSmallTalk;
            com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView barrageSmallTalk = ViewBindings.findChildViewById(rootView, id);
            if (barrageSmallTalk == null) {
                break missingId;
            }
            id = R.id.etContent;
            android.widget.EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.ivAvatar;
            android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.ivBack;
            android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.loadingView;
            com.daltavia.core.uikit.view.UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.tvCount;
            android.widget.TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tvNickname;
            android.widget.TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tvSend;
            android.widget.TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }
            // Only reached when all eleven lookups found a view; the cast assumes the layout root
            // is a FrameLayout.
            return new EchoDialogSendBarrageItemBinding((android.widget.FrameLayout) rootView, barrageLove, barragePlaymate, barragePour, barrageSmallTalk, etContent, ivAvatar, ivBack, loadingView, tvCount, tvNickname, tvSend);
        }
        // getResourceName gives the full name, for example package:id/tvSend when tvSend is the
        // one missing. The exception message carries it after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked NullPointerException, so callers of bind and inflate need no throws
        // clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
