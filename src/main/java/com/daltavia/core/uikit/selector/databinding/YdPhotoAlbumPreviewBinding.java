/*
 * Holds typed references to the views of the photo album preview layout, whose root is a
 * QDragRelativeLayout. Both inflate overloads inflate the layout unattached, optionally add it to
 * the parent afterwards, and pass the root to bind. bind looks up each required child by id in a
 * fixed order. It either builds the binding or throws a NullPointerException that names the first
 * id it could not find. The root view fills both the rootView and dragLayout fields.
 */
package com.daltavia.core.uikit.selector.databinding;

import com.daltavia.core.uikit.selector.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.photo.album.dragclose.QDragRelativeLayout;


public final class YdPhotoAlbumPreviewBinding implements ViewBinding {
  @NonNull
  public final QDragRelativeLayout rootView;

  @NonNull
  public final QDragRelativeLayout dragLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout backdropFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final View divider;

  public YdPhotoAlbumPreviewBinding(@NonNull QDragRelativeLayout rootView,
      @NonNull QDragRelativeLayout dragLayout, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout backdropFrame, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView backButton, @NonNull TextView nameText, @NonNull ViewPager2 viewPager,
      @NonNull TextView indexText, @NonNull TextView totalText, @NonNull TextView doneText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.frameLayout = frameLayout;
    this.backdropFrame = backdropFrame;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.nameText = nameText;
    this.viewPager = viewPager;
    this.indexText = indexText;
    this.totalText = totalText;
    this.doneText = doneText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public QDragRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YdPhotoAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YdPhotoAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the inflated layout, not the parent, as
    // the returned root. Passing attachToParent true requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.yd_photo_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YdPhotoAlbumPreviewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // The root is cast, not looked up by id, so a root of another type fails with
      // ClassCastException before any child is checked.
      QDragRelativeLayout dragLayout = (QDragRelativeLayout) rootView;

      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found. For example, if view_pager is missing, the error names view_pager, and index_text
      // through divider are never looked up.
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.backdrop_frame;
      FrameLayout backdropFrame = ViewBindings.findChildViewById(rootView, id);
      if (backdropFrame == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new YdPhotoAlbumPreviewBinding((QDragRelativeLayout) rootView, dragLayout, frameLayout,
          backdropFrame, contentLayout, backButton, nameText, viewPager, indexText, totalText,
          doneText, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
