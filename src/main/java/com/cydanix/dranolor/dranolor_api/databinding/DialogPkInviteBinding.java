/*
 * Binds the PK invite dialog layout to typed fields. inflate builds the view tree from the layout
 * id and passes it to bind, which looks up five TextView children by resource id and keeps them,
 * with the root, in one immutable holder. bind can also be called on its own for a view that is
 * already inflated.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiLayoutIds;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class DialogPkInviteBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    public DialogPkInviteBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @NonNull
    public static DialogPkInviteBinding bind(@NonNull View view) {
        // i is reused along the whole chain, so when a lookup returns null it still holds the id
        // that failed. Example: if views 1 and 2 are found but pkInviteTextView3 is not, i equals
        // pkInviteTextView3 at the throw.
        int i = DranolorApiResourceIds.pkInviteTextView1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = DranolorApiResourceIds.pkInviteTextView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = DranolorApiResourceIds.pkInviteTextView3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = DranolorApiResourceIds.pkInviteTextView4;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = DranolorApiResourceIds.pkInviteTextView5;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            // The root itself is cast to ConstraintLayout. A layout whose top view
                            // has another type throws ClassCastException here instead of the
                            // NullPointerException below.
                            return new DialogPkInviteBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogPkInviteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false returns the new view itself, while viewGroup only supplies layout
        // parameters. When z is true the view is added by hand, which fails if viewGroup is null.
        View inflate = layoutInflater.inflate(DranolorApiLayoutIds.dialogPkInvite, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
