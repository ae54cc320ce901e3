/*
 * Binds public_live_baojun_relive_dialog the same way as the number-view binding, with a
 * ConstraintLayout root: inflate creates the tree unattached, optionally adds it to the parent,
 * and hands it to bind, which finds each child by id. Here the constructor and rootView are
 * public, so a caller can also build a binding from views it already has.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;

/**
 * Holds public_live_baojun_relive_dialog: the close icon, the revive-now and the wait buttons.
 */
public final class PublicLiveBaojunReliveDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClosePop;
    @NonNull
    public final TextView tvGoRedeemNow;
    @NonNull
    public final TextView tvWaitRevive;

    public PublicLiveBaojunReliveDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClosePop,
            @NonNull TextView tvGoRedeemNow, @NonNull TextView tvWaitRevive) {
        this.rootView = rootView;
        this.ivClosePop = ivClosePop;
        this.tvGoRedeemNow = tvGoRedeemNow;
        this.tvWaitRevive = tvWaitRevive;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PublicLiveBaojunReliveDialogBinding bind(@NonNull View view) {
        // i tracks the id being looked up; the nested ifs send any null lookup to the throw with i
        // still naming the view that was absent, e.g. a missing tvWaitRevive leaves i at
        // R.id.tvWaitRevive.
        int i = R.id.ivClosePop;
        ImageView ivClosePop = (ImageView) ViewBindings.findChildViewById(view, i);
        if (ivClosePop != null) {
            i = R.id.tvGoRedeemNow;
            TextView tvGoRedeemNow = (TextView) ViewBindings.findChildViewById(view, i);
            if (tvGoRedeemNow != null) {
                i = R.id.tvWaitRevive;
                TextView tvWaitRevive = (TextView) ViewBindings.findChildViewById(view, i);
                if (tvWaitRevive != null) {
                    // The cast needs the root to be a ConstraintLayout, or ClassCastException is
                    // thrown.
                    return new PublicLiveBaojunReliveDialogBinding((ConstraintLayout) view, ivClosePop, tvGoRedeemNow, tvWaitRevive);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PublicLiveBaojunReliveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same order as the other binding: inflate unattached, attach by hand, then bind; a null
        // parent with attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.public_live_baojun_relive_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
