/*
 * Declares the abstract data-binding type for an interest item. It exposes the root
 * ConstraintLayout, an icon, a name text view and imageSameInterest. The constructor stores the
 * views resolved by the concrete subclass. The inflate methods create the binding for
 * R.layout.detail_item_info_interests.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.member_detail.R;

public abstract class DetailItemInfoInterestsBinding extends ViewDataBinding {
  /**
   * Holds the layout's root view itself, passed in as rootLayout.
   */
  @NonNull
  public final ConstraintLayout detailInterestsItemBase;

  @NonNull
  public final ImageView detailInterestsItemIconIv;

  @NonNull
  public final TextView detailInterestsItemNameTv;

  @NonNull
  public final ImageView imageSameInterest;

  public DetailItemInfoInterestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView detailInterestsItemIconIv,
      TextView detailInterestsItemNameTv, ImageView imageSameInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter rootLayout is stored under the name detailInterestsItemBase.
    this.detailInterestsItemBase = rootLayout;
    this.detailInterestsItemIconIv = detailInterestsItemIconIv;
    this.detailInterestsItemNameTv = detailInterestsItemNameTv;
    this.imageSameInterest = imageSameInterest;
  }

  @NonNull
  public static DetailItemInfoInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemInfoInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
    // type.
    return ViewDataBinding.<DetailItemInfoInterestsBinding>inflateInternal(inflater, R.layout.detail_item_info_interests, root, attachToRoot, component);
  }
}
