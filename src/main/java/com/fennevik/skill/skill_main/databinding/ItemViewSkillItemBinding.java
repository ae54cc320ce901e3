/*
 * Holds typed references to the views of a skill item layout: a ConstraintLayout root, six icon
 * views, and the text views titleText, subtitleText and valueText. inflate creates the view tree
 * and passes it to bind. bind casts the root and looks up the nine child views by id in a fixed
 * order. It returns a binding when all nine are present, and otherwise throws a
 * NullPointerException naming the first missing id. The root is stored as both rootLayout and
 * contentLayout.
 */
package com.fennevik.skill.skill_main.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemViewSkillItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Set by bind to the same object as rootLayout; bind has no separate lookup for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * The six icon fields must resolve to ImageView instances, each found by the id with the same
     * name.
     */
    @NonNull
    public final ImageView iconView1;
    @NonNull
    public final ImageView iconView2;
    @NonNull
    public final ImageView iconView3;
    @NonNull
    public final ImageView iconView4;
    @NonNull
    public final ImageView iconView5;
    @NonNull
    public final ImageView iconView6;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;

    /**
     * Stores eleven views in declaration order without checks; bind passes the root for the first
     * two parameters.
     */
    public ItemViewSkillItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull ImageView iconView1,
            @NonNull ImageView iconView2, @NonNull ImageView iconView3, @NonNull ImageView iconView4,
            @NonNull ImageView iconView5, @NonNull ImageView iconView6, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconView1 = iconView1;
        this.iconView2 = iconView2;
        this.iconView3 = iconView3;
        this.iconView4 = iconView4;
        this.iconView5 = iconView5;
        this.iconView6 = iconView6;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the stored root as the top-level view of this item layout.
        return rootLayout;
    }

    @NonNull
    public static ItemViewSkillItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent is passed only for layout params; attaching is left to the flag below and happens
        // before bind runs.
        View root = inflater.inflate(R.layout.item_view_skill_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewSkillItemBinding bind(@NonNull View rootView) {
        ImageView iconView1;
        ImageView iconView2;
        ImageView iconView3;
        ImageView iconView4;
        ImageView iconView5;
        ImageView iconView6;
        TextView titleText;
        TextView subtitleText;
        TextView valueText;
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Casting first means a root that is not a ConstraintLayout throws ClassCastException
            // before any id is checked.
            androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.iconView1;
            // A null result means no view under rootView has this id; a found view of the wrong
            // type throws ClassCastException on assignment to the ImageView local.
            iconView1 = ViewBindings.findChildViewById(rootView, id);
            if (iconView1 == null) {
                break missingId;
            }

            id = R.id.iconView2;
            iconView2 = ViewBindings.findChildViewById(rootView, id);
            if (iconView2 == null) {
                break missingId;
            }

            id = R.id.iconView3;
            iconView3 = ViewBindings.findChildViewById(rootView, id);
            if (iconView3 == null) {
                break missingId;
            }

            id = R.id.iconView4;
            iconView4 = ViewBindings.findChildViewById(rootView, id);
            if (iconView4 == null) {
                break missingId;
            }

            id = R.id.iconView5;
            iconView5 = ViewBindings.findChildViewById(rootView, id);
            if (iconView5 == null) {
                break missingId;
            }

            id = R.id.iconView6;
            iconView6 = ViewBindings.findChildViewById(rootView, id);
            if (iconView6 == null) {
                break missingId;
            }

            // The text lookups follow the six icons, so a layout lacking both iconView6 and
            // titleText reports iconView6.
            id = R.id.titleText;
            titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.valueText;
            valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // rootLayout fills both the root and content parameters; the nine found views follow
            // in field order.
            return new ItemViewSkillItemBinding(rootLayout, rootLayout, iconView1, iconView2, iconView3,
                    iconView4, iconView5, iconView6, titleText, subtitleText, valueText);
        }
        // id still holds the lookup that broke out, so, for example, a missing valueText reports
        // the resource name of R.id.valueText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
