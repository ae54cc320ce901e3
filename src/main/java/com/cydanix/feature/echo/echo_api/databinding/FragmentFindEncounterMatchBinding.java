/*
 * Binds a match screen layout with a `ConstraintLayout` root holding an avatar view, two images,
 * an SVGA image view and a text view. `inflate` creates the tree and optionally attaches it.
 * `bind` then finds the five children by id and either returns the filled holder or throws, naming
 * the first missing id.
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

import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;


public final class FragmentFindEncounterMatchBinding implements ViewBinding {
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final UiKitAvatarView avatarView;
    @NonNull
    public final TextView matchText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final UiKitSVGAImageView svgaImage;

    /**
     * Parameter order is avatar, card image, background image, SVGA view, text. The two
     * `ImageView` parameters are card then background, and `bind` must pass them that way.
     */
    public FragmentFindEncounterMatchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull UiKitAvatarView uiKitAvatarView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull UiKitSVGAImageView uiKitSVGAImageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.avatarView = uiKitAvatarView;
        this.cardImage = imageView;
        this.bgImage = imageView2;
        this.svgaImage = uiKitSVGAImageView;
        this.matchText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFindEncounterMatchBinding bind(@NonNull View view) {
        // Layout ids use a `match_` prefix. `i` records the id being looked up, so if
        // `match_card_image` is absent the exception names it and no later ids are checked.
        int i = R.id.match_avatar_view;
        UiKitAvatarView uiKitAvatarView = (UiKitAvatarView) ViewBindings.findChildViewById(view, i);
        if (uiKitAvatarView != null) {
            i = R.id.match_card_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.match_bg_image;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.match_svga_image;
                    UiKitSVGAImageView uiKitSVGAImageView = (UiKitSVGAImageView) ViewBindings.findChildViewById(view, i);
                    if (uiKitSVGAImageView != null) {
                        i = R.id.match_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // The root is cast to `ConstraintLayout` only once all five children
                            // are present.
                            return new FragmentFindEncounterMatchBinding((ConstraintLayout) view, uiKitAvatarView, imageView, imageView2, uiKitSVGAImageView, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentFindEncounterMatchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // `attachToRoot` false keeps `inflate` returning the layout root. When `z` is true, the
        // view is then added to `viewGroup`, which must not be null in that case.
        View inflate = layoutInflater.inflate(R.layout.fragment_find_encounter_match, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
