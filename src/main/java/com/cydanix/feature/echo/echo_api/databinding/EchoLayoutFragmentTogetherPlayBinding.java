/*
 * Binds a collapsing-header screen built on a `CoordinatorLayout` root. The root holds an
 * `AppBarLayout` and `CollapsingToolbarLayout`, a background image, four shaped images, a content
 * `RecyclerView`, a bottom `ConstraintLayout` bar and a `ViewPager`. The class only offers `bind`,
 * so the caller must already have the view tree and passes its root in. `bind` walks ten ids in a
 * fixed order, stops at the first that is absent and throws. Otherwise it builds an immutable
 * holder whose fields are all non-null.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;


public final class EchoLayoutFragmentTogetherPlayBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final ShapeableImageView bannerImage;
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final ShapeableImageView giftImage;
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Eleven parameters. The four `ShapeableImageView` parameters are avatar, cover, banner and
     * gift in that order; since they share a type, swapping two in a call would compile and
     * silently mislabel the views.
     */
    public EchoLayoutFragmentTogetherPlayBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView imageView, @NonNull ShapeableImageView shapeableImageView, @NonNull ShapeableImageView shapeableImageView2, @NonNull ShapeableImageView shapeableImageView3, @NonNull ShapeableImageView shapeableImageView4, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout constraintLayout, @NonNull ViewPager viewPager) {
        this.rootView = coordinatorLayout;
        this.appBar = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.backgroundImage = imageView;
        this.avatarImage = shapeableImageView;
        this.coverImage = shapeableImageView2;
        this.bannerImage = shapeableImageView3;
        this.giftImage = shapeableImageView4;
        this.contentList = recyclerView;
        this.bottomBar = constraintLayout;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the view that was passed to `bind`, cast to `CoordinatorLayout`.
        return this.rootView;
    }

    @NonNull
    public static EchoLayoutFragmentTogetherPlayBinding bind(@NonNull View view) {
        // `i` carries the id under test so the throw can report it. Each nested check only runs
        // once every earlier view was found.
        int i = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, i);
            if (collapsingToolbarLayout != null) {
                i = R.id.backgroundImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.avatarImage;
                    // The `ShapeableImageView` casts require those ids to map to that class or a
                    // subclass. A plain `ImageView` under one of these ids throws
                    // `ClassCastException` instead of the missing-view exception.
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                    if (shapeableImageView != null) {
                        i = R.id.coverImage;
                        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                        if (shapeableImageView2 != null) {
                            i = R.id.bannerImage;
                            ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                            if (shapeableImageView3 != null) {
                                i = R.id.giftImage;
                                ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                                if (shapeableImageView4 != null) {
                                    i = R.id.contentList;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                    if (recyclerView != null) {
                                        i = R.id.bottomBar;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout != null) {
                                            // The `ViewPager` is the last lookup, so if only it is
                                            // missing, the message reports `R.id.viewPager` after
                                            // all nine earlier views were found.
                                            i = R.id.viewPager;
                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                                            if (viewPager != null) {
                                                // The root cast happens only after all ten children
                                                // are found.
                                                return new EchoLayoutFragmentTogetherPlayBinding((CoordinatorLayout) view, appBarLayout, collapsingToolbarLayout, imageView, shapeableImageView, shapeableImageView2, shapeableImageView3, shapeableImageView4, recyclerView, constraintLayout, viewPager);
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
        // Throws `NullPointerException` rather than returning null, so a caller never receives a
        // binding with unset fields. `getResourceName` converts the int id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
