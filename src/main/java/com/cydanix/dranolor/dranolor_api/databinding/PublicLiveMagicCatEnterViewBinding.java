/*
 * Binds an entry banner whose root is a LinearLayout. bind() requires one text view, found by a
 * DranoLorApiConstants id, then fills two optional fields by generated R ids. inflate() creates
 * the layout from DranolorApiResourceIds, adds it to a parent when asked and calls bind().
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import com.cydanix.dranolor.dranolor_api.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

/**
 * ViewBinding for {@code public_live_magic_cat_enter_view.xml}
 */
public final class PublicLiveMagicCatEnterViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * bind() passes the root itself here, so this field and root are the same LinearLayout.
     */
    @NonNull
    public final LinearLayout cl_enter_left;

    @NonNull
    public final TextView tv_enter_left;

    public PublicLiveMagicCatEnterViewBinding(@NonNull LinearLayout root,
                                              @NonNull LinearLayout clEnterLeft,
                                              @NonNull TextView tvEnterLeft) {
        this.root = root;
        this.cl_enter_left = clEnterLeft;
        this.tv_enter_left = tvEnterLeft;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /** Looked up by bind(); null when the layout lacks the view. */
    public FrameLayout container;

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView tvMessage;

    @NonNull
    public static PublicLiveMagicCatEnterViewBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // even when the text view exists.
        LinearLayout clEnterLeft = (LinearLayout) rootView;

        // This is the only required child, so the throw sits inline instead of inside a labeled
        // block.
        int id = DranoLorApiConstants.enterTextId;
        TextView tvEnterLeft = ViewBindings.findChildViewById(rootView, id);
        if (tvEnterLeft == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        PublicLiveMagicCatEnterViewBinding binding = new PublicLiveMagicCatEnterViewBinding((LinearLayout) rootView, clEnterLeft,
                tvEnterLeft);

        // These fields are set after construction because the constructor does not take them, so a
        // binding made directly through the constructor keeps both null.
        binding.container = rootView.findViewById(R.id.container);

        binding.tvMessage = rootView.findViewById(R.id.tvMessage);

        return binding;
    }

    /**
     * Inflates detached, then adds to parent only when attachToParent is true, which needs a
     * non-null parent; bind() runs after that add.
     */
    @NonNull
    public static PublicLiveMagicCatEnterViewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveMagicCatEnterView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
