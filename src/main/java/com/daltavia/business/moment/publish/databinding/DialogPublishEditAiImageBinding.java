/*
 * Gives typed access to the views of the dialog_publish_edit_ai_image layout, whose root is a
 * ConstraintLayout holding a check box, an image, a loading view, two recycler views and three
 * text views. A caller either uses inflate, which builds the layout and passes the new root to
 * bind, or calls bind directly on a root view it already has. bind looks up each required child by
 * id in a fixed order. It then either returns a binding that holds all nine child references plus
 * the root, or throws an exception naming the first id it could not find.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Instances only hold references: every field is final and set once in the constructor, so a
 * binding keeps exactly the views that were found when bind ran.
 */
public final class DialogPublishEditAiImageBinding implements ViewBinding {
    /**
     * This is the same view object that was passed to bind, cast to ConstraintLayout, and getRoot
     * hands it back.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final StateTextView stateTextView;

    public DialogPublishEditAiImageBinding(@NonNull ConstraintLayout root,
                                           @NonNull CheckBox checkBox, @NonNull LinearLayout linearLayout,
                                           @NonNull ImageView imageView, @NonNull UiKitLoadingView loadingView,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull RecyclerView secondRecyclerView, @NonNull TextView firstTextView,
                                           @NonNull TextView secondTextView, @NonNull StateTextView stateTextView) {
        this.root = root;
        this.checkBox = checkBox;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.stateTextView = stateTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPublishEditAiImageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters suited to it; attaching is
        // done separately because inflating with attach set to true would return the parent
        // instead of the new root that bind needs.
        View root = inflater.inflate(R.layout.dialog_publish_edit_ai_image, parent, false);
        // When attachToParent is true the parent must be non-null, since it is dereferenced on the
        // next line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublishEditAiImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Each step assigns id before its lookup, so after a break id still holds the view
            // that failed; for example, if the check box is found but editAiImageLinearLayout is
            // not, the exception names editAiImageLinearLayout and the later lookups never run.
            id = R.id.editAiImageCheckBox;
            // ViewBindings.findChildViewById searches the views below rootView rather than
            // rootView itself, and yields null when nothing matches.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.editAiImageLinearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.editAiImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.editAiImageRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.editAiImageSecondRecyclerView;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.editAiImageFirstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.editAiImageSecondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.editAiImageStateTextView;
            StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView == null) {
                break missingId;
            }

            // This line is reached only when all nine lookups succeed, and the cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new DialogPublishEditAiImageBinding((ConstraintLayout) rootView, checkBox, linearLayout,
                    imageView, loadingView, recyclerView, secondRecyclerView, firstTextView,
                    secondTextView, stateTextView);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
