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

/** View binding for R.layout.gift_item_view_piece_packet. */
public final class GiftItemViewPiecePacketBinding implements ViewBinding {
    /**
     * Given back by getRoot. bind casts its argument to FrameLayout, so a root of a different type
     * fails with a ClassCastException.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.TextView giftItemDeadline;

    @NonNull
    public final android.widget.TextView giftItemDesc;

    @NonNull
    public final android.widget.TextView giftItemNumber;

    @NonNull
    public final android.widget.ImageView giftRuckImg;

    @NonNull
    public final android.widget.LinearLayout giftRuckLayout;

    @NonNull
    public final android.widget.ImageView ivPieceCompose;

    @NonNull
    public final android.widget.ImageView ivPieceTag;

    @NonNull
    public final com.daltavia.core.uikit.view.stateview.StateConstraintLayout layoutSelectForeground;

    @NonNull
    public final android.widget.TextView tvGiftCount;

    /**
     * Private, so the only way in is bind, after it has located every child. This is why all ten
     * fields can be declared NonNull.
     */
    private GiftItemViewPiecePacketBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView giftItemDeadline, @NonNull android.widget.TextView giftItemDesc, @NonNull android.widget.TextView giftItemNumber, @NonNull android.widget.ImageView giftRuckImg, @NonNull android.widget.LinearLayout giftRuckLayout, @NonNull android.widget.ImageView ivPieceCompose, @NonNull android.widget.ImageView ivPieceTag, @NonNull com.daltavia.core.uikit.view.stateview.StateConstraintLayout layoutSelectForeground, @NonNull android.widget.TextView tvGiftCount) {
        this.rootView = rootView;
        this.giftItemDeadline = giftItemDeadline;
        this.giftItemDesc = giftItemDesc;
        this.giftItemNumber = giftItemNumber;
        this.giftRuckImg = giftRuckImg;
        this.giftRuckLayout = giftRuckLayout;
        this.ivPieceCompose = ivPieceCompose;
        this.ivPieceTag = ivPieceTag;
        this.layoutSelectForeground = layoutSelectForeground;
        this.tvGiftCount = tvGiftCount;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftItemViewPiecePacketBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root keeps no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftItemViewPiecePacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent but attachToRoot false, so parent supplies the layout params, then
        // adds the root by hand only when attachToParent is true. That flag with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.gift_item_view_piece_packet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftItemViewPiecePacketBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a failed lookup breaks out of the labeled block,
        // it still holds the id that was not found.
        int id;
        missingId: {
            id = R.id.giftItemDeadline;
            // Yields null if nothing under rootView carries the id. A view of the wrong class
            // fails the generic cast with a ClassCastException.
            android.widget.TextView giftItemDeadline = ViewBindings.findChildViewById(rootView, id);
            if (giftItemDeadline == null) {
                // The first miss ends the search, so with giftItemDeadline and ivPieceTag both
                // absent, only giftItemDeadline appears in the error.
                break missingId;
            }
            id = R.id.giftItemDesc;
            android.widget.TextView giftItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (giftItemDesc == null) {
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
            id = R.id.ivPieceCompose;
            android.widget.ImageView ivPieceCompose = ViewBindings.findChildViewById(rootView, id);
            if (ivPieceCompose == null) {
                break missingId;
            }
            id = R.id.ivPieceTag;
            android.widget.ImageView ivPieceTag = ViewBindings.findChildViewById(rootView, id);
            if (ivPieceTag == null) {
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
            // Runs only after all nine views were found.
            return new GiftItemViewPiecePacketBinding((android.widget.FrameLayout) rootView, giftItemDeadline, giftItemDesc, giftItemNumber, giftRuckImg, giftRuckLayout, ivPieceCompose, ivPieceTag, layoutSelectForeground, tvGiftCount);
        }
        // Maps the id back to a resource name of the form package:id/ivPieceCompose for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller ever gets an instance with an unbound
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
