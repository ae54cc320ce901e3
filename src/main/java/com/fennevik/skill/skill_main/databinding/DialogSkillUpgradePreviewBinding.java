/*
 * Holds direct references to the views of the dialog_skill_upgrade_preview layout. inflate builds
 * the layout and passes its root to bind, which looks up thirty-five required children in a fixed
 * order. bind stops at the first missing child and throws a NullPointerException naming its id;
 * otherwise it hands them all to the constructor. The constructor also fills nine more fields
 * itself by calling findViewById on the root with ids from res.R. rootView and contentLayout end
 * up as the same object, the root cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;

import res.ViewIds;

public final class DialogSkillUpgradePreviewBinding implements ViewBinding {
  /**
   * The nine fields from here through sparkImage are not constructor parameters; the constructor
   * resolves them from the root with res.R ids. They therefore do not pass through bind's checks,
   * and findViewById yields null for an id that is not in the tree.
   */
  @NonNull
  public final android.widget.TextView bonusText;
  @NonNull
  public final android.widget.TextView descText;
  @NonNull
  public final android.widget.ImageView iconImage;
  @NonNull
  public final android.widget.ImageView ribbonImage;
  @NonNull
  public final android.widget.TextView scoreText;
  @NonNull
  public final android.widget.TextView extraText;
  @NonNull
  public final android.widget.TextView footerText;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.ImageView sparkImage;
    /**
     * The inflated root, cast to ConstraintLayout in bind; the same object is also stored in
     * contentLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the first id checked in bind, so if bind is given a root from an unrelated layout,
     * cost_text is the id named in the error.
     */
    @NonNull
    public final TextView costText;

    /**
     * The lookup in bind is generic, so a view of another class under this id fails with
     * ClassCastException at the assignment rather than with the missing-view error.
     */
    @NonNull
    public final GiftTransparentVideoViewV2 giftVideoView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView crownImage;

    @NonNull
    public final ImageView glowImage;

    @NonNull
    public final ImageView levelImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView frameImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView starImage;

    @NonNull
    public final ImageView lightImage;

    @NonNull
    public final ImageView shadowImage;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final LinearLayout rightColumn;

    /**
     * Not a child view: bind sets this to the root itself, so it is the same instance as rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Bound as a view only; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView upgradeList;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView stageText;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView effectText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView summaryText;

    /**
     * Typed as plain View, so a view of any class carrying the divider_view id is accepted.
     */
    @NonNull
    public final View dividerView;

    /**
     * Parameter order differs from field declaration order. Callers must follow this list, as
     * bind's return does, because many adjacent parameters share a type and a swap would still
     * compile.
     */
    public DialogSkillUpgradePreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView costText, @NonNull GiftTransparentVideoViewV2 giftVideoView,
            @NonNull ImageView coverImage, @NonNull ImageView crownImage, @NonNull ImageView glowImage,
            @NonNull ImageView levelImage, @NonNull ImageView arrowImage,
            @NonNull ImageView backgroundImage, @NonNull ImageView closeImage,
            @NonNull ImageView frameImage, @NonNull ImageView badgeImage, @NonNull ImageView starImage,
            @NonNull ImageView lightImage, @NonNull ImageView shadowImage, @NonNull ImageView rightIcon,
            @NonNull LinearLayout leftColumn, @NonNull LinearLayout rightColumn,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView upgradeList,
            @NonNull TextView countText, @NonNull TextView hintText, @NonNull TextView nameText,
            @NonNull TextView stageText, @NonNull TextView rateText, @NonNull TextView tipText,
            @NonNull TextView timeText, @NonNull TextView valueText, @NonNull TextView levelText,
            @NonNull TextView priceText, @NonNull TextView effectText, @NonNull TextView labelText,
            @NonNull TextView confirmText, @NonNull TextView cancelText,
            @NonNull TextView progressText, @NonNull TextView summaryText,
            @NonNull View dividerView) {
        this.rootView = rootView;
    // findViewById here searches rootView and all its descendants, unlike bind's lookups, which
    // skip the root. These nine ids come from res.R, not from the resources.R used elsewhere in
    // this class.
    this.bonusText = rootView.findViewById(res.R.id.bonusText);
    this.descText = rootView.findViewById(res.R.id.descText);
    this.iconImage = rootView.findViewById(res.R.id.iconImage);
    this.ribbonImage = rootView.findViewById(res.R.id.ribbonImage);
    this.scoreText = rootView.findViewById(res.R.id.scoreText);
    this.extraText = rootView.findViewById(res.R.id.extraText);
    this.footerText = rootView.findViewById(res.R.id.footerText);
    this.titleText = rootView.findViewById(res.R.id.titleText);
    this.sparkImage = rootView.findViewById(res.R.id.sparkImage);
        // The remaining fields are stored exactly as passed, with no null checks.
        this.costText = costText;
        this.giftVideoView = giftVideoView;
        this.coverImage = coverImage;
        this.crownImage = crownImage;
        this.glowImage = glowImage;
        this.levelImage = levelImage;
        this.arrowImage = arrowImage;
        this.backgroundImage = backgroundImage;
        this.closeImage = closeImage;
        this.frameImage = frameImage;
        this.badgeImage = badgeImage;
        this.starImage = starImage;
        this.lightImage = lightImage;
        this.shadowImage = shadowImage;
        this.rightIcon = rightIcon;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.contentLayout = contentLayout;
        this.upgradeList = upgradeList;
        this.countText = countText;
        this.hintText = hintText;
        this.nameText = nameText;
        this.stageText = stageText;
        this.rateText = rateText;
        this.tipText = tipText;
        this.timeText = timeText;
        this.valueText = valueText;
        this.levelText = levelText;
        this.priceText = priceText;
        this.effectText = effectText;
        this.labelText = labelText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.progressText = progressText;
        this.summaryText = summaryText;
        this.dividerView = dividerView;
    }

    /**
     * Returns the root given to the constructor; when built through bind, this is the same
     * instance as contentLayout, so a change made through either affects one view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSkillUpgradePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root layout params from parent.
        // When attachToParent is true, parent must not be null, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.dialog_skill_upgrade_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSkillUpgradePreviewBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last value, the id that failed, is
        // still readable at the error path below.
        int id;
        // Every path that completes the block returns, so only a break from a missing view reaches
        // the code after it.
        missingId: {
            id = R.id.cost_text;
            // findChildViewById searches each direct child of rootView and its subtree, but not
            // rootView itself, and it returns null if rootView is not a ViewGroup.
            TextView costText = ViewBindings.findChildViewById(rootView, id);
            if (costText == null) {
                break missingId;
            }

            id = R.id.gift_video_view;
            // The generic return type is taken from the variable, so a view of another class under
            // this id throws ClassCastException here instead of breaking to the error path.
            GiftTransparentVideoViewV2 giftVideoView = ViewBindings.findChildViewById(rootView, id);
            if (giftVideoView == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.crown_image;
            ImageView crownImage = ViewBindings.findChildViewById(rootView, id);
            if (crownImage == null) {
                break missingId;
            }

            id = R.id.glow_image;
            ImageView glowImage = ViewBindings.findChildViewById(rootView, id);
            if (glowImage == null) {
                break missingId;
            }

            id = R.id.level_image;
            ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
            if (levelImage == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.frame_image;
            ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
            if (frameImage == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.star_image;
            ImageView starImage = ViewBindings.findChildViewById(rootView, id);
            if (starImage == null) {
                break missingId;
            }

            id = R.id.light_image;
            ImageView lightImage = ViewBindings.findChildViewById(rootView, id);
            if (lightImage == null) {
                break missingId;
            }

            id = R.id.shadow_image;
            ImageView shadowImage = ViewBindings.findChildViewById(rootView, id);
            if (shadowImage == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.left_column;
            LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
            if (leftColumn == null) {
                break missingId;
            }

            id = R.id.right_column;
            LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
            if (rightColumn == null) {
                break missingId;
            }

            // The root is cast before the remaining lookups. If an earlier view is missing, the
            // missing-view error is thrown first; otherwise a root that is not a ConstraintLayout
            // throws ClassCastException here, even when a later view is also missing.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The lookup order fixes which id is reported when several are absent. For example,
            // with both count_text and summary_text missing, count_text is the one named.
            id = R.id.upgrade_list;
            RecyclerView upgradeList = ViewBindings.findChildViewById(rootView, id);
            if (upgradeList == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.stage_text;
            TextView stageText = ViewBindings.findChildViewById(rootView, id);
            if (stageText == null) {
                break missingId;
            }

            id = R.id.rate_text;
            TextView rateText = ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.level_text;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.effect_text;
            TextView effectText = ViewBindings.findChildViewById(rootView, id);
            if (effectText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // This is the last required lookup; once it passes, all thirty-five children are
            // non-null.
            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // contentLayout is passed twice, once as the root and once for the contentLayout
            // parameter, so both fields hold the same view.
            return new DialogSkillUpgradePreviewBinding(contentLayout, costText, giftVideoView,
                    coverImage, crownImage, glowImage, levelImage, arrowImage, backgroundImage,
                    closeImage, frameImage, badgeImage, starImage, lightImage, shadowImage, rightIcon,
                    leftColumn, rightColumn, contentLayout, upgradeList, countText, hintText,
                    nameText, stageText, rateText, tipText, timeText, valueText, levelText,
                    priceText, effectText, labelText, confirmText, cancelText, progressText,
                    summaryText, dividerView);
        }
        // getResourceName gives the full name of the failed id, in package:type/entry form, for
        // the message. It throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, so each exception names exactly
        // one missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
