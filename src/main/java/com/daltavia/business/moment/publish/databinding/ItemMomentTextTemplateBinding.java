/*
 * Binds the text template card layout without data binding. inflate builds the view, and bind
 * finds three required children by id, building an instance around the CardView root. A missing
 * child makes bind throw with the resource name of the first id not found. getRoot returns the
 * card.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class ItemMomentTextTemplateBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final StateTextView stvAction;

  public ItemMomentTextTemplateBinding(@NonNull CardView rootView, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond, @NonNull StateTextView stvAction) {
    this.rootView = rootView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.stvAction = stvAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentTextTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; the view is added
    // afterwards only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_moment_text_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentTextTemplateBinding bind(@NonNull View rootView) {
    // On an early exit from the block, id names the first required child that is missing.
    int id;
    // An early break leaves id set to the failed lookup, so the checks run in the order tvFirst,
    // tvTip, tvTitle and the first missing one is reported.
    missingId: {
      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      // tvSecond is filled from the view with id tvTip.
      id = R.id.tvTip;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // stvAction comes from the view with id tvTitle. findChildViewById's generic result is cast
      // at this assignment, so a plain TextView under that id throws ClassCastException here.
      StateTextView stvAction = ViewBindings.findChildViewById(rootView, id);
      if (stvAction == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemMomentTextTemplateBinding((CardView) rootView, tvFirst, tvSecond, stvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:type/entry name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
