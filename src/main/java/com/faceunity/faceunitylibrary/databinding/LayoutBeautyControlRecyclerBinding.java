/*
 * Binds the filter row layout to typed references. inflate creates the row and hands it to bind,
 * which looks up the icon and then the text by id and either builds the binding or throws
 * NullPointerException naming the first id it cannot find. The root is cast to LinearLayout, so
 * calling bind on a root of another type throws ClassCastException.
 */
package com.faceunity.faceunitylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.faceunity.faceunitylibrary.R;

/**
 * Binding for one row of the filter list: the filter's icon and its name under a LinearLayout root.
 */
public final class LayoutBeautyControlRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView controlRecyclerImg;

  @NonNull
  public final TextView controlRecyclerText;

  private LayoutBeautyControlRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView controlRecyclerImg, @NonNull TextView controlRecyclerText) {
    this.rootView = rootView;
    this.controlRecyclerImg = controlRecyclerImg;
    this.controlRecyclerText = controlRecyclerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautyControlRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeautyControlRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only supplies layout
    // params; addView below does the attaching and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_beauty_control_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautyControlRecyclerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order and the first absent view ends the search, so a layout lacking
      // both views reports only control_recycler_img.
      id = R.id.control_recycler_img;
      ImageView controlRecyclerImg = rootView.findViewById(id);
      if (controlRecyclerImg == null) {
        break missingId;
      }

      id = R.id.control_recycler_text;
      TextView controlRecyclerText = rootView.findViewById(id);
      if (controlRecyclerText == null) {
        break missingId;
      }

      return new LayoutBeautyControlRecyclerBinding((LinearLayout) rootView, controlRecyclerImg,
          controlRecyclerText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
