/*
 * Binds the fleet-select-game bottom dialog layout to typed final fields so callers reach its
 * views without repeated lookups. inflate builds the layout from
 * DranolorApiResourceIds.dialogPublicLiveBottomFleetSelectGame, attaches it to parent if asked,
 * and hands the inflated root to bind. bind looks up five child views by ids from
 * DranoLorApiConstants and passes them, with the root, to the constructor. The binding holds only
 * these view references and keeps no other state.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogPublicLiveBottomFleetSelectGameBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the view given to bind; getRoot returns this same
   * object.
   */
  @NonNull
  public final StateConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateTextView stateTextView;

  @NonNull
  public final TextView textView;

  /**
   * Only stores the references; all lookups and null checks happen in bind, so a caller using the
   * constructor directly skips them.
   */
  public DialogPublicLiveBottomFleetSelectGameBinding(@NonNull StateConstraintLayout root,
      @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView recyclerView, @NonNull StateTextView stateTextView,
      @NonNull TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.stateTextView = stateTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPublicLiveBottomFleetSelectGameBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // naming exactly that view. Checks run in field order, so only the first absent view is
    // reported.
    missingId: {
      id = DranoLorApiConstants.imageViewId;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.constraintLayoutId;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.recyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.stateTextViewId;
      StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textViewId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a StateConstraintLayout.
      return new DialogPublicLiveBottomFleetSelectGameBinding((StateConstraintLayout) rootView,
          imageView, constraintLayout, recyclerView, stateTextView, textView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and itself
    // throws Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPublicLiveBottomFleetSelectGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated layout root rather than the parent,
    // while parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(DranolorApiResourceIds.dialogPublicLiveBottomFleetSelectGame,
        parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
