/*
 * Wraps the views of the item_public_live_own_room_table_game_background layout. inflate builds
 * the view tree and hands its root to bind. bind looks up the image, text and bottom views by id,
 * casts the root to LinearLayout and returns a binding that holds all four views. If a required
 * child is missing, bind throws instead of returning a partial binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.R;

public final class ItemPublicLiveOwnRoomTableGameBackgroundBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View bottomView;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TextView textView;

    public ItemPublicLiveOwnRoomTableGameBackgroundBinding(@NonNull LinearLayout linearLayout, @NonNull ShapeableImageView imageView2, @NonNull TextView textView2, @NonNull View bottomView2) {
        this.rootView = linearLayout;
        this.imageView = imageView2;
        this.textView = textView2;
        this.bottomView = bottomView2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPublicLiveOwnRoomTableGameBackgroundBinding bind(@NonNull View view) {
        int i = R.id.imageView;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
        if (shapeableImageView != null) {
            i = R.id.textView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.bottomView;
                View bottomView2 = ViewBindings.findChildViewById(view, i);
                if (bottomView2 != null) {
                    return new ItemPublicLiveOwnRoomTableGameBackgroundBinding((LinearLayout) view, shapeableImageView, textView2, bottomView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemPublicLiveOwnRoomTableGameBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done separately, so bind always receives the inflated root itself rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_public_live_own_room_table_game_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
