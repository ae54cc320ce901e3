/*
 * Binds the views of the main_syvi_nex_mall layout to typed fields, so callers can reach them
 * without doing their own lookups. inflate builds the layout and passes its root to bind. bind
 * looks up each required child by id in a fixed order and constructs the binding only after all
 * nine are found. The first missing child stops the lookup and throws a NullPointerException
 * naming that child's resource, so no partially filled binding is returned.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.daltavia.core.uikit.view.UiKitTitleBar;


public final class FragmentMainSyviNexMallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final View divider;

    /**
     * Unlike root, this is a separate child found by R.id.container, not the bound view cast
     * again.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final UiKitTabLayout tabLayout;

    @NonNull
    public final UiKitTitleBar titleBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * bind calls this only after every lookup has succeeded, so each field is non-null when the
     * binding is built that way.
     */
    public FragmentMainSyviNexMallBinding(
            @NonNull ConstraintLayout root,
            @NonNull CardView cardView,
            @NonNull View divider,
            @NonNull ConstraintLayout container,
            @NonNull UiKitTabLayout tabLayout,
            @NonNull UiKitTitleBar titleBar,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull ViewPager viewPager
    ) {
        this.root = root;
        this.cardView = cardView;
        this.divider = divider;
        this.container = container;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentMainSyviNexMallBinding bind(@NonNull View view) {
        // Holds the id being looked up at each step, so that when a lookup fails the throw below
        // can report which view was missing.
        int viewId;
        // Each null check breaks out of this labeled block, which skips the return and lands on
        // the throw. For example, if cardView is found but divider is not, viewId still equals
        // R.id.divider when the exception is built.
        missingId: {
        viewId = R.id.cardView;
        CardView cardView = ViewBindings.findChildViewById(view, viewId);
        if (cardView == null) {
            break missingId;
        }

        viewId = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, viewId);
        if (divider == null) {
            break missingId;
        }

        viewId = R.id.container;
        ConstraintLayout container = ViewBindings.findChildViewById(view, viewId);
        if (container == null) {
            break missingId;
        }

        viewId = R.id.tabLayout;
        UiKitTabLayout tabLayout = ViewBindings.findChildViewById(view, viewId);
        if (tabLayout == null) {
            break missingId;
        }

        viewId = R.id.titleBar;
        UiKitTitleBar titleBar = ViewBindings.findChildViewById(view, viewId);
        if (titleBar == null) {
            break missingId;
        }

        viewId = R.id.firstText;
        TextView firstText = ViewBindings.findChildViewById(view, viewId);
        if (firstText == null) {
            break missingId;
        }

        viewId = R.id.secondText;
        TextView secondText = ViewBindings.findChildViewById(view, viewId);
        if (secondText == null) {
            break missingId;
        }

        viewId = R.id.thirdText;
        TextView thirdText = ViewBindings.findChildViewById(view, viewId);
        if (thirdText == null) {
            break missingId;
        }

        viewId = R.id.viewPager;
        ViewPager viewPager = ViewBindings.findChildViewById(view, viewId);
        if (viewPager == null) {
            break missingId;
        }

        // Reached only when all nine lookups succeeded; the cast assumes the layout's root is a
        // ConstraintLayout and throws ClassCastException otherwise.
        return new FragmentMainSyviNexMallBinding((ConstraintLayout) view, cardView, divider,
                container, tabLayout, titleBar, firstText, secondText, thirdText, viewPager);
        }
        // The message joins the prefix with getResourceName of the failed id, which gives the
        // package-qualified resource name rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static FragmentMainSyviNexMallBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToParent false, so the parent only supplies layout parameters and
        // the framework does not add the view; adding happens below, and only when requested.
        View root = inflater.inflate(R.layout.main_syvi_nex_mall, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root goes through bind, so a layout that lacks any required child fails here rather
        // than at a later use.
        return bind(root);
    }
}
