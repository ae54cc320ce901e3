/*
 * Binds the views of the fragment_game_room_list layout: an image, a loading view, a refresh
 * layout, a RecyclerView, an SVGA image view and a title text. inflate builds the tree and passes
 * its root to bind. bind looks up each of the six children by id and either returns a complete
 * binding or throws with the name of the first id it could not find.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;


public final class FragmentGameRoomListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * bind fills this from list_image_one, so the field name does not match the resource id.
     * Unlike the hall list, this layout has no second image.
     */
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final UiKitLoadingView loadingView;
    @NonNull
    public final UiKitRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * bind casts the view under svga_image_view to the UI-kit SVGA class, so a view of another
     * class there throws ClassCastException.
     */
    @NonNull
    public final UiKitSVGAImageView svgaImageView;
    @NonNull
    public final TextView titleText;

    public FragmentGameRoomListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageOne, @NonNull UiKitLoadingView loadingView,
            @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull UiKitSVGAImageView svgaImageView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.svgaImageView = svgaImageView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and then adds the root to parent only when attachToParent is
     * true, which requires parent to be non-null.
     */
    @NonNull
    public static FragmentGameRoomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game_room_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in the order list_image_one, loading_view, refresh_layout, recycler_view,
     * svga_image_view, title_text, and id is updated before each lookup. For example, if
     * svga_image_view is missing, the block exits with id equal to R.id.svga_image_view, and
     * title_text is never looked up.
     */
    @NonNull
    public static FragmentGameRoomListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list_image_one;
            ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            id = R.id.loading_view;
            UiKitLoadingView loadingView = (UiKitLoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            UiKitRefreshLayout refreshLayout = (UiKitRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.svga_image_view;
            UiKitSVGAImageView svgaImageView = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaImageView == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This is reached only when all six children were found. The root must also be a
            // ConstraintLayout, or this cast throws.
            return new FragmentGameRoomListBinding((ConstraintLayout) rootView, imageOne,
                loadingView, refreshLayout, recyclerView, svgaImageView, titleText);
        }
        // id still holds the id whose lookup returned null, and the exception message reports its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
