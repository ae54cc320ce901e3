/*
 * Gives typed access to the LinearLayout root and eighteen children of the
 * R.layout.moment_state_card_header layout, each found by id. inflate builds the layout and
 * delegates to bind, and bind can also wrap a view that was inflated elsewhere. bind walks the
 * eighteen ids in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException with that id's resource name, so a constructed binding never holds a null
 * field. The constructor then stores the views positionally, one per final field.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLiveVideoSvgView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


public final class MomentStateCardHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final RelativeLayout avatarLayout;

    @NonNull
    public final ImageView genderImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final RelativeLayout nameLayout;

    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * liveIcon and micIcon share the class UiKitLiveVideoSvgView and differ only by the id bind
     * finds them under.
     */
    @NonNull
    public final UiKitLiveVideoSvgView liveIcon;

    @NonNull
    public final UiKitLiveVideoSvgView micIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Parameters go positionally to the field of the same name; with four ImageView, five TextView
     * and two each of RelativeLayout, LinearLayout, UiKitLiveVideoSvgView and View parameters,
     * swapping two arguments of the same type still compiles but wires the wrong view to a field.
     */
    public MomentStateCardHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avatarImage, @NonNull ImageView badgeImage,
            @NonNull RelativeLayout avatarLayout, @NonNull ImageView genderImage,
            @NonNull ImageView moreImage, @NonNull RelativeLayout nameLayout,
            @NonNull StateLinearLayout stateLayout, @NonNull LinearLayout tagLayout,
            @NonNull LinearLayout infoLayout, @NonNull UiKitLiveVideoSvgView liveIcon,
            @NonNull UiKitLiveVideoSvgView micIcon, @NonNull TextView nameText,
            @NonNull TextView ageText, @NonNull TextView distanceText, @NonNull TextView timeText,
            @NonNull TextView stateText, @NonNull View topDivider, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.avatarLayout = avatarLayout;
        this.genderImage = genderImage;
        this.moreImage = moreImage;
        this.nameLayout = nameLayout;
        this.stateLayout = stateLayout;
        this.tagLayout = tagLayout;
        this.infoLayout = infoLayout;
        this.liveIcon = liveIcon;
        this.micIcon = micIcon;
        this.nameText = nameText;
        this.ageText = ageText;
        this.distanceText = distanceText;
        this.timeText = timeText;
        this.stateText = stateText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, typed more narrowly than the View that
        // ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static MomentStateCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while the view stays detached; attaching is done by
        // hand only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.moment_state_card_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentStateCardHeaderBinding bind(@NonNull View rootView) {
        int id;
        // With eighteen lookups, a failure reports only the first missing id in this order; if
        // several views are missing, the next one surfaces only after the reported one is present.
        missingId: {
            id = R.id.header_avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.header_badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.header_avatar_layout;
            RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.header_gender_image;
            ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
            if (genderImage == null) {
                break missingId;
            }

            id = R.id.header_more_image;
            ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
            if (moreImage == null) {
                break missingId;
            }

            id = R.id.header_name_layout;
            RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.header_state_layout;
            // StateLinearLayout comes from another module; the layout must declare that class or a
            // subclass under this id, or the assignment's implicit cast throws ClassCastException
            // instead of reaching the null check.
            StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.header_tag_layout;
            LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.header_info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.header_live_icon;
            // Same rule as stateLayout: a view of another class under this id fails with
            // ClassCastException, not with the missing-view exception.
            UiKitLiveVideoSvgView liveIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveIcon == null) {
                break missingId;
            }

            id = R.id.header_mic_icon;
            UiKitLiveVideoSvgView micIcon = ViewBindings.findChildViewById(rootView, id);
            if (micIcon == null) {
                break missingId;
            }

            id = R.id.header_name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.header_age_text;
            TextView ageText = ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.header_distance_text;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = R.id.header_time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.header_state_text;
            TextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = R.id.header_top_divider;
            // Looked up as a plain View, so any view class under this id is accepted and only its
            // absence fails.
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.header_bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // All eighteen lookups succeeded; the cast throws ClassCastException if the view
            // passed to bind is not a LinearLayout.
            return new MomentStateCardHeaderBinding((LinearLayout) rootView, avatarImage,
                    badgeImage, avatarLayout, genderImage, moreImage, nameLayout, stateLayout,
                    tagLayout, infoLayout, liveIcon, micIcon, nameText, ageText, distanceText,
                    timeText, stateText, topDivider, bottomDivider);
        }
        // For example, if every view through header_mic_icon is found but header_name_text is
        // missing, id holds R.id.header_name_text here and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
