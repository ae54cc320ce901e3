/*
 * Binds the item_tt_friend_list_empty layout: a FrameLayout root with a single required ImageView.
 * inflate creates the view tree detached, adds it to parent when asked and then calls bind, which
 * returns the binding or throws if the image is missing.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemTtFriendListEmptyBinding implements ViewBinding {

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final FrameLayout rootLayout;

    public ItemTtFriendListEmptyBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView emptyImage) {
        this.rootLayout = rootLayout;
        this.emptyImage = emptyImage;
    }

    @NonNull
    public static ItemTtFriendListEmptyBinding bind(@NonNull View rootView) {
        // If empty_image is absent, the lookup returns null and the method falls through to the
        // throw, which names this ID. A root that is not a FrameLayout throws ClassCastException
        // at the constructor call instead.
        int i = R.id.empty_image;
        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (emptyImage != null) {
            return new ItemTtFriendListEmptyBinding((FrameLayout) rootView, emptyImage);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTtFriendListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tt_friend_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
