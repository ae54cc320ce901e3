/*
 * Holds typed references to the views of the msg_view_item_conversation_list layout, so row code
 * can reach each one without its own lookups. A caller either uses inflate, which builds the view
 * tree and hands it to bind, or calls bind directly on a tree it already has. bind looks up
 * forty-two child views by id in a fixed order and takes the root itself as swipeMenuLayout. It
 * returns a binding only when every lookup succeeds and otherwise throws. All fields are final, so
 * a binding keeps pointing at the same views for its whole life.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;
import com.daltavia.core.uikit.view.swipemenulayout.UikitSwipeMenuLayout;


public final class MsgViewItemConversationListBinding implements ViewBinding {
  /**
   * The row's top view, returned by getRoot. bind passes the same cast root for this and for
   * swipeMenuLayout, so the two fields refer to one object.
   */
  @NonNull
  public final UikitSwipeMenuLayout rootView;

  /**
   * This and each field below, except swipeMenuLayout, is one child view that bind finds under its
   * conversation_* id, typed as the lookup declares it, so callers use it without a cast.
   */
  @NonNull
  public final TextView tagText;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final ImageView frameIcon;

  @NonNull
  public final ImageView decorationIcon;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StateLinearLayout actionLayout;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final ImageView onlineIcon;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView unreadIcon;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final StateLinearLayout swipeActionLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final UiKitEmojiconTextView contentEmojiText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final UiKitSVGAImageView svgaIcon;

  /**
   * Not a child lookup: bind fills it by casting the root, so it is the same view as rootView.
   * Changing one field's assignment without the other would split them.
   */
  @NonNull
  public final UikitSwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView markText;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView relationText;

  @NonNull
  public final TextView messageText;

  /**
   * Stores each view as given, with no checks of its own; bind is the path that confirms every
   * view exists before calling this. The parameter order must match the argument order in bind.
   * Many neighbouring parameters share a type, as in the long TextView runs, so a swapped pair
   * would still compile but would wire the wrong views to the fields.
   */
  public MsgViewItemConversationListBinding(@NonNull UikitSwipeMenuLayout rootView,
      @NonNull TextView tagText, @NonNull ImageView tagIcon, @NonNull ImageView frameIcon,
      @NonNull ImageView decorationIcon, @NonNull RelativeLayout avatarLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull StateLinearLayout actionLayout,
      @NonNull ImageView genderIcon, @NonNull ImageView levelIcon, @NonNull UiKitAvatarView avatar,
      @NonNull RelativeLayout badgeLayout, @NonNull ImageView onlineIcon,
      @NonNull ImageView muteIcon, @NonNull ImageView pinIcon, @NonNull ImageView vipIcon,
      @NonNull ImageView unreadIcon, @NonNull LinearLayout nameLayout,
      @NonNull StateLinearLayout swipeActionLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView moreIcon,
      @NonNull TextView nameText, @NonNull TextView countText, @NonNull TextView timeText,
      @NonNull TextView hintText, @NonNull UiKitEmojiconTextView contentEmojiText,
      @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView dateText,
      @NonNull ConstraintLayout statusLayout, @NonNull UiKitSVGAImageView svgaIcon,
      @NonNull UikitSwipeMenuLayout swipeMenuLayout, @NonNull StateTextView stateText,
      @NonNull TextView markText, @NonNull TextView topText, @NonNull TextView readText,
      @NonNull TextView titleText, @NonNull TextView extraText, @NonNull TextView labelText,
      @NonNull TextView descText, @NonNull TextView distanceText, @NonNull TextView relationText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.tagText = tagText;
    this.tagIcon = tagIcon;
    this.frameIcon = frameIcon;
    this.decorationIcon = decorationIcon;
    this.avatarLayout = avatarLayout;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.genderIcon = genderIcon;
    this.levelIcon = levelIcon;
    this.avatar = avatar;
    this.badgeLayout = badgeLayout;
    this.onlineIcon = onlineIcon;
    this.muteIcon = muteIcon;
    this.pinIcon = pinIcon;
    this.vipIcon = vipIcon;
    this.unreadIcon = unreadIcon;
    this.nameLayout = nameLayout;
    this.swipeActionLayout = swipeActionLayout;
    this.bottomLayout = bottomLayout;
    this.infoLayout = infoLayout;
    this.moreIcon = moreIcon;
    this.nameText = nameText;
    this.countText = countText;
    this.timeText = timeText;
    this.hintText = hintText;
    this.contentEmojiText = contentEmojiText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.statusLayout = statusLayout;
    this.svgaIcon = svgaIcon;
    this.swipeMenuLayout = swipeMenuLayout;
    this.stateText = stateText;
    this.markText = markText;
    this.topText = topText;
    this.readText = readText;
    this.titleText = titleText;
    this.extraText = extraText;
    this.labelText = labelText;
    this.descText = descText;
    this.distanceText = distanceText;
    this.relationText = relationText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public UikitSwipeMenuLayout getRoot() {
    // Meets the ViewBinding contract by returning the swipe menu layout at the top of the row, not
    // any single child.
    return rootView;
  }

  @NonNull
  public static MsgViewItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout's own root
    // rather than parent. Parent is still passed so that the root gets layout params generated
    // from it.
    View root = inflater.inflate(R.layout.msg_view_item_conversation_list, parent, false);
    // Attaching by hand afterwards keeps root pointing at the new row. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any other tree. A layout file
    // lacking one of the ids therefore fails here with the exception from bind.
    return bind(root);
  }

  @NonNull
  public static MsgViewItemConversationListBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // The labeled block is the single exit for every failed lookup. Each null result breaks out to
    // the error code after the block, and full success returns from inside it, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.conversation_tag_text;
      // Lookups run in the same order as the fields. When several views are missing, only the
      // first in this order is reported: if both conversation_tag_icon and conversation_mute_icon
      // are absent, the message names the tag icon. The result's type comes from the variable it
      // is assigned to, so a view of a different class under this id throws ClassCastException
      // instead of counting as missing.
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        // Breaking leaves id set to the lookup that just failed, which is the value the error path
        // after the block turns into a name.
        break missingId;
      }

      id = R.id.conversation_tag_icon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.conversation_frame_icon;
      ImageView frameIcon = ViewBindings.findChildViewById(rootView, id);
      if (frameIcon == null) {
        break missingId;
      }

      id = R.id.conversation_decoration_icon;
      ImageView decorationIcon = ViewBindings.findChildViewById(rootView, id);
      if (decorationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_avatar_layout;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.conversation_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.conversation_action_layout;
      StateLinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.conversation_gender_icon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.conversation_level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.conversation_avatar;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.conversation_badge_layout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.conversation_online_icon;
      ImageView onlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineIcon == null) {
        break missingId;
      }

      id = R.id.conversation_mute_icon;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.conversation_pin_icon;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.conversation_vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.conversation_unread_icon;
      ImageView unreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (unreadIcon == null) {
        break missingId;
      }

      id = R.id.conversation_name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.conversation_swipe_action_layout;
      StateLinearLayout swipeActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeActionLayout == null) {
        break missingId;
      }

      id = R.id.conversation_bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.conversation_info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.conversation_more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.conversation_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.conversation_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.conversation_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.conversation_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.conversation_content_emoji_text;
      UiKitEmojiconTextView contentEmojiText = ViewBindings.findChildViewById(rootView, id);
      if (contentEmojiText == null) {
        break missingId;
      }

      id = R.id.conversation_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.conversation_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.conversation_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.conversation_status_layout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.conversation_svga_icon;
      UiKitSVGAImageView svgaIcon = ViewBindings.findChildViewById(rootView, id);
      if (svgaIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no null check is needed here. If the root is
      // not a UikitSwipeMenuLayout, this cast throws ClassCastException, and only after the
      // thirty-one lookups above have all succeeded.
      UikitSwipeMenuLayout swipeMenuLayout = (UikitSwipeMenuLayout) rootView;

      // Lookups resume after the cast, and the remaining eleven views are checked the same way as
      // the ones above.
      id = R.id.conversation_state_text;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.conversation_mark_text;
      TextView markText = ViewBindings.findChildViewById(rootView, id);
      if (markText == null) {
        break missingId;
      }

      id = R.id.conversation_top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.conversation_read_text;
      TextView readText = ViewBindings.findChildViewById(rootView, id);
      if (readText == null) {
        break missingId;
      }

      id = R.id.conversation_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.conversation_extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.conversation_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.conversation_desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.conversation_distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.conversation_relation_text;
      TextView relationText = ViewBindings.findChildViewById(rootView, id);
      if (relationText == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all forty-two ids were found
      // under the root.
      id = R.id.conversation_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, which is why rootView and
      // swipeMenuLayout end up as the same object.
      return new MsgViewItemConversationListBinding((UikitSwipeMenuLayout) rootView, tagText,
          tagIcon, frameIcon, decorationIcon, avatarLayout, contentLayout, actionLayout,
          genderIcon, levelIcon, avatar, badgeLayout, onlineIcon, muteIcon, pinIcon, vipIcon,
          unreadIcon, nameLayout, swipeActionLayout, bottomLayout, infoLayout, moreIcon,
          nameText, countText, timeText, hintText, contentEmojiText, statusText, subtitleText,
          dateText, statusLayout, svgaIcon, swipeMenuLayout, stateText, markText, topText,
          readText, titleText, extraText, labelText, descText, distanceText, relationText,
          messageText);
    }
    // Turns the numeric id into its resource name, in getResourceName's package:type/entry form. A
    // missing conversation_mute_icon, for example, yields a name ending in
    // id/conversation_mute_icon, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to catch a missing-view failure from bind
    // or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
