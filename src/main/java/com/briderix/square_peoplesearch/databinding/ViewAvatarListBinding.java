package com.briderix.square_peoplesearch.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briderix.square_peoplesearch.R;

/**
 * A view binding class for the corresponding layout, which provides
 * direct references to all views within that layout.
 */
public final class ViewAvatarListBinding implements ViewBinding {

  /**
   * The root view, on which you can call APIs to modify properties and interact with the inflated
   * views. In addition, provides hints to the reader as to what type of view is inflated.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ViewAvatarListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /**
   * The root view, on which you can call APIs to modify properties and interact with the inflated
   * views. In addition, provides hints to the reader as to what type of view is inflated.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException if recyclerView is missing, and ClassCastException if rootView is
   * not a FrameLayout.
   */
  @NonNull
  public static ViewAvatarListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, setting id after the failure still names the right view.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      return new ViewAvatarListBinding((FrameLayout) rootView, recyclerView);
    }
    // Reached only through break, with id set. The message carries the resource name rather than
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
