/*
 * Binds the PK league non-punish dialog layout, whose root is a FrameLayout, to typed fields.
 * inflate builds the tree from the layout id and hands the root to bind. bind looks up twelve
 * children (images, layouts, a state layout, a tab layout, five texts and a ViewPager) in a fixed
 * order and stops at the first one that is missing. The result is an immutable holder, and getRoot
 * returns the same view that bind received.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.dranolor.dranolor_api.DranolorApiLayoutIds;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

/**
 * The class holds references only. It does no further lookups after construction, so callers read
 * the views directly through the public final fields.
 */
public final class DialogPkLeagueNonPunishBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final StateConstraintLayout stateLayout;

    @NonNull
    public final UiKitTabLayout tabLayout;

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

    @NonNull
    public final ViewPager viewPager;

    /**
     * The first FrameLayout parameter becomes rootView, and the second becomes the child field
     * named frameLayout. Swapping them would make getRoot return the inner view. No argument is
     * checked here; only bind guarantees that each view was found under the root.
     */
    public DialogPkLeagueNonPunishBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout2, @NonNull StateConstraintLayout stateConstraintLayout, @NonNull UiKitTabLayout uiKitTabLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull ViewPager viewPager) {
        this.rootView = frameLayout;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.contentLayout = constraintLayout;
        this.frameLayout = frameLayout2;
        this.stateLayout = stateConstraintLayout;
        this.tabLayout = uiKitTabLayout;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DialogPkLeagueNonPunishBinding bind(@NonNull View view) {
        // The lookups are nested, so each later lookup runs only if every earlier one succeeded. i
        // is reassigned before every lookup and therefore names the first missing view. Example:
        // if both images and the content layout are found but pkLeagueNonPunishFrameLayout is
        // absent, i holds that id when control falls through to the throw.
        int i = DranolorApiResourceIds.pkLeagueNonPunishImageView1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = DranolorApiResourceIds.pkLeagueNonPunishImageView2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = DranolorApiResourceIds.pkLeagueNonPunishContentLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = DranolorApiResourceIds.pkLeagueNonPunishFrameLayout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout != null) {
                        i = DranolorApiResourceIds.pkLeagueNonPunishStateLayout;
                        // The found view is cast to the declared field type. A view with this id
                        // but of another class throws ClassCastException, not the missing-view
                        // exception.
                        StateConstraintLayout stateConstraintLayout = (StateConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (stateConstraintLayout != null) {
                            i = DranolorApiResourceIds.pkLeagueNonPunishTabLayout;
                            UiKitTabLayout uiKitTabLayout = (UiKitTabLayout) ViewBindings.findChildViewById(view, i);
                            if (uiKitTabLayout != null) {
                                i = DranolorApiResourceIds.pkLeagueNonPunishTextView1;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = DranolorApiResourceIds.pkLeagueNonPunishTextView2;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = DranolorApiResourceIds.pkLeagueNonPunishTextView3;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = DranolorApiResourceIds.pkLeagueNonPunishTextView4;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = DranolorApiResourceIds.pkLeagueNonPunishTextView5;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView5 != null) {
                                                    i = DranolorApiResourceIds.pkLeagueNonPunishViewPager;
                                                    // The ViewPager is the last link. Only when it is
                                                    // found does the code build the binding.
                                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                                                    if (viewPager != null) {
                                                        // The root view is cast to FrameLayout, so this
                                                        // binding requires the top of the layout to be a
                                                        // FrameLayout.
                                                        return new DialogPkLeagueNonPunishBinding((FrameLayout) view, imageView, imageView2, constraintLayout, frameLayout, stateConstraintLayout, uiKitTabLayout, textView, textView2, textView3, textView4, textView5, viewPager);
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
            }
        }
        // Reached only when some lookup returned null. The message names the resource of the first
        // view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogPkLeagueNonPunishBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached so that it can be returned directly. Attaching when z is
        // true is done by hand and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(DranolorApiLayoutIds.dialogPkLeagueNonPunish, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
