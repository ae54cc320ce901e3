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

/** View binding for R.layout.ttcard_layout_dialog_sub_tags. */
public final class TtcardLayoutDialogSubTagsBinding implements ViewBinding {
    /**
     * Root view of the sub tags dialog layout and the one getRoot returns; bind casts it to
     * LinearLayout, so another root type fails there.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView confirmButton;

    @NonNull
    public final android.widget.ImageView iconImage;

    /**
     * Found by findChildViewById under this root only, so the same id in another layout does not
     * clash with it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Called only from bind, once confirmButton, iconImage, recyclerView, subtitleText and
     * titleText are all non-null.
     */
    private TtcardLayoutDialogSubTagsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView confirmButton, @NonNull android.widget.ImageView iconImage, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * One-argument form with no parent and nothing attached, so the caller places the returned
     * root.
     */
    @NonNull
    public static TtcardLayoutDialogSubTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then attaches with addView only on request, which needs a non-null
     * parent; the result always goes through bind.
     */
    @NonNull
    public static TtcardLayoutDialogSubTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ttcard_layout_dialog_sub_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id first and then looks it up, so on a miss id still names that view
     * when the break leaves the block.
     */
    @NonNull
    public static TtcardLayoutDialogSubTagsBinding bind(@NonNull View rootView) {
        int id;
        // Falling out of this block means a lookup failed; the success path returns from inside
        // it.
        missingId: {
            id = R.id.confirmButton;
            android.widget.TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.iconImage;
            android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new TtcardLayoutDialogSubTagsBinding((android.widget.LinearLayout) rootView, confirmButton, iconImage, recyclerView, subtitleText, titleText);
        }
        // For example, if every view but titleText is found, id is R.id.titleText here and the
        // exception message ends with titleText's full resource name. If the first view,
        // confirmButton, is missing, none of the later lookups run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
