/*
 * Binds a layout whose root is a ConstraintLayout holding six ImageViews, a FrameLayout and a
 * HorizontalScrollView, exposing each as a final field. inflate creates the view tree detached,
 * adds it to the parent only when asked, and then calls bind. bind looks the children up one at a
 * time in a fixed order and constructs the binding only after all eight lookups succeed. The first
 * child that cannot be found ends the search with a NullPointerException naming that child's
 * resource, so a half-filled binding is never returned.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class FragmentTabCpSpaceCatShowSkinBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final ImageView image6;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final HorizontalScrollView scrollView;

    public FragmentTabCpSpaceCatShowSkinBinding(@NonNull ConstraintLayout root, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6, @NonNull FrameLayout frameLayout, @NonNull HorizontalScrollView scrollView) {
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.frameLayout = frameLayout;
        this.scrollView = scrollView;
    }

    @NonNull
    public static FragmentTabCpSpaceCatShowSkinBinding bind(@NonNull View view) {
        // Lookups run in the order image1 to image6, then frameLayout, then scrollView; each
        // nested check proceeds only if the previous view was found. id is overwritten before
        // every lookup so that it always names the view most recently searched for.
        int id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.image1;
        ImageView image1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (image1 != null) {
            id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.image2;
            ImageView image2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (image2 != null) {
                id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.image3;
                ImageView image3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (image3 != null) {
                    id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.image4;
                    ImageView image4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (image4 != null) {
                        id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.image5;
                        ImageView image5 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (image5 != null) {
                            id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.image6;
                            ImageView image6 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (image6 != null) {
                                id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.frameLayout;
                                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (frameLayout != null) {
                                    id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.scrollView;
                                    HorizontalScrollView scrollView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (scrollView != null) {
                                        // The root argument is the passed view cast to
                                        // ConstraintLayout, so bind fails with ClassCastException
                                        // if the layout's root is of another type.
                                        return new FragmentTabCpSpaceCatShowSkinBinding((ConstraintLayout) view, image1, image2, image3, image4, image5, image6, frameLayout, scrollView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported: if image3 and scrollView are both absent, the
        // search stops at image3, and id, still holding image3's id, is the resource named in the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentTabCpSpaceCatShowSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The view is inflated unattached so the parent's layout parameters apply without adding
        // it twice when attach is true.
        View root = inflater.inflate(DranolorApiResourceIds.fragment_tab_cp_space_cat_show_skin, parent, false);
        // With attach true a null parent throws here, even though the parameter is marked
        // nullable.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same ConstraintLayout that bind received as its view argument.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
