/*
 * Binds the fragment_layout_room_list layout, whose root is a FrameLayout, to a linear layout, an
 * image view and a recycler view found below it. inflate builds the tree and hands it to bind,
 * which checks the three ids in order and throws a NullPointerException naming the first one
 * missing. Only when all three are found does bind cast the root and build the binding.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentLayoutRoomListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the arguments unchanged, with no null checks of its own.
     */
    public FragmentLayoutRoomListBinding(@NonNull FrameLayout rootLayout,
        @NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
        @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentLayoutRoomListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout parameters; attaching is done by
        // addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_layout_room_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLayoutRoomListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // If roomListImageView is missing, the break leaves id at R.id.roomListImageView and
        // roomListRecyclerView is not searched.
        missingId: {
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.roomListImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.roomListRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type throws ClassCastException here
            // after the child lookups pass.
            return new FragmentLayoutRoomListBinding((FrameLayout) rootView, linearLayout,
                imageView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
