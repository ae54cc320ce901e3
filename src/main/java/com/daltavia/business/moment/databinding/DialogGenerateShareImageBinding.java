/*
 * Holds typed references to the views of the dialog_generate_share_image layout: a
 * ConstraintLayout root, four included sub-layouts each wrapped in its own binding class, an
 * image, an inner ConstraintLayout, a loading view and two text views. Callers either call
 * inflate, which builds the view tree and passes it to bind, or call bind on a tree that is
 * already inflated. bind looks up each child by id in a fixed order and throws on the first one
 * that is absent, so a binding returned by bind has every field set.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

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

import com.daltavia.core.uikit.view.UiKitLoadingView;


public final class DialogGenerateShareImageBinding implements ViewBinding {

    @NonNull
    public final LayoutShareImageDoubleCpUpgradeBinding doubleCpUpgrade;

    @NonNull
    public final LayoutShareImageDoubleCreateRelationBinding doubleCreateRelation;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final LayoutShareImageSingleBirthdayBinding singleBirthday;

    @NonNull
    public final LayoutShareImageSingleRoleBinding singleRole;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Each view is stored exactly as given. The two TextView arguments are told apart only by
     * position, firstTextView before secondTextView, so a caller building this by hand must keep
     * that order.
     */
    public DialogGenerateShareImageBinding(@NonNull ConstraintLayout root, @NonNull LayoutShareImageDoubleCpUpgradeBinding doubleCpUpgrade, @NonNull LayoutShareImageDoubleCreateRelationBinding doubleCreateRelation, @NonNull LayoutShareImageSingleBirthdayBinding singleBirthday, @NonNull LayoutShareImageSingleRoleBinding singleRole, @NonNull ImageView imageView, @NonNull ConstraintLayout layout, @NonNull UiKitLoadingView loadingView, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.root = root;
        this.doubleCpUpgrade = doubleCpUpgrade;
        this.doubleCreateRelation = doubleCreateRelation;
        this.singleBirthday = singleBirthday;
        this.singleRole = singleRole;
        this.imageView = imageView;
        this.layout = layout;
        this.loadingView = loadingView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * Returns the outer ConstraintLayout, which is the view a dialog should show; it is a
     * different view from the inner layout field.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogGenerateShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.dialog_generate_share_image;
        // Inflating with attachToRoot false makes inflate return the layout's own root, which is
        // what bind needs, while a non-null parent still supplies the layout params.
        View view = inflater.inflate(i, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogGenerateShareImageBinding bind(@NonNull View rootView) {
        // i holds the id looked up last, which is reported if that view is missing
        int i = R.id.doubleCpUpgrade;
        // findChildViewById searches below rootView, so every id here must belong to a descendant
        // and not to rootView itself.
        View doubleCpUpgradeView = ViewBindings.findChildViewById(rootView, i);
        if (doubleCpUpgradeView != null) {
            // The included view is wrapped in its matching sub-layout binding, which gives typed
            // access to that sub-layout's children.
            LayoutShareImageDoubleCpUpgradeBinding layoutShareImageDoubleCpUpgradeBindingBind = LayoutShareImageDoubleCpUpgradeBinding.bind(doubleCpUpgradeView);
            i = R.id.doubleCreateRelation;
            View doubleCreateRelationView = ViewBindings.findChildViewById(rootView, i);
            if (doubleCreateRelationView != null) {
                LayoutShareImageDoubleCreateRelationBinding layoutShareImageDoubleCreateRelationBindingBind = LayoutShareImageDoubleCreateRelationBinding.bind(doubleCreateRelationView);
                i = R.id.singleBirthday;
                View singleBirthdayView = ViewBindings.findChildViewById(rootView, i);
                if (singleBirthdayView != null) {
                    LayoutShareImageSingleBirthdayBinding layoutShareImageSingleBirthdayBindingBind = LayoutShareImageSingleBirthdayBinding.bind(singleBirthdayView);
                    i = R.id.singleRole;
                    View singleRoleView = ViewBindings.findChildViewById(rootView, i);
                    if (singleRoleView != null) {
                        LayoutShareImageSingleRoleBinding layoutShareImageSingleRoleBindingBind = LayoutShareImageSingleRoleBinding.bind(singleRoleView);
                        i = R.id.imageView;
                        // The cast assumes this id sits on an ImageView. A view of another type
                        // there raises ClassCastException instead of the missing-view error.
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (imageView != null) {
                            i = R.id.layout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                            if (constraintLayout != null) {
                                i = R.id.loadingView;
                                UiKitLoadingView uiKitLoadingView = (UiKitLoadingView) ViewBindings.findChildViewById(rootView, i);
                                if (uiKitLoadingView != null) {
                                    i = R.id.firstTextView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView != null) {
                                        i = R.id.secondTextView;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView2 != null) {
                                            // This line runs only when all nine lookups succeed.
                                            // rootView is cast to ConstraintLayout, so the
                                            // layout's top element must be one.
                                            return new DialogGenerateShareImageBinding((ConstraintLayout) rootView, layoutShareImageDoubleCpUpgradeBindingBind, layoutShareImageDoubleCreateRelationBindingBind, layoutShareImageSingleBirthdayBindingBind, layoutShareImageSingleRoleBindingBind, imageView, constraintLayout, uiKitLoadingView, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs on the first null lookup. If singleRole were absent, i would still hold
        // R.id.singleRole, and getResourceName would put that id's full name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
