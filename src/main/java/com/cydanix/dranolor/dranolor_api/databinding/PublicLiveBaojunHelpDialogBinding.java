/*
 * Binds public_live_baojun_help_dialog, a ConstraintLayout root with one ImageView and two
 * TextViews. Callers use inflate to build and bind the views in one step, or bind alone on an
 * already inflated root. Either way, every field is non-null or a NullPointerException is thrown.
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
 * Holds public_live_baojun_help_dialog: the close icon and the rule and tips texts.
 */
public final class PublicLiveBaojunHelpDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView attackRuleText;
    @NonNull
    public final TextView attackTipsText;

    public PublicLiveBaojunHelpDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeView,
            @NonNull TextView attackRuleText, @NonNull TextView attackTipsText) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.attackRuleText = attackRuleText;
        this.attackTipsText = attackTipsText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PublicLiveBaojunHelpDialogBinding bind(@NonNull View view) {
        // i is reassigned before each lookup and read only on failure. If attackRuleText is
        // missing, the closeView check has passed, i equals R.id.attackRuleText, and the throw
        // names it.
        int i = R.id.closeView;
        ImageView closeView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (closeView != null) {
            i = R.id.attackRuleText;
            TextView attackRuleText = (TextView) ViewBindings.findChildViewById(view, i);
            if (attackRuleText != null) {
                i = R.id.attackTipsText;
                TextView attackTipsText = (TextView) ViewBindings.findChildViewById(view, i);
                if (attackTipsText != null) {
                    // The cast needs the root to be a ConstraintLayout.
                    return new PublicLiveBaojunHelpDialogBinding((ConstraintLayout) view, closeView, attackRuleText, attackTipsText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PublicLiveBaojunHelpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attachment, when asked for, is done by
        // addView right after.
        View root = inflater.inflate(R.layout.public_live_baojun_help_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
