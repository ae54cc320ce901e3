/*
 * Binds the item_add_cp_room_new layout into one object, with the row's root exposed as both
 * rootLayout and contentLayout and thirteen children found by id. inflate builds the view tree and
 * passes it to bind. bind casts the root first, then looks up the children in the order the fields
 * are declared and throws a NullPointerException naming the first id it cannot find. Because the
 * cast comes first here, a root that is not a ConstraintLayout fails with ClassCastException
 * before any child is checked.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class ItemAddCpRoomNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Refers to the same view object as rootLayout, since bind passes the cast root for both; any
     * change made through either field affects that one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    /**
     * Filled from R.id.svgImageOne, so the field name does not match the layout id.
     */
    @NonNull
    public final UiKitSVGAImageView svgaLiveState;
    @NonNull
    public final StateLinearLayout stateLayout;
    /**
     * Filled from R.id.svgImageTwo; when renaming layout ids, the lookup in bind is what must
     * change, not this field.
     */
    @NonNull
    public final UiKitSVGAImageView ivSvgaFirst;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final StateTextView stateText;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    /**
     * Bound as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Parameters are stored as given in bind's order. Several share a type (three ImageViews, four
     * TextViews, two SVGA views), so swapping two of them compiles but wires the wrong views.
     */
    public ItemAddCpRoomNewBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView avatarImage,
        @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
        @NonNull UiKitSVGAImageView svgaLiveState, @NonNull StateLinearLayout stateLayout,
        @NonNull UiKitSVGAImageView ivSvgaFirst, @NonNull TextView textOne, @NonNull TextView textTwo,
        @NonNull StateTextView stateText, @NonNull TextView textThree, @NonNull TextView textFour,
        @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.svgaLiveState = svgaLiveState;
        this.stateLayout = stateLayout;
        this.ivSvgaFirst = ivSvgaFirst;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.stateText = stateText;
        this.textThree = textThree;
        this.textFour = textFour;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The root is inflated without attaching and then added when attachToParent is true, which
     * needs a non-null parent.
     */
    @NonNull
    public static ItemAddCpRoomNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_cp_room_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddCpRoomNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each break leaves id at the failed lookup. For example, if every view up to stateLayout
        // is found but svgImageTwo is missing, id is R.id.svgImageTwo and the six views after it
        // are not searched.
        missingId: {
            // This cast runs before any lookup, so a wrong root type throws ClassCastException
            // instead of reaching the missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.imageThree;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.svgImageOne;
            UiKitSVGAImageView svgaLiveState = ViewBindings.findChildViewById(rootView, id);
            if (svgaLiveState == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.svgImageTwo;
            UiKitSVGAImageView ivSvgaFirst = ViewBindings.findChildViewById(rootView, id);
            if (ivSvgaFirst == null) {
                break missingId;
            }

            id = R.id.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.textTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.stateText;
            StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = R.id.textThree;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.textFour;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Casts rootView a second time for rootLayout, so both root fields end up pointing at
            // the same ConstraintLayout.
            return new ItemAddCpRoomNewBinding((ConstraintLayout) rootView, contentLayout,
                avatarImage, imageOne, imageTwo, imageThree, svgaLiveState, stateLayout, ivSvgaFirst,
                textOne, textTwo, stateText, textThree, textFour, divider);
        }
        // Resolves the failed id to its full resource name so the message shows which of the
        // thirteen children the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
