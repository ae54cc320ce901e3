/*
 * Gives typed access to the views of the login_guide_step_page layout, so callers use fields
 * instead of repeated id lookups. Control runs from inflate, which builds the view tree, into
 * bind, which looks up each required id in a fixed order and hands the results to the constructor.
 * bind never builds a partial binding: the first id it cannot find is reported by its resource
 * name in a NullPointerException. The root view fills two fields, rootLayout and headerLayout, and
 * is cast to ConstraintLayout, so the layout's root must be of that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.ui.EmojiCountView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;
import com.daltavia.feature.moment.friend.ui.view.AvatarCircleView;


/**
 * Instances are immutable once built: every field is final and is set exactly once by the
 * constructor.
 */
public final class LoginGuideStepPageBinding implements ViewBinding {
  /**
   * When built by bind this is the inflated root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AvatarCircleView avatarView;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final StateButton actionButton;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final EmojiCountView emojiCountView;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * The eight image views are matched to their fields only by id, so their numbering follows the
   * ids image_view1 to image_view8 and nothing else.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final StateRelativeLayout stateLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * bind fills this with the root view rather than a looked-up child, so it is the same object as
   * rootLayout and changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final UiKitSVGAImageView svgaImageView1;

  @NonNull
  public final UiKitSVGAImageView svgaImageView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  /**
   * Typed as plain View, so whatever view class the layout uses for these ids is accepted without
   * a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  public LoginGuideStepPageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AvatarCircleView avatarView, @NonNull FrameLayout avatarFrame,
      @NonNull StateButton actionButton, @NonNull UiKitLoadingView loadingView,
      @NonNull LinearLayout linearContainer, @NonNull EmojiCountView emojiCountView,
      @NonNull FrameLayout overlayFrame, @NonNull ConstraintLayout constraintContainer,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout bottomFrame,
      @NonNull StateRelativeLayout stateLayout, @NonNull ConstraintLayout cardLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LinearLayout buttonRow,
      @NonNull ImageView closeIcon, @NonNull RelativeLayout relativeContainer,
      @NonNull UiKitSVGAImageView svgaImageView1, @NonNull UiKitSVGAImageView svgaImageView2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull StateTextView stateText,
      @NonNull TextView textView9, @NonNull TextView textView10, @NonNull View divider1,
      @NonNull View divider2) {
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.avatarFrame = avatarFrame;
    this.actionButton = actionButton;
    this.loadingView = loadingView;
    this.linearContainer = linearContainer;
    this.emojiCountView = emojiCountView;
    this.overlayFrame = overlayFrame;
    this.constraintContainer = constraintContainer;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.contentLayout = contentLayout;
    this.bottomFrame = bottomFrame;
    this.stateLayout = stateLayout;
    this.cardLayout = cardLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonRow = buttonRow;
    this.closeIcon = closeIcon;
    this.relativeContainer = relativeContainer;
    this.svgaImageView1 = svgaImageView1;
    this.svgaImageView2 = svgaImageView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.stateText = stateText;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must not be
   * null, because addView is called on it directly.
   */
  @NonNull
  public static LoginGuideStepPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; parent is still given so the
    // inflater can build layout params that suit it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.login_guide_step_page, parent, false);
    // Attaching happens before bind, so a missing id still throws after the view has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind surfaces here as the NullPointerException described there.
    return bind(root);
  }

  /**
   * Resolves every required id under rootView and returns a complete binding, or throws if any is
   * absent. Lookups run in declaration order and stop at the first miss, so only that one id is
   * reported even if others are missing too.
   */
  @NonNull
  public static LoginGuideStepPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Any break out of this labelled block skips the return and falls through to the error lines
    // after it, with id still holding the id that was not found.
    missingId: {
      // Each step first writes the id into id and then looks it up, so a break always reports the
      // current id. For example, if avatar_view is found but avatar_frame is not, id equals
      // R.id.avatar_frame when the block is left.
      id = R.id.avatar_view;
      AvatarCircleView avatarView = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView; the result is cast to the
      // declared type, so a view of some other class with this id fails with a ClassCastException
      // instead.
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.action_button;
      StateButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.emoji_count_view;
      EmojiCountView emojiCountView = ViewBindings.findChildViewById(rootView, id);
      if (emojiCountView == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.image_view5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.image_view6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.image_view7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.image_view8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateRelativeLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is used directly here instead of a lookup, and the cast throws ClassCastException
      // if the root is not a ConstraintLayout. Because id is not reassigned, a later miss reports
      // only ids looked up after this point.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.button_row;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.relative_container;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.svga_image_view1;
      UiKitSVGAImageView svgaImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView1 == null) {
        break missingId;
      }

      id = R.id.svga_image_view2;
      UiKitSVGAImageView svgaImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView2 == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.state_text;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.text_view9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.text_view10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // rootView appears twice in this call, once cast as rootLayout and once as headerLayout, so
      // both fields share one object.
      return new LoginGuideStepPageBinding((ConstraintLayout) rootView, avatarView, avatarFrame,
          actionButton, loadingView, linearContainer, emojiCountView, overlayFrame,
          constraintContainer, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6,
          imageView7, imageView8, contentLayout, bottomFrame, stateLayout, cardLayout, footerLayout,
          headerLayout, titleText, subtitleText, buttonRow, closeIcon, relativeContainer,
          svgaImageView1, svgaImageView2, textView1, textView2, textView3, textView4, textView5,
          textView6, textView7, textView8, stateText, textView9, textView10, divider1, divider2);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so every returned binding has all fields non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
