/*
 * Abstract binding for a member info gift item: an avatar ImageView, a gift ImageView, a name and
 * count TextView, and a ConstraintLayout background. The static inflate methods pass the layout id
 * to ViewDataBinding.inflateInternal and cast the result. The views themselves are assigned by the
 * subclass through the constructor.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.businiss.R;

public abstract class LiveMemberInfoGiftItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView tvGiftNameNum;

  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Keeps the four views and passes the component, root and observable field count to
   * ViewDataBinding.
   */
  public LiveMemberInfoGiftItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, ImageView giftImage, TextView tvGiftNameNum,
      ConstraintLayout viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.giftImage = giftImage;
    this.tvGiftNameNum = tvGiftNameNum;
    this.viewBg = viewBg;
  }

  @NonNull
  public static LiveMemberInfoGiftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which can be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveMemberInfoGiftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The binding returned by inflateInternal must be a subtype of this class, or the cast fails.
    return (LiveMemberInfoGiftItemLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.live_member_info_gift_item_layout, root, attachToRoot, bindingComponent);
  }
}
