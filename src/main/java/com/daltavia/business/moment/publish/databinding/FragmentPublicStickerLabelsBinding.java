/*
 * Binds the fragment_public_sticker_labels layout, a ConstraintLayout root with one RecyclerView,
 * to a typed holder. inflate builds the layout and calls bind, and bind checks for the single
 * required child before building the holder.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentPublicStickerLabelsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores both references unchecked, so bind is the only path that guarantees the recycler view
     * exists.
     */
    public FragmentPublicStickerLabelsBinding(@NonNull ConstraintLayout root,
                                              @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPublicStickerLabelsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only, and must be non-null when attachToParent is
        // true because it is then dereferenced.
        View root = inflater.inflate(R.layout.fragment_public_sticker_labels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublicStickerLabelsBinding bind(@NonNull View rootView) {
        // With only one required view, a plain check replaces the labelled block: if
        // stickerLabelsRecyclerView is absent, the exception is thrown straight away.
        int id = R.id.stickerLabelsRecyclerView;

        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
        return new FragmentPublicStickerLabelsBinding((ConstraintLayout) rootView, recyclerView);
    }
}
