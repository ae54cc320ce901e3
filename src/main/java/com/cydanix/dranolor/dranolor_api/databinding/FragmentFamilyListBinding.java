/*
 * Holds typed references to the views of one inflated layout, so callers reach them through fields
 * rather than repeated id lookups. inflate builds the view tree from
 * DranolorApiResourceIds.fragmentFamilyList and hands it to bind. bind finds each of the
 * twenty-three child views by its id constant and passes them, with the root, to the constructor.
 * getRoot returns that same root, which callers attach to the screen while reading the children
 * from the fields. An instance only exists once every lookup has succeeded, because bind throws
 * instead of building a binding with a missing view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateButton;

/**
 * Meets the ViewBinding contract through getRoot. Every field is final and set once in the
 * constructor, so the references never change after binding.
 */
public final class FragmentFamilyListBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout only after all child lookups succeed; a
     * root of another type fails with ClassCastException at that cast.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by avatarImageId, the fourth lookup in bind. It shares the ShapeableImageView type
     * with bannerImage, so the two could be swapped in the constructor call without a compile
     * error.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ShapeableImageView bannerImage;

    @NonNull
    public final ImageView closeImage;

    /**
     * Found by containerLayoutId, the first lookup in bind. footerLayout is also a FrameLayout and
     * is passed much later in the argument list.
     */
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final TextView countText;

    /**
     * Typed as plain View, and bind applies no cast to it, so any widget class carrying
     * dividerViewId in the layout is accepted.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final FrameLayout footerLayout;

    /**
     * Found by firstButtonId, directly after the container. secondButton has the same StateButton
     * type and follows it in the argument order.
     */
    @NonNull
    public final StateButton firstButton;

    @NonNull
    public final ImageView inviteImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView moreImage;

    /**
     * Found by recyclerViewId, directly after emptyLayout in bind's order.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found by refreshLayoutId after the six ImageView lookups.
     */
    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final StateButton secondButton;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final UiKitTitleBar titleBar;

    /**
     * Found by titleTextId, the first of six TextView lookups that end the chain with statusText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order and follows bind's lookup order instead.
     * Six ImageViews, six TextViews and pairs of FrameLayout, StateButton and ShapeableImageView
     * share types, so reordering arguments compiles but wires the wrong view into a field.
     */
    public FragmentFamilyListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout containerLayout2, @NonNull StateButton firstButton2, @NonNull StateButton secondButton2, @NonNull ShapeableImageView avatarImage2, @NonNull ImageView backImage2, @NonNull ImageView closeImage2, @NonNull ImageView searchImage2, @NonNull ImageView inviteImage2, @NonNull ImageView shareImage2, @NonNull ImageView moreImage2, @NonNull UiKitRefreshLayout refreshLayout2, @NonNull RelativeLayout emptyLayout2, @NonNull RecyclerView recyclerView2, @NonNull ShapeableImageView bannerImage2, @NonNull View dividerView2, @NonNull UiKitTitleBar titleBar2, @NonNull FrameLayout footerLayout2, @NonNull TextView titleText2, @NonNull TextView subtitleText2, @NonNull TextView countText2, @NonNull TextView nameText2, @NonNull TextView timeText2, @NonNull TextView statusText2) {
        this.rootView = constraintLayout;
        this.avatarImage = avatarImage2;
        this.backImage = backImage2;
        this.bannerImage = bannerImage2;
        this.closeImage = closeImage2;
        this.containerLayout = containerLayout2;
        this.countText = countText2;
        this.dividerView = dividerView2;
        this.emptyLayout = emptyLayout2;
        this.footerLayout = footerLayout2;
        this.firstButton = firstButton2;
        this.inviteImage = inviteImage2;
        this.nameText = nameText2;
        this.moreImage = moreImage2;
        this.recyclerView = recyclerView2;
        this.refreshLayout = refreshLayout2;
        this.searchImage = searchImage2;
        this.secondButton = secondButton2;
        this.shareImage = shareImage2;
        this.statusText = statusText2;
        this.subtitleText = subtitleText2;
        this.timeText = timeText2;
        this.titleBar = titleBar2;
        this.titleText = titleText2;
    }

    /**
     * Returns the same instance held in rootView, which is the view passed to bind or created by
     * inflate; it is not looked up again.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout and binds it in one step. Callers who pass true for attachToRoot must
     * also supply a parent, because addView is called on root directly.
     */
    @NonNull
    public static FragmentFamilyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed with false so the inflater can use it for the new view's layout
        // params without attaching it; attaching happens in the next step.
        View root2 = inflater.inflate(DranolorApiResourceIds.fragmentFamilyList, root, false);
        // Attaching comes before bind, so a later missing-view exception still leaves root2 added
        // to the parent.
        if (attachToRoot) {
            root.addView(root2);
        }
        // The tree is resolved by the same bind that callers use on an already inflated view, so
        // both paths enforce the same required ids.
        return bind(root2);
    }

    /**
     * Resolves each required child beneath rootView2 in a fixed order of twenty-three ids and
     * stops at the first one not found. Nothing is cached, so a second call does every lookup
     * again and returns a new binding.
     */
    @NonNull
    public static FragmentFamilyListBinding bind(@NonNull View rootView2) {
        // i always holds the id of the lookup in progress. When a check fails, control drops to
        // the throw with i still set to that id, so the message names exactly the first missing
        // view.
        int i = DranoLorApiConstants.containerLayoutId;
        // The lookup searches the views under rootView2. A null result means no view with that id
        // was found there, while a view of the wrong class fails at the cast with
        // ClassCastException instead of the missing-view message.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView2, i);
        if (frameLayout != null) {
            i = DranoLorApiConstants.firstButtonId;
            StateButton stateButton = (StateButton) ViewBindings.findChildViewById(rootView2, i);
            if (stateButton != null) {
                i = DranoLorApiConstants.secondButtonId;
                StateButton stateButton2 = (StateButton) ViewBindings.findChildViewById(rootView2, i);
                if (stateButton2 != null) {
                    i = DranoLorApiConstants.avatarImageId;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView2, i);
                    if (shapeableImageView != null) {
                        i = DranoLorApiConstants.backImageId;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                        if (imageView != null) {
                            i = DranoLorApiConstants.closeImageId;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                            if (imageView2 != null) {
                                i = DranoLorApiConstants.searchImageId;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                if (imageView3 != null) {
                                    i = DranoLorApiConstants.inviteImageId;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                    if (imageView4 != null) {
                                        i = DranoLorApiConstants.shareImageId;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                        if (imageView5 != null) {
                                            i = DranoLorApiConstants.moreImageId;
                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                            if (imageView6 != null) {
                                                i = DranoLorApiConstants.refreshLayoutId;
                                                UiKitRefreshLayout uiKitRefreshLayout = (UiKitRefreshLayout) ViewBindings.findChildViewById(rootView2, i);
                                                if (uiKitRefreshLayout != null) {
                                                    i = DranoLorApiConstants.emptyLayoutId;
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                                                    if (relativeLayout != null) {
                                                        i = DranoLorApiConstants.recyclerViewId;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView2, i);
                                                        if (recyclerView != null) {
                                                            i = DranoLorApiConstants.bannerImageId;
                                                            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView2, i);
                                                            if (shapeableImageView2 != null) {
                                                                i = DranoLorApiConstants.dividerViewId;
                                                                // No cast is applied here, matching the View-typed
                                                                // dividerView field.
                                                                View view = ViewBindings.findChildViewById(rootView2, i);
                                                                if (view != null) {
                                                                    i = DranoLorApiConstants.titleBarId;
                                                                    UiKitTitleBar uiKitTitleBar = (UiKitTitleBar) ViewBindings.findChildViewById(rootView2, i);
                                                                    if (uiKitTitleBar != null) {
                                                                        i = DranoLorApiConstants.footerLayoutId;
                                                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, i);
                                                                        if (frameLayout2 != null) {
                                                                            i = DranoLorApiConstants.titleTextId;
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                            if (textView != null) {
                                                                                i = DranoLorApiConstants.subtitleTextId;
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                if (textView2 != null) {
                                                                                    i = DranoLorApiConstants.countTextId;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                    if (textView3 != null) {
                                                                                        i = DranoLorApiConstants.nameTextId;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                        if (textView4 != null) {
                                                                                            i = DranoLorApiConstants.timeTextId;
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                            if (textView5 != null) {
                                                                                                i = DranoLorApiConstants.statusTextId;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                if (textView6 != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // returned non-null. Arguments must stay in the
                                                                                                    // constructor's parameter order, not the field
                                                                                                    // order.
                                                                                                    return new FragmentFamilyListBinding((ConstraintLayout) rootView2, frameLayout, stateButton, stateButton2, shapeableImageView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, uiKitRefreshLayout, relativeLayout, recyclerView, shapeableImageView2, view, uiKitTitleBar, frameLayout2, textView, textView2, textView3, textView4, textView5, textView6);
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
        // Only the first missing id is reported; later ids are never checked. getResourceName
        // turns i into its resource name, for example a missing timeTextId yields that id's name
        // after the fixed prefix.
        throw new NullPointerException(("Missing required view with ID: ").concat(rootView2.getResources().getResourceName(i)));
    }
}
