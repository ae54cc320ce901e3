/*
 * Wraps a LinearLayout root holding one TextView, with weakGuideGardenWithdraw set to that same
 * root by bind. inflate creates the layout from its resource without attaching it, adds it to
 * parent if asked, and then binds the new root. As a result rootView is the inflated layout and
 * not parent.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class WeakGuideGardenWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout weakGuideGardenWithdraw;

  public WeakGuideGardenWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView, @NonNull LinearLayout weakGuideGardenWithdraw) {
    this.rootView = rootView;
    this.textView = textView;
    this.weakGuideGardenWithdraw = weakGuideGardenWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeakGuideGardenWithdrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.withdrawTextViewId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The only required child is the TextView; the root itself is cast and stored twice, as
      // rootView and as weakGuideGardenWithdraw.
      LinearLayout weakGuideGardenWithdraw = (LinearLayout) rootView;

      return new WeakGuideGardenWithdrawBinding((LinearLayout) rootView, textView,
          weakGuideGardenWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WeakGuideGardenWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weak_guide_garden_withdraw, parent, false);
    // addView runs only when asked and needs a non-null parent; with attachToParent false the
    // returned binding's root has no parent yet.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
