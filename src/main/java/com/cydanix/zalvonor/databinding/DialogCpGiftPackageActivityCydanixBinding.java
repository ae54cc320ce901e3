/*
 * Binds a dialog layout's image views, text views, plain and state-aware containers and
 * state-aware text views to typed final fields, so callers reach each view without their own
 * lookups. inflate builds the view tree from R.layout.dialog_cp_gift_package_activity_cydanix, may
 * add it to a parent, then hands the root to bind. bind resolves the 41 child views by resource id
 * in a fixed order. Only when every lookup succeeds does it call the constructor, which just
 * stores the references. If any id is absent, no binding is created and the exception names that
 * id.
 */
package com.cydanix.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogCpGiftPackageActivityCydanixBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed-in view to this type, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every other field, the twelve image views point into the same view tree under rootView,
   * and since all fields are final the binding never swaps them for other views.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * The four containers use the uikit StateConstraintLayout type, so bind's typed lookup needs the
   * views with these ids to be that class or a subclass.
   */
  @NonNull
  public final StateConstraintLayout stateLayout1;

  @NonNull
  public final StateConstraintLayout stateLayout2;

  @NonNull
  public final StateConstraintLayout stateLayout3;

  @NonNull
  public final StateConstraintLayout stateLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  /**
   * stateTextView1 sits between textView15 and textView16 in the fields, the constructor
   * parameters and bind's constructor call alike; reordering one of these means reordering the
   * other two to match.
   */
  @NonNull
  public final StateTextView stateTextView1;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final StateTextView stateTextView2;

  @NonNull
  public final StateTextView stateTextView3;

  @NonNull
  public final StateTextView stateTextView4;

  /**
   * Performs no lookups or null checks of its own and only copies the references; bind is the path
   * that makes sure every argument was found, while a direct caller must supply all 42 views
   * itself.
   */
  public DialogCpGiftPackageActivityCydanixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull LinearLayout linearLayout1,
      @NonNull StateConstraintLayout stateLayout1, @NonNull StateConstraintLayout stateLayout2,
      @NonNull StateConstraintLayout stateLayout3, @NonNull StateConstraintLayout stateLayout4,
      @NonNull ConstraintLayout constraintLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull StateTextView stateTextView1, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull StateTextView stateTextView2,
      @NonNull StateTextView stateTextView3, @NonNull StateTextView stateTextView4) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.linearLayout1 = linearLayout1;
    this.stateLayout1 = stateLayout1;
    this.stateLayout2 = stateLayout2;
    this.stateLayout3 = stateLayout3;
    this.stateLayout4 = stateLayout4;
    this.constraintLayout1 = constraintLayout1;
    this.linearLayout2 = linearLayout2;
    this.constraintLayout2 = constraintLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.stateTextView1 = stateTextView1;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.stateTextView2 = stateTextView2;
    this.stateTextView3 = stateTextView3;
    this.stateTextView4 = stateTextView4;
  }

  /**
   * Returns the same ConstraintLayout given at construction, which the ViewBinding contract
   * exposes as the top of the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it;
   * with false, parent may be null and only serves to build the inflated root's layout parameters.
   */
  @NonNull
  public static DialogCpGiftPackageActivityCydanixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach, so the returned view
    // is always the layout's own root rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_cp_gift_package_activity_cydanix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so when a required id is missing the exception is thrown
    // after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each child view under rootView by id and stops at the first one not found. Because
   * findChildViewById is generic, each assignment to a typed local also casts, so a view with the
   * right id but a different class fails with a ClassCastException instead of reaching the
   * missing-id path.
   */
  @NonNull
  public static DialogCpGiftPackageActivityCydanixBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with the failing id.
    int id;
    // The labeled block gives one exit for every failed lookup: success returns from inside it,
    // and only a break reaches the error code after it, with id still holding the last id tried.
    missingId: {
      // Lookups run strictly in this order, and id is reassigned just before each one; if both
      // imageView3 and textView5 are absent, for example, the error reports imageView3, because
      // the block is left at the first null.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // The state containers are checked after the image views and linearLayout1; a missing one
      // stops the lookup before any text view is searched.
      id = R.id.stateLayout1;
      StateConstraintLayout stateLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout1 == null) {
        break missingId;
      }

      id = R.id.stateLayout2;
      StateConstraintLayout stateLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout2 == null) {
        break missingId;
      }

      id = R.id.stateLayout3;
      StateConstraintLayout stateLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout3 == null) {
        break missingId;
      }

      id = R.id.stateLayout4;
      StateConstraintLayout stateLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.stateTextView1;
      StateTextView stateTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView1 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // textView17 is the 38th lookup; a layout lacking only this view passes all 37 earlier
      // checks and still yields no binding.
      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // The last three state text views close the sequence; reaching the constructor call below
      // needs all 41 lookups to have returned non-null.
      id = R.id.stateTextView2;
      StateTextView stateTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView2 == null) {
        break missingId;
      }

      id = R.id.stateTextView3;
      StateTextView stateTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView3 == null) {
        break missingId;
      }

      id = R.id.stateTextView4;
      StateTextView stateTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView4 == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after every child was found,
      // so a root of another type surfaces as a ClassCastException rather than as a missing-id
      // message.
      return new DialogCpGiftPackageActivityCydanixBinding((ConstraintLayout) rootView, imageView1,
          imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8,
          imageView9, imageView10, imageView11, imageView12, linearLayout1, stateLayout1,
          stateLayout2, stateLayout3, stateLayout4, constraintLayout1, linearLayout2,
          constraintLayout2, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8, textView9, textView10, textView11, textView12, textView13,
          textView14, textView15, stateTextView1, textView16, textView17, stateTextView2,
          stateTextView3, stateTextView4);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName turns
    // exactly that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, in keeping with bind's @NonNull result, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
