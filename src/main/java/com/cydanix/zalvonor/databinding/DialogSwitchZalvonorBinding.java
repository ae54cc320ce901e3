/*
 * Wraps the switch zalvonor dialog layout, whose root is a LinearLayout, with typed references to
 * its icon, list and two text views. inflate builds the view tree without attaching it, adds it to
 * the parent only when asked, and then runs bind. bind finds four required children by ID and
 * hands them, with the root, to the constructor.
 */
package com.cydanix.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Typed handles to the views of the switch zalvonor dialog layout, built only through bind.
 */
public final class DialogSwitchZalvonorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView secondText;

    public DialogSwitchZalvonorBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView appCompatImageView, @NonNull RecyclerView recyclerView, @NonNull TextView appCompatTextView, @NonNull TextView appCompatTextView2) {
        this.rootView = linearLayout;
        this.firstImage = appCompatImageView;
        this.recyclerView = recyclerView;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
    }

    @NonNull
    public static DialogSwitchZalvonorBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and stop at the first missing view; i2 keeps that view's ID
        // for the exception thrown below.
        int i2 = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
        if (imageView != null) {
            i2 = R.id.rv_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i2);
            if (recyclerView != null) {
                // tv_dialog_text becomes firstText and tv_switch_text becomes secondText, so the
                // field names follow argument position, not the IDs.
                i2 = R.id.tv_dialog_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                if (textView != null) {
                    i2 = R.id.tv_switch_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (textView2 != null) {
                        // The root itself is cast to LinearLayout, so bind expects the view passed
                        // in to be this layout's root.
                        return new DialogSwitchZalvonorBinding((LinearLayout) view, imageView, recyclerView, textView, textView2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogSwitchZalvonorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflated root is not attached here; the z branch below adds it to viewGroup, and
        // bind receives the same root either way.
        View inflate = layoutInflater.inflate(R.layout.dialog_switch_zalvonor, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
