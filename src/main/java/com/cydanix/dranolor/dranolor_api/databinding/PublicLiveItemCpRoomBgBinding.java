/*
 * Binds a room background item: a ConstraintLayout root holding a StateButton, an inner
 * StateConstraintLayout, an image, a text and a plain background view. inflate creates the layout
 * from DranolorApiResourceIds and hands it to bind. bind looks up the five children in a fixed
 * order and fails on the first one missing. The inner StateConstraintLayout is kept as
 * stateLayout, apart from the root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class PublicLiveItemCpRoomBgBinding implements ViewBinding {
    @NonNull
    public final View bgView;

    @NonNull
    public final StateButton button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final StateConstraintLayout stateLayout;

    public PublicLiveItemCpRoomBgBinding(@NonNull ConstraintLayout rootLayout, @NonNull StateButton button, @NonNull StateConstraintLayout stateLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View bgView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.stateLayout = stateLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.bgView = bgView;
    }

    @NonNull
    public static PublicLiveItemCpRoomBgBinding bind(@NonNull View view) {
        // Lookups run button, state layout, image, text, background, and i tracks the current one
        // so the error names the first gap. For example, if the first three are found but the text
        // is not, the error names cpTextViewId.
        int i = DranoLorApiConstants.buttonId;
        StateButton button = (StateButton) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = DranoLorApiConstants.stateLayoutId;
            StateConstraintLayout stateConstraintLayout = (StateConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (stateConstraintLayout != null) {
                i = DranoLorApiConstants.imageViewId;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = DranoLorApiConstants.cpTextViewId;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = DranoLorApiConstants.bgViewId;
                        // Fetched as a plain View with no cast, so a view of any type under
                        // bgViewId is accepted.
                        View bgView = ViewBindings.findChildViewById(view, i);
                        if (bgView != null) {
                            return new PublicLiveItemCpRoomBgBinding((ConstraintLayout) view, button, stateConstraintLayout, imageView, textView, bgView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PublicLiveItemCpRoomBgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false makes inflate return the new item itself rather than
        // the parent, which is the root bind needs; attaching is then done by hand below.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.publicLiveItemCpRoomBgLayoutId, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
