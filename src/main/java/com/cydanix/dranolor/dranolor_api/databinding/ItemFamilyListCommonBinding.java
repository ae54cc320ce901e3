/*
 * Binds an already inflated list-item view rooted in a StateConstraintLayout, and keeps 24
 * required child views as final fields. bind walks these ids in one fixed order: divider, header
 * and content containers, tag flexbox, avatar and icons, a run of StateTextView labels, then three
 * footer texts. It stops with a NullPointerException naming the first absent id. When all are
 * found, it passes them in the same order to the constructor. Nothing is stored besides these
 * references, and getRoot returns the view that bind received.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Instances are immutable holders, since every field is final and assigned exactly once in the
 * constructor.
 */
public final class ItemFamilyListCommonBinding implements ViewBinding {
    @NonNull
    public final StateConstraintLayout rootView;

    /**
     * Declared as plain View, so whatever class the layout uses for this id satisfies the lookup
     * without a cast failure.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final StateConstraintLayout headerLayout;

    @NonNull
    public final StateConstraintLayout contentLayout;

    @NonNull
    public final FlexboxLayout tagFlexbox;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView crownIcon;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ImageView rankIcon;

    @NonNull
    public final StateTextView titleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final StateTextView ageText;

    @NonNull
    public final StateTextView genderText;

    @NonNull
    public final StateTextView cityText;

    @NonNull
    public final StateTextView jobText;

    @NonNull
    public final StateTextView hobbyText;

    @NonNull
    public final StateTextView incomeText;

    @NonNull
    public final StateTextView rankText;

    @NonNull
    public final StateTextView scoreText;

    @NonNull
    public final StateTextView tagOneText;

    @NonNull
    public final StateTextView tagTwoText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView footerTimeText;

    @NonNull
    public final TextView footerCountText;

    /**
     * Parameter order must match the argument order in bind. Several parameters share the
     * StateTextView type, so swapping two of them would compile but bind the wrong views.
     */
    public ItemFamilyListCommonBinding(@NonNull StateConstraintLayout rootView, @NonNull View dividerView,
            @NonNull StateConstraintLayout headerLayout, @NonNull StateConstraintLayout contentLayout,
            @NonNull FlexboxLayout tagFlexbox, @NonNull ShapeableImageView avatarImage, @NonNull ImageView crownIcon,
            @NonNull ImageView badgeIcon, @NonNull ImageView rankIcon, @NonNull StateTextView titleText,
            @NonNull TextView nameText, @NonNull TextView idText, @NonNull StateTextView ageText,
            @NonNull StateTextView genderText, @NonNull StateTextView cityText, @NonNull StateTextView jobText,
            @NonNull StateTextView hobbyText, @NonNull StateTextView incomeText, @NonNull StateTextView rankText,
            @NonNull StateTextView scoreText, @NonNull StateTextView tagOneText, @NonNull StateTextView tagTwoText,
            @NonNull TextView footerText, @NonNull TextView footerTimeText, @NonNull TextView footerCountText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.tagFlexbox = tagFlexbox;
        this.avatarImage = avatarImage;
        this.crownIcon = crownIcon;
        this.badgeIcon = badgeIcon;
        this.rankIcon = rankIcon;
        this.titleText = titleText;
        this.nameText = nameText;
        this.idText = idText;
        this.ageText = ageText;
        this.genderText = genderText;
        this.cityText = cityText;
        this.jobText = jobText;
        this.hobbyText = hobbyText;
        this.incomeText = incomeText;
        this.rankText = rankText;
        this.scoreText = scoreText;
        this.tagOneText = tagOneText;
        this.tagTwoText = tagTwoText;
        this.footerText = footerText;
        this.footerTimeText = footerTimeText;
        this.footerCountText = footerCountText;
    }

    /**
     * Returns the StateConstraintLayout root unchanged, typed narrower than View for callers.
     */
    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each step writes its id into id before calling findChildViewById and breaks out of missingId
     * on null. After a failure, id therefore always names the view that was missing. Typed locals
     * such as FlexboxLayout or StateTextView are assigned straight from the generic lookup, so a
     * view of another class raises ClassCastException at that line instead of the missing-view
     * error.
     */
    @NonNull
    public static ItemFamilyListCommonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The divider is checked first, so a layout missing both it and any later view reports
            // only the divider id.
            id = R.id.family_common_divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.family_common_header_layout;
            StateConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.family_common_content_layout;
            StateConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // FlexboxLayout comes from the Google flexbox library; this lookup needs the layout to
            // declare that exact class or a subclass for this id.
            id = R.id.family_common_tag_flexbox;
            FlexboxLayout tagFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (tagFlexbox == null) {
                break missingId;
            }

            id = R.id.family_common_avatar_image;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.family_common_crown_icon;
            ImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
            if (crownIcon == null) {
                break missingId;
            }

            id = R.id.family_common_badge_icon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.family_common_rank_icon;
            ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
            if (rankIcon == null) {
                break missingId;
            }

            id = R.id.family_common_title_text;
            StateTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.family_common_name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.family_common_id_text;
            TextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            // The eight label views from age through score are all StateTextView. A plain TextView
            // under one of these ids would pass the null check but fail the cast.
            id = R.id.family_common_age_text;
            StateTextView ageText = ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.family_common_gender_text;
            StateTextView genderText = ViewBindings.findChildViewById(rootView, id);
            if (genderText == null) {
                break missingId;
            }

            id = R.id.family_common_city_text;
            StateTextView cityText = ViewBindings.findChildViewById(rootView, id);
            if (cityText == null) {
                break missingId;
            }

            id = R.id.family_common_job_text;
            StateTextView jobText = ViewBindings.findChildViewById(rootView, id);
            if (jobText == null) {
                break missingId;
            }

            id = R.id.family_common_hobby_text;
            StateTextView hobbyText = ViewBindings.findChildViewById(rootView, id);
            if (hobbyText == null) {
                break missingId;
            }

            id = R.id.family_common_income_text;
            StateTextView incomeText = ViewBindings.findChildViewById(rootView, id);
            if (incomeText == null) {
                break missingId;
            }

            id = R.id.family_common_rank_text;
            StateTextView rankText = ViewBindings.findChildViewById(rootView, id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.family_common_score_text;
            StateTextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.family_common_tag_one_text;
            StateTextView tagOneText = ViewBindings.findChildViewById(rootView, id);
            if (tagOneText == null) {
                break missingId;
            }

            id = R.id.family_common_tag_two_text;
            StateTextView tagTwoText = ViewBindings.findChildViewById(rootView, id);
            if (tagTwoText == null) {
                break missingId;
            }

            // The three footer views are the last checks, so they are only reached once all 21
            // earlier views have been found.
            id = R.id.family_common_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.family_common_footer_time_text;
            TextView footerTimeText = ViewBindings.findChildViewById(rootView, id);
            if (footerTimeText == null) {
                break missingId;
            }

            id = R.id.family_common_footer_count_text;
            TextView footerCountText = ViewBindings.findChildViewById(rootView, id);
            if (footerCountText == null) {
                break missingId;
            }

            // The root cast requires a StateConstraintLayout; a different root class throws
            // ClassCastException here, after every child check has passed.
            return new ItemFamilyListCommonBinding((StateConstraintLayout) rootView, dividerView,
                    headerLayout, contentLayout, tagFlexbox, avatarImage, crownIcon, badgeIcon,
                    rankIcon, titleText, nameText, idText, ageText, genderText, cityText, jobText,
                    hobbyText, incomeText, rankText, scoreText, tagOneText, tagTwoText, footerText,
                    footerTimeText, footerCountText);
        }
        // Reached only via break. For example, if family_common_city_text is the first absent id,
        // the age and gender lookups before it succeeded and the job lookup never ran. The message
        // ends with the city id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
