/*
 * Binds a countdown strip made of six item layouts under a LinearLayout root. bind finds each
 * item's root view by id in a fixed order: day, frame, hour, minute, second, tick. It wraps each
 * in a ViewFarmGameCountdownItemBinding, which requires that view to be a TextView. The fields
 * countdown0 through countdown5 receive those six items in the same order. inflate creates the
 * layout detached, attaches it only on request, and binds the new root.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewFarmGameCountdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * As wired in bind, countdown0 holds the day item, countdown1 the frame, countdown2 the hour,
   * countdown3 the minute, countdown4 the second and countdown5 the tick item.
   */
  @NonNull
  public final ViewFarmGameCountdownItemBinding countdown0;

  @NonNull
  public final ViewFarmGameCountdownItemBinding countdown1;

  @NonNull
  public final ViewFarmGameCountdownItemBinding countdown2;

  @NonNull
  public final ViewFarmGameCountdownItemBinding countdown3;

  @NonNull
  public final ViewFarmGameCountdownItemBinding countdown4;

  @NonNull
  public final ViewFarmGameCountdownItemBinding countdown5;

  public ViewFarmGameCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFarmGameCountdownItemBinding countdown0,
      @NonNull ViewFarmGameCountdownItemBinding countdown1,
      @NonNull ViewFarmGameCountdownItemBinding countdown2,
      @NonNull ViewFarmGameCountdownItemBinding countdown3,
      @NonNull ViewFarmGameCountdownItemBinding countdown4,
      @NonNull ViewFarmGameCountdownItemBinding countdown5) {
    this.rootView = rootView;
    this.countdown0 = countdown0;
    this.countdown1 = countdown1;
    this.countdown2 = countdown2;
    this.countdown3 = countdown3;
    this.countdown4 = countdown4;
    this.countdown5 = countdown5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmGameCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dayItemId;
      View countdown0 = ViewBindings.findChildViewById(rootView, id);
      if (countdown0 == null) {
        break missingId;
      }
      // The nested bind casts the found view to TextView, so a day item whose root is any other
      // view type throws ClassCastException rather than the missing-id error below.
      ViewFarmGameCountdownItemBinding binding_dayItem = ViewFarmGameCountdownItemBinding.bind(countdown0);

      id = R.id.frameItemId;
      View countdown1 = ViewBindings.findChildViewById(rootView, id);
      if (countdown1 == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding binding_frameItem = ViewFarmGameCountdownItemBinding.bind(countdown1);

      id = R.id.hourItemId;
      View countdown2 = ViewBindings.findChildViewById(rootView, id);
      if (countdown2 == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding binding_hourItem = ViewFarmGameCountdownItemBinding.bind(countdown2);

      id = R.id.minuteItemId;
      View countdown3 = ViewBindings.findChildViewById(rootView, id);
      if (countdown3 == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding binding_minuteItem = ViewFarmGameCountdownItemBinding.bind(countdown3);

      id = R.id.secondItemId;
      View countdown4 = ViewBindings.findChildViewById(rootView, id);
      if (countdown4 == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding binding_secondItem = ViewFarmGameCountdownItemBinding.bind(countdown4);

      id = R.id.tickItemId;
      View countdown5 = ViewBindings.findChildViewById(rootView, id);
      if (countdown5 == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding binding_tickItem = ViewFarmGameCountdownItemBinding.bind(countdown5);

      // The item bindings are passed in lookup order, which matches the constructor's countdown0
      // to countdown5 order.
      return new ViewFarmGameCountdownBinding((LinearLayout) rootView, binding_dayItem, binding_frameItem,
          binding_hourItem, binding_minuteItem, binding_secondItem, binding_tickItem);
    }
    // Reached when any of the six item roots is absent; id holds that item's id. For example, id
    // is R.id.hourItemId when the hour item is missing, and by then the day and frame items have
    // already been bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFarmGameCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.view_farm_game_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
