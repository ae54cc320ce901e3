/*
 * Abstract binding for the recommend-select layout. It exposes the included be-friend layout's
 * binding as its only field, and the subclass supplies that binding from the mapped views.
 */
package com.daltavia.feature.moment.friend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MomentFragmentRecommendSelectBinding extends ViewDataBinding {
  @NonNull
  public final MomentFragmentRecommendBeFriendBinding beFriendBinding;

  public MomentFragmentRecommendSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MomentFragmentRecommendBeFriendBinding beFriendBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beFriendBinding = beFriendBinding;
  }
}
