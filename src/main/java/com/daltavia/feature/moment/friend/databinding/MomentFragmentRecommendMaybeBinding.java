/*
 * Abstract binding for the recommend-maybe fragment layout. Its constructor receives every mapped
 * view and included binding, but it keeps only constraintLayout as a field and ignores the other
 * arguments.
 */
package com.daltavia.feature.moment.friend.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.view.WaveTextView;

public abstract class MomentFragmentRecommendMaybeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  public MomentFragmentRecommendMaybeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MomentLayoutBecomeFriendBinding animateArea1,
      ConstraintLayout constraintLayout, ImageView ivArea3Dislike, ImageView ivArea3Like,
      MomentItemRecommendFriendSelectBinding layoutOverride01,
      MomentItemRecommendFriendSelectBinding layoutOverride02, RecyclerView rvArea3Card,
      TextView tvArea3Title, TextView tvSelectAfter, WaveTextView waveTv) {
    // _localFieldCount is passed to ViewDataBinding, which uses it to size observable-field
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
  }
}
