/*
 * Gives typed access to the views of the moment detail card footer layout. inflate creates the
 * layout and passes its root to bind, which looks up ten child ids in sequence. bind throws an
 * exception naming the first id that is missing. The root ConstraintLayout is stored as both
 * rootLayout and contentLayout, and getRoot returns it.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.view.MomentEmojiLaudButton;
import com.daltavia.business.moment.view.MomentNewLaudButton;


public final class MomentDetailCardFooterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView countText;

    /**
     * Holds the same object as rootLayout when the binding is built by bind.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MomentEmojiLaudButton emojiLaudButton;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final MomentNewLaudButton newLaudButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView timeText;

    /**
     * Arguments follow bind's lookup order rather than field order. When called from bind, the
     * first and ninth arguments are both the root view.
     */
    public MomentDetailCardFooterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull MomentEmojiLaudButton momentEmojiLaudButton, @NonNull MomentNewLaudButton momentNewLaudButton, @NonNull LinearLayout linearLayout2, @NonNull Guideline guideline, @NonNull ConstraintLayout constraintLayout2, @NonNull Space space, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootLayout = constraintLayout;
        this.iconView = imageView;
        this.countText = textView;
        this.actionLayout = linearLayout;
        this.emojiLaudButton = momentEmojiLaudButton;
        this.newLaudButton = momentNewLaudButton;
        this.bottomLayout = linearLayout2;
        this.guideline = guideline;
        this.contentLayout = constraintLayout2;
        this.spacer = space;
        this.timeText = textView2;
        this.nameText = textView3;
    }

    @NonNull
    public static MomentDetailCardFooterBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so after a failed lookup it identifies the missing view
        // for the exception.
        int i = R.id.footerIconView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.footerCountText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.footerActionLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.footerEmojiLaudButton;
                    MomentEmojiLaudButton momentEmojiLaudButton = (MomentEmojiLaudButton) ViewBindings.findChildViewById(view, i);
                    if (momentEmojiLaudButton != null) {
                        i = R.id.footerNewLaudButton;
                        MomentNewLaudButton momentNewLaudButton = (MomentNewLaudButton) ViewBindings.findChildViewById(view, i);
                        if (momentNewLaudButton != null) {
                            i = R.id.footerBottomLayout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                i = R.id.footerGuideline;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                                if (guideline != null) {
                                    // The root is cast, not looked up. A root of another type
                                    // throws ClassCastException, which only happens after the
                                    // seven preceding lookups have succeeded.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    i = R.id.footerSpacer;
                                    Space space = (Space) ViewBindings.findChildViewById(view, i);
                                    if (space != null) {
                                        i = R.id.footerTimeText;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            i = R.id.footerNameText;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                // constraintLayout is passed twice, filling both
                                                // rootLayout and contentLayout.
                                                return new MomentDetailCardFooterBinding(constraintLayout, imageView, textView, linearLayout, momentEmojiLaudButton, momentNewLaudButton, linearLayout2, guideline, constraintLayout, space, textView2, textView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first id not found. Example: if footerSpacer is absent, the seven lookups
        // and the root cast succeed and i becomes R.id.footerSpacer. The null result then lands
        // here with that id's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MomentDetailCardFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so the parent's layout params apply. The returned view is
        // then the footer root, not the parent, which is what bind expects.
        View inflate = layoutInflater.inflate(R.layout.moment_detail_card_footer, viewGroup, false);
        if (z) {
            // viewGroup must be non-null whenever z is true, since addView is called on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that contentLayout holds.
        return this.rootLayout;
    }
}
