/*
 * Gives callers typed references to the views of the dialog_female_agree_family_invite layout:
 * four images and six texts under a ConstraintLayout. inflate creates the layout and passes it to
 * bind. bind checks the ten children in order, throwing on the first missing one; otherwise it
 * builds the binding, passing the cast root twice so that root and layout refer to one object.
 * getRoot returns that object.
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

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogFemaleAgreeFamilyInviteBinding implements ViewBinding {
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    /**
     * Always the same instance as root, because bind passes the one cast view for both parameters.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;

    /**
     * Parameter order is root, layout, image1 to image4, text1 to text6; bind passes arguments in
     * exactly this order, which matters because ten of them share the ImageView or TextView type.
     */
    public DialogFemaleAgreeFamilyInviteBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.root = constraintLayout;
        this.layout = constraintLayout2;
        this.image1 = imageView;
        this.image2 = imageView2;
        this.image3 = imageView3;
        this.image4 = imageView4;
        this.text1 = textView;
        this.text2 = textView2;
        this.text3 = textView3;
        this.text4 = textView4;
        this.text5 = textView5;
        this.text6 = textView6;
    }

    @NonNull
    public static DialogFemaleAgreeFamilyInviteBinding bind(@NonNull View view) {
        // The root view carries its own id and is bound both as root and as layout
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Each lookup runs only if the earlier ones succeeded, and i2 is set just before each call
        // so the failure message can name the missing id.
        int i2 = DranoLorApiConstants.female_agree_image1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
        if (imageView != null) {
            // The second image is found by iv_close, the same id
            // DialogCustomSayhiSettingBottomBinding uses for its closeIcon.
            i2 = DranoLorApiConstants.iv_close;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i2);
            if (imageView2 != null) {
                i2 = DranoLorApiConstants.female_agree_image3;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i2);
                if (imageView3 != null) {
                    i2 = DranoLorApiConstants.female_agree_image4;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i2);
                    if (imageView4 != null) {
                        // The six texts are looked up after all four images; if an image is
                        // missing, none of the text ids is checked.
                        i2 = DranoLorApiConstants.female_agree_text1;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                        if (textView != null) {
                            i2 = DranoLorApiConstants.female_agree_text2;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                            if (textView2 != null) {
                                i2 = DranoLorApiConstants.female_agree_text3;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                                if (textView3 != null) {
                                    i2 = DranoLorApiConstants.female_agree_text4;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i2);
                                    if (textView4 != null) {
                                        i2 = DranoLorApiConstants.female_agree_text5;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i2);
                                        if (textView5 != null) {
                                            i2 = DranoLorApiConstants.female_agree_text6;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i2);
                                            if (textView6 != null) {
                                                // constraintLayout is passed twice, making root and
                                                // layout one view; changes made through either field
                                                // affect the same view.
                                                return new DialogFemaleAgreeFamilyInviteBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3, textView4, textView5, textView6);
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
        // i2 holds the id of the first lookup that returned null; for example, with all images
        // present but female_agree_text3 missing, the message names female_agree_text3.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static DialogFemaleAgreeFamilyInviteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The false argument makes inflate return this layout's root, the view bind casts;
        // viewGroup only supplies layout parameters.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.dialog_female_agree_family_invite, viewGroup, false);
        // Only when z is true is the new view attached, which then needs a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object as the layout field.
        return this.root;
    }
}
