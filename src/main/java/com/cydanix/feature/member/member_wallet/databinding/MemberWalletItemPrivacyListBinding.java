/*
 * Keeps final references to the root, an icon and two text views of one privacy-list row. Callers
 * create it with inflate, which builds the row and passes it to bind, or with bind on an existing
 * row. Bind throws on the first missing child.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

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


public final class MemberWalletItemPrivacyListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView privacyIcon;

    @NonNull
    public final TextView privacyTitleText;

    @NonNull
    public final TextView privacyDescText;

    public MemberWalletItemPrivacyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView privacyIcon, @NonNull TextView privacyTitleText, @NonNull TextView privacyDescText) {
        this.rootView = rootView;
        this.privacyIcon = privacyIcon;
        this.privacyTitleText = privacyTitleText;
        this.privacyDescText = privacyDescText;
    }

    /**
     * Looks up privacyIcon, privacyTitleText and privacyDescText in that order beneath the root. i
     * holds the id of the current lookup so a failure can be reported by name.
     */
    @NonNull
    public static MemberWalletItemPrivacyListBinding bind(@NonNull View rootView) {
        int i = R.id.privacyIcon;
        ImageView privacyIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (privacyIcon != null) {
            i = R.id.privacyTitleText;
            TextView privacyTitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (privacyTitleText != null) {
                i = R.id.privacyDescText;
                TextView privacyDescText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (privacyDescText != null) {
                    // Throws ClassCastException if the root is not a ConstraintLayout.
                    return new MemberWalletItemPrivacyListBinding((ConstraintLayout) rootView, privacyIcon, privacyTitleText, privacyDescText);
                }
            }
        }
        // For example, if only privacyDescText is missing, i equals R.id.privacyDescText and the
        // message ends with package:id/privacyDescText.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MemberWalletItemPrivacyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent supply layout parameters; addView attaches the
        // row only when asked, before bind runs.
        View root = inflater.inflate(R.layout.member_wallet_item_privacy_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
