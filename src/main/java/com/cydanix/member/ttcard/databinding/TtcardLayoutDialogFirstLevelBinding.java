// Generated from its layout's views, as the view-binding compiler would.
package com.cydanix.member.ttcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.member.ttcard.R;

/** View binding for R.layout.ttcard_layout_dialog_first_level. */
public final class TtcardLayoutDialogFirstLevelBinding implements ViewBinding {
    /**
     * Root of the dialog layout; bind casts whatever view it is given to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView btnConfirm;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvCount;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Private, so only bind creates a binding, after all five child views have been found.
     */
    private TtcardLayoutDialogFirstLevelBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnConfirm, @NonNull android.widget.ImageView ivIcon, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView tvCount, @NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and nothing attached, for callers that place the
     * returned root themselves.
     */
    @NonNull
    public static TtcardLayoutDialogFirstLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false, then adds root to parent only if attachToParent is true,
     * so passing true requires a non-null parent; bind always runs on the result.
     */
    @NonNull
    public static TtcardLayoutDialogFirstLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ttcard_layout_dialog_first_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up btnConfirm, ivIcon, recyclerView, tvCount and tvTitle in that order. The first null
     * breaks out of the missingId block with id still holding that view's id, and the return
     * inside the block runs only when all five are found.
     */
    @NonNull
    public static TtcardLayoutDialogFirstLevelBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives all five checks one shared exit after it instead of five
        // separate throw statements.
        missingId: {
            id = R.id.btnConfirm;
            android.widget.TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.ivIcon;
            android.widget.ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tvCount;
            android.widget.TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new TtcardLayoutDialogFirstLevelBinding((android.widget.LinearLayout) rootView, btnConfirm, ivIcon, recyclerView, tvCount, tvTitle);
        }
        // Reached only through a break, so id is the id of the first missing view; for example,
        // with btnConfirm and ivIcon present but recyclerView absent, the message names
        // recyclerView's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
