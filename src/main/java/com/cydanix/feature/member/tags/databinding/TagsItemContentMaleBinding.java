/*
 * Gives typed access to the one StateTextView child of a ConstraintLayout-rooted layout. It has
 * the same shape as the plain tag item binding, except for the field's type. inflate builds the
 * layout and passes its root to bind, which returns the binding or throws, naming the missing id.
 */
package com.cydanix.feature.member.tags.databinding;

import com.cydanix.feature.member.tags.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class TagsItemContentMaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateTextView tagText;

  public TagsItemContentMaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateTextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsItemContentMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout params. Passing true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.tags_item_content_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsItemContentMaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tagText;
      // If the view with this id is not a StateTextView, this assignment throws
      // ClassCastException.
      StateTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      return new TagsItemContentMaleBinding((ConstraintLayout) rootView, tagText);
    }
    // getResourceName yields a package:id/tagText style name for the message, so bind either
    // returns a binding or throws and never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
