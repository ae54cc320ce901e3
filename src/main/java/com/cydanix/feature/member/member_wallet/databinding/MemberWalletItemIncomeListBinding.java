/*
 * Wraps one income-list row by holding final references to its root, a Barrier, a divider and six
 * content views. The row is built either by inflate, which creates it from the layout resource and
 * then calls bind, or by bind on a row inflated elsewhere. Bind resolves every child by id in a
 * fixed order and throws on the first one it cannot find, so a returned binding has all fields
 * present.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MemberWalletItemIncomeListBinding implements ViewBinding {
    /**
     * Outer row view; getRoot returns it, and bind obtains it by casting its argument to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Barrier is a ConstraintLayout helper that is itself a view, so it is found by id like the
     * other children and can be adjusted at runtime.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Typed as plain View, so any view carrying the divider id satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    public MemberWalletItemIncomeListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull View divider, @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView statusText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    /**
     * Looks up nine ids beneath the root, starting with barrier and divider and ending with
     * timeText. Each lookup first writes its id into i, so i names the view being searched for
     * when a lookup fails.
     */
    @NonNull
    public static MemberWalletItemIncomeListBinding bind(@NonNull View rootView) {
        int i = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, i);
        if (barrier != null) {
            i = R.id.divider;
            // No cast here, unlike the other lookups, because the field's type is View.
            View divider = ViewBindings.findChildViewById(rootView, i);
            if (divider != null) {
                i = R.id.contentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (contentLayout != null) {
                    i = R.id.iconImage;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (iconImage != null) {
                        i = R.id.titleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (titleText != null) {
                            i = R.id.amountText;
                            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (amountText != null) {
                                i = R.id.statusText;
                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (statusText != null) {
                                    i = R.id.timeText;
                                    TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (timeText != null) {
                                        // The root cast throws ClassCastException when the outer
                                        // view is not a ConstraintLayout, even though every child
                                        // was found.
                                        return new MemberWalletItemIncomeListBinding((ConstraintLayout) rootView, barrier, divider, contentLayout, iconImage, titleText, amountText, statusText, timeText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. For example, a missing iconImage leaves i
        // equal to R.id.iconImage, and the exception message ends with its package:id/iconImage
        // resource name.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MemberWalletItemIncomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means parent is used only for layout parameters; addView below attaches
        // the row when attachToParent is true, and bind runs either way.
        View root = inflater.inflate(R.layout.member_wallet_item_income_list, parent, false);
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
