/*
 * Binds the tab strip layout, four ShapeableImageViews, four LinearLayouts and four TextViews
 * under a linear-layout root, into a holder with one final field per view. Each inflate overload
 * produces the layout root and hands it to bind. bind resolves all twelve children in a fixed
 * order, images first, then layouts, then texts, and builds the holder only when none is missing.
 * Because the fields are final, callers read the same view instances for the binding's whole
 * lifetime.
 */
package com.faceunity.faceunitylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.faceunity.faceunitylibrary.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutFuBeautyTabBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivFilter;

  @NonNull
  public final ShapeableImageView ivMakeup;

  @NonNull
  public final ShapeableImageView ivSkin;

  @NonNull
  public final ShapeableImageView ivStyle;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutMakeup;

  @NonNull
  public final LinearLayout layoutSkin;

  @NonNull
  public final LinearLayout layoutStyle;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMakeup;

  @NonNull
  public final TextView tvSkin;

  @NonNull
  public final TextView tvStyle;

  /**
   * Private, so the only way to get an instance is through bind, after all twelve views were
   * found.
   */
  private LayoutFuBeautyTabBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivFilter, @NonNull ShapeableImageView ivMakeup,
      @NonNull ShapeableImageView ivSkin, @NonNull ShapeableImageView ivStyle,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout layoutMakeup,
      @NonNull LinearLayout layoutSkin, @NonNull LinearLayout layoutStyle,
      @NonNull TextView tvFilter, @NonNull TextView tvMakeup, @NonNull TextView tvSkin,
      @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivMakeup = ivMakeup;
    this.ivSkin = ivSkin;
    this.ivStyle = ivStyle;
    this.layoutFilter = layoutFilter;
    this.layoutMakeup = layoutMakeup;
    this.layoutSkin = layoutSkin;
    this.layoutStyle = layoutStyle;
    this.tvFilter = tvFilter;
    this.tvMakeup = tvMakeup;
    this.tvSkin = tvSkin;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuBeautyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuBeautyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done separately so that bind always
    // sees the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_fu_beauty_tab, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuBeautyTabBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Images are checked before layouts and texts, so when an image and a text are both absent
      // the error names the image.
      id = R.id.iv_filter;
      ShapeableImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_makeup;
      ShapeableImageView ivMakeup = rootView.findViewById(id);
      if (ivMakeup == null) {
        break missingId;
      }

      id = R.id.iv_skin;
      ShapeableImageView ivSkin = rootView.findViewById(id);
      if (ivSkin == null) {
        break missingId;
      }

      id = R.id.iv_style;
      ShapeableImageView ivStyle = rootView.findViewById(id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = rootView.findViewById(id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_makeup;
      LinearLayout layoutMakeup = rootView.findViewById(id);
      if (layoutMakeup == null) {
        break missingId;
      }

      id = R.id.layout_skin;
      LinearLayout layoutSkin = rootView.findViewById(id);
      if (layoutSkin == null) {
        break missingId;
      }

      id = R.id.layout_style;
      LinearLayout layoutStyle = rootView.findViewById(id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_makeup;
      TextView tvMakeup = rootView.findViewById(id);
      if (tvMakeup == null) {
        break missingId;
      }

      id = R.id.tv_skin;
      TextView tvSkin = rootView.findViewById(id);
      if (tvSkin == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      // All twelve lookups passed; the cast requires the layout root to be a LinearLayout and
      // otherwise throws ClassCastException.
      return new LayoutFuBeautyTabBinding((LinearLayout) rootView, ivFilter, ivMakeup, ivSkin,
          ivStyle, layoutFilter, layoutMakeup, layoutSkin, layoutStyle, tvFilter, tvMakeup, tvSkin,
          tvStyle);
    }
    // If only tv_style is absent, the eleven earlier lookups pass and id holds R.id.tv_style when
    // the block is left, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
