/*
 * Holds final references to the root and six child views of one crash-history list row, so callers
 * can fill the row without repeated lookups. An instance comes from inflate, which builds the row
 * layout and passes it to bind, or from bind alone on a row view that already exists.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MemberWalletItemCrashHistoryListBinding implements ViewBinding {
    /**
     * Top-level row view returned by getRoot; bind fills it by casting the view it is given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView timeText;

    public MemberWalletItemCrashHistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView statusText, @NonNull TextView remarkText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.remarkText = remarkText;
        this.timeText = timeText;
    }

    /**
     * Looks up each child under the root in a fixed order, contentLayout first and timeText last,
     * and stops at the first one not found. Before each lookup, i is set to that lookup's id, so
     * the error below can name the missing view.
     */
    @NonNull
    public static MemberWalletItemCrashHistoryListBinding bind(@NonNull View rootView) {
        int i = R.id.contentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (contentLayout != null) {
            i = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (titleText != null) {
                i = R.id.amountText;
                TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (amountText != null) {
                    i = R.id.statusText;
                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (statusText != null) {
                        i = R.id.remarkText;
                        TextView remarkText = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (remarkText != null) {
                            i = R.id.timeText;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (timeText != null) {
                                // The cast throws ClassCastException if the given root is not a
                                // ConstraintLayout, even when every child was found.
                                return new MemberWalletItemCrashHistoryListBinding((ConstraintLayout) rootView, contentLayout, titleText, amountText, statusText, remarkText, timeText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, if statusText is absent, i still
        // holds R.id.statusText and the message ends with its full resource name, in the form
        // package:id/statusText.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MemberWalletItemCrashHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without adding the view. The view is
        // added only when attachToParent is true, and is bound in either case.
        View root = inflater.inflate(R.layout.member_wallet_item_crash_history_list, parent, false);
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
