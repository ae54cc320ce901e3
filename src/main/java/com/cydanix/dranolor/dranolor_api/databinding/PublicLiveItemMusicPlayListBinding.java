/*
 * Binds a music playlist row: a ConstraintLayout root with an image, a LinearLayout, an SVGA image
 * view and three text views for title, subtitle and music name. bind walks the six children in a
 * fixed order, each check nested inside the previous one, and builds the binding only when every
 * child is present. The three TextView parameters share a type, so their order in the constructor
 * call (title, subtitle, music name) is the only thing tying each view to its field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

public final class PublicLiveItemMusicPlayListBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final UiKitSVGAImageView svgaImageView;

    @NonNull
    public final TextView musicNameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public PublicLiveItemMusicPlayListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull UiKitSVGAImageView svgaImageView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView musicNameText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.svgaImageView = svgaImageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.musicNameText = musicNameText;
    }

    @NonNull
    public static PublicLiveItemMusicPlayListBinding bind(@NonNull View view) {
        // i is overwritten just before each lookup. If the title text is found but the subtitle is
        // not, i holds subtitleTextId and the thrown message names that resource.
        int i = DranoLorApiConstants.playListImageViewId;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = DranoLorApiConstants.linearLayoutId;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = DranoLorApiConstants.svgaImageViewId;
                UiKitSVGAImageView svgaImageView = (UiKitSVGAImageView) ViewBindings.findChildViewById(view, i);
                if (svgaImageView != null) {
                    i = DranoLorApiConstants.titleTextId;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (titleText != null) {
                        i = DranoLorApiConstants.subtitleTextId;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (subtitleText != null) {
                            i = DranoLorApiConstants.musicNameTextId;
                            TextView musicNameText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (musicNameText != null) {
                                // The root cast comes last, so a wrong root type is reported only
                                // after all six children have been found.
                                return new PublicLiveItemMusicPlayListBinding((ConstraintLayout) view, imageView, linearLayout, svgaImageView, titleText, subtitleText, musicNameText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
