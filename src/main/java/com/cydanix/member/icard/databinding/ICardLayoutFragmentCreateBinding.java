/*
 * Abstract data-binding base for the icard create layout, holding final references to eleven
 * views. ICardLayoutFragmentCreateBindingImpl extends it and fills these references from the array
 * that mapBindings produces. inflate goes through ViewDataBinding.inflateInternal with
 * R.layout.create_layout. The library then asks the registered mappers for a binding, and the
 * icard mapper builds the Impl when the root tag matches.
 */
package com.cydanix.member.icard.databinding;

import com.cydanix.member.icard.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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


public abstract class ICardLayoutFragmentCreateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final LinearLayout createPanel;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView hintText;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The Impl passes 0.
   */
  public ICardLayoutFragmentCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView shareImage, ImageView helpImage, LinearLayout createPanel, LinearLayout contentPanel,
      UiKitLoadingView loadingView, RecyclerView cardList, RecyclerView optionList,
      MemberTitleBar titleBar, TextView submitText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.helpImage = helpImage;
    this.createPanel = createPanel;
    this.contentPanel = contentPanel;
    this.loadingView = loadingView;
    this.cardList = cardList;
    this.optionList = optionList;
    this.titleBar = titleBar;
    this.submitText = submitText;
    this.hintText = hintText;
  }

  @NonNull
  public static ICardLayoutFragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default DataBindingComponent, which may be null if none is set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through as a plain Object. Because of the mapper's tag check, the result
   * can be a binding only if the inflated root carries the expected create-layout tag.
   */
  @NonNull
  @Deprecated
  public static ICardLayoutFragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.create_layout, parent, attachToParent, component);
  }
}
