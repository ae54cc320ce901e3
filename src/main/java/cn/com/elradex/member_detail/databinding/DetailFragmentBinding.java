/*
 * Declares the abstract data-binding type for the detail fragment screen. It exposes the title
 * bar, info view, relation buttons, empty-data view and loading view as final public references.
 * The constructor receives every view already resolved by the concrete subclass and assigns each
 * once. The static inflate methods hand R.layout.detail_fragment to ViewDataBinding, so callers
 * get a ready binding without touching the subclass directly.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.member_detail.R;
import cn.com.elradex.member_detail.view.DetailInfoView;

import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public abstract class DetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StateButton buttonPairMeet;

  @NonNull
  public final ImageView detailBarBackIv;

  @NonNull
  public final TextView detailBarTittleTv;

  @NonNull
  public final UiKitEmptyDataView detailEmptyDataLl;

  @NonNull
  public final DetailInfoView detailInfoViewSv;

  @NonNull
  public final UikitLoading detailLoadingLl;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivRedFlower;

  @NonNull
  public final StateLinearLayout layoutButtonSendMsg;

  @NonNull
  public final ConstraintLayout layoutRelation;

  @NonNull
  public final TextView tvMsgType;

  /**
   * Parameter order is fixed by the subclass call, which passes views taken from specific
   * mapBindings slots. Reordering parameters here without changing that call would mismatch types
   * or, where parameters share a type such as the ImageViews, silently swap views.
   */
  public DetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateButton buttonPairMeet, ImageView detailBarBackIv, FrameLayout detailBarFl,
      TextView detailBarTittleTv, UiKitEmptyDataView detailEmptyDataLl,
      DetailInfoView detailInfoViewSv, UikitLoading detailLoadingLl, ImageView ivLike,
      ImageView ivMsg, ImageView ivRedFlower, StateLinearLayout layoutButtonSendMsg,
      ConstraintLayout layoutRelation, TextView tvMsgType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPairMeet = buttonPairMeet;
    this.detailBarBackIv = detailBarBackIv;
    this.detailBarTittleTv = detailBarTittleTv;
    this.detailEmptyDataLl = detailEmptyDataLl;
    this.detailInfoViewSv = detailInfoViewSv;
    this.detailLoadingLl = detailLoadingLl;
    this.ivLike = ivLike;
    this.ivMsg = ivMsg;
    this.ivRedFlower = ivRedFlower;
    this.layoutButtonSendMsg = layoutButtonSendMsg;
    this.layoutRelation = layoutRelation;
    this.tvMsgType = tvMsgType;
  }

  @NonNull
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so the binding uses whatever component
    // was set app-wide, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.detail_fragment through DataBindingUtil and casts the
    // result to this type; when attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<DetailFragmentBinding>inflateInternal(inflater, R.layout.detail_fragment, root, attachToRoot, component);
  }
}
