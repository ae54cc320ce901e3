/*
 * Holds the twelve fields of the video call screen layout. These are two nested bindings for the
 * top notice and bottom controls, two video views, an animation view, the loading overlay, gift
 * and timer texts, a ConstraintLayout and a top view. The inflate methods inflate the layout
 * through the data binding base class, and the concrete subclass fills every field from its view
 * map.
 */
package com.brimenia.live_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimenia.live.api.view.LiveCallVideoView;
import com.brimenia.live_api.R;
import com.daltavia.core.uikit.view.UiKitSvgView;
import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class LiveCallVideoFragmentLayoutBinding extends ViewDataBinding {
  /**
   * Holds a nested binding, not a view; it is built by calling bind on the included root, and it
   * is null when that root was not found.
   */
  @NonNull
  public final LiveCallVideoBottomViewIncludeLayoutBinding bottomControl;

  @NonNull
  public final LiveCallVideoTopNoticeIncludeLayoutBinding topNotice;

  @NonNull
  public final UiKitSvgView svga;

  /**
   * otherView and ownerView share one view type; the subclass fills otherView from
   * live_call_other_view and ownerView from live_call_owner_view.
   */
  @NonNull
  public final LiveCallVideoView otherView;

  @NonNull
  public final LiveCallVideoView ownerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final UikitLoading loading;

  @NonNull
  public final RelativeLayout loadLayout;

  @NonNull
  public final TextView gift;

  @NonNull
  public final TextView timer;

  @NonNull
  public final View viewTop;

  public LiveCallVideoFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LiveCallVideoBottomViewIncludeLayoutBinding bottomControl,
      LiveCallVideoTopNoticeIncludeLayoutBinding topNotice, UiKitSvgView svga,
      LiveCallVideoView otherView, LiveCallVideoView ownerView, ConstraintLayout rootLayout,
      TextView loadText, UikitLoading loading, RelativeLayout loadLayout, TextView gift,
      TextView timer, View viewTop) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomControl = bottomControl;
    this.topNotice = topNotice;
    this.svga = svga;
    this.otherView = otherView;
    this.ownerView = ownerView;
    this.rootLayout = rootLayout;
    this.loadText = loadText;
    this.loading = loading;
    this.loadLayout = loadLayout;
    this.gift = gift;
    this.timer = timer;
    this.viewTop = viewTop;
  }

  @NonNull
  public static LiveCallVideoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveCallVideoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveCallVideoFragmentLayoutBinding>inflateInternal(inflater, R.layout.live_call_video_fragment_layout, root, attachToRoot, component);
  }
}
