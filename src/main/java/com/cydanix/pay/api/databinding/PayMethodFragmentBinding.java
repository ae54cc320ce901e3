/*
 * Inflates the pay_method_fragment layout and binds ten of its children, plus the root
 * ConstraintLayout, into final fields. inflate delegates to inflateAttached with no parent.
 * inflateAttached inflates the layout, adds it to the parent only if asked, and then passes the
 * view to bind. bind searches the ids in a fixed order and returns the holder only when every one
 * is found; otherwise it throws, naming the first missing id.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class PayMethodFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView methodList;

  @NonNull
  public final ConstraintLayout methodLayout;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * The parameter order (container, methodLayout, title, subtitle, hint, summary, note,
   * methodList, footerLayout, submit) follows the lookup order in bind, not the field order.
   */
  public PayMethodFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout methodLayout,
      @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView hint, @NonNull TextView summary,
      @NonNull TextView note, @NonNull RecyclerView methodList,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView submit) {
    this.rootView = rootView;
    this.container = container;
    this.footerLayout = footerLayout;
    this.hint = hint;
    this.methodList = methodList;
    this.methodLayout = methodLayout;
    this.note = note;
    this.subtitle = subtitle;
    this.submit = submit;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes from XML are not applied when it inflates.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static PayMethodFragmentBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build LayoutParams;
    // attaching is done separately below.
    View view = inflater.inflate(R.layout.pay_method_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(view);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown after
    // the view has already been added to parent.
    return bind(view);
  }

  @NonNull
  public static PayMethodFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.methodLayout;
      ConstraintLayout methodLayout = ViewBindings.findChildViewById(rootView, id);
      if (methodLayout == null) {
        break missingId;
      }

      // The title field is read from the child with R.id.methodTitle.
      id = R.id.methodTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.methodList;
      RecyclerView methodList = ViewBindings.findChildViewById(rootView, id);
      if (methodList == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast then needs the inflated root to be a ConstraintLayout,
      // otherwise ClassCastException is thrown.
      return new PayMethodFragmentBinding((ConstraintLayout) rootView, container, methodLayout,
          title, subtitle, hint, summary, note, methodList, footerLayout, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
