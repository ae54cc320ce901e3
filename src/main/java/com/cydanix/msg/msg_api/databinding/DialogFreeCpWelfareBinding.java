/*
 * Gives typed access to the free welfare dialog's views: five icons, three layouts and five texts.
 * inflate creates the tree and passes it to bind. bind looks up twelve children by id in order and
 * throws a NullPointerException naming the first one that is absent. rewardLayout is not looked
 * up: it is the root itself, so the binding holds thirteen fields that point to only twelve child
 * views plus the root.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogFreeCpWelfareBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final ImageView heartIcon;

    @NonNull
    public final ImageView starIcon;

    @NonNull
    public final ImageView badgeIcon;

    /**
     * Same object as rootView, so any change made through one field shows through the other.
     */
    @NonNull
    public final ConstraintLayout rewardLayout;

    @NonNull
    public final ConstraintLayout taskLayout;

    /**
     * A LinearLayout, unlike the other layout fields, so its layout id must keep pointing to a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout bonusLayout;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    public DialogFreeCpWelfareBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView coinIcon,
            @NonNull ImageView giftIcon,
            @NonNull ImageView heartIcon,
            @NonNull ImageView starIcon,
            @NonNull ImageView badgeIcon,
            @NonNull ConstraintLayout rewardLayout,
            @NonNull ConstraintLayout taskLayout,
            @NonNull LinearLayout bonusLayout,
            @NonNull TextView dayText,
            @NonNull TextView timeText,
            @NonNull TextView rewardText,
            @NonNull TextView countText,
            @NonNull TextView hintText
    ) {
        this.rootView = rootView;
        this.coinIcon = coinIcon;
        this.giftIcon = giftIcon;
        this.heartIcon = heartIcon;
        this.starIcon = starIcon;
        this.badgeIcon = badgeIcon;
        this.rewardLayout = rewardLayout;
        this.taskLayout = taskLayout;
        this.bonusLayout = bonusLayout;
        this.dayText = dayText;
        this.timeText = timeText;
        this.rewardText = rewardText;
        this.countText = countText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it. False returns
     * the root unattached.
     */
    @NonNull
    public static DialogFreeCpWelfareBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the returned view is the layout's root that bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_free_cp_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFreeCpWelfareBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up, so the error path can name the missing view after a break.
        int id;
        missingId: {
        // findChildViewById scans only the root's children and their subtrees, and returns null
        // for a root that is not a ViewGroup. In that case bind fails here, reporting coin_icon as
        // missing.
        id = R.id.coin_icon;
        ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
        if(coinIcon == null) {
            break missingId;
        }

        id = R.id.gift_icon;
        ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
        if(giftIcon == null) {
            break missingId;
        }

        id = R.id.heart_icon;
        ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
        if(heartIcon == null) {
            break missingId;
        }

        id = R.id.star_icon;
        ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
        if(starIcon == null) {
            break missingId;
        }

        // The id here is welfare_badge_icon, so it differs from the plain badge_icon used by other
        // layouts.
        id = R.id.welfare_badge_icon;
        ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
        if(badgeIcon == null) {
            break missingId;
        }

        // The root view doubles as this layout field.
        ConstraintLayout rewardLayout = (ConstraintLayout) rootView;

        // This cast-free lookup runs after the cast above. A root that is not a ConstraintLayout
        // has already thrown ClassCastException, after only the five icons were found.
        id = R.id.task_layout;
        ConstraintLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
        if(taskLayout == null) {
            break missingId;
        }

        id = R.id.bonus_layout;
        LinearLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
        if(bonusLayout == null) {
            break missingId;
        }

        id = R.id.day_text;
        TextView dayText = ViewBindings.findChildViewById(rootView, id);
        if(dayText == null) {
            break missingId;
        }

        id = R.id.time_text;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if(timeText == null) {
            break missingId;
        }

        id = R.id.reward_text;
        TextView rewardText = ViewBindings.findChildViewById(rootView, id);
        if(rewardText == null) {
            break missingId;
        }

        id = R.id.count_text;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if(countText == null) {
            break missingId;
        }

        id = R.id.hint_text;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if(hintText == null) {
            break missingId;
        }

        // rootView is cast again for the rootView field. Together with rewardLayout, this passes
        // the same object twice.
        return new DialogFreeCpWelfareBinding((ConstraintLayout) rootView, coinIcon, giftIcon,
                heartIcon, starIcon, badgeIcon, rewardLayout, taskLayout, bonusLayout, dayText,
                timeText, rewardText, countText, hintText);
        }
        // Converts the id to its resource name. For example, a missing hint_text gives a message
        // ending in id/hint_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
