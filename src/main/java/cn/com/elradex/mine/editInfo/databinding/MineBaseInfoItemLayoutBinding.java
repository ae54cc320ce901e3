package cn.com.elradex.mine.editInfo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a base info row: icon, title, content and hint texts, and a divider. It has
 * no inflate helpers, so instances come only through subclasses.
 */
public abstract class MineBaseInfoItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  public MineBaseInfoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView icon, TextView titleText, TextView contentText,
      TextView hintText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.contentText = contentText;
    this.hintText = hintText;
    this.divider = divider;
  }
}
