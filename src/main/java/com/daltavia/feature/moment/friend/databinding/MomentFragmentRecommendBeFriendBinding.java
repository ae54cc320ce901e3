/*
 * Declares the typed fields of the recommend/become-friend screen's data binding: three included
 * layouts exposed as their own bindings, the like and dislike buttons, the card list and its
 * container, two titles and a wave text view. The fields are final and set only by the
 * constructor. The constructor forwards the binding component, root and observable-field count to
 * ViewDataBinding, while the concrete subclass resolves the views and passes them in.
 */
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

public abstract class MomentFragmentRecommendBeFriendBinding extends ViewDataBinding {
  @NonNull
  public final MomentLayoutReceiveRecommendBinding layoutReceiveRecommend;

  @NonNull
  public final MomentLayoutBecomeFriendBinding layoutBecomeFriend;

  @NonNull
  public final ConstraintLayout animateArea4;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView btnDislike;

  @NonNull
  public final ImageView btnLike;

  /**
   * layoutCard1 and layoutCard2 share one binding type. They differ only in the view each
   * one wraps.
   */
  @NonNull
  public final MomentItemRecommendFriendSelectBinding layoutCard1;

  @NonNull
  public final MomentItemRecommendFriendSelectBinding layoutCard2;

  @NonNull
  public final RecyclerView rvArea4Card;

  @NonNull
  public final RelativeLayout rvRl;

  @NonNull
  public final TextView tvArea4Title;

  @NonNull
  public final TextView tvSelectAfter;

  @NonNull
  public final View viewCardStack;

  @NonNull
  public final WaveTextView tvWave;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes 0. Arguments must follow the declared order, because several share a type, such as the
   * two ImageViews and the two RelativeLayouts, so a swap still compiles.
   */
  public MomentFragmentRecommendBeFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MomentLayoutReceiveRecommendBinding layoutReceiveRecommend,
      MomentLayoutBecomeFriendBinding layoutBecomeFriend, ConstraintLayout animateArea4,
      RelativeLayout relativeLayout, ImageView btnDislike, ImageView btnLike,
      MomentItemRecommendFriendSelectBinding layoutCard1,
      MomentItemRecommendFriendSelectBinding layoutCard2, RecyclerView rvArea4Card,
      RelativeLayout rvRl, TextView tvArea4Title, TextView tvSelectAfter, View viewCardStack,
      WaveTextView tvWave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutReceiveRecommend = layoutReceiveRecommend;
    this.layoutBecomeFriend = layoutBecomeFriend;
    this.animateArea4 = animateArea4;
    this.relativeLayout = relativeLayout;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.layoutCard1 = layoutCard1;
    this.layoutCard2 = layoutCard2;
    this.rvArea4Card = rvArea4Card;
    this.rvRl = rvRl;
    this.tvArea4Title = tvArea4Title;
    this.tvSelectAfter = tvSelectAfter;
    this.viewCardStack = viewCardStack;
    this.tvWave = tvWave;
  }
}
