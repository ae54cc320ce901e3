/*
 * Gives typed access to the views of the moment_card_member layout, so callers can reach each
 * child view without looking it up themselves. inflate builds the view tree from that layout and
 * passes its root to bind. bind looks up every required child by resource ID in a fixed order,
 * then passes them all, with the root cast to LinearLayout, to the constructor. Lookup stops at
 * the first child that cannot be found, and bind then throws a NullPointerException naming that ID
 * rather than returning a partly filled binding. Every field is final and is set once in the
 * constructor.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.view.MomentLikeButton;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UiKitWaveView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Implements ViewBinding so generic code can call getRoot. Each public field other than rootView
 * holds the view found under the root for the resource ID of the same name.
 */
public final class MomentCardMemberBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout only after every child lookup has succeeded. A
   * root of another type therefore passes all the ID checks and then fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UiKitWaveView waveView;

  /**
   * 点赞
   */
  @NonNull
  public final MomentLikeButton likeButton;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * bind looks up the children in the same order as these fields are declared. For example, if
   * both fifthImage and divider are absent, the error names fifthImage, because its lookup comes
   * first.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final RelativeLayout topRelativeLayout;

  @NonNull
  public final LinearLayout leftLinearLayout;

  @NonNull
  public final RelativeLayout bottomRelativeLayout;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final StateLinearLayout stateLayout;

  /**
   * sixthImage and seventhImage are looked up after stateLayout, not next to firstImage through
   * fifthImage, matching their place in the field order.
   */
  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView seventhImage;

  /**
   * svgaImage and secondSvgaImage share the type UiKitSVGAImageView but come from separate IDs, so
   * each must exist in the layout on its own.
   */
  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final UiKitSVGAImageView secondSvgaImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final StateTextView followButton;

  @NonNull
  public final StateTextView shareButton;

  @NonNull
  public final StateTextView moreButton;

  /**
   * Typed as plain View, so any view carrying R.id.divider satisfies the lookup, whatever its
   * class.
   */
  @NonNull
  public final View divider;

  public MomentCardMemberBinding(@NonNull LinearLayout rootView, @NonNull UiKitWaveView waveView,
      @NonNull MomentLikeButton likeButton, @NonNull FrameLayout containerLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull RelativeLayout topRelativeLayout,
      @NonNull LinearLayout leftLinearLayout, @NonNull RelativeLayout bottomRelativeLayout,
      @NonNull LinearLayout bottomLinearLayout, @NonNull StateLinearLayout stateLayout,
      @NonNull ImageView sixthImage, @NonNull ImageView seventhImage,
      @NonNull UiKitSVGAImageView svgaImage, @NonNull UiKitSVGAImageView secondSvgaImage,
      @NonNull LinearLayout footerLayout, @NonNull TextView titleText, @NonNull TextView nameText,
      @NonNull TextView contentText, @NonNull TextView timeText, @NonNull TextView distanceText,
      @NonNull TextView countText, @NonNull TextView replyText, @NonNull StateTextView followButton,
      @NonNull StateTextView shareButton, @NonNull StateTextView moreButton, @NonNull View divider) {
    this.rootView = rootView;
    this.waveView = waveView;
    this.likeButton = likeButton;
    this.containerLayout = containerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.topRelativeLayout = topRelativeLayout;
    this.leftLinearLayout = leftLinearLayout;
    this.bottomRelativeLayout = bottomRelativeLayout;
    this.bottomLinearLayout = bottomLinearLayout;
    this.stateLayout = stateLayout;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.svgaImage = svgaImage;
    this.secondSvgaImage = secondSvgaImage;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.nameText = nameText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.distanceText = distanceText;
    this.countText = countText;
    this.replyText = replyText;
    this.followButton = followButton;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
    this.divider = divider;
  }

  /**
   * Returns the same LinearLayout that bind cast. This is the view to attach to a parent or to
   * show as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach forced to false, so parent is used only to build layout params for the
   * root. The root is then added by hand when attachToParent is true, and in that case parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static MomentCardMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_card_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout root, not the parent, is passed to bind, so the returned binding's getRoot is the
    // inflated layout in both modes.
    return bind(root);
  }

  @NonNull
  public static MomentCardMemberBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null, for use in the error message.
    int id;
    // Labeled block: each break missingId jumps past the return to the error path below. Control
    // reaches that path only through a break, because the block ends in a return.
    missingId: {
      id = R.id.waveView;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // The generic result takes the type of the local variable, so a view of the wrong class
      // fails here with a ClassCastException.
      UiKitWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.likeButton;
      MomentLikeButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.topRelativeLayout;
      RelativeLayout topRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRelativeLayout == null) {
        break missingId;
      }

      id = R.id.leftLinearLayout;
      LinearLayout leftLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLinearLayout == null) {
        break missingId;
      }

      id = R.id.bottomRelativeLayout;
      RelativeLayout bottomRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRelativeLayout == null) {
        break missingId;
      }

      id = R.id.bottomLinearLayout;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.sixthImage;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.seventhImage;
      ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.secondSvgaImage;
      UiKitSVGAImageView secondSvgaImage = ViewBindings.findChildViewById(rootView, id);
      if (secondSvgaImage == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.followButton;
      StateTextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      StateTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      StateTextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor
      // parameters exactly, since several neighbouring parameters share a type, such as the seven
      // ImageView ones, and a swap would still compile.
      return new MomentCardMemberBinding((LinearLayout) rootView, waveView, likeButton,
          containerLayout, firstImage, secondImage, thirdImage, fourthImage, fifthImage,
          topRelativeLayout, leftLinearLayout, bottomRelativeLayout, bottomLinearLayout,
          stateLayout, sixthImage, seventhImage, svgaImage, secondSvgaImage, footerLayout,
          titleText, nameText, contentText, timeText, distanceText, countText, replyText,
          followButton, shareButton, moreButton, divider);
    }
    // Turns the failing integer ID into its resource name in package:type/entry form. For example,
    // a layout without a timeText view yields a message ending in the full name of R.id.timeText.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so that bind's @NonNull return holds. Any caller that
    // passes a view tree lacking one of these IDs receives this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
