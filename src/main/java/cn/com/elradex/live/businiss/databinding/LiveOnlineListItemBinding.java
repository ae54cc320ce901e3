/*
 * Abstract binding for an online list item that keeps a title TextView, a subtitle TextView and a
 * divider View as fields. The concrete subclass supplies the views through the constructor.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LiveOnlineListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then stores the
   * title, subtitle and divider views.
   */
  public LiveOnlineListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ShapeableImageView shapeableImageView, TextView titleText, TextView textView1,
      TextView textView2, TextView textView3, TextView subtitleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }
}
