/*
 * Binds the item_tt_friend_list_title layout: a ConstraintLayout root with two images, title,
 * subtitle and count texts, and an add image. inflate creates the tree detached, adds it to parent
 * when asked and passes it to bind. bind looks up the six children in order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemTtFriendListTitleBinding implements ViewBinding {

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Bound from ID iv_power_add. It is the last lookup in bind, so it is reported missing only
     * when every other child exists.
     */
    @NonNull
    public final ImageView ivPowerAdd;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field declaration order, with ivPowerAdd last, so callers must
     * pass views in this signature's order.
     */
    public ItemTtFriendListTitleBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage, @NonNull ImageView arrowImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull ImageView ivPowerAdd) {
        this.rootLayout = rootLayout;
        this.ivPowerAdd = ivPowerAdd;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @NonNull
    public static ItemTtFriendListTitleBinding bind(@NonNull View rootView) {
        // The order of lookups fixes which ID an error names. With both title_text and
        // iv_power_add missing, the nest stops at title_text and i holds R.id.title_text.
        int i = R.id.title_icon_image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (iconImage != null) {
            i = R.id.title_arrow_image;
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (arrowImage != null) {
                i = R.id.title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (titleText != null) {
                    i = R.id.subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (subtitleText != null) {
                        i = R.id.title_count_text;
                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (countText != null) {
                            i = R.id.iv_power_add;
                            ImageView ivPowerAdd = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (ivPowerAdd != null) {
                                return new ItemTtFriendListTitleBinding((ConstraintLayout) rootView, iconImage, arrowImage, titleText, subtitleText, countText, ivPowerAdd);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflating with attachToRoot false keeps parent as a source of layout parameters only. The
     * explicit addView attaches the view when requested, which needs a non-null parent.
     */
    @NonNull
    public static ItemTtFriendListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tt_friend_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the root view bind received, cast to ConstraintLayout.
        return this.rootLayout;
    }
}
