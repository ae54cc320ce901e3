/*
 * Holds typed references to the title TextView and the mic list RecyclerView of the mic fragment
 * layout, R.layout.interest_ball_mic_fragment, stored once by the constructor. Callers create it
 * through inflate(), then reach the views through titleTv and micList.
 */
package cn.com.bririrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.bririrel.R;

public abstract class InterestBallMicFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView micList;

  /**
   * The two views are passed positionally: title first, list second.
   */
  public InterestBallMicFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleTv, RecyclerView micList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.micList = micList;
  }

  @NonNull
  public static InterestBallMicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the mic fragment layout into root, attaching it when attachToRoot is true, and passes
   * component through unchanged.
   */
  @Deprecated
  @NonNull
  public static InterestBallMicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.interest_ball_mic_fragment, root, attachToRoot, component);
  }
}
