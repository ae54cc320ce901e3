/*
 * Binds the share-screen container layout, a ConstraintLayout root holding an image, a
 * LinearLayout, a members container view, a TextureView and a text view. inflate produces the
 * tree, optionally adds it to a parent, then calls bind. bind looks up the five children in a
 * fixed order and returns a holder only when all are found; otherwise it throws naming the first
 * missing id. getRoot hands back the root so callers can place it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveShareScreenMembersContainer;

public final class PublicLiveShareScreenContainerBinding implements ViewBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * A custom view type looked up by id and cast; a view with that id but another type fails the
     * cast in bind.
     */
    @NonNull
    public final PublicLiveShareScreenMembersContainer membersContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    /**
     * Resolved like the other children; the binding only stores the reference.
     */
    @NonNull
    public final TextureView textureView;

    /**
     * The argument order puts the TextureView before the TextView, matching the lookup order in
     * bind rather than the field declaration order.
     */
    public PublicLiveShareScreenContainerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull PublicLiveShareScreenMembersContainer publicLiveShareScreenMembersContainer, @NonNull TextureView textureView, @NonNull TextView textView) {
        this.rootLayout = constraintLayout;
        this.image = imageView;
        this.linearLayout = linearLayout;
        this.membersContainer = publicLiveShareScreenMembersContainer;
        this.textureView = textureView;
        this.textView = textView;
    }

    @NonNull
    public static PublicLiveShareScreenContainerBinding bind(@NonNull View view) {
        // Lookups are nested so each runs only when the previous one succeeded, and i keeps the id
        // of the current lookup for the error message.
        int i = DranoLorApiConstants.shareScreenImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = DranoLorApiConstants.shareScreenLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = DranoLorApiConstants.shareScreenMembersContainer;
                PublicLiveShareScreenMembersContainer publicLiveShareScreenMembersContainer = (PublicLiveShareScreenMembersContainer) ViewBindings.findChildViewById(view, i);
                if (publicLiveShareScreenMembersContainer != null) {
                    i = DranoLorApiConstants.shareScreenTextureView;
                    TextureView textureView = (TextureView) ViewBindings.findChildViewById(view, i);
                    if (textureView != null) {
                        i = DranoLorApiConstants.shareScreenText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // The root cast happens only here, after all five children were found.
                            return new PublicLiveShareScreenContainerBinding((ConstraintLayout) view, imageView, linearLayout, publicLiveShareScreenMembersContainer, textureView, textView);
                        }
                    }
                }
            }
        }
        // Example: with the TextureView missing, i equals shareScreenTextureView and the text
        // lookup never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveShareScreenContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.publicLiveShareScreenContainer, viewGroup, false);
        // A true z requires a non-null parent, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
