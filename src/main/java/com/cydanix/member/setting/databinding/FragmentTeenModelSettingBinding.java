/*
 * Gives typed access to the views of the fragment_teen_model_setting layout: a FrameLayout root
 * holding a CheckBox, five icons, a section LinearLayout and eleven text labels. inflate expands
 * the layout and passes the tree to bind. bind looks up all eighteen required children, one ID at
 * a time in a fixed order, and either builds the binding from them or throws a
 * NullPointerException naming the first ID it could not find. Every field is final and set only in
 * the constructor, so a binding refers to exactly one inflated tree and getRoot returns its
 * FrameLayout top.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentTeenModelSettingBinding implements ViewBinding {
    /**
     * The root here is a FrameLayout, unlike the other teen-mode screens, so getRoot and the cast
     * in bind both use that type.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Bound from switch_box and typed as CheckBox, so its checked state is read and set through
     * the CheckBox API.
     */
    @NonNull
    public final CheckBox switchBox;

    /**
     * The first icon is found under icon_view with no suffix, while the other four use icon_view_2
     * to icon_view_5.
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

    /**
     * Bound from section_layout; it is a child found by ID, distinct from the FrameLayout root.
     */
    @NonNull
    public final LinearLayout sectionLayout;

    /**
     * The label fields are numbered to follow the order in which bind looks them up and passes
     * them to the constructor.
     */
    @NonNull
    public final TextView labelText1;

    @NonNull
    public final TextView labelText2;

    @NonNull
    public final TextView labelText3;

    @NonNull
    public final TextView labelText4;

    @NonNull
    public final TextView labelText5;

    @NonNull
    public final TextView labelText6;

    @NonNull
    public final TextView labelText7;

    @NonNull
    public final TextView labelText8;

    @NonNull
    public final TextView labelText9;

    @NonNull
    public final TextView labelText10;

    @NonNull
    public final TextView labelText11;

    /**
     * Takes nineteen views, and the order must match the call at the end of bind; since many
     * parameters share the TextView or ImageView type, swapping two would compile and silently
     * misassign them.
     */
    public FragmentTeenModelSettingBinding(@NonNull FrameLayout rootLayout, @NonNull CheckBox switchBox,
                                           @NonNull ImageView iconView1, @NonNull ImageView iconView2, @NonNull ImageView iconView3,
                                           @NonNull ImageView iconView4, @NonNull ImageView iconView5,
                                           @NonNull LinearLayout sectionLayout, @NonNull TextView labelText1, @NonNull TextView labelText2,
                                           @NonNull TextView labelText3, @NonNull TextView labelText4, @NonNull TextView labelText5,
                                           @NonNull TextView labelText6, @NonNull TextView labelText7, @NonNull TextView labelText8,
                                           @NonNull TextView labelText9, @NonNull TextView labelText10, @NonNull TextView labelText11) {
        this.rootLayout = rootLayout;
        this.switchBox = switchBox;
        this.iconView1 = iconView1;
        this.iconView2 = iconView2;
        this.iconView3 = iconView3;
        this.iconView4 = iconView4;
        this.iconView5 = iconView5;
        this.sectionLayout = sectionLayout;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
        this.labelText10 = labelText10;
        this.labelText11 = labelText11;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout root, the view originally handed to bind.
        return rootLayout;
    }

    @NonNull
    public static FragmentTeenModelSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View rootView = inflater.inflate(R.layout.fragment_teen_model_setting, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentTeenModelSettingBinding bind(@NonNull View view) {
        int id;
        // Each lookup writes its ID to id before searching, so on failure the break leaves id
        // naming that view; for example, if icon_view_3 is missing, the two icon lookups before it
        // succeed and the exception names icon_view_3.
        missingId: {
            // The lookup order sets which ID is reported when several are missing: only the first
            // failure is ever named.
            id = R.id.switch_box;
            CheckBox switchBox = ViewBindings.findChildViewById(view, id);
            if (switchBox == null) {
                break missingId;
            }

            id = R.id.icon_view;
            // findChildViewById is generic, so the view found under each ID must match the
            // declared type, or the assignment throws ClassCastException.
            ImageView iconView1 = ViewBindings.findChildViewById(view, id);
            if (iconView1 == null) {
                break missingId;
            }

            id = R.id.icon_view_2;
            ImageView iconView2 = ViewBindings.findChildViewById(view, id);
            if (iconView2 == null) {
                break missingId;
            }

            id = R.id.icon_view_3;
            ImageView iconView3 = ViewBindings.findChildViewById(view, id);
            if (iconView3 == null) {
                break missingId;
            }

            id = R.id.icon_view_4;
            ImageView iconView4 = ViewBindings.findChildViewById(view, id);
            if (iconView4 == null) {
                break missingId;
            }

            id = R.id.icon_view_5;
            ImageView iconView5 = ViewBindings.findChildViewById(view, id);
            if (iconView5 == null) {
                break missingId;
            }

            id = R.id.section_layout;
            LinearLayout sectionLayout = ViewBindings.findChildViewById(view, id);
            if (sectionLayout == null) {
                break missingId;
            }

            id = R.id.label_text_1;
            TextView labelText1 = ViewBindings.findChildViewById(view, id);
            if (labelText1 == null) {
                break missingId;
            }

            id = R.id.label_text_2;
            TextView labelText2 = ViewBindings.findChildViewById(view, id);
            if (labelText2 == null) {
                break missingId;
            }

            id = R.id.label_text_3;
            TextView labelText3 = ViewBindings.findChildViewById(view, id);
            if (labelText3 == null) {
                break missingId;
            }

            id = R.id.label_text_4;
            TextView labelText4 = ViewBindings.findChildViewById(view, id);
            if (labelText4 == null) {
                break missingId;
            }

            id = R.id.label_text_5;
            TextView labelText5 = ViewBindings.findChildViewById(view, id);
            if (labelText5 == null) {
                break missingId;
            }

            id = R.id.label_text_6;
            TextView labelText6 = ViewBindings.findChildViewById(view, id);
            if (labelText6 == null) {
                break missingId;
            }

            id = R.id.label_text_7;
            TextView labelText7 = ViewBindings.findChildViewById(view, id);
            if (labelText7 == null) {
                break missingId;
            }

            id = R.id.desc_text;
            TextView labelText8 = ViewBindings.findChildViewById(view, id);
            if (labelText8 == null) {
                break missingId;
            }

            id = R.id.label_text_9;
            TextView labelText9 = ViewBindings.findChildViewById(view, id);
            if (labelText9 == null) {
                break missingId;
            }

            id = R.id.label_text_10;
            TextView labelText10 = ViewBindings.findChildViewById(view, id);
            if (labelText10 == null) {
                break missingId;
            }

            id = R.id.label_text_11;
            TextView labelText11 = ViewBindings.findChildViewById(view, id);
            if (labelText11 == null) {
                break missingId;
            }

            // Runs only after all eighteen lookups succeed; the cast requires the given view to be
            // the FrameLayout root itself.
            return new FragmentTeenModelSettingBinding((FrameLayout) view, switchBox, iconView1, iconView2,
                    iconView3, iconView4, iconView5, sectionLayout, labelText1, labelText2, labelText3,
                    labelText4, labelText5, labelText6, labelText7, labelText8, labelText9, labelText10,
                    labelText11);
        }
        // Converts the failed numeric ID into its resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
