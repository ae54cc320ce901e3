/*
 * Binds six child views of a ConstraintLayout-rooted layout (an image, a LinearLayout, a list, a
 * StateTextView and two TextViews) to final fields. bind looks up each id in a fixed order and
 * stops at the first miss. inflate creates the layout and passes its root to bind. ageText and
 * nameText are second names for text1 and text2, so the binding has eight view fields but only six
 * views that are looked up.
 */
package com.cydanix.feature.member.tags.databinding;

import com.cydanix.feature.member.tags.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class LoginGuideItemRecomMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * An alias of text1: the constructor stores the same TextView in both fields.
   */
  @NonNull
  public final TextView ageText;

  /**
   * An alias of text2, set in the same way from the same parameter.
   */
  @NonNull
  public final TextView nameText;

  public LoginGuideItemRecomMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull LinearLayout layout,
      @NonNull RecyclerView recyclerView, @NonNull StateTextView stateText,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.stateText = stateText;
    this.text1 = text1;
    this.text2 = text2;
    this.ageText = text1;
    this.nameText = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginGuideItemRecomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred, so parent only supplies layout params. If attachToParent is true with a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.login_guide_item_recom_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginGuideItemRecomMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatarImage;
      // If a view found under this id has another type, this assignment throws ClassCastException,
      // because the generic result is cast here.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The recyclerView field is bound from R.id.recyclerView2, not R.id.recyclerView,
      // which other bindings use.
      id = R.id.recyclerView2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LoginGuideItemRecomMemberBinding((ConstraintLayout) rootView, avatarImage,
          layout, recyclerView, stateText, text1, text2);
    }
    // getResourceName gives a name of the form package:id/entry, for example one ending in
    // id/stateText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
