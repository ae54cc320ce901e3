/*
 * Binds the footmark_league_fragment layout, a LinearLayout root with a UiKitTabLayout and a
 * ViewPager, to typed fields. inflate builds the view tree and passes it to bind. bind finds the
 * tab layout and then the pager, and throws naming whichever id is missing first.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.core.uikit.view.UiKitTabLayout;


public final class FootmarkLeagueFragmentBinding implements ViewBinding {

    @NonNull
    public final UiKitTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LinearLayout root;

    /**
     * The two child views have distinct types, so the compiler enforces the argument order.
     */
    public FootmarkLeagueFragmentBinding(@NonNull LinearLayout root, @NonNull UiKitTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FootmarkLeagueFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.footmark_league_fragment;
        // Inflating with attachToRoot false returns the layout's own root for bind; the parent,
        // when given, only shapes the layout params.
        View view = inflater.inflate(i, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FootmarkLeagueFragmentBinding bind(@NonNull View rootView) {
        // i holds the id looked up last, which is reported if that view is missing
        int i = R.id.tabLayout;
        UiKitTabLayout uiKitTabLayout = (UiKitTabLayout) ViewBindings.findChildViewById(rootView, i);
        if (uiKitTabLayout != null) {
            i = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, i);
            if (viewPager != null) {
                // rootView must be a LinearLayout, or this cast throws ClassCastException.
                return new FootmarkLeagueFragmentBinding((LinearLayout) rootView, uiKitTabLayout, viewPager);
            }
        }
        // If the tab layout is found but the pager is not, i still equals R.id.viewPager and that
        // name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
