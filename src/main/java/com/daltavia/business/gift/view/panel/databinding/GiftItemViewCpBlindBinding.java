// Generated from its layout's views, as the view-binding compiler would.
package com.daltavia.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.business.gift.view.panel.R;

/** View binding for R.layout.gift_item_view_cp_blind. */
public final class GiftItemViewCpBlindBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root it is given to FrameLayout, so a root of any other
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.TextView giftItemDesc;

    @NonNull
    public final android.widget.TextView giftItemNumber;

    @NonNull
    public final android.widget.ImageView giftRuckImg;

    @NonNull
    public final android.widget.LinearLayout giftRuckLayout;

    @NonNull
    public final com.daltavia.business.gift.common.widget.GiftRepeatClickView giftRuckRepeatClickView;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.FrameLayout layoutAvatar;

    @NonNull
    public final com.daltavia.core.uikit.view.stateview.StateConstraintLayout layoutSelectForeground;

    @NonNull
    public final android.widget.TextView tvGiftCount;

    /**
     * Private, so instances come only from bind, which has already found every child view. That is
     * what lets all ten fields be NonNull.
     */
    private GiftItemViewCpBlindBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView giftItemDesc, @NonNull android.widget.TextView giftItemNumber, @NonNull android.widget.ImageView giftRuckImg, @NonNull android.widget.LinearLayout giftRuckLayout, @NonNull com.daltavia.business.gift.common.widget.GiftRepeatClickView giftRuckRepeatClickView, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.FrameLayout layoutAvatar, @NonNull com.daltavia.core.uikit.view.stateview.StateConstraintLayout layoutSelectForeground, @NonNull android.widget.TextView tvGiftCount) {
        this.rootView = rootView;
        this.giftItemDesc = giftItemDesc;
        this.giftItemNumber = giftItemNumber;
        this.giftRuckImg = giftRuckImg;
        this.giftRuckLayout = giftRuckLayout;
        this.giftRuckRepeatClickView = giftRuckRepeatClickView;
        this.ivAvatar = ivAvatar;
        this.layoutAvatar = layoutAvatar;
        this.layoutSelectForeground = layoutSelectForeground;
        this.tvGiftCount = tvGiftCount;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftItemViewCpBlindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftItemViewCpBlindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent with attach set to false, so the root's layout params are built
        // for that parent, then adds it by hand only when asked. attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.gift_item_view_cp_blind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftItemViewCpBlindBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails and control leaves the labeled block, id
        // still names the view that was missing.
        int id;
        missingId: {
            id = R.id.giftItemDesc;
            // Returns null when no view under rootView has this id. A view of another type fails
            // the generic cast with a ClassCastException instead.
            android.widget.TextView giftItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (giftItemDesc == null) {
                // Lookups run in field order and stop at the first miss, so if giftItemDesc and
                // tvGiftCount are both absent, only giftItemDesc is reported.
                break missingId;
            }
            id = R.id.giftItemNumber;
            android.widget.TextView giftItemNumber = ViewBindings.findChildViewById(rootView, id);
            if (giftItemNumber == null) {
                break missingId;
            }
            id = R.id.giftRuckImg;
            android.widget.ImageView giftRuckImg = ViewBindings.findChildViewById(rootView, id);
            if (giftRuckImg == null) {
                break missingId;
            }
            id = R.id.giftRuckLayout;
            android.widget.LinearLayout giftRuckLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftRuckLayout == null) {
                break missingId;
            }
            id = R.id.giftRuckRepeatClickView;
            com.daltavia.business.gift.common.widget.GiftRepeatClickView giftRuckRepeatClickView = ViewBindings.findChildViewById(rootView, id);
            if (giftRuckRepeatClickView == null) {
                break missingId;
            }
            id = R.id.ivAvatar;
            android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.layoutAvatar;
            android.widget.FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvatar == null) {
                break missingId;
            }
            id = R.id.layoutSelectForeground;
            com.daltavia.core.uikit.view.stateview.StateConstraintLayout layoutSelectForeground = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectForeground == null) {
                break missingId;
            }
            id = R.id.tvGiftCount;
            android.widget.TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCount == null) {
                break missingId;
            }
            // Reached only when all nine lookups found a view.
            return new GiftItemViewCpBlindBinding((android.widget.FrameLayout) rootView, giftItemDesc, giftItemNumber, giftRuckImg, giftRuckLayout, giftRuckRepeatClickView, ivAvatar, layoutAvatar, layoutSelectForeground, tvGiftCount);
        }
        // Turns the numeric id into its resource name for the message, in the form
        // package:id/ivAvatar.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so callers never
        // receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
