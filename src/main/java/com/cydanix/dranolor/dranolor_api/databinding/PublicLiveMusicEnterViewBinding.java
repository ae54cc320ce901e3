/*
 * Binds the views of the public_live_music_enter_view layout to typed fields. bind expects a
 * StateLinearLayout root and looks up an icon image, an SVGA view and a label text by ID, throwing
 * on the first one it cannot find. inflate creates the layout, optionally adds it to a parent, and
 * then defers to bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class PublicLiveMusicEnterViewBinding implements ViewBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final StateLinearLayout rootView;

    @NonNull
    public final UiKitSVGAImageView svgaView;

    /**
     * Saves the given views as they are; bind is what ensures that each one exists.
     */
    public PublicLiveMusicEnterViewBinding(@NonNull StateLinearLayout rootView,
            @NonNull ImageView iconImage, @NonNull UiKitSVGAImageView svgaView,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.svgaView = svgaView;
        this.labelText = labelText;
    }

    @NonNull
    public static PublicLiveMusicEnterViewBinding bind(@NonNull View rootView) {
        // One variable holds each ID in turn, so after a failed lookup it names that view; e.g. a
        // missing label leaves label_text.
        int iconImageId = DranoLorApiConstants.music_enter_icon_image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, iconImageId);
        if (iconImage != null) {
            iconImageId = DranoLorApiConstants.music_enter_svga_view;
            UiKitSVGAImageView svgaView = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, iconImageId);
            if (svgaView != null) {
                iconImageId = DranoLorApiConstants.label_text;
                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, iconImageId);
                if (labelText != null) {
                    // The root is cast here and not found by ID, since child lookup does not
                    // return the view it starts from. A root of another type throws
                    // ClassCastException at this point.
                    return new PublicLiveMusicEnterViewBinding((StateLinearLayout) rootView, iconImage, svgaView, labelText);
                }
            }
        }
        // The message carries the resource name of the first missing view.
        String missingId = rootView.getResources().getResourceName(iconImageId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicLiveMusicEnterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's root rather than the parent. The root is added
        // to the parent only if attachToParent is set.
        View rootView = inflater.inflate(DranolorApiResourceIds.public_live_music_enter_view, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return PublicLiveMusicEnterViewBinding.bind(rootView);
    }

    @Override
    @NonNull
    public StateLinearLayout getRoot() {
        return rootView;
    }
}
