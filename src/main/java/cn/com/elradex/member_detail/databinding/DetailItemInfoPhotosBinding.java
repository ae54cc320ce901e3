package cn.com.elradex.member_detail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the root FrameLayout and the photo ImageView of the photo item layout as public fields.
 */
public abstract class DetailItemInfoPhotosBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView photosIv;

  /**
   * Argument order must match DetailItemInfoPhotosBindingImpl: root from bindings[0], then the
   * image view from bindings[1].
   */
  public DetailItemInfoPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, ImageView photosIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.photosIv = photosIv;
  }
}
