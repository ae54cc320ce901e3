/*
 * Wraps the on-mic tips layout: inflate adds the layout's views to a caller-supplied parent, then
 * bind looks up the tipsText child beneath that parent. The resulting binding keeps the parent
 * itself as its root, so getRoot returns the caller's own ViewGroup rather than a view of this
 * layout.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewFarmOnMicTipsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tipsText;

    public ViewFarmOnMicTipsBinding(@NonNull View rootView,
            @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFarmOnMicTipsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tipsText;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            return new ViewFarmOnMicTipsBinding(rootView, tipsText);
        }
        // Reached only through the break, where id still holds R.id.tipsText, so the exception
        // message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewFarmOnMicTipsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent the two-argument inflate attaches the views to it, which is why
        // bind then searches parent rather than the returned view.
        inflater.inflate(R.layout.view_farm_on_mic_tips, parent);
        return bind(parent);
    }
}
