/*
 * Binds a match-member item, a LinearLayout with one image and two texts. inflate builds the view
 * from item_match_member and calls bind, which checks the three children in order and throws
 * naming the first id it cannot find. getRoot returns the root LinearLayout, which is also exposed
 * as container.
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

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class ItemMatchMemberBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView secondText;

    /**
     * The arguments are positional and firstText and secondText share a type, so their order must
     * match the call in bind.
     */
    public ItemMatchMemberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView firstImage, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.container = container;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static ItemMatchMemberBinding bind(@NonNull View rootView) {
        LinearLayout container = (LinearLayout) rootView;
        int i = DranoLorApiConstants.item_image;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (firstImage != null) {
            // firstText comes from match_member_text while secondText uses the shared item_text
            // id, so the field names do not follow the ids' naming.
            i = DranoLorApiConstants.match_member_text;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (firstText != null) {
                i = DranoLorApiConstants.item_text;
                TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (secondText != null) {
                    return new ItemMatchMemberBinding(container, container, firstImage, firstText, secondText);
                }
            }
        }
        // i still holds the id of the failed lookup. If item_image resolves but match_member_text
        // does not, the message names match_member_text.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMatchMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so bind receives the item root rather
        // than parent.
        View root = inflater.inflate(DranolorApiResourceIds.item_match_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
