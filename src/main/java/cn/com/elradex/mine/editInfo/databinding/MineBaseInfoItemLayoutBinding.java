/*
 * Holds typed references to the views of one base-info row: a dot image, a name text, two more
 * text views and a divider. The constructor maps its arguments to fields, and the class offers no
 * inflate factory.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineBaseInfoItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvBaseInfoName;

  @NonNull
  public final TextView tvBaseInfoStar;

  @NonNull
  public final TextView tvBaseInfoValue;

  @NonNull
  public final View divider;

  /**
   * leftIcon is kept in no field. The rest are stored as follows: icon in ivDot, titleText in
   * tvBaseInfoName, contentText in tvBaseInfoStar, hintText in tvBaseInfoValue, and divider in
   * divider.
   */
  public MineBaseInfoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView icon, TextView titleText, TextView contentText,
      TextView hintText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDot = icon;
    this.tvBaseInfoName = titleText;
    this.tvBaseInfoStar = contentText;
    this.tvBaseInfoValue = hintText;
    this.divider = divider;
  }
}
