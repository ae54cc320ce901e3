/*
 * Wraps an inflated dialog layout and holds typed references to the root and twenty-four views
 * below it, so callers read fields instead of calling findViewById. inflate builds the view tree
 * from the layout resource and hands the root to bind. bind looks up each child by id in a fixed
 * order and constructs the binding only once every lookup has succeeded. Any absent view ends
 * binding with a NullPointerException naming that view's resource id. The fields are final and set
 * once in the constructor, so a binding keeps pointing at the tree it was created from.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

/**
 * Every field except rootView is found below the root by id in bind, while rootView is the
 * inflated root cast to ConstraintLayout.
 */
public final class PublicLiveDialogMaleRedPackageProgressMultiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    /**
     * Looked up with the shared dialog_image id rather than a red_package_ id, so the layout must
     * give this image the dialog_image id or bind fails.
     */
    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final ScrollView scrollOne;

    @NonNull
    public final ScrollView scrollTwo;

    @NonNull
    public final ProgressBar progressOne;

    @NonNull
    public final ProgressBar progressTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    /**
     * Bound through the shared dialog_text id, unlike its neighbours textNine and textEleven,
     * which use red_package_ ids.
     */
    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textTwelve;

    public PublicLiveDialogMaleRedPackageProgressMultiBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
            @NonNull ImageView imageFour, @NonNull ImageView imageFive, @NonNull ConstraintLayout layoutOne,
            @NonNull ConstraintLayout layoutTwo, @NonNull ConstraintLayout layoutThree,
            @NonNull ScrollView scrollOne, @NonNull ScrollView scrollTwo, @NonNull ProgressBar progressOne,
            @NonNull ProgressBar progressTwo, @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
            @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
            @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven,
            @NonNull TextView textTwelve) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.scrollOne = scrollOne;
        this.scrollTwo = scrollTwo;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance bind received, already typed as ConstraintLayout so callers
        // can use layout-specific APIs without a cast.
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogMaleRedPackageProgressMultiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from that parent, while
        // attachToRoot false stops the inflater from adding the root, so attachment is decided
        // only by the flag below.
        View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_male_red_package_progress_multi,
                parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException; with false a null parent is accepted, but the root's XML layout
        // params are then dropped.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing child throws while the root is
        // already attached to parent.
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogMaleRedPackageProgressMultiBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks out here, skipping the return and landing on
        // the throw below with id still set to the failing constant. For example, if imageOne and
        // imageTwo are found but the dialog_image lookup returns null, id equals dialog_image when
        // the block exits and the message names that resource. Lookups run in field order, so when
        // several views are missing only the first one in this sequence is reported.
        missingId: {
            id = DranoLorApiConstants.red_package_image_one;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and the result is cast to the declared type, so a view with this id but of another
            // class fails with ClassCastException rather than returning null.
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = DranoLorApiConstants.dialog_image;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_image_four;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_image_five;
            ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_layout_one;
            ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_layout_two;
            ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_layout_three;
            ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_scroll_one;
            ScrollView scrollOne = ViewBindings.findChildViewById(rootView, id);
            if (scrollOne == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_scroll_two;
            ScrollView scrollTwo = ViewBindings.findChildViewById(rootView, id);
            if (scrollTwo == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_progress_one;
            ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
            if (progressOne == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_progress_two;
            ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
            if (progressTwo == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_text_five;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_text_six;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_text_seven;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_text_eight;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_text_nine;
            TextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            id = DranoLorApiConstants.dialog_text;
            TextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_text_eleven;
            TextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }

            id = DranoLorApiConstants.red_package_text_twelve;
            TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeeded; the cast assumes the root is a
            // ConstraintLayout and throws ClassCastException otherwise, after every child was
            // already resolved.
            return new PublicLiveDialogMaleRedPackageProgressMultiBinding((ConstraintLayout) rootView, imageOne,
                    imageTwo, imageThree, imageFour, imageFive, layoutOne, layoutTwo, layoutThree, scrollOne,
                    scrollTwo, progressOne, progressTwo, textOne, textTwo, textThree, textFour, textFive, textSix,
                    textSeven, textEight, textNine, textTen, textEleven, textTwelve);
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message; it throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks any required view fail at bind time instead of
        // leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
