/*
 * Holds the upload-music fragment's views: a LinearLayout root with an ImageView, a
 * UiKitLoadingView, a RecyclerView and a TextView. inflate inflates the layout without attaching
 * it, adds it to parent on request and hands it to bind. bind finds the four children in that
 * order and constructs the binding once all are present. Otherwise it throws a
 * NullPointerException naming the first id whose lookup came back null.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiLayouts;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public final class FragmentUploadMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public FragmentUploadMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull UiKitLoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.root = rootView;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static FragmentUploadMusicBinding bind(@NonNull View rootView) {
    // With the image and loading views found but upload_music_recycler_view missing, id stays at
    // that value and the exception names it; later ids are never tried.
    int id = DranoLorApiIds.upload_music_image_view;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (imageView != null) {
      id = DranoLorApiIds.upload_music_loading_view;
      UiKitLoadingView loadingView = (UiKitLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView != null) {
        id = DranoLorApiIds.upload_music_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          id = DranoLorApiIds.upload_music_text_view;
          TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (textView != null) {
            // The root is cast to LinearLayout here, after the four children are found; a root of
            // another type raises a ClassCastException.
            return new FragmentUploadMusicBinding((LinearLayout) rootView, imageView, loadingView,
                recyclerView, textView);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static FragmentUploadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is then called on it
    // directly.
    View root = inflater.inflate(DranoLorApiLayouts.fragment_upload_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

}
