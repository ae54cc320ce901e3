/*
 * Binds the public_live_enter_view layout, whose root is a ConstraintLayout, to seven required
 * children plus five optional ones. bind() checks the required views in a fixed order and throws,
 * naming the first one absent. Only when all are present does it build the binding and then fill
 * the five optional fields with unchecked findViewById calls. inflate() creates the tree detached,
 * can add it to a parent, and delegates to bind().
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import com.cydanix.dranolor.dranolor_api.R;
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
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;

public final class PublicLiveEnterViewBinding implements ViewBinding {
    /**
     * Not looked up by ID: bind() passes the root for both rootView and container. In every
     * instance bind() builds, the two fields refer to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final GiftTransparentVideoViewV2 giftVideo;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView bgImage;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView honorStarIcon;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView nicknameText;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView wealthIcon;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView wealthLevelText;

    /**
     * Takes only the required views. The five optional fields are not parameters and stay null
     * until bind() assigns them after construction.
     */
    public PublicLiveEnterViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull GiftTransparentVideoViewV2 giftTransparentVideoViewV2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.giftVideo = giftTransparentVideoViewV2;
        this.image1 = imageView;
        this.image2 = imageView2;
        this.image3 = imageView3;
        this.infoLayout = linearLayout;
        this.text1 = textView;
        this.text2 = textView2;
    }

    @NonNull
    public static PublicLiveEnterViewBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root of another type fails at once with
        // ClassCastException, before any missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i holds the ID of the latest lookup, so the throw at the end names the first of
        // gift_video, image1, image2, image3, info_layout, text1 or text2 that was not found.
        int i = DranoLorApiConstants.gift_video;
        GiftTransparentVideoViewV2 giftTransparentVideoViewV2 = (GiftTransparentVideoViewV2) ViewBindings.findChildViewById(view, i);
        if (giftTransparentVideoViewV2 != null) {
            i = DranoLorApiConstants.image1;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = DranoLorApiConstants.image2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = DranoLorApiConstants.image3;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView3 != null) {
                        i = DranoLorApiConstants.info_layout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = DranoLorApiConstants.text1;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = DranoLorApiConstants.text2;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    // The root goes in as both rootView and container, which is
                                    // why the two fields are always the same object here.
                                    PublicLiveEnterViewBinding binding = new PublicLiveEnterViewBinding(constraintLayout, constraintLayout, giftTransparentVideoViewV2, imageView, imageView2, imageView3, linearLayout, textView, textView2);
                                    // These lookups use View.findViewById, which can also match
                                    // the root itself. Unlike the required views, their results
                                    // are never checked, so a missing one cannot stop the bind.
                                    // Callers must null-check these five fields before use.
                                    binding.bgImage = view.findViewById(R.id.bgImage);
                                    binding.honorStarIcon = view.findViewById(R.id.honorStarIcon);
                                    binding.nicknameText = view.findViewById(R.id.nicknameText);
                                    binding.wealthIcon = view.findViewById(R.id.wealthIcon);
                                    binding.wealthLevelText = view.findViewById(R.id.wealthLevelText);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed required lookup; the five optional views never lead here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PublicLiveEnterViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.public_live_enter_view, viewGroup, false);
        // viewGroup must be non-null when z is true. The root is added before bind() runs, so a
        // bind failure leaves it attached.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
