/*
 * Binds the flying-gold animation layout, whose root is a LinearLayout holding an image and an
 * ArtisticNumberView. inflate builds the layout detached, adds it to parent only on request, and
 * hands the new root to bind. bind resolves both children and wraps them, and a missing child ends
 * in a NullPointerException naming its id.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.game.mining.widget.artinum.ArtisticNumberView;


public final class ViewGardenGameFlyGoldAnimBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView goldImage;

    @NonNull
    public final ArtisticNumberView goldNumber;

    public ViewGardenGameFlyGoldAnimBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView goldImage,
            @NonNull ArtisticNumberView goldNumber) {
        this.rootView = rootView;
        this.goldImage = goldImage;
        this.goldNumber = goldNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGardenGameFlyGoldAnimBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The image is looked up under the id flyIcon, not goldImage; the mineral fly binding
            // below uses the same id.
            id = R.id.flyIcon;
            ImageView goldImage = ViewBindings.findChildViewById(rootView, id);
            if (goldImage == null) {
                break missingId;
            }

            id = R.id.goldNumber;
            ArtisticNumberView goldNumber = ViewBindings.findChildViewById(rootView, id);
            if (goldNumber == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other type fails here
            // with a ClassCastException, after both children were already found.
            return new ViewGardenGameFlyGoldAnimBinding((LinearLayout) rootView,
                    goldImage, goldNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewGardenGameFlyGoldAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's own root, not parent; a
        // non-null parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.view_garden_game_fly_gold_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
