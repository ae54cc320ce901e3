/*
 * Gives typed access to the FrameLayout and ImageView of the home_card_item_info_photos layout,
 * and inflates that layout. The one-argument inflate passes the default binding component to the
 * two-argument one, which has ViewDataBinding inflate and bind the layout and then casts the
 * result to this type.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class HomeCardItemInfoPhotosBinding
  extends ViewDataBinding
{
  @NonNull
  public final FrameLayout cardInfoPhotosFl;
  @NonNull
  public final ImageView cardInfoPhotosIv;
  
  /**
   * localFieldCount tells ViewDataBinding how many observable values the subclass tracks.
   */
  public HomeCardItemInfoPhotosBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout cardInfoPhotosFl, ImageView cardInfoPhotosIv)
  {
    super(bindingComponent, root, localFieldCount);
    this.cardInfoPhotosFl = cardInfoPhotosFl;
    this.cardInfoPhotosIv = cardInfoPhotosIv;
  }
  
  @NonNull
  public static HomeCardItemInfoPhotosBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static HomeCardItemInfoPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent)
  {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return (HomeCardItemInfoPhotosBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_card_item_info_photos, null, false, bindingComponent);
  }
}
