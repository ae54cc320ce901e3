/*
 * Abstract binding for a matched layout. It exposes the root ConstraintLayout, an emoji-capable
 * edit field with a background image, a state button, a second text button, a loading view and an
 * SVGA image view. The constructor receives every view with an id from
 * HomeCardFragmentMaleMatchedBindingImpl and keeps the fields listed above as finals. The static
 * inflate helpers build R.layout.home_card_fragment_male_matched through
 * ViewDataBinding.inflateInternal.
 */
package cn.com.elradex.home.databinding;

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

import cn.com.elradex.home.R;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifEditText;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public abstract class HomeCardFragmentMaleMatchedBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonContinue;

  /**
   * The Impl passes slot 0 here, so this field is also the layout's root view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardMaleRootCl;

  @NonNull
  public final StateTextView matchedButtonTv;

  @NonNull
  public final ImageView matchedEditBgIv;

  @NonNull
  public final UiKitEmojiconGifEditText matchedEditEt;

  @NonNull
  public final UikitLoading matchedLoadingLl;

  @NonNull
  public final UiKitSVGAImageView matchedSvgaIv;

  /**
   * Views of the same type sit side by side, for example the TextViews buttonContinue and
   * matchedEditBt. Swapping two of them in the Impl's call would still compile but bind the wrong
   * view.
   */
  public HomeCardFragmentMaleMatchedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonContinue, FrameLayout matchedBarFl,
      androidx.constraintlayout.widget.ConstraintLayout cardMaleRootCl, StateTextView matchedButtonTv,
      ImageView matchedEditBgIv, LinearLayout matchedEditBgLl, TextView matchedEditBt,
      UiKitEmojiconGifEditText matchedEditEt, RelativeLayout matchedEditRl,
      UikitLoading matchedLoadingLl, UiKitSVGAImageView matchedSvgaIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.cardMaleRootCl = cardMaleRootCl;
    this.matchedButtonTv = matchedButtonTv;
    this.matchedEditBgIv = matchedEditBgIv;
    this.matchedEditEt = matchedEditEt;
    this.matchedLoadingLl = matchedLoadingLl;
    this.matchedSvgaIv = matchedSvgaIv;
  }

  @NonNull
  public static HomeCardFragmentMaleMatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload forwards to the four-argument one with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCardFragmentMaleMatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_fragment_male_matched, root, attachToRoot, component);
  }
}
