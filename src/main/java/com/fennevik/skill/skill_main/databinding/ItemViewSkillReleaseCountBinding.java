/*
 * Holds typed references to the views of a layout that has a FrameLayout root and one required
 * TextView; bind finds that view by id.
 */
package com.fennevik.skill.skill_main.databinding;

import resources.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemViewSkillReleaseCountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView countText;

  public ItemViewSkillReleaseCountBinding(@NonNull FrameLayout root,
      @NonNull TextView countText) {
    this.root = root;
    this.countText = countText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemViewSkillReleaseCountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast assumes the root view is a FrameLayout; any other type throws ClassCastException.
      return new ItemViewSkillReleaseCountBinding((FrameLayout) rootView, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
