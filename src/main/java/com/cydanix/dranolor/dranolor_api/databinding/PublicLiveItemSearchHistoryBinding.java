/*
 * Binds a search-history row: bind() finds an icon, a clear icon and a text view under a
 * ConstraintLayout root by ids from DranoLorApiConstants, and wraps them with the root in a holder
 * of final fields.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

/**
 * ViewBinding for {@code public_live_item_search_history.xml}
 */
public final class PublicLiveItemSearchHistoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from historyIconId, not from a text id.
     */
    @NonNull
    public final ImageView text_iconId;

    @NonNull
    public final ImageView clear_id;

    @NonNull
    public final TextView text_id;

    public PublicLiveItemSearchHistoryBinding(@NonNull ConstraintLayout root,
                                              @NonNull ImageView textIconId,
                                              @NonNull ImageView clearId,
                                              @NonNull TextView textId) {
        this.root = root;
        this.text_iconId = textIconId;
        this.clear_id = clearId;
        this.text_id = textId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PublicLiveItemSearchHistoryBinding bind(@NonNull View rootView) {
        // The three lookups run in the order shown, and id keeps the last id tried, so the error
        // names the first view missing. For example, it names clearIconId when the history icon
        // exists but the clear icon does not.
        int id;
        missingId: {
            id = DranoLorApiConstants.historyIconId;
            ImageView textIconId = ViewBindings.findChildViewById(rootView, id);
            if (textIconId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.clearIconId;
            ImageView clearId = ViewBindings.findChildViewById(rootView, id);
            if (clearId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.historyTextId;
            TextView textId = ViewBindings.findChildViewById(rootView, id);
            if (textId == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root of the wrong type
            // raises ClassCastException only for layouts that are otherwise complete.
            return new PublicLiveItemSearchHistoryBinding((ConstraintLayout) rootView, textIconId,
                    clearId, textId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
