/*
 * Binds public_live_bao_jun_maquee_item_view, a LinearLayout root holding an ImageView and a
 * TextView. inflate separates inflating from attaching and then calls bind, which either sets both
 * fields or throws.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;

/**
 * Holds public_live_bao_jun_maquee_item_view: one marquee line, its icon and its text.
 */
public final class PublicLiveBaoJunMaqueeItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView content;

    public PublicLiveBaoJunMaqueeItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView content) {
        this.rootView = rootView;
        this.icon = icon;
        this.content = content;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PublicLiveBaoJunMaqueeItemViewBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, so when a nested check fails the throw names that view.
        // With icon present but content absent, i is R.id.content.
        int i = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, i);
        if (icon != null) {
            i = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(view, i);
            if (content != null) {
                // Both children were found; the root cast requires a LinearLayout.
                return new PublicLiveBaoJunMaqueeItemViewBinding((LinearLayout) view, icon, content);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PublicLiveBaoJunMaqueeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent only as a source of layout params. The addView below
        // attaches the root when asked to.
        View root = inflater.inflate(R.layout.public_live_bao_jun_maquee_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
