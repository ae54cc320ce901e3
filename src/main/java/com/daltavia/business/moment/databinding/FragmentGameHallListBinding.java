/*
 * Binds the views of the fragment_game_hall_list layout: two images, a loading view, a refresh
 * layout, a RecyclerView and a title text. inflate creates the tree and passes its root to bind.
 * bind looks up each child by id and either returns a fully populated binding or throws with the
 * name of the first missing id.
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


public final class FragmentGameHallListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * bind finds this view under list_image_one rather than image_one, so the field name and the
     * resource id differ. In the same way, imageTwo comes from list_image_two.
     */
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final UiKitLoadingView loadingView;
    @NonNull
    public final UiKitRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    public FragmentGameHallListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull UiKitLoadingView loadingView,
            @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation never attaches the view. The root is added to parent afterwards only when
     * attachToParent is true, and that case needs a non-null parent.
     */
    @NonNull
    public static FragmentGameHallListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game_hall_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in the order list_image_one, list_image_two, loading_view, refresh_layout,
     * recycler_view, title_text. If both recycler_view and title_text are missing, only
     * recycler_view is reported, because the block exits at the first null.
     */
    @NonNull
    public static FragmentGameHallListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list_image_one;
            ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            id = R.id.list_image_two;
            ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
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
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView itself is cast to ConstraintLayout here, so a root of another class throws
            // ClassCastException even when every child was found.
            return new FragmentGameHallListBinding((ConstraintLayout) rootView, imageOne,
                imageTwo, loadingView, refreshLayout, recyclerView, titleText);
        }
        // id still holds the value set just before the failing lookup, which gives the name of the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
