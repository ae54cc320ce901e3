/*
 * Gives callers typed references to the views of the dialog_custom_sayhi_setting_bottom layout, so
 * they need no findViewById calls or casts. inflate builds the layout and hands its root to bind.
 * bind looks up each required child by id and throws if any is absent; otherwise it passes the
 * root and the four children to the constructor. getRoot then returns that root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UikitNoScrollViewPager;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogCustomSayhiSettingBottomBinding implements ViewBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final UikitNoScrollViewPager pager;
    @NonNull
    public final StateConstraintLayout root;
    @NonNull
    public final StateTextView titleText;

    /**
     * Parameters come in a different order from the field declarations (root, close icon, list,
     * title, pager), and bind passes them in exactly this order.
     */
    public DialogCustomSayhiSettingBottomBinding(@NonNull StateConstraintLayout stateConstraintLayout, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull StateTextView stateTextView, @NonNull UikitNoScrollViewPager uikitNoScrollViewPager) {
        this.root = stateConstraintLayout;
        this.closeIcon = imageView;
        this.optionList = recyclerView;
        this.titleText = stateTextView;
        this.pager = uikitNoScrollViewPager;
    }

    @NonNull
    public static DialogCustomSayhiSettingBottomBinding bind(@NonNull View view) {
        // i2 always holds the id of the latest lookup, so a failed check leaves the missing
        // child's id in it; for example, if the close icon is found but the recycler view is not,
        // i2 is sayhi_recycler_view when the throw is reached.
        int i2 = DranoLorApiConstants.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
        if (imageView != null) {
            i2 = DranoLorApiConstants.sayhi_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i2);
            if (recyclerView != null) {
                i2 = DranoLorApiConstants.sayhi_title_text;
                StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(view, i2);
                if (stateTextView != null) {
                    i2 = DranoLorApiConstants.sayhi_view_pager;
                    UikitNoScrollViewPager uikitNoScrollViewPager = (UikitNoScrollViewPager) ViewBindings.findChildViewById(view, i2);
                    if (uikitNoScrollViewPager != null) {
                        return new DialogCustomSayhiSettingBottomBinding((StateConstraintLayout) view, imageView, recyclerView, stateTextView, uikitNoScrollViewPager);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message is built from the resource name of
        // i2, so it names the first child that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static DialogCustomSayhiSettingBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false makes inflate return the layout's own root rather than viewGroup, which is
        // the view bind expects; viewGroup still supplies the layout parameters.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.dialog_custom_sayhi_setting_bottom, viewGroup, false);
        // When z is true the inflated view is added to viewGroup, so viewGroup must be non-null in
        // that case.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StateConstraintLayout getRoot() {
        return this.root;
    }
}
