/*
 * Binds the upload-avatar fragment layout to typed view fields, either by inflating the layout or
 * by binding an existing view tree. bind looks up each required child by id in a fixed order and
 * builds the binding only when all of them are found. If any is missing, it throws with that
 * view's resource name. Four extra fields are aliases that point at views already held under other
 * names.
 */
package com.cydanix.feature.member.avatar.databinding;

import com.cydanix.feature.member.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;


public final class MemberFragmentUploadAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Holds the same FrameLayout object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final UiKitLoadingView uploadLoadingView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final TextView hintText;

  /**
   * Points at the same Button as uploadButton, so changes made through either field reach one
   * view.
   */
  @NonNull
  public final Button confirmButton;

  /**
   * Same ImageView as avatarImage.
   */
  @NonNull
  public final ImageView secondImage;

  /**
   * Same ImageView as iconImage.
   */
  @NonNull
  public final ImageView firstImage;

  /**
   * Same UiKitLoadingView as uploadLoadingView.
   */
  @NonNull
  public final UiKitLoadingView secondLoadingView;

  /**
   * Takes sixteen views; the last four fields are filled from earlier arguments rather than their
   * own parameters.
   */
  public MemberFragmentUploadAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull Guideline topGuideline, @NonNull FrameLayout contentLayout, @NonNull FrameLayout rootLayout,
      @NonNull ImageView avatarImage, @NonNull ImageView iconImage, @NonNull LinearLayout actionLayout,
      @NonNull UiKitLoadingView uploadLoadingView, @NonNull TextView titleText, @NonNull TextView descText,
      @NonNull Guideline bottomGuideline, @NonNull TextView tipText, @NonNull Button uploadButton,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.topGuideline = topGuideline;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.actionLayout = actionLayout;
    this.uploadLoadingView = uploadLoadingView;
    this.titleText = titleText;
    this.descText = descText;
    this.bottomGuideline = bottomGuideline;
    this.tipText = tipText;
    this.uploadButton = uploadButton;
    this.hintText = hintText;
    this.confirmButton = uploadButton;
    this.secondImage = avatarImage;
    this.firstImage = iconImage;
    this.secondLoadingView = uploadLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attach false and then added by hand when attachToParent is set, so
   * in that case parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static MemberFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_fragment_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static MemberFragmentUploadAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, which
      // is why rootLayout below is taken by casting rather than by lookup.
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root view carries its own id and is bound a second time.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.upload_loading_view;
      UiKitLoadingView uploadLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (uploadLoadingView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.upload_button;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type fails with a
      // ClassCastException here.
      return new MemberFragmentUploadAvatarBinding((FrameLayout) rootView, loadingView, recyclerView,
          topGuideline, contentLayout, rootLayout, avatarImage, iconImage, actionLayout, uploadLoadingView,
          titleText, descText, bottomGuideline, tipText, uploadButton, hintText);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form so the error message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
