/*
 * Wraps a LinearLayout root that contains two TextViews. When the binding is built through bind,
 * weakGuideGardenCp is the root itself, so it and rootView are the same object. Only bind is
 * offered, so callers inflate the layout themselves and pass its root, which must be a
 * LinearLayout.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class WeakGuideGardenCpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final LinearLayout weakGuideGardenCp;

  public WeakGuideGardenCpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull LinearLayout weakGuideGardenCp) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.weakGuideGardenCp = weakGuideGardenCp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeakGuideGardenCpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstTextViewId;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextViewId;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root doubles as the weakGuideGardenCp view; the cast throws ClassCastException if the
      // root is not a LinearLayout, and it runs only after both TextViews were found.
      LinearLayout weakGuideGardenCp = (LinearLayout) rootView;

      return new WeakGuideGardenCpBinding((LinearLayout) rootView, firstTextView, secondTextView,
          weakGuideGardenCp);
    }
    // A missing firstTextViewId is reported before secondTextViewId is ever searched, so only one
    // id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
