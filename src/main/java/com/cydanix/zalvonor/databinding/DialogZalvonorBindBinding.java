/*
 * Binds the views of the dialog_zalvonor_bind layout under a LinearLayout root, including three
 * frames, two images, a RecyclerView, six text labels and two included sub-layouts. inflate builds
 * the tree and passes its root to bind. bind looks up fourteen views by id in a fixed order and
 * stops at the first missing one with an exception naming it. For the two included sub-layouts,
 * bind finds each container view and passes it to that sub-layout's own binding's bind method. The
 * resulting sub-bindings are stored in place of the raw views.
 */
package com.cydanix.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.databinding.ItemMemberRalrirelFriendCp2Binding;

/**
 * Holds the views of the LayoutIds.dialogZalvonorBind layout, with the two included sub-layouts
 * wrapped in their own bindings. Instances come from bind or inflate, so every field is non-null
 * once built.
 */
public final class DialogZalvonorBindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * This field holds a binding object rather than a View, so the views of the included layout are
   * reached through it.
   */
  @NonNull
  public final ItemMemberRalrirelFriendCp2Binding memberCpBinding;

  @NonNull
  public final ZalvonorRelationNormalView2Binding relationViewBinding;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  /**
   * The constructor trusts its arguments. The non-null guarantees come from bind, which only calls
   * it after every lookup has succeeded.
   */
  public DialogZalvonorBindBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout rightFrame, @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull ItemMemberRalrirelFriendCp2Binding memberCpBinding,
      @NonNull ZalvonorRelationNormalView2Binding relationViewBinding,
      @NonNull FrameLayout bottomFrame, @NonNull RecyclerView recyclerView,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix) {
    this.rootView = rootView;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.memberCpBinding = memberCpBinding;
    this.relationViewBinding = relationViewBinding;
    this.bottomFrame = bottomFrame;
    this.recyclerView = recyclerView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalvonorBindBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here because attach is false. The addView below
    // attaches the view when asked and needs a non-null parent.
    View root = layoutInflater.inflate(R.layout.dialog_zalvonor_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalvonorBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this block to the throw below. Reaching the return means all
    // fourteen lookups succeeded.
    missingId: {
      id = R.id.leftFrame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.rightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.memberCp;
      View memberCp = ViewBindings.findChildViewById(rootView, id);
      if (memberCp == null) {
        break missingId;
      }
      // The included layout's own binding is created as soon as its container is found, before the
      // remaining lookups. If this call throws, the exception leaves bind directly rather than
      // going through the missing-id message below.
      ItemMemberRalrirelFriendCp2Binding memberCpBinding = ItemMemberRalrirelFriendCp2Binding.bind(memberCp);

      id = R.id.relationView;
      View relationView = ViewBindings.findChildViewById(rootView, id);
      if (relationView == null) {
        break missingId;
      }
      // The relation sub-layout is wrapped the same way. A later missing view still throws after
      // both sub-bindings have been built.
      ZalvonorRelationNormalView2Binding relationViewBinding = ZalvonorRelationNormalView2Binding.bind(relationView);

      id = R.id.bottomFrame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // labelTwo is bound to the titleText id, unlike the other labels, whose ids match their
      // field names.
      id = R.id.titleText;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. A different root type throws
      // ClassCastException even though every child was found.
      return new DialogZalvonorBindBinding((LinearLayout) rootView, leftFrame, rightFrame,
          leftImage, rightImage, memberCpBinding, relationViewBinding, bottomFrame, recyclerView,
          labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
    }
    // id holds the last id tried, which is the one that failed. For example, if labelFive is
    // absent, the first twelve lookups succeed, id is R.id.labelFive, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
