/*
 * Binds a record-button view tree with a RelativeLayout root. The tree holds a FrameLayout, an
 * ImageView, a TextView, a nested RelativeLayout and a CircleProgressView. bind is the only
 * factory here: it fetches the five children by id in sequence and builds the binding only if
 * every one is found. Otherwise it throws an exception naming the first id whose lookup returned
 * null.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.msg.msg_api.view.CircleProgressView;


public final class MsgViewAudioRecordBtnBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final CircleProgressView progressView;

    /**
     * Two RelativeLayouts are held: rootView is the bound view itself, and layout is a separate
     * descendant found under recordButtonLayout.
     */
    public MsgViewAudioRecordBtnBinding(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout2, @NonNull CircleProgressView circleProgressView) {
        this.rootView = relativeLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.layout = relativeLayout2;
        this.progressView = circleProgressView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MsgViewAudioRecordBtnBinding bind(@NonNull View view) {
        // id always tracks the lookup in progress, so the error below reports the right resource.
        int id = R.id.recordButtonFrame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.recordButtonImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.recordButtonText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.recordButtonLayout;
                    // Because this view is found by child lookup, it is a descendant and not the
                    // root, even though both are RelativeLayouts.
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        id = R.id.recordProgress;
                        CircleProgressView circleProgressView = (CircleProgressView) ViewBindings.findChildViewById(view, id);
                        if (circleProgressView != null) {
                            // The root is cast last, so a root of the wrong type surfaces only
                            // when all five children exist.
                            return new MsgViewAudioRecordBtnBinding((RelativeLayout) view, frameLayout, imageView, textView, relativeLayout, circleProgressView);
                        }
                    }
                }
            }
        }
        // For example, with the frame and image present but recordButtonText absent, id equals
        // recordButtonText here, and the remaining two lookups are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
