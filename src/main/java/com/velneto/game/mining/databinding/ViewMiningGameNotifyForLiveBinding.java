/*
 * Holds the image, LottieAnimationView and TextView of the notify-for-live layout once each has
 * been found. bind searches below the given root for the three ids in order and throws
 * NullPointerException naming the first id it cannot find. inflate places the layout's views
 * inside a non-null parent and binds that parent, so rootView is the parent passed in.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;


public final class ViewMiningGameNotifyForLiveBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView textView;

  public ViewMiningGameNotifyForLiveBinding(@NonNull View rootView,
      @NonNull ImageView imageView, @NonNull LottieAnimationView animationView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.animationView = animationView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameNotifyForLiveBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the failure path reports the id that was last tried, for
    // example animationViewId when the image was found but the animation view was not.
    int id;
    missingId: {
      id = R.id.imageViewId;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.animationViewId;
      // The generic return type casts the result to LottieAnimationView, so a view of another
      // class under this id throws ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.textViewId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewMiningGameNotifyForLiveBinding(rootView, imageView, animationView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMiningGameNotifyForLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_mining_game_notify_for_live, parent);
    return bind(parent);
  }
}
