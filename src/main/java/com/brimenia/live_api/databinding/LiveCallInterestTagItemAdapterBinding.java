/*
 * Declares the binding for a list item layout that holds one text view, exposed as tagName.
 * Instances come from the inflate methods, which inflate the item layout through the data binding
 * base class; the concrete subclass supplies the view and the rebind bookkeeping.
 */
package com.brimenia.live_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimenia.live_api.R;

public abstract class LiveCallInterestTagItemAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagName;

  public LiveCallInterestTagItemAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagName = tagName;
  }

  @NonNull
  public static LiveCallInterestTagItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set on DataBindingUtil, which may be null, to the overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveCallInterestTagItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout and returns its binding cast to this type; when
    // attachToRoot is false the root only supplies layout parameters.
    return ViewDataBinding.<LiveCallInterestTagItemAdapterBinding>inflateInternal(inflater, R.layout.live_call_interest_tag_item_adapter, root, attachToRoot, component);
  }
}
