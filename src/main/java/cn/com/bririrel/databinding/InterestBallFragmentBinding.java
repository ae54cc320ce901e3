/*
 * Holds typed references to the views of the interest-ball fragment layout,
 * R.layout.interest_ball_fragment. These include three nested bindings, for the title, bottom
 * buttons and top tip sections. InterestBallFragmentBindingImpl finds the views, wraps the three
 * sections in their own binding objects and passes everything to the constructor, which stores
 * them in final fields. Callers obtain an instance through inflate().
 */
package cn.com.bririrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.bririrel.R;
import cn.com.bririrel.view.BallClosedInfoView;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class InterestBallFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView interestBallBgView;

  @NonNull
  public final View interestBallBgCover;

  @NonNull
  public final RelativeLayout rootRl;

  /**
   * Nested binding for an included section; reach its views through this object rather than
   * through this class.
   */
  @NonNull
  public final InterestBallViewBottomButtonsBinding interestBallBottomButtons;

  @NonNull
  public final BallClosedInfoView interestBallClosedInfoView;

  @NonNull
  public final TextView interestBallLoadingTv;

  @NonNull
  public final UikitLoading interestBallLoading;

  @NonNull
  public final FrameLayout interestBallMicFl;

  @NonNull
  public final UiKitSVGAImageView interestBallSvgaView;

  @NonNull
  public final FrameLayout interestBallTagsFl;

  @NonNull
  public final InterestBallViewTitleBinding interestBallTitle;

  @NonNull
  public final InterestBallViewTopTipBinding interestBallTopTip;

  @NonNull
  public final FrameLayout interestBallUnmicFl;

  /**
   * Arguments are positional and several share a type, such as the three FrameLayouts and the two
   * plain Views, so the subclass must keep this exact order. bgCover comes last even though its
   * field is declared second.
   */
  public InterestBallFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundIv, RelativeLayout rootRl, InterestBallViewBottomButtonsBinding bottomButtons,
      BallClosedInfoView closedView, TextView errorView, UikitLoading loadingView,
      FrameLayout micFrame, LinearLayout micLl, UiKitSVGAImageView svgaIv, FrameLayout tagsFrame,
      InterestBallViewTitleBinding titleBinding, InterestBallViewTopTipBinding topTipBinding,
      FrameLayout unmicFrame, View bgCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interestBallBgView = backgroundIv;
    this.interestBallBgCover = bgCover;
    this.rootRl = rootRl;
    this.interestBallBottomButtons = bottomButtons;
    this.interestBallClosedInfoView = closedView;
    this.interestBallLoadingTv = errorView;
    this.interestBallLoading = loadingView;
    this.interestBallMicFl = micFrame;
    this.interestBallSvgaView = svgaIv;
    this.interestBallTagsFl = tagsFrame;
    this.interestBallTitle = titleBinding;
    this.interestBallTopTip = topTipBinding;
    this.interestBallUnmicFl = unmicFrame;
  }

  @NonNull
  public static InterestBallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. The four-argument overload is the one that
    // names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates interest_ball_fragment into root, adding the result to root when attachToRoot is
   * true, and passes component on to data binding. The returned object is the binding for that
   * layout, typed by this method's return type.
   */
  @Deprecated
  @NonNull
  public static InterestBallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.interest_ball_fragment, root, attachToRoot, component);
  }
}
