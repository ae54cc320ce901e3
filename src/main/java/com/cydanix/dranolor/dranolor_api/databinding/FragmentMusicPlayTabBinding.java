/*
 * Gives typed access to the views of the music play-tab layout: a ConstraintLayout root holding
 * two ImageViews, a LinearLayout, a StateLinearLayout, a UiKitTabLayout and a ViewPager. inflate
 * creates the tree from DranolorApiResourceIds.fragmentMusicPlayTabLayout and hands the root to
 * bind. bind resolves all six children by id and returns a binding, or throws naming the first
 * child it could not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class FragmentMusicPlayTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final StateLinearLayout stateLinearLayout;

    @NonNull
    public final UiKitTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Assigns each view once to a final field without checking it; values obtained through bind
     * are already known to be non-null.
     */
    public FragmentMusicPlayTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                                       @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout,
                                       @NonNull StateLinearLayout stateLinearLayout, @NonNull UiKitTabLayout tabLayout,
                                       @NonNull ViewPager viewPager) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.stateLinearLayout = stateLinearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMusicPlayTabBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the root is added by hand below, which
        // requires parent to be non-null in that case.
        View root = inflater.inflate(DranolorApiResourceIds.fragmentMusicPlayTabLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicPlayTabBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // imageViewId and imageView2Id are shared constants, also used by the music search
            // binding, so both layouts must define views under these same ids.
            id = DranoLorApiConstants.imageViewId;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView2Id;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // The linear-layout ids here carry a playTab prefix, unlike the two shared image ids
            // above, so they are specific to this layout.
            id = DranoLorApiConstants.playTabLinearLayoutId;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playTabStateLinearLayoutId;
            StateLinearLayout stateLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLinearLayout == null) {
                break missingId;
            }

            // tabLayout and viewPager are both required, and their ids are unprefixed constants. A
            // layout missing the tab layout reports tabLayoutId before the pager is checked.
            id = DranoLorApiConstants.tabLayoutId;
            UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.viewPagerId;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Runs only when all six lookups succeed. The root must be a ConstraintLayout for the
            // cast to pass.
            return new FragmentMusicPlayTabBinding((ConstraintLayout) rootView, imageView, imageView2,
                    linearLayout, stateLinearLayout, tabLayout, viewPager);
        }
        // id still holds the lookup that failed, because each step assigns it before searching;
        // its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
