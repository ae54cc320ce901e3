package com.daltavia.feature.moment.friend.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.view.WaveTextView;

/**
 * Abstract data-binding base for the recommend-be-friend fragment. A subclass resolves the views
 * and passes them in, and the fields are final from then on.
 */
public abstract class MomentFragmentRecommendBeFriendBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own bindings rather than as bare views.
   */
  @NonNull
  public final MomentLayoutReceiveRecommendBinding receiveRecommendBinding;

  @NonNull
  public final MomentLayoutBecomeFriendBinding becomeFriendBinding;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * firstSelectItem and secondSelectItem share one binding type. They differ only in the view each
   * one wraps.
   */
  @NonNull
  public final MomentItemRecommendFriendSelectBinding firstSelectItem;

  @NonNull
  public final MomentItemRecommendFriendSelectBinding secondSelectItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View dividerView;

  @NonNull
  public final WaveTextView waveTextView;

  public MomentFragmentRecommendBeFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MomentLayoutReceiveRecommendBinding receiveRecommendBinding,
      MomentLayoutBecomeFriendBinding becomeFriendBinding, ConstraintLayout constraintLayout,
      RelativeLayout relativeLayout, ImageView imageView1, ImageView imageView2,
      MomentItemRecommendFriendSelectBinding firstSelectItem,
      MomentItemRecommendFriendSelectBinding secondSelectItem, RecyclerView recyclerView,
      RelativeLayout relativeLayout2, TextView textView1, TextView textView2, View dividerView,
      WaveTextView waveTextView) {
    // _localFieldCount is the number of observable fields tracked. The only subclass shown passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.receiveRecommendBinding = receiveRecommendBinding;
    this.becomeFriendBinding = becomeFriendBinding;
    this.constraintLayout = constraintLayout;
    this.relativeLayout = relativeLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.firstSelectItem = firstSelectItem;
    this.secondSelectItem = secondSelectItem;
    this.recyclerView = recyclerView;
    this.relativeLayout2 = relativeLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.dividerView = dividerView;
    this.waveTextView = waveTextView;
  }
}
