/*
 * Binds the member_wallet_dialog_brasano_simple layout: a FrameLayout root with two images, a
 * LinearLayout and a row of icon, texts and badge, without a list. inflate creates the tree and
 * passes it to bind, and bind can also be called on a tree built elsewhere. bind looks up eight
 * children in order and either constructs the binding with all of them or throws for the first one
 * missing.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MemberWalletDialogMelnoVikSimpleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    /**
     * Bound from R.id.title_text, not from an id containing "desc".
     */
    @NonNull
    public final TextView descText;

    /**
     * Bound from R.id.corner_image.
     */
    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView priceText;

    /**
     * Copies the views into final fields without checking them, so a binding built here directly
     * is only as complete as its arguments.
     */
    public MemberWalletDialogMelnoVikSimpleBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull LinearLayout linearContainer,
            @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView descText,
            @NonNull ImageView badgeImage, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.linearContainer = linearContainer;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.descText = descText;
        this.badgeImage = badgeImage;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberWalletDialogMelnoVikSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout parameters here; attaching happens below, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.member_wallet_dialog_brasano_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberWalletDialogMelnoVikSimpleBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so after a break it identifies the absent view.
        int id;
        // Any break from this block skips construction and lands on the throw below.
        missingId: {
            id = R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.simple_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.linear_container;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.corner_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.simple_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and throws ClassCastException otherwise.
            return new MemberWalletDialogMelnoVikSimpleBinding((FrameLayout) rootView, firstImage, secondImage,
                    linearContainer, iconImage, nameText, descText, badgeImage, priceText);
        }
        // Builds the message from the resource name. For example, a tree without simple_price_text
        // gives a message ending in ":id/simple_price_text". Only the first missing id in check
        // order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
