package cn.com.elradex.mine.editInfo.databinding;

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

import cn.com.elradex.mine.editInfo.R;

/**
 * Typed holder for an interest category item: icon, name, base container, and the left and right
 * blocks around it.
 */
public abstract class InterestItemTypeViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout baseContainer;

  @NonNull
  public final View leftBlock;

  @NonNull
  public final View rightBlock;

  @NonNull
  public final TextView name;

  public InterestItemTypeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout baseContainer, View leftBlock, View rightBlock, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.baseContainer = baseContainer;
    this.leftBlock = leftBlock;
    this.rightBlock = rightBlock;
    this.name = name;
  }

  /**
   * Uses the default binding component registered with DataBindingUtil.
   */
  @NonNull
  public static InterestItemTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterestItemTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so interest_item_type_view must map to a subclass of this
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.interest_item_type_view, root, attachToRoot, component);
  }
}
