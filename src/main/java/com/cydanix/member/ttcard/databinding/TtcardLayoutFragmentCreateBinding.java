/*
 * Declares the data binding base for the tt card edit layout. The six view fields are final and
 * set through the constructor by the generated subclass, and both inflate methods route to
 * ViewDataBinding.inflateInternal with this layout's id. The three-argument form fills in
 * DataBindingUtil.getDefaultComponent(), so callers without a binding component use it.
 */
package com.cydanix.member.ttcard.databinding;

import com.cydanix.member.ttcard.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;
import com.daltavia.core.uikit.view.UiKitLoadingView;

/** Data binding base for ttcard_layout_fragment_create, the tt card edit page. */
public abstract class TtcardLayoutFragmentCreateBinding extends ViewDataBinding {
  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final TextView editTagsText;

  @NonNull
  public final EditText sayingEdit;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * _localFieldCount is the number of observed variables the subclass tracks, and the view
   * arguments arrive already cast by it.
   */
  public TtcardLayoutFragmentCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MemberTitleBar titleBar, TextView tagsText, TextView editTagsText,
      EditText sayingEdit, TextView saveText, UiKitLoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tagsText = tagsText;
    this.editTagsText = editTagsText;
    this.sayingEdit = sayingEdit;
    this.saveText = saveText;
    this.loadingView = loadingView;
  }

  @NonNull
  public static TtcardLayoutFragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated but still the one place the layout id is named; the other inflate delegates
   * here.
   */
  @Deprecated
  @NonNull
  public static TtcardLayoutFragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ttcard_layout_fragment_create, root, attachToRoot, component);
  }
}
