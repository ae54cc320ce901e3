/*
 * Binds the view tree of a layout rooted at a LinearLayout to typed fields, one per child view it
 * needs. bind looks up 18 child views by id in a fixed order. It breaks out at the first one
 * missing and throws a NullPointerException naming that id; otherwise it passes the root and every
 * found view to the constructor. The class has no inflate helper, so the caller inflates the
 * layout itself and passes its root to bind.
 */
package com.cydanix.zalvonor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitTitleBar;

public final class FragmentZalvonorBecomeRelationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivIcon1;

    @NonNull
    public final ImageView ivIcon2;

    @NonNull
    public final ImageView ivIcon3;

    @NonNull
    public final LinearLayout layoutA;

    @NonNull
    public final LinearLayout layoutB;

    @NonNull
    public final View divider;

    @NonNull
    public final UiKitTitleBar titleBar;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvText3;

    @NonNull
    public final TextView tvText4;

    @NonNull
    public final TextView tvText5;

    @NonNull
    public final TextView tvText6;

    @NonNull
    public final TextView tvText7;

    @NonNull
    public final android.view.View statusBar;

    @NonNull
    public final com.daltavia.core.uikit.view.UiKitTitleBar topTitleBar;

    @NonNull
    public final android.widget.LinearLayout llWaitingLayout;

    @NonNull
    public final android.widget.LinearLayout llReceiveLayout;

    /**
     * Assigns each argument to its field without any check. Several parameters share a type (three
     * ImageViews, seven TextViews, two UiKitTitleBars), so the argument order must match bind's
     * call exactly, or views land in the wrong fields without a compile error.
     */
    public FragmentZalvonorBecomeRelationBinding(@NonNull LinearLayout root,
        @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3,
        @NonNull LinearLayout layoutA, @NonNull LinearLayout layoutB, @NonNull View divider,
        @NonNull UiKitTitleBar titleBar, @NonNull TextView tvText1, @NonNull TextView tvText2,
        @NonNull TextView tvText3, @NonNull TextView tvText4, @NonNull TextView tvText5,
        @NonNull TextView tvText6, @NonNull TextView tvText7, @NonNull android.view.View statusBar, @NonNull com.daltavia.core.uikit.view.UiKitTitleBar topTitleBar, @NonNull android.widget.LinearLayout llWaitingLayout, @NonNull android.widget.LinearLayout llReceiveLayout) {
        this.root = root;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.divider = divider;
        this.titleBar = titleBar;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvText4 = tvText4;
        this.tvText5 = tvText5;
        this.tvText6 = tvText6;
        this.tvText7 = tvText7;
        this.statusBar = statusBar;
        this.topTitleBar = topTitleBar;
        this.llWaitingLayout = llWaitingLayout;
        this.llReceiveLayout = llReceiveLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view given to bind, already typed as LinearLayout by bind's cast.
        return root;
    }

    @NonNull
    public static FragmentZalvonorBecomeRelationBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that the failing id is still available after the
        // break.
        int id;
        // Leaving this block early means the view with the current id is missing.
        missingId: {
            // Field names and ids differ here: ivIcon1 comes from R.id.ivBadge3, and ivIcon3 comes
            // from R.id.ivBadge12, so an error message names the id, not the field. R.id.ivBadge3
            // is the same constant that FragmentCpSpaceBinding looks up for its own ivBadge3.
            id = R.id.ivBadge3;
            ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon1 == null) {
                break missingId;
            }

            // ivIcon2 is read from a separate id, relationIvIcon2, rather than from a badge id.
            id = R.id.relationIvIcon2;
            ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon2 == null) {
                break missingId;
            }

            id = R.id.ivBadge12;
            ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon3 == null) {
                break missingId;
            }

            id = R.id.layoutA;
            LinearLayout layoutA = ViewBindings.findChildViewById(rootView, id);
            if (layoutA == null) {
                break missingId;
            }

            id = R.id.layoutB;
            LinearLayout layoutB = ViewBindings.findChildViewById(rootView, id);
            if (layoutB == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.titleBar;
            UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The seven text fields come from ids with a relation prefix: tvText1 from
            // relationTvText1 through tvText7 from relationTvText7.
            id = R.id.relationTvText1;
            TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.relationTvText2;
            TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.relationTvText3;
            TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.relationTvText4;
            TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
            if (tvText4 == null) {
                break missingId;
            }

            id = R.id.relationTvText5;
            TextView tvText5 = ViewBindings.findChildViewById(rootView, id);
            if (tvText5 == null) {
                break missingId;
            }

            id = R.id.relationTvText6;
            TextView tvText6 = ViewBindings.findChildViewById(rootView, id);
            if (tvText6 == null) {
                break missingId;
            }

            id = R.id.relationTvText7;
            TextView tvText7 = ViewBindings.findChildViewById(rootView, id);
            if (tvText7 == null) {
                break missingId;
            }

            // statusBar is looked up as a plain View, so a view of any class with this id passes.
            // The four lookups from here run only once the fourteen before them have succeeded.
            id = R.id.statusBar;
            android.view.View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
              break missingId;
            }

            // topTitleBar and titleBar are separate views with separate ids, and both must be
            // present for binding to succeed.
            id = R.id.topTitleBar;
            com.daltavia.core.uikit.view.UiKitTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (topTitleBar == null) {
              break missingId;
            }

            id = R.id.llWaitingLayout;
            android.widget.LinearLayout llWaitingLayout = ViewBindings.findChildViewById(rootView, id);
            if (llWaitingLayout == null) {
              break missingId;
            }

            id = R.id.llReceiveLayout;
            android.widget.LinearLayout llReceiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (llReceiveLayout == null) {
              break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top
            // element has another class, even after all 18 child lookups have passed.
            return new FragmentZalvonorBecomeRelationBinding((LinearLayout) rootView, ivIcon1,
                    ivIcon2, ivIcon3, layoutA, layoutB, divider, titleBar, tvText1, tvText2, tvText3,
                    tvText4, tvText5, tvText6, tvText7, statusBar, topTitleBar, llWaitingLayout, llReceiveLayout);
        }
        // Reached only by a break. It turns the stored id into its full resource name for the
        // message, following the same failure path as FragmentCpSpaceBinding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
