/*
 * Gives typed, ready-made references to the views of one gift-open item layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind. bind looks up five required
 * children by id in a fixed order and builds the binding only once all five are found. A missing
 * child stops binding with an exception. getRoot returns the root that was bound.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class PublicLiveCrystalGiftOpenItemBinding implements ViewBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Only assigns fields. The non-null annotations are not enforced at run time, so a direct
     * caller must supply every view itself.
     */
    public PublicLiveCrystalGiftOpenItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage, @NonNull ImageView giftImage, @NonNull LinearLayout contentLayout, @NonNull TextView titleText, @NonNull TextView countText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.giftImage = giftImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.countText = countText;
    }

    @NonNull
    public static PublicLiveCrystalGiftOpenItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so if the chain stops it holds the id of the first
        // view not found. For example, with iconImage and giftImage present but contentLayout
        // absent, the error names contentLayoutId.
        int id = DranoLorApiConstants.iconImageId;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = DranoLorApiConstants.giftImageId;
            ImageView giftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (giftImage != null) {
                id = DranoLorApiConstants.contentLayoutId;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = DranoLorApiConstants.titleTextId;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = DranoLorApiConstants.countTextId;
                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (countText != null) {
                            // The root is cast rather than looked up, so a root that is not a
                            // LinearLayout fails with ClassCastException instead of the
                            // missing-view error.
                            return new PublicLiveCrystalGiftOpenItemBinding((LinearLayout) rootView, iconImage, giftImage, contentLayout, titleText, countText);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the id is turned into its resource name so
        // the message says which view is missing.
        String strResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveCrystalGiftOpenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(DranolorApiResourceIds.publicLiveCrystalGiftOpenItemLayout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, as addView is called on it.
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
