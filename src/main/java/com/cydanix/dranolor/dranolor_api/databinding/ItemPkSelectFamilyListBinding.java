/*
 * Binds a family selection row whose root is a StateConstraintLayout. The row holds a select
 * button, an avatar, four images, three inner containers and six texts. This class has no inflate
 * method, so callers pass an existing row to bind. bind looks up fifteen children in a fixed
 * order, each only after the one before it was found, and throws with the resource name of the
 * first missing id. The root is cast only when the binding is built.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class ItemPkSelectFamilyListBinding implements ViewBinding {

    /**
     * avatarImage is found by family_avatar and cast to ShapeableImageView, so the view at that id
     * must be that class or a subclass.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * constraintLayout, linearLayout and frameLayout are inner containers found by their own ids;
     * they are separate from rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    /**
     * selectButton is looked up first, by family_select_button. If it is absent, no other lookup
     * runs and the error names this id.
     */
    @NonNull
    public final StateButton selectButton;

    /**
     * rootView is set only from the constructor argument, which bind supplies by casting the view
     * it was given; getRoot returns it typed as StateConstraintLayout.
     */
    @NonNull
    public final StateConstraintLayout rootView;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView sixthText;

    /**
     * The order is root, button, avatar, the four images, the three containers, then the six
     * texts, which matches the lookup order in bind. Ten of the fifteen children share the
     * ImageView or TextView type with another child, so a misordered call compiles and binds the
     * wrong view.
     */
    public ItemPkSelectFamilyListBinding(@NonNull StateConstraintLayout rootView, @NonNull StateButton selectButton, @NonNull ShapeableImageView avatarImage, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText) {
        this.rootView = rootView;
        this.selectButton = selectButton;
        this.avatarImage = avatarImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    /**
     * The view passed in must be a StateConstraintLayout containing all fifteen children; nothing
     * is returned partly bound.
     */
    @NonNull
    public static ItemPkSelectFamilyListBinding bind(@NonNull View rootView) {
        // i is reassigned before every lookup and never after a failed one, so it carries the
        // failing id to the error path below the nesting.
        int i = DranoLorApiConstants.family_select_button;
        StateButton selectButton = (StateButton) ViewBindings.findChildViewById(rootView, i);
        if (selectButton != null) {
            i = DranoLorApiConstants.family_avatar;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
            if (avatarImage != null) {
                i = DranoLorApiConstants.family_first_image;
                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (firstImage != null) {
                    i = DranoLorApiConstants.family_second_image;
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (secondImage != null) {
                        i = DranoLorApiConstants.family_third_image;
                        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (thirdImage != null) {
                            i = DranoLorApiConstants.family_fourth_image;
                            ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (fourthImage != null) {
                                i = DranoLorApiConstants.family_frame;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                if (frameLayout != null) {
                                    i = DranoLorApiConstants.family_linear_layout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (linearLayout != null) {
                                        i = DranoLorApiConstants.family_constraint_layout;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (constraintLayout != null) {
                                            // The six texts are checked last, first to sixth. For
                                            // example, a row missing only family_fifth_text passes
                                            // thirteen lookups and then fails with that id in the
                                            // message.
                                            i = DranoLorApiConstants.family_first_text;
                                            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (firstText != null) {
                                                i = DranoLorApiConstants.family_second_text;
                                                TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (secondText != null) {
                                                    i = DranoLorApiConstants.family_third_text;
                                                    TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (thirdText != null) {
                                                        i = DranoLorApiConstants.family_fourth_text;
                                                        TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (fourthText != null) {
                                                            i = DranoLorApiConstants.family_fifth_text;
                                                            TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (fifthText != null) {
                                                                i = DranoLorApiConstants.family_sixth_text;
                                                                TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (sixthText != null) {
                                                                    // The root cast sits here, after all lookups, so a
                                                                    // wrong root type surfaces as ClassCastException
                                                                    // rather than as the missing-view message.
                                                                    return new ItemPkSelectFamilyListBinding((StateConstraintLayout) rootView, selectButton, avatarImage, firstImage, secondImage, thirdImage, fourthImage, frameLayout, linearLayout, constraintLayout, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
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
                        }
                    }
                }
            }
        }
        // This line is reached only by falling out of the nesting after a lookup returned null.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The return type is narrowed to StateConstraintLayout, so callers can use its own methods
     * without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StateConstraintLayout getRoot() {
        return this.rootView;
    }
}
