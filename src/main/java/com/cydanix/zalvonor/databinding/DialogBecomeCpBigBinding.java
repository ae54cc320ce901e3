/*
 * Ties the views of the R.layout.dialog_become_cp_big layout to typed final fields, so callers can
 * reach them without doing their own lookups. Callers either call inflate, which builds the layout
 * and passes its root to bind, or call bind on a view they already have. bind looks up the
 * thirteen child ids one at a time. It builds the binding only when every id is found, and the
 * first missing id ends the lookup with a NullPointerException that names it. Once built, the
 * binding keeps the same view objects and never looks them up again.
 */
package com.cydanix.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UikitSpineView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Every field is final and set once by the constructor. When the binding comes from bind, none is
 * null, because bind calls the constructor only after each lookup has returned a view.
 */
public final class DialogBecomeCpBigBinding implements ViewBinding {
    /**
     * The layout's top view, which bind gets by casting the view it was given, so that view must
     * itself be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageLeftTop;

    @NonNull
    public final ImageView imageRightTop;

    @NonNull
    public final ImageView imageLeftBottom;

    @NonNull
    public final ImageView imageRightBottom;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout effectContainer;

    @NonNull
    public final UikitSpineView spineView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final StateTextView actionButton;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Stores the given views as they are, with no checks. bind is the path that guarantees each
     * view is non-null, so direct callers must guarantee the same.
     */
    public DialogBecomeCpBigBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageLeftTop,
            @NonNull ImageView imageRightTop, @NonNull ImageView imageLeftBottom,
            @NonNull ImageView imageRightBottom, @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout effectContainer, @NonNull UikitSpineView spineView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull StateTextView actionButton, @NonNull TextView timeText,
            @NonNull TextView countText, @NonNull TextView descriptionText) {
        this.root = root;
        this.imageLeftTop = imageLeftTop;
        this.imageRightTop = imageRightTop;
        this.imageLeftBottom = imageLeftBottom;
        this.imageRightBottom = imageRightBottom;
        this.contentLayout = contentLayout;
        this.effectContainer = effectContainer;
        this.spineView = spineView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.timeText = timeText;
        this.countText = countText;
        this.descriptionText = descriptionText;
    }

    /**
     * Returns the root field, narrowed from the ViewBinding interface's View to ConstraintLayout
     * so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, addView is called on
     * parent.
     */
    @NonNull
    public static DialogBecomeCpBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes this call return the layout's own root rather
        // than parent, which is the view bind needs. Passing parent still lets the root take its
        // layout params from it.
        View root = inflater.inflate(R.layout.dialog_become_cp_big, parent, false);
        // Attaching here, after inflation, keeps the returned root as the inflated layout while
        // still adding it under parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBecomeCpBigBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a failed lookup it names the first
        // missing view. For example, if both top images are found but R.id.imageLeftBottom is not,
        // id still equals R.id.imageLeftBottom when the exception is thrown.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it. Only
        // the return at the end of the block leaves the method normally.
        missingId: {
            id = R.id.imageLeftTop;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself. A view with the right id but the wrong type fails this cast with a
            // ClassCastException before the null check is reached.
            ImageView imageLeftTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLeftTop == null) {
                break missingId;
            }
            id = R.id.imageRightTop;
            ImageView imageRightTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRightTop == null) {
                break missingId;
            }
            id = R.id.imageLeftBottom;
            ImageView imageLeftBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLeftBottom == null) {
                break missingId;
            }
            id = R.id.imageRightBottom;
            ImageView imageRightBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRightBottom == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.effectContainer;
            FrameLayout effectContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (effectContainer == null) {
                break missingId;
            }
            id = R.id.spineView;
            UikitSpineView spineView = (UikitSpineView) ViewBindings.findChildViewById(rootView, id);
            if (spineView == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.actionButton;
            StateTextView actionButton = (StateTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.timeText;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups found their views. The cast of rootView
            // throws ClassCastException if the layout root is of another type.
            return new DialogBecomeCpBigBinding((ConstraintLayout)rootView,
                    imageLeftTop, imageRightTop, imageLeftBottom, imageRightBottom, contentLayout,
                    effectContainer, spineView, titleText, subtitleText, actionButton, timeText, countText,
                    descriptionText);
        }
        // Runs only after a break, turning the numeric id into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
