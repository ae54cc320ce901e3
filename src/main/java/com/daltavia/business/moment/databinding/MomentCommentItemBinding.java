/*
 * Gives typed access to the views of the moment_comment_item layout. inflate creates that layout
 * and hands its root to bind. bind casts the root to LinearLayout up front, looks up each required
 * child by resource ID in a fixed order, and passes the results to the constructor. The root is
 * stored twice, as rootView and as headerLayout. The constructor also points authorLikedLabel at
 * the same view as reportButton, so those two fields always refer to one object. When a child is
 * missing, the lookup stops at that ID and bind throws a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.view.ExpandableEmojiTextView_2;
import com.daltavia.business.moment.view.MomentNewLaudButton;
import com.daltavia.core.uikit.view.stateview.StateImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Four fields are filled from IDs whose names differ from the field: contentText from
 * commentContentText, replyText from commentReplyText, footerLayout from commentFooterLayout, and
 * timeText from commentTimeText. The other looked-up fields use the ID of the same name. rootView,
 * headerLayout and authorLikedLabel come from no lookup at all.
 */
public final class MomentCommentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters. A change made
   * through either field shows through the other.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView nicknameText;

  /**
   * Bound from R.id.commentContentText. A view with that ID but of a class other than
   * ExpandableEmojiTextView_2 fails in bind with a ClassCastException.
   */
  @NonNull
  public final ExpandableEmojiTextView_2 contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final StateImageView avatarImage;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * 点赞
   */
  @NonNull
  public final MomentNewLaudButton laudButton;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ConstraintLayout mediaLayout;

  @NonNull
  public final TextView mediaCountText;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final StateTextView deleteButton;

  @NonNull
  public final StateTextView reportButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View dividerView;

  /**
   * Has no constructor parameter and no ID lookup of its own. It always holds the reportButton
   * reference, so setting its text or visibility changes that same StateTextView.
   */
  @NonNull
  public final StateTextView authorLikedLabel;

  /**
   * Stores each argument as given. authorLikedLabel is the only field without a parameter of its
   * own and is derived from reportButton.
   */
  public MomentCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView nicknameText,
      @NonNull ExpandableEmojiTextView_2 contentText, @NonNull TextView dateText,
      @NonNull StateImageView avatarImage, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull MomentNewLaudButton laudButton,
      @NonNull TextView likeCountText, @NonNull LinearLayout actionLayout,
      @NonNull RelativeLayout replyLayout, @NonNull TextView replyText, @NonNull View spacer,
      @NonNull ImageView moreIcon, @NonNull ConstraintLayout mediaLayout,
      @NonNull TextView mediaCountText, @NonNull ConstraintLayout imageLayout,
      @NonNull LinearLayout footerLayout, @NonNull StateTextView deleteButton,
      @NonNull StateTextView reportButton, @NonNull TextView timeText, @NonNull TextView locationText,
      @NonNull ConstraintLayout bottomLayout, @NonNull View dividerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.nicknameText = nicknameText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.avatarImage = avatarImage;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.laudButton = laudButton;
    this.likeCountText = likeCountText;
    this.actionLayout = actionLayout;
    this.replyLayout = replyLayout;
    this.replyText = replyText;
    this.spacer = spacer;
    this.moreIcon = moreIcon;
    this.mediaLayout = mediaLayout;
    this.mediaCountText = mediaCountText;
    this.imageLayout = imageLayout;
    this.footerLayout = footerLayout;
    this.deleteButton = deleteButton;
    this.reportButton = reportButton;
    this.timeText = timeText;
    this.locationText = locationText;
    this.bottomLayout = bottomLayout;
    this.dividerView = dividerView;
    // Assigned after reportButton's field is set, but from the parameter itself, so the two fields
    // end up identical whatever the order.
    this.authorLikedLabel = reportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Forces attach to false during inflation and then adds the root manually when attachToParent is
   * true. parent must be non-null in that case, because addView is called on it.
   */
  @NonNull
  public static MomentCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the card binding, this method casts the root before any lookup. A root that is not a
   * LinearLayout therefore fails with a ClassCastException before any ID is checked.
   */
  @NonNull
  public static MomentCommentItemBinding bind(@NonNull View rootView) {
    // The root view itself is also bound as headerLayout.
    LinearLayout headerLayout = (LinearLayout) rootView;
    // Declared outside the labeled block so that a break leaves the failing ID here for the
    // message below.
    int id;
    missingId: {
      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      // The layout ID is commentContentText, not contentText, so renaming either one means
      // changing this lookup.
      id = R.id.commentContentText;
      ExpandableEmojiTextView_2 contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      StateImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.laudButton;
      MomentNewLaudButton laudButton = ViewBindings.findChildViewById(rootView, id);
      if (laudButton == null) {
        break missingId;
      }

      id = R.id.likeCountText;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      RelativeLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      // replyText comes from commentReplyText, while the replyLayout container above it uses its
      // own matching ID.
      id = R.id.commentReplyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      ConstraintLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.mediaCountText;
      TextView mediaCountText = ViewBindings.findChildViewById(rootView, id);
      if (mediaCountText == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // footerLayout comes from commentFooterLayout. This is the only LinearLayout lookup after
      // actionLayout.
      id = R.id.commentFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      StateTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.reportButton;
      StateTextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.commentTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // headerLayout is passed twice, filling both the rootView and headerLayout parameters.
      // Argument order must match the constructor, since many neighbouring parameters share a
      // type.
      return new MomentCommentItemBinding(headerLayout, headerLayout, nicknameText,
          contentText, dateText, avatarImage, firstIcon, secondIcon, laudButton, likeCountText,
          actionLayout, replyLayout, replyText, spacer, moreIcon, mediaLayout, mediaCountText,
          imageLayout, footerLayout, deleteButton, reportButton, timeText, locationText,
          bottomLayout, dividerView);
    }
    // Resolves the integer ID left by the last lookup to its resource name in package:type/entry
    // form. For example, a layout without commentTimeText yields a name ending in
    // id/commentTimeText.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so that bind's @NonNull return holds. Callers that bind a
    // tree lacking any required ID receive this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
