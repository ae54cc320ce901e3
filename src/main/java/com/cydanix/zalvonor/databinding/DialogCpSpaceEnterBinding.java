/*
 * Binds the dialog_cp_space_enter layout's four image views, one frame layout, three text views
 * and a state-aware text view to final fields. inflate builds the tree and calls bind, which finds
 * the nine children by id in a fixed order and constructs the binding only if all are present.
 * Otherwise it throws with the missing id's resource name.
 */
package com.cydanix.zalvonor.databinding;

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

import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogCpSpaceEnterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final StateTextView stateTextView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Parameter order must match the argument order in bind's constructor call, since several
   * parameters share a type and a swap would compile but store the wrong views.
   */
  public DialogCpSpaceEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull FrameLayout frameLayout1,
      @NonNull TextView textView1, @NonNull StateTextView stateTextView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.frameLayout1 = frameLayout1;
    this.textView1 = textView1;
    this.stateTextView1 = stateTextView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpSpaceEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, inflation never attaches directly, so a true attachToParent needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_cp_space_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpSpaceEnterBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with the failing id.
    int id;
    missingId: {
      // Field names do not match resource ids here: imageView1 and imageView2 come from
      // enterImageView1 and enterImageView2, while imageView3 and imageView4 come from the ids
      // imageView1 and imageView2, so renaming either side needs care.
      id = R.id.enterImageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.enterImageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      // The text fields likewise map to enter-prefixed ids, for example textView1 from
      // enterTextView1 and stateTextView1 from enterStateTextView1.
      id = R.id.enterTextView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.enterStateTextView1;
      StateTextView stateTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView1 == null) {
        break missingId;
      }

      id = R.id.enterTextView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.enterTextView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the root cast to ConstraintLayout can
      // still throw here if the layout's top element is another type.
      return new DialogCpSpaceEnterBinding((ConstraintLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, frameLayout1, textView1, stateTextView1, textView2, textView3);
    }
    // id holds the first id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
