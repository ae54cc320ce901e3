/*
 * View binding for a photo item. inflate() inflates R.layout.home_card_life_photo_item_layout
 * unattached, adds it to root on request, and passes it to bind(). bind() finds the photo
 * ImageView and a plain background View by id. A failed lookup ends the search and raises a
 * NullPointerException carrying that id's resource name.
 */
package cn.com.elradex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.home.R;

public final class HomeCardLifePhotoItemLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;


    @NonNull
    public final ImageView ivLifePhoto;


    @NonNull
    public final View viewBg;

    public HomeCardLifePhotoItemLayoutBinding(@NonNull ConstraintLayout rootView,
         @NonNull ImageView ivLifePhoto, @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivLifePhoto = ivLifePhoto;
        this.viewBg = viewBg;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCardLifePhotoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false and then calling root.addView takes layout params from root while leaving
        // attachment to the flag. root must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.home_card_life_photo_item_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HomeCardLifePhotoItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it names the view that was
        // missing. iv_life_photo is checked before view_bg.
        missingId: {
            id = R.id.iv_life_photo;
            ImageView ivLifePhoto = rootView.findViewById(id);
            if (ivLifePhoto == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            // Casting rootView requires the layout root to be a ConstraintLayout.
            return new HomeCardLifePhotoItemLayoutBinding((ConstraintLayout) rootView, ivLifePhoto,
                viewBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
