/*
 * Binds moment_public_fragment_sticker. Its RelativeLayout root holds a ScrollEditText, a
 * UiKitBlurView, five images, three LinearLayouts, a loading view, a divider and three TextViews.
 * bind looks up each one by ID beneath the root in a fixed order. At the first ID not found, it
 * leaves the labeled block and throws a NullPointerException naming that ID. The container field
 * is the root cast to RelativeLayout rather than a looked-up child, so container and rootView
 * refer to one view. Each public field is final and set once in the constructor.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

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

import com.daltavia.business.moment.publish.ui.publish.view.ScrollEditText;
import com.daltavia.core.uikit.view.UiKitBlurView;
import com.daltavia.core.uikit.view.UiKitLoadingView;


/**
 * @Description：moment_public_fragment_sticker.xml对应的视图工具类
 */
public final class MomentPublicFragmentStickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * If the layout declares a different view class under editTextId, the assignment in bind throws
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final ScrollEditText editText;

  @NonNull
  public final UiKitBlurView blurView;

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
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RelativeLayout container;

  /**
   * divider is typed as a plain View, so any widget carrying dividerId in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Takes seventeen views in a fixed positional order. Several share a type, so swapping two
   * ImageView or TextView arguments still compiles but mislabels the fields.
   */
  public MomentPublicFragmentStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollEditText editText, @NonNull UiKitBlurView blurView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull UiKitLoadingView loadingView,
      @NonNull RelativeLayout container, @NonNull View divider, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.editText = editText;
    this.blurView = blurView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.loadingView = loadingView;
    this.container = container;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPublicFragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attaching false gives the root proper layout params. The addView
    // below then attaches it, and throws if parent is null.
    View root = inflater.inflate(R.layout.moment_public_fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPublicFragmentStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // one. For example, editTextId is reported ahead of blurViewId.
      id = R.id.editTextId;
      ScrollEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.blurViewId;
      UiKitBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.firstImageId;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImageId;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImageId;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthImageId;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifthImageId;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.firstLayoutId;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayoutId;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.thirdLayoutId;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.loadingViewId;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // container needs no lookup and cannot be null, so its place between loadingViewId and
      // dividerId does not change which ID an error reports. A root that is not a RelativeLayout
      // throws ClassCastException here, after eleven lookups have succeeded.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.dividerId;
      // ViewBindings.findChildViewById returns null rather than throwing for an absent ID, which
      // is why each result is checked before moving on.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdTextId;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. rootView and container are both the
      // root, cast separately.
      return new MomentPublicFragmentStickerBinding((RelativeLayout) rootView, editText, blurView,
          firstImage, secondImage, thirdImage, fourthImage, fifthImage, firstLayout, secondLayout,
          thirdLayout, loadingView, container, divider, firstText, secondText, thirdText);
    }
    // id still holds the failing ID at the break. For example, a layout lacking only thirdTextId
    // reports thirdTextId's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
