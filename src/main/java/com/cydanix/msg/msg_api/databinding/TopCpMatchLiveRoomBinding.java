/*
 * Holds typed references to a layout rooted at a FrameLayout: a ConstraintLayout container, image
 * and text views, and a UiKitSVGAImageView. bind looks up seven children by ResourceIds constants,
 * casts the root to fill rootFrame, looks up four more by ResourceIds, then four by R.id. The
 * first child that is missing stops the scan with a NullPointerException naming its id. rootView
 * and rootFrame end up as the same FrameLayout.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;

import app.msg.cpspace.ResourceIds;

/**
 * All fields are final and set once, so an instance describes exactly the view tree given to bind.
 */
public final class TopCpMatchLiveRoomBinding implements ViewBinding {
  /**
   * Same object as rootFrame; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTopRecomRoomLayout;

  @NonNull
  public final ImageView ivCpLeft;

  @NonNull
  public final ImageView ivCpRight;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivLeftHeadPic;

  @NonNull
  public final ImageView ivPkIcon;

  @NonNull
  public final ImageView ivRightHeadPic;

  /**
   * Not looked up by id: bind assigns the cast root view here.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * The child under this id must be a UiKitSVGAImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final UiKitSVGAImageView svgaImageView;

  @NonNull
  public final TextView tvPkStatus;

  @NonNull
  public final TextView tvRoomContentUser;

  @NonNull
  public final TextView tvRoomContentUser2;

  /**
   * These four fields use fully qualified android.widget types, the same classes as the imported
   * ImageView and TextView; bind finds them by R.id instead of ResourceIds constants.
   */
  @NonNull
  public final android.widget.ImageView imageView1;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.TextView textView3;

  @NonNull
  public final android.widget.ImageView imageView4;

  /**
   * Public, and it only stores the references; nothing here checks for null or for duplicate
   * views.
   */
  public TopCpMatchLiveRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTopRecomRoomLayout, @NonNull ImageView ivCpLeft,
      @NonNull ImageView ivCpRight, @NonNull ImageView ivHeart, @NonNull ImageView ivLeftHeadPic,
      @NonNull ImageView ivPkIcon, @NonNull ImageView ivRightHeadPic,
      @NonNull FrameLayout rootFrame, @NonNull UiKitSVGAImageView svgaImageView,
      @NonNull TextView tvPkStatus, @NonNull TextView tvRoomContentUser,
      @NonNull TextView tvRoomContentUser2, @NonNull android.widget.ImageView imageView1, @NonNull android.widget.TextView textView2, @NonNull android.widget.TextView textView3, @NonNull android.widget.ImageView imageView4) {
    this.rootView = rootView;
    this.clTopRecomRoomLayout = clTopRecomRoomLayout;
    this.ivCpLeft = ivCpLeft;
    this.ivCpRight = ivCpRight;
    this.ivHeart = ivHeart;
    this.ivLeftHeadPic = ivLeftHeadPic;
    this.ivPkIcon = ivPkIcon;
    this.ivRightHeadPic = ivRightHeadPic;
    this.rootFrame = rootFrame;
    this.svgaImageView = svgaImageView;
    this.tvPkStatus = tvPkStatus;
    this.tvRoomContentUser = tvRoomContentUser;
    this.tvRoomContentUser2 = tvRoomContentUser2;
    this.imageView1 = imageView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.imageView4 = imageView4;
  }

  /**
   * Returns the FrameLayout passed to bind, meeting the ViewBinding contract.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopCpMatchLiveRoomBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the child that was not found.
    int id;
    // Labeled block: a failed lookup breaks past the return to the exception code; only a full set
    // of children reaches the constructor.
    missingId: {
      id = ResourceIds.resId2131296724;
      ConstraintLayout clTopRecomRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopRecomRoomLayout == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297924;
      ImageView ivCpLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCpLeft == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297939;
      ImageView ivCpRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCpRight == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297941;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297944;
      ImageView ivLeftHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHeadPic == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297950;
      ImageView ivPkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPkIcon == null) {
        break missingId;
      }

      id = ResourceIds.resId2131298001;
      ImageView ivRightHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHeadPic == null) {
        break missingId;
      }

      // The cast happens partway through: a root that is not a FrameLayout throws
      // ClassCastException after the first seven lookups succeed and before the rest run.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = ResourceIds.resId2131300807;
      UiKitSVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301104;
      TextView tvPkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPkStatus == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301930;
      TextView tvRoomContentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomContentUser == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302414;
      TextView tvRoomContentUser2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomContentUser2 == null) {
        break missingId;
      }

      // From here on, ids come from R.id rather than ResourceIds; the same null check and break
      // apply.
      id = R.id.imageView1;
      android.widget.ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      android.widget.TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      android.widget.TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      android.widget.ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // rootFrame is passed twice, once as rootView and once as the rootFrame field.
      return new TopCpMatchLiveRoomBinding(rootFrame, clTopRecomRoomLayout, ivCpLeft,
          ivCpRight, ivHeart, ivLeftHeadPic, ivPkIcon, ivRightHeadPic, rootFrame, svgaImageView,
          tvPkStatus, tvRoomContentUser, tvRoomContentUser2, imageView1, textView2, textView3, imageView4);
    }
    // Converts the id to its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
