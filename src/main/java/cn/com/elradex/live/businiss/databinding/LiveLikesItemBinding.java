/*
 * Abstract binding for the likes list item. It exposes nine views: a ShapeableImageView avatar, a
 * circle image, a live status icon and SVG view, nickname and age/location text, a button
 * background layout, a divider and the ConstraintLayout root. Instances come from the implementing
 * subclass, which supplies the views in the constructor's parameter order.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.UiKitSvgView;

public abstract class LiveLikesItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView liveStatusIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView circleView;

  @NonNull
  public final UiKitSvgView liveStatusSvga;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView tvAgeLocRelation;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final RelativeLayout vBtnBg;

  @NonNull
  public final View dividerBottomLine;

  /**
   * The parameter order here does not follow the order of the bindings array in the subclass.
   * Swapping two arguments of the same type, such as the two TextViews, would compile but bind the
   * wrong views.
   */
  public LiveLikesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView liveStatusIcon, ConstraintLayout rootLayout, ImageView circleView,
      UiKitSvgView liveStatusSvga, ShapeableImageView avatarImage, TextView tvAgeLocRelation,
      TextView tvNickName, RelativeLayout vBtnBg, View dividerBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveStatusIcon = liveStatusIcon;
    this.rootLayout = rootLayout;
    this.circleView = circleView;
    this.liveStatusSvga = liveStatusSvga;
    this.avatarImage = avatarImage;
    this.tvAgeLocRelation = tvAgeLocRelation;
    this.tvNickName = tvNickName;
    this.vBtnBg = vBtnBg;
    this.dividerBottomLine = dividerBottomLine;
  }
}
