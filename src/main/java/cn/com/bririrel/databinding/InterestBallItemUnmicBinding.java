/*
 * Holds typed references to the avatar ImageView and nickname TextView of the unmic item layout,
 * R.layout.interest_ball_item_unmic. InterestBallItemUnmicBindingImpl looks both views up and
 * passes them to the constructor, and callers create the binding through inflate().
 */
package cn.com.bririrel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.bririrel.R;

public abstract class InterestBallItemUnmicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView ballUnmicNicknameTv;

  /**
   * Both arguments come from fixed slots in the subclass: slot 1 for the avatar and slot 2 for the
   * nickname.
   */
  public InterestBallItemUnmicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIv, TextView nicknameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.ballUnmicNicknameTv = nicknameTv;
  }

  @NonNull
  public static InterestBallItemUnmicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed unchanged to inflateInternal() along with the layout id.
   */
  @Deprecated
  @NonNull
  public static InterestBallItemUnmicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.interest_ball_item_unmic, root, attachToRoot, component);
  }
}
