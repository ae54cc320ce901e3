/*
 * Holds typed references to the views of the ring exchange dialog layout and builds them from a
 * view tree. inflate creates the layout detached from any parent, attaches it only when asked,
 * then hands the root to bind. bind looks up six required children by ID and passes them to the
 * constructor. The same root ConstraintLayout fills both rootView and rootLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogRingExchangeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * Argument order differs from field order: both images come before the LinearLayout, and the
     * three TextViews come last.
     */
    public DialogRingExchangeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView appCompatImageView, @NonNull ImageView appCompatImageView2, @NonNull LinearLayout linearLayout, @NonNull TextView appCompatTextView, @NonNull TextView appCompatTextView2, @NonNull TextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.rootLayout = constraintLayout2;
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
        this.contentLayout = linearLayout;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.thirdText = appCompatTextView3;
    }

    @NonNull
    public static DialogRingExchangeBinding bind(@NonNull View view) {
        // The root view doubles as the layout's root ConstraintLayout
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i2 always holds the ID of the lookup in progress, so when a lookup returns null the
        // chain falls through with i2 still naming the missing view.
        int i2 = R.id.iv_ring_exchange;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
        if (imageView != null) {
            i2 = R.id.iv_icon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i2);
            if (imageView2 != null) {
                i2 = R.id.ll_content;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                if (linearLayout != null) {
                    i2 = R.id.tv_first;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (textView != null) {
                        i2 = R.id.tv_second;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                        if (textView2 != null) {
                            i2 = R.id.tv_dialog_text;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                            if (textView3 != null) {
                                // constraintLayout is passed twice, so rootView and rootLayout are
                                // the same object; iv_ring_exchange fills firstImage, iv_icon
                                // fills secondImage, and tv_first, tv_second and tv_dialog_text
                                // fill firstText, secondText and thirdText.
                                return new DialogRingExchangeBinding(constraintLayout, constraintLayout, imageView, imageView2, linearLayout, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup fails; getResourceName turns the numeric ID kept in
        // i2 into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogRingExchangeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets the parent supply layout params, while the z flag
        // alone decides whether addView attaches the result.
        View inflate = layoutInflater.inflate(R.layout.dialog_ring_exchange, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
