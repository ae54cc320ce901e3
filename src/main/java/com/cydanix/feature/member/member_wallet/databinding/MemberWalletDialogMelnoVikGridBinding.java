/*
 * Holds direct references to the views of the member_wallet_dialog_brasano_grid layout so callers
 * can reach them without looking them up again. A caller either calls inflate, which builds the
 * view tree and hands it to bind, or calls bind on a tree that already exists. bind resolves nine
 * child ids in a fixed order and passes the views it finds to the constructor. Each field is final
 * and set once there, and getRoot exposes the outer FrameLayout.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MemberWalletDialogMelnoVikGridBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.icon_image, so searching the layout for an id like this field's name finds
     * nothing.
     */
    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView titleText;

    /**
     * Bound from R.id.corner_image; the field name and the layout id differ.
     */
    @NonNull
    public final ImageView closeImage;

    /**
     * Bound from R.id.value_text, not from an id containing "price".
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final View divider;

    public MemberWalletDialogMelnoVikGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull FrameLayout frameContainer,
            @NonNull RecyclerView recyclerView, @NonNull ImageView thirdImage, @NonNull TextView titleText,
            @NonNull ImageView closeImage, @NonNull TextView priceText, @NonNull View divider) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.priceText = priceText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberWalletDialogMelnoVikGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent to resolve the root's layout
        // parameters without adding the root to it; attaching is done separately just below.
        View root = inflater.inflate(R.layout.member_wallet_dialog_brasano_grid, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberWalletDialogMelnoVikGridBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // A break out of this labeled block skips the constructor and falls through to the error
        // path below; the only other way out is the return at its end.
        missingId: {
            id = R.id.grid_first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.grid_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.grid_frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.grid_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.corner_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.grid_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Casts the root to FrameLayout, so a tree with another root type fails here with
            // ClassCastException even when every child was found.
            return new MemberWalletDialogMelnoVikGridBinding((FrameLayout) rootView, firstImage, secondImage, frameContainer,
                    recyclerView, thirdImage, titleText, closeImage, priceText, divider);
        }
        // Turns the numeric id into a readable resource name, for example a message ending in
        // ":id/grid_divider" when that view is absent. Checks run in order, so if both title_text
        // and grid_divider are missing, only title_text is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
