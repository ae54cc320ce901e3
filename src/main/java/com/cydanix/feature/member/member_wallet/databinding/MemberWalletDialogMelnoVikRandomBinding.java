/*
 * Binds the member_wallet_dialog_brasano_random layout, whose FrameLayout root holds a
 * LinearLayout, a RecyclerView and several texts and images. inflate builds the tree from the
 * layout and then delegates to bind, so both entry points end in the same checks. bind looks up
 * twelve child views, stops at the first one it cannot find, and otherwise feeds them all to the
 * constructor. The constructor keeps them in public final fields that never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MemberWalletDialogMelnoVikRandomBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.icon_image, not from an id containing "third".
     */
    @NonNull
    public final ImageView thirdImage;

    /**
     * Read from R.id.name_text, while R.id.title_text feeds subtitleText below; mixing the two up
     * swaps the texts on screen.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    /**
     * Bound from R.id.corner_image.
     */
    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final View divider;

    public MemberWalletDialogMelnoVikRandomBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull LinearLayout linearContainer,
            @NonNull RecyclerView recyclerView, @NonNull ImageView thirdImage, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull ImageView fourthImage,
            @NonNull TextView labelText, @NonNull TextView valueText, @NonNull View divider) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.linearContainer = linearContainer;
        this.recyclerView = recyclerView;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.fourthImage = fourthImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberWalletDialogMelnoVikRandomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to compute layout parameters; the false flag keeps it from
        // attaching, which the next lines decide.
        View root = inflater.inflate(R.layout.member_wallet_dialog_brasano_random, parent, false);
        // A true flag with a null parent ends in a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberWalletDialogMelnoVikRandomBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it always names the view whose lookup ran last.
        int id;
        // Breaking from this label is the single route to the error below; reaching the return
        // means all twelve lookups succeeded.
        missingId: {
            // Lookups run in this order and the first missing id stops the rest. For example, a
            // tree lacking both linear_container and random_divider reports only linear_container.
            id = R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.random_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.linear_container;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = R.id.random_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.random_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.corner_image;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.random_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root must really be a FrameLayout; any other root type throws ClassCastException
            // at this cast.
            return new MemberWalletDialogMelnoVikRandomBinding((FrameLayout) rootView, firstImage, secondImage,
                    linearContainer, recyclerView, thirdImage, titleText, subtitleText, priceText, fourthImage, labelText,
                    valueText, divider);
        }
        // getResourceName gives a "package:type/entry" string, so a tree without random_price_text
        // fails with a message ending in ":id/random_price_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
