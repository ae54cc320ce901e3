/*
 * Holds typed references to the views of the skill release preview layout: a ConstraintLayout
 * root, fifteen preview icons, a title, two linear layouts, a recycler view, twenty-one preview
 * text views and a divider. inflate creates the view tree from the layout and passes it to bind.
 * bind casts the root, then looks up the other forty-one views by id, one after another. If every
 * lookup succeeds, bind returns a binding built from them; at the first null it stops and throws a
 * NullPointerException naming that id. The root is stored twice, as rootLayout and as
 * contentLayout.
 */
package com.fennevik.skill.skill_main.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Every view field is final and set once, so a binding always describes the single view tree it
 * was created from.
 */
public final class FragmentSkillReleasePreviewBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * When built by bind this is the same object as rootLayout, not a separate child; bind
     * performs no lookup for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * First of fifteen preview icons; bind matches each icon field to the view with the same-named
     * id, and that view must be an ImageView or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView previewIcon1;
    @NonNull
    public final ImageView previewIcon2;
    @NonNull
    public final ImageView previewIcon3;
    @NonNull
    public final ImageView previewIcon4;
    @NonNull
    public final ImageView previewIcon5;
    @NonNull
    public final ImageView previewIcon6;
    @NonNull
    public final ImageView previewIcon7;
    @NonNull
    public final ImageView previewIcon8;
    @NonNull
    public final ImageView previewIcon9;
    @NonNull
    public final ImageView previewIcon10;
    @NonNull
    public final ImageView previewIcon11;
    @NonNull
    public final ImageView previewIcon12;
    @NonNull
    public final ImageView previewIcon13;
    @NonNull
    public final ImageView previewIcon14;
    /**
     * Declared between previewIcon14 and previewIcon15, and the constructor parameters and bind
     * lookups keep that same order, so a layout missing both previewTitle and previewIcon15
     * reports previewTitle.
     */
    @NonNull
    public final TextView previewTitle;
    @NonNull
    public final ImageView previewIcon15;
    /**
     * leftLayout and rightLayout are looked up by id under the root, and the found views must be
     * LinearLayout instances.
     */
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    /**
     * Looked up only within this binding's own root, so it refers to a view in this preview tree
     * alone.
     */
    @NonNull
    public final RecyclerView skillRecyclerView;
    /**
     * First of twenty-one preview text views, which bind looks up after skillRecyclerView in
     * numeric order from previewText1 to previewText21.
     */
    @NonNull
    public final TextView previewText1;
    @NonNull
    public final TextView previewText2;
    @NonNull
    public final TextView previewText3;
    @NonNull
    public final TextView previewText4;
    @NonNull
    public final TextView previewText5;
    @NonNull
    public final TextView previewText6;
    @NonNull
    public final TextView previewText7;
    @NonNull
    public final TextView previewText8;
    @NonNull
    public final TextView previewText9;
    @NonNull
    public final TextView previewText10;
    @NonNull
    public final TextView previewText11;
    @NonNull
    public final TextView previewText12;
    @NonNull
    public final TextView previewText13;
    @NonNull
    public final TextView previewText14;
    @NonNull
    public final TextView previewText15;
    @NonNull
    public final TextView previewText16;
    @NonNull
    public final TextView previewText17;
    @NonNull
    public final TextView previewText18;
    @NonNull
    public final TextView previewText19;
    @NonNull
    public final TextView previewText20;
    @NonNull
    public final TextView previewText21;
    /**
     * Typed as plain View, so any widget that carries the divider id satisfies bind without a type
     * cast that could fail.
     */
    @NonNull
    public final View divider;

    /**
     * Takes forty-three views in field declaration order: the root, the content layout, 15 icons,
     * the title, 2 layouts, the recycler, 21 texts and the divider. It stores them without checks,
     * so a direct caller must pass non-null views in exactly this order.
     */
    public FragmentSkillReleasePreviewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull ImageView previewIcon1,
            @NonNull ImageView previewIcon2, @NonNull ImageView previewIcon3, @NonNull ImageView previewIcon4,
            @NonNull ImageView previewIcon5, @NonNull ImageView previewIcon6, @NonNull ImageView previewIcon7,
            @NonNull ImageView previewIcon8, @NonNull ImageView previewIcon9, @NonNull ImageView previewIcon10,
            @NonNull ImageView previewIcon11, @NonNull ImageView previewIcon12, @NonNull ImageView previewIcon13,
            @NonNull ImageView previewIcon14, @NonNull TextView previewTitle, @NonNull ImageView previewIcon15,
            @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
            @NonNull RecyclerView skillRecyclerView, @NonNull TextView previewText1, @NonNull TextView previewText2,
            @NonNull TextView previewText3, @NonNull TextView previewText4, @NonNull TextView previewText5,
            @NonNull TextView previewText6, @NonNull TextView previewText7, @NonNull TextView previewText8,
            @NonNull TextView previewText9, @NonNull TextView previewText10, @NonNull TextView previewText11,
            @NonNull TextView previewText12, @NonNull TextView previewText13, @NonNull TextView previewText14,
            @NonNull TextView previewText15, @NonNull TextView previewText16, @NonNull TextView previewText17,
            @NonNull TextView previewText18, @NonNull TextView previewText19, @NonNull TextView previewText20,
            @NonNull TextView previewText21, @NonNull View divider) {
        // The assignments mirror the parameter order one to one; adding a field needs a parameter,
        // an assignment here and a lookup in bind, each at the matching position.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.previewIcon1 = previewIcon1;
        this.previewIcon2 = previewIcon2;
        this.previewIcon3 = previewIcon3;
        this.previewIcon4 = previewIcon4;
        this.previewIcon5 = previewIcon5;
        this.previewIcon6 = previewIcon6;
        this.previewIcon7 = previewIcon7;
        this.previewIcon8 = previewIcon8;
        this.previewIcon9 = previewIcon9;
        this.previewIcon10 = previewIcon10;
        this.previewIcon11 = previewIcon11;
        this.previewIcon12 = previewIcon12;
        this.previewIcon13 = previewIcon13;
        this.previewIcon14 = previewIcon14;
        this.previewTitle = previewTitle;
        this.previewIcon15 = previewIcon15;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.skillRecyclerView = skillRecyclerView;
        this.previewText1 = previewText1;
        this.previewText2 = previewText2;
        this.previewText3 = previewText3;
        this.previewText4 = previewText4;
        this.previewText5 = previewText5;
        this.previewText6 = previewText6;
        this.previewText7 = previewText7;
        this.previewText8 = previewText8;
        this.previewText9 = previewText9;
        this.previewText10 = previewText10;
        this.previewText11 = previewText11;
        this.previewText12 = previewText12;
        this.previewText13 = previewText13;
        this.previewText14 = previewText14;
        this.previewText15 = previewText15;
        this.previewText16 = previewText16;
        this.previewText17 = previewText17;
        this.previewText18 = previewText18;
        this.previewText19 = previewText19;
        this.previewText20 = previewText20;
        this.previewText21 = previewText21;
        this.divider = divider;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the stored root, which the ViewBinding contract exposes as the top-level view of
        // the layout.
        return rootLayout;
    }

    @NonNull
    public static FragmentSkillReleasePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive layout params from the
        // parent, while attaching is decided only by the flag below.
        View root = inflater.inflate(R.layout.fragment_skill_release_preview, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so a layout missing a required id throws after
            // root is already a child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs forty-one lookups, one for each field except rootLayout and contentLayout. Each
     * lookup sets id before it searches, so a break leaves the failed id in place for the message.
     */
    @NonNull
    public static FragmentSkillReleasePreviewBinding bind(@NonNull View rootView) {
        // The locals are declared outside the labeled block so the block can break out at any
        // check; on the success path each one is assigned before the constructor call reads it.
        ImageView previewIcon1;
        ImageView previewIcon2;
        ImageView previewIcon3;
        ImageView previewIcon4;
        ImageView previewIcon5;
        ImageView previewIcon6;
        ImageView previewIcon7;
        ImageView previewIcon8;
        ImageView previewIcon9;
        ImageView previewIcon10;
        ImageView previewIcon11;
        ImageView previewIcon12;
        ImageView previewIcon13;
        ImageView previewIcon14;
        TextView previewTitle;
        ImageView previewIcon15;
        LinearLayout leftLayout;
        LinearLayout rightLayout;
        RecyclerView skillRecyclerView;
        TextView previewText1;
        TextView previewText2;
        TextView previewText3;
        TextView previewText4;
        TextView previewText5;
        TextView previewText6;
        TextView previewText7;
        TextView previewText8;
        TextView previewText9;
        TextView previewText10;
        TextView previewText11;
        TextView previewText12;
        TextView previewText13;
        TextView previewText14;
        TextView previewText15;
        TextView previewText16;
        TextView previewText17;
        TextView previewText18;
        TextView previewText19;
        TextView previewText20;
        TextView previewText21;
        View divider;
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException before any missing-id check.
            androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            // The lookup order is the order of these assignments, not the position of the views in
            // the layout, and it decides which id is reported when several are missing.
            id = R.id.previewIcon1;
            // A null result means no view under rootView has this id; if the found view is some
            // other type, assigning it to the ImageView local throws ClassCastException.
            previewIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon1 == null) {
                break missingId;
            }

            id = R.id.previewIcon2;
            previewIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon2 == null) {
                break missingId;
            }

            id = R.id.previewIcon3;
            previewIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon3 == null) {
                break missingId;
            }

            id = R.id.previewIcon4;
            previewIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon4 == null) {
                break missingId;
            }

            id = R.id.previewIcon5;
            previewIcon5 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon5 == null) {
                break missingId;
            }

            id = R.id.previewIcon6;
            previewIcon6 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon6 == null) {
                break missingId;
            }

            id = R.id.previewIcon7;
            previewIcon7 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon7 == null) {
                break missingId;
            }

            id = R.id.previewIcon8;
            previewIcon8 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon8 == null) {
                break missingId;
            }

            id = R.id.previewIcon9;
            previewIcon9 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon9 == null) {
                break missingId;
            }

            id = R.id.previewIcon10;
            previewIcon10 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon10 == null) {
                break missingId;
            }

            id = R.id.previewIcon11;
            previewIcon11 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon11 == null) {
                break missingId;
            }

            id = R.id.previewIcon12;
            previewIcon12 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon12 == null) {
                break missingId;
            }

            id = R.id.previewIcon13;
            previewIcon13 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon13 == null) {
                break missingId;
            }

            id = R.id.previewIcon14;
            previewIcon14 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon14 == null) {
                break missingId;
            }

            // previewTitle is the fifteenth lookup, between the fourteenth and fifteenth icons,
            // matching its place among the fields.
            id = R.id.previewTitle;
            previewTitle = ViewBindings.findChildViewById(rootView, id);
            if (previewTitle == null) {
                break missingId;
            }

            id = R.id.previewIcon15;
            previewIcon15 = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon15 == null) {
                break missingId;
            }

            // The seventeenth and eighteenth lookups resolve the two LinearLayout views; any other
            // view type with these ids fails the cast on assignment.
            id = R.id.leftLayout;
            leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.rightLayout;
            rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            // skillRecyclerView is the nineteenth lookup, and every text view check comes after
            // it.
            id = R.id.skillRecyclerView;
            skillRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (skillRecyclerView == null) {
                break missingId;
            }

            // The text lookups run from previewText1 to previewText21; if previewText5 and
            // previewText9 are both absent, the break at previewText5 ends the block and
            // previewText9 is never looked up.
            id = R.id.previewText1;
            previewText1 = ViewBindings.findChildViewById(rootView, id);
            if (previewText1 == null) {
                break missingId;
            }

            id = R.id.previewText2;
            previewText2 = ViewBindings.findChildViewById(rootView, id);
            if (previewText2 == null) {
                break missingId;
            }

            id = R.id.previewText3;
            previewText3 = ViewBindings.findChildViewById(rootView, id);
            if (previewText3 == null) {
                break missingId;
            }

            id = R.id.previewText4;
            previewText4 = ViewBindings.findChildViewById(rootView, id);
            if (previewText4 == null) {
                break missingId;
            }

            id = R.id.previewText5;
            previewText5 = ViewBindings.findChildViewById(rootView, id);
            if (previewText5 == null) {
                break missingId;
            }

            id = R.id.previewText6;
            previewText6 = ViewBindings.findChildViewById(rootView, id);
            if (previewText6 == null) {
                break missingId;
            }

            id = R.id.previewText7;
            previewText7 = ViewBindings.findChildViewById(rootView, id);
            if (previewText7 == null) {
                break missingId;
            }

            id = R.id.previewText8;
            previewText8 = ViewBindings.findChildViewById(rootView, id);
            if (previewText8 == null) {
                break missingId;
            }

            id = R.id.previewText9;
            previewText9 = ViewBindings.findChildViewById(rootView, id);
            if (previewText9 == null) {
                break missingId;
            }

            id = R.id.previewText10;
            previewText10 = ViewBindings.findChildViewById(rootView, id);
            if (previewText10 == null) {
                break missingId;
            }

            id = R.id.previewText11;
            previewText11 = ViewBindings.findChildViewById(rootView, id);
            if (previewText11 == null) {
                break missingId;
            }

            id = R.id.previewText12;
            previewText12 = ViewBindings.findChildViewById(rootView, id);
            if (previewText12 == null) {
                break missingId;
            }

            id = R.id.previewText13;
            previewText13 = ViewBindings.findChildViewById(rootView, id);
            if (previewText13 == null) {
                break missingId;
            }

            id = R.id.previewText14;
            previewText14 = ViewBindings.findChildViewById(rootView, id);
            if (previewText14 == null) {
                break missingId;
            }

            id = R.id.previewText15;
            previewText15 = ViewBindings.findChildViewById(rootView, id);
            if (previewText15 == null) {
                break missingId;
            }

            id = R.id.previewText16;
            previewText16 = ViewBindings.findChildViewById(rootView, id);
            if (previewText16 == null) {
                break missingId;
            }

            id = R.id.previewText17;
            previewText17 = ViewBindings.findChildViewById(rootView, id);
            if (previewText17 == null) {
                break missingId;
            }

            id = R.id.previewText18;
            previewText18 = ViewBindings.findChildViewById(rootView, id);
            if (previewText18 == null) {
                break missingId;
            }

            id = R.id.previewText19;
            previewText19 = ViewBindings.findChildViewById(rootView, id);
            if (previewText19 == null) {
                break missingId;
            }

            id = R.id.previewText20;
            previewText20 = ViewBindings.findChildViewById(rootView, id);
            if (previewText20 == null) {
                break missingId;
            }

            // The last text lookup, fortieth overall.
            id = R.id.previewText21;
            previewText21 = ViewBindings.findChildViewById(rootView, id);
            if (previewText21 == null) {
                break missingId;
            }

            // The forty-first and final lookup; the View local accepts whatever widget has this
            // id.
            id = R.id.divider;
            divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // rootLayout fills both the root and content parameters, so both fields of the
            // returned binding point at the cast root; the forty-one found views follow in field
            // order.
            return new FragmentSkillReleasePreviewBinding(rootLayout, rootLayout, previewIcon1,
                    previewIcon2, previewIcon3, previewIcon4, previewIcon5, previewIcon6, previewIcon7,
                    previewIcon8, previewIcon9, previewIcon10, previewIcon11, previewIcon12,
                    previewIcon13, previewIcon14, previewTitle, previewIcon15, leftLayout, rightLayout,
                    skillRecyclerView, previewText1, previewText2, previewText3, previewText4,
                    previewText5, previewText6, previewText7, previewText8, previewText9, previewText10,
                    previewText11, previewText12, previewText13, previewText14, previewText15,
                    previewText16, previewText17, previewText18, previewText19, previewText20,
                    previewText21, divider);
        }
        // Reached only through a break, with id holding the failed lookup; getResourceName turns
        // it into the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
