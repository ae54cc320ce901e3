/*
 * Gives callers typed references to the views of the dialog_family_upgrade_new layout: an inner
 * ConstraintLayout, three images, a title and five texts. inflate creates the layout and passes
 * its root to bind. bind looks up each of the ten children in order. It throws on the first one it
 * cannot find; otherwise it passes them to the constructor with the root cast to ConstraintLayout.
 * getRoot returns that root.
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
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogFamilyUpgradeNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layout;
    /**
     * imageOne, imageTwo and imageThree are filled from family_upgrade_image_one, _two and _three
     * respectively.
     */
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final StateTextView titleText;
    /**
     * text1 through text5 map one-to-one to family_upgrade_text1 through family_upgrade_text5.
     */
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

    /**
     * Parameters come in lookup order, not field-declaration order: root, inner layout, images one
     * to three, title, then text1 to text5; bind depends on this order because several parameters
     * share a type.
     */
    public DialogFamilyUpgradeNewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull StateTextView stateTextView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.root = constraintLayout;
        this.layout = constraintLayout2;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.titleText = stateTextView;
        this.text1 = textView;
        this.text2 = textView2;
        this.text3 = textView3;
        this.text4 = textView4;
        this.text5 = textView5;
    }

    @NonNull
    public static DialogFamilyUpgradeNewBinding bind(@NonNull View view) {
        // The inner layout is searched first, so if it and later children are all absent, the
        // exception names family_upgrade_layout rather than any later id.
        int i2 = DranoLorApiConstants.family_upgrade_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i2);
        if (constraintLayout != null) {
            i2 = DranoLorApiConstants.family_upgrade_image_one;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
            if (imageView != null) {
                i2 = DranoLorApiConstants.family_upgrade_image_two;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i2);
                if (imageView2 != null) {
                    i2 = DranoLorApiConstants.family_upgrade_image_three;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i2);
                    if (imageView3 != null) {
                        // The title is bound as a StateTextView, unlike the five plain TextViews
                        // that follow; a view of another type under this id fails the cast.
                        i2 = DranoLorApiConstants.family_upgrade_title_text;
                        StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(view, i2);
                        if (stateTextView != null) {
                            i2 = DranoLorApiConstants.family_upgrade_text1;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                            if (textView != null) {
                                i2 = DranoLorApiConstants.family_upgrade_text2;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                                if (textView2 != null) {
                                    i2 = DranoLorApiConstants.family_upgrade_text3;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                                    if (textView3 != null) {
                                        i2 = DranoLorApiConstants.family_upgrade_text4;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i2);
                                        if (textView4 != null) {
                                            i2 = DranoLorApiConstants.family_upgrade_text5;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i2);
                                            if (textView5 != null) {
                                                // Only reached once all ten lookups have returned
                                                // non-null views, so every field of the result is
                                                // set.
                                                return new DialogFamilyUpgradeNewBinding((ConstraintLayout) view, constraintLayout, imageView, imageView2, imageView3, stateTextView, textView, textView2, textView3, textView4, textView5);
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
        // i2 keeps the id of the lookup that failed; for example, if only family_upgrade_text4 is
        // missing, the checks pass up to text3, i2 is set to text4's id, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static DialogFamilyUpgradeNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with false returns the layout root itself, which bind must receive; viewGroup
        // is used only for layout parameters.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.dialog_family_upgrade_new, viewGroup, false);
        // Adding to viewGroup happens only when z is true, so z true needs a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the outer root, not the inner layout field.
        return this.root;
    }
}
