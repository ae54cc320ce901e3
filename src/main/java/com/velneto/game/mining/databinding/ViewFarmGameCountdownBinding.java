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


/**
 * Each of the six items is an included layout wrapped in its own ViewFarmGameCountdownItemBinding,
 * not a bare view.
 */
public final class ViewFarmGameCountdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewFarmGameCountdownItemBinding dayItem;

  @NonNull
  public final ViewFarmGameCountdownItemBinding frameItem;

  @NonNull
  public final ViewFarmGameCountdownItemBinding hourItem;

  @NonNull
  public final ViewFarmGameCountdownItemBinding minuteItem;

  @NonNull
  public final ViewFarmGameCountdownItemBinding secondItem;

  @NonNull
  public final ViewFarmGameCountdownItemBinding tickItem;

  public ViewFarmGameCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFarmGameCountdownItemBinding dayItem,
      @NonNull ViewFarmGameCountdownItemBinding frameItem,
      @NonNull ViewFarmGameCountdownItemBinding hourItem,
      @NonNull ViewFarmGameCountdownItemBinding minuteItem,
      @NonNull ViewFarmGameCountdownItemBinding secondItem,
      @NonNull ViewFarmGameCountdownItemBinding tickItem) {
    this.rootView = rootView;
    this.dayItem = dayItem;
    this.frameItem = frameItem;
    this.hourItem = hourItem;
    this.minuteItem = minuteItem;
    this.secondItem = secondItem;
    this.tickItem = tickItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmGameCountdownBinding bind(@NonNull View rootView) {
    // For each item, bind finds the child view, breaks out if it is absent, and then binds it. The
    // order is day, frame, hour, minute, second, tick, so a missing day item is reported before
    // any later one.
    int id;
    missingId: {
      id = R.id.dayItemId;
      View dayItem = ViewBindings.findChildViewById(rootView, id);
      if (dayItem == null) {
        break missingId;
      }
      // The item bind casts the view to TextView. An item whose root is not a TextView throws
      // ClassCastException here, not the missing-view exception.
      ViewFarmGameCountdownItemBinding binding_dayItem = ViewFarmGameCountdownItemBinding.bind(dayItem);

      id = R.id.frameItemId;
      View frameItem = ViewBindings.findChildViewById(rootView, id);
      if (frameItem == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding binding_frameItem = ViewFarmGameCountdownItemBinding.bind(frameItem);

      id = R.id.hourItemId;
      View hourItem = ViewBindings.findChildViewById(rootView, id);
      if (hourItem == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding binding_hourItem = ViewFarmGameCountdownItemBinding.bind(hourItem);

      id = R.id.minuteItemId;
      View minuteItem = ViewBindings.findChildViewById(rootView, id);
      if (minuteItem == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding binding_minuteItem = ViewFarmGameCountdownItemBinding.bind(minuteItem);

      id = R.id.secondItemId;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding binding_secondItem = ViewFarmGameCountdownItemBinding.bind(secondItem);

      id = R.id.tickItemId;
      View tickItem = ViewBindings.findChildViewById(rootView, id);
      if (tickItem == null) {
        break missingId;
      }
      ViewFarmGameCountdownItemBinding binding_tickItem = ViewFarmGameCountdownItemBinding.bind(tickItem);

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ViewFarmGameCountdownBinding((LinearLayout) rootView, binding_dayItem, binding_frameItem,
          binding_hourItem, binding_minuteItem, binding_secondItem, binding_tickItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFarmGameCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_farm_game_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
