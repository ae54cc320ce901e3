/*
 * Binds the notice detail dialog layout, whose root is a StateRelativeLayout and whose children
 * include an EditText, a MaxHeightScrollView and two StateTextView labels. inflate builds the tree
 * from the layout resource and passes the root to bind, which looks up eleven child views by id in
 * a fixed order and builds the binding only when all are present. The first missing view stops
 * binding with a NullPointerException naming its id, and the root is cast only after every child
 * is found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.view.MaxHeightScrollView;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * textOne and textFive are StateTextView while the other labels are plain TextView, so code that
 * needs the StateTextView API must go through those two fields.
 */
public final class PublicLiveDialogNoticeDetailBinding implements ViewBinding {
    @NonNull
    public final StateRelativeLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageOne;

    /**
     * Typed as MaxHeightScrollView, so the view with the notice_scroll_view id must be that class,
     * or the typed assignment in bind throws.
     */
    @NonNull
    public final MaxHeightScrollView scrollView;

    @NonNull
    public final StateTextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final StateTextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    /**
     * Assigns arguments to fields in declared order without checks; bind is the path that
     * guarantees each one is non-null.
     */
    public PublicLiveDialogNoticeDetailBinding(@NonNull StateRelativeLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull ImageView imageOne,
            @NonNull MaxHeightScrollView scrollView, @NonNull StateTextView textOne, @NonNull TextView textTwo,
            @NonNull TextView textThree, @NonNull TextView textFour, @NonNull StateTextView textFive,
            @NonNull TextView textSix, @NonNull TextView textSeven) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.editText = editText;
        this.imageOne = imageOne;
        this.scrollView = scrollView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }

    @Override
    @NonNull
    public StateRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment is done by the addView below,
        // which needs a non-null parent when attachToParent is true, and a later bind failure
        // leaves the root already added.
        View root = inflater.inflate(DranolorApiResourceIds.public_live_dialog_notice_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogNoticeDetailBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Each lookup stores its constant in id before searching, so a break leaves id on the
        // failing view; for example, if notice_text_four is absent after textTwo and textThree
        // were found, the message names notice_text_four.
        missingId: {
            id = DranoLorApiConstants.notice_linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.notice_edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // Uses the shared dialog_image id, the same constant the other two bindings use for
            // their image, so the layout must give its image that id.
            id = DranoLorApiConstants.dialog_image;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = DranoLorApiConstants.notice_scroll_view;
            MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.notice_text_one;
            // The StateTextView type means a plain TextView under this id raises
            // ClassCastException rather than the missing-view error.
            StateTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = DranoLorApiConstants.notice_text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = DranoLorApiConstants.notice_text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = DranoLorApiConstants.notice_text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = DranoLorApiConstants.notice_text_five;
            StateTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = DranoLorApiConstants.notice_text_six;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = DranoLorApiConstants.notice_text_seven;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            // The root cast comes after all eleven lookups, so a wrong root type is reported only
            // when every child exists, as a ClassCastException rather than the named-id error.
            StateRelativeLayout rootLayout = (StateRelativeLayout) rootView;

            return new PublicLiveDialogNoticeDetailBinding(rootLayout, linearLayout, editText, imageOne, scrollView, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven);
        }
        // Resolves the failing id to its resource name for the message; an id unknown to the
        // resources would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
