/*
 * Abstract data-binding base for the icard use layout, holding final references to twelve views,
 * including a FrameLayout and a count text. Subclasses pass in the views along with the binding
 * component and root. inflate goes through ViewDataBinding.inflateInternal with
 * R.layout.use_layout. The icard mapper returns ICardLayoutFragmentUseBindingImpl when the root
 * tag equals "layout/i_card_layout_fragment_use_0", and throws IllegalArgumentException for any
 * other non-null tag.
 */
package com.cydanix.member.icard.databinding;

import com.cydanix.member.icard.R;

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
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.member.common.view.MemberTitleBar;
import com.daltavia.core.uikit.view.UiKitLoadingView;


public abstract class ICardLayoutFragmentUseBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeText;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  /**
   * The arguments map one to one, in order, onto the final fields. _localFieldCount is handed to
   * ViewDataBinding as the number of observable fields to track.
   */
  public ICardLayoutFragmentUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeText, FrameLayout cardFrame, ImageView backImage, ImageView shareImage,
      ImageView helpImage, LinearLayout contentPanel, UiKitLoadingView loadingView,
      RecyclerView cardList, MemberTitleBar titleBar, TextView submitText, TextView hintText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeText = closeText;
    this.cardFrame = cardFrame;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.helpImage = helpImage;
    this.contentPanel = contentPanel;
    this.loadingView = loadingView;
    this.cardList = cardList;
    this.titleBar = titleBar;
    this.submitText = submitText;
    this.hintText = hintText;
    this.countText = countText;
  }

  @NonNull
  public static ICardLayoutFragmentUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which is null unless one was set app-wide.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is typed as Object and passed straight to inflateInternal. A root without a tag
   * makes the mapper throw a RuntimeException.
   */
  @NonNull
  @Deprecated
  public static ICardLayoutFragmentUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.use_layout, parent, attachToParent, component);
  }
}
