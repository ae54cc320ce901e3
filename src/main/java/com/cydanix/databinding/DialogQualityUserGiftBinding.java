/*
 * Inflates the quality-user gift popup layout and holds its root FrameLayout and eight child views
 * as final fields. Both inflate overloads end in bind, which looks up each view by id in a fixed
 * order and builds the object only once all of them are found. If one is missing, bind throws a
 * NullPointerException naming that id, so a layout edit that drops or renames a view fails at bind
 * time rather than at first use.
 */
package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.elradex.R;

/**
 * Holds the views of R.layout.dialog_quality_user_gift (the quality-user gift popup).
 */
public final class DialogQualityUserGiftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView frameView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView rewardDescView;
    @NonNull
    public final FrameLayout claimArea;
    @NonNull
    public final TextView claimButton;

    /**
     * Private, so instances come only from bind, which passes each view only after checking that
     * it is non-null.
     */
    private DialogQualityUserGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
            @NonNull TextView titleView, @NonNull ImageView frameView, @NonNull TextView durationView,
            @NonNull TextView contentView, @NonNull TextView rewardDescView, @NonNull FrameLayout claimArea,
            @NonNull TextView claimButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.frameView = frameView;
        this.durationView = durationView;
        this.contentView = contentView;
        this.rewardDescView = rewardDescView;
        this.claimArea = claimArea;
        this.claimButton = claimButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQualityUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQualityUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so the returned view
        // is the layout root rather than the parent, which bind needs for its cast; the root is
        // then added by hand. Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_quality_user_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQualityUserGiftBinding bind(@NonNull View rootView) {
        // id is declared outside the block so that after a break it still holds the id of the view
        // that was not found.
        int id;
        // Any failed lookup breaks out of this labelled block, skipping the constructor call and
        // reaching the throw below.
        missingId: {
            id = R.id.quality_gift_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.quality_gift_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.quality_gift_frame;
            ImageView frameView = ViewBindings.findChildViewById(rootView, id);
            if (frameView == null) {
                break missingId;
            }
            id = R.id.quality_gift_duration;
            TextView durationView = ViewBindings.findChildViewById(rootView, id);
            if (durationView == null) {
                break missingId;
            }
            id = R.id.quality_gift_content;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.quality_gift_reward_desc;
            TextView rewardDescView = ViewBindings.findChildViewById(rootView, id);
            if (rewardDescView == null) {
                break missingId;
            }
            id = R.id.quality_gift_claim_area;
            FrameLayout claimArea = ViewBindings.findChildViewById(rootView, id);
            if (claimArea == null) {
                break missingId;
            }
            id = R.id.quality_gift_claim;
            TextView claimButton = ViewBindings.findChildViewById(rootView, id);
            if (claimButton == null) {
                break missingId;
            }
            // rootView must be a FrameLayout; any other root type fails this cast with a
            // ClassCastException.
            return new DialogQualityUserGiftBinding((FrameLayout) rootView, closeButton, titleView, frameView,
                    durationView, contentView, rewardDescView, claimArea, claimButton);
        }
        // getResourceName gives the full resource name, so a missing quality_gift_title yields a
        // message ending in "id/quality_gift_title" after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
