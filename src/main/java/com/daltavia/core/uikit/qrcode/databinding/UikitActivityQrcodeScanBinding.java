/*
 * Holds typed references to the views of the QR-code scan layout: a ConstraintLayout root plus
 * seven children, including the ZXingView scanner, a title bar, a hint text and three image
 * buttons. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order and builds the holder only when every one is found. Otherwise it
 * throws, naming the first missing id. All fields are final and are set once by the constructor.
 */
package com.daltavia.core.uikit.qrcode.databinding;

import com.daltavia.core.uikit.qrcode.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;


public final class UikitActivityQrcodeScanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView flashlightButton;

    @NonNull
    public final ImageView albumButton;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ZXingView zxingView;

    /**
     * Only stores views that have already been resolved. bind is the path that checks for nulls
     * before calling it.
     */
    public UikitActivityQrcodeScanBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton,
            @NonNull ImageView flashlightButton, @NonNull ImageView albumButton,
            @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout titleBar, @NonNull TextView hintText,
            @NonNull ZXingView zxingView) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.flashlightButton = flashlightButton;
        this.albumButton = albumButton;
        this.bottomLayout = bottomLayout;
        this.titleBar = titleBar;
        this.hintText = hintText;
        this.zxingView = zxingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root of the inflated tree, the view a caller attaches to a window or parent.
        return rootLayout;
    }

    @NonNull
    public static UikitActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false so the parent's layout params are applied but the
        // view is not yet added. bind then always receives the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.uikit_activity_qrcode_scan, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UikitActivityQrcodeScanBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so when a lookup fails it still names the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block. That skips the constructor and
        // falls through to the throw at the end.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.flashlight_button;
            ImageView flashlightButton = ViewBindings.findChildViewById(rootView, id);
            if (flashlightButton == null) {
                break missingId;
            }

            id = R.id.album_button;
            ImageView albumButton = ViewBindings.findChildViewById(rootView, id);
            if (albumButton == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.zxing_view;
            ZXingView zxingView = ViewBindings.findChildViewById(rootView, id);
            if (zxingView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a tree whose root is of another type throws
            // ClassCastException here.
            return new UikitActivityQrcodeScanBinding((ConstraintLayout) rootView, backButton, flashlightButton,
                    albumButton, bottomLayout, titleBar, hintText, zxingView);
        }
        // Turns the numeric id into its full resource name, of the form package:id/hint_text, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
