/*
 * Abstract binding for the card screen, exposing typed views for a swipe stack, a matched view, an
 * empty-data view, two SVGA image views, a guide container with its text and image views, two
 * marker views and a count label. The tip area is held as an included layout's binding, not as a
 * plain view. The static inflate helpers build the screen through ViewDataBinding.inflateInternal.
 * The three-argument form supplies DataBindingUtil's default component.
 */
package cn.com.elradex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.home.R;
import cn.com.elradex.home.swipecard.card.SwipeCardsView;
import cn.com.elradex.home.view.CardMatchedView;

import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public abstract class HomeCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final UiKitEmptyDataView cardEmptyDataLl;

  @NonNull
  public final CardMatchedView cardMatchedView;

  @NonNull
  public final SwipeCardsView cardSwipeFl;

  /**
   * This field holds the binding of an included layout, so the views inside that include are
   * reached through this object.
   */
  @NonNull
  public final HomeCardViewTipBinding cardTipFl;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGuide;

  @NonNull
  public final ImageView ivFlower;

  @NonNull
  public final UiKitSVGAImageView loadingSvgaIv;

  @NonNull
  public final UiKitSVGAImageView svgView;

  @NonNull
  public final TextView tvDesTitle;

  @NonNull
  public final TextView tvGuideName;

  @NonNull
  public final TextView tvGuideType;

  @NonNull
  public final TextView tvLikeMeCount;

  @NonNull
  public final View viewMark1;

  @NonNull
  public final View viewMark2;

  /**
   * The order of these parameters must match the arguments in HomeCardFragmentBindingImpl.
   * Neighbours of the same type, such as the three TextViews tvDesTitle, tvGuideName and
   * tvGuideType, would still compile if swapped, but each field would then hold the wrong view.
   */
  public HomeCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateTextView buttonLikeMe, FrameLayout cardBarFl, UiKitEmptyDataView cardEmptyDataLl,
      HomeCardViewGuideBinding cardGuideCl, CardMatchedView cardMatchedView,
      SwipeCardsView cardSwipeFl, HomeCardViewTipBinding cardTipFl,
      androidx.constraintlayout.widget.ConstraintLayout clGuide, ImageView ivFlower,
      LinearLayout llGuideDes, LinearLayout llGuideSvga, UiKitSVGAImageView loadingSvgaIv,
      UiKitSVGAImageView svgView, TextView tvDesTitle, TextView tvGuideName, TextView tvGuideType,
      TextView tvLikeMeCount, View viewMark1, View viewMark2) {
    // _localFieldCount is the number of observed fields the subclass tracks, and
    // HomeCardFragmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardEmptyDataLl = cardEmptyDataLl;
    this.cardMatchedView = cardMatchedView;
    this.cardSwipeFl = cardSwipeFl;
    this.cardTipFl = cardTipFl;
    this.clGuide = clGuide;
    this.ivFlower = ivFlower;
    this.loadingSvgaIv = loadingSvgaIv;
    this.svgView = svgView;
    this.tvDesTitle = tvDesTitle;
    this.tvGuideName = tvGuideName;
    this.tvGuideType = tvGuideType;
    this.tvLikeMeCount = tvLikeMeCount;
    this.viewMark1 = viewMark1;
    this.viewMark2 = viewMark2;
  }

  @NonNull
  public static HomeCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload forwards to the four-argument one with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_fragment, root, attachToRoot, component);
  }
}
