/*
 * Binds a help dialog layout rooted at a FrameLayout that holds a content LinearLayout, two images
 * and two texts. inflate creates the view tree, and bind looks up the five children by id in a
 * fixed order. bind then passes them to the constructor, or throws with the name of the first
 * missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class DialogCpTelroZoRomanceHelpBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    /**
     * Arguments are positional: two ImageViews, then the layout, then two TextViews. Swapping two
     * arguments of the same type compiles but binds the wrong view.
     */
    public DialogCpTelroZoRomanceHelpBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = frameLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.contentLayout = linearLayout;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Override 
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogCpTelroZoRomanceHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the root take the parent's layout params;
        // attaching is a separate step.
        View root = inflater.inflate(DranolorApiResourceIds.dialogCpTelroZoRomanceHelp, parent, false);
        if (attachToParent) {
            // A null parent is allowed only when attachToParent is false; with true this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCpTelroZoRomanceHelpBinding bind(@NonNull View rootView) {
        // firstImage is filled from imageViewId, secondImage from firstImageId, firstText from
        // secondStateTextId and secondText from thirdTextId, so the constants used here do not
        // follow the field names. id keeps the last looked-up value so the error path can name it.
        int id = DranoLorApiConstants.imageViewId;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = DranoLorApiConstants.firstImageId;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = DranoLorApiConstants.helpContentLayoutId;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = DranoLorApiConstants.secondStateTextId;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = DranoLorApiConstants.thirdTextId;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            // The cast requires the inflated root to be a FrameLayout; any other
                            // root type throws ClassCastException after all five lookups pass.
                            return new DialogCpTelroZoRomanceHelpBinding((FrameLayout) rootView, imageView, imageView2, linearLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        // For example, if helpContentLayoutId is absent, the third check fails and id still holds
        // helpContentLayoutId when the exception message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
