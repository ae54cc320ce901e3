/*
 * Declares typed references to the views of fragment_tab_mine_layout and the static entry points
 * that inflate it. Each public final field is set once, in the constructor, from views a subclass
 * has already located. Both inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout's resource id; the shorter one supplies DataBindingUtil's default component.
 */
package cn.com.elradex.mine.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.commom.widget.MineFragMeLineItem;

/**
 * Abstract; within this module the concrete binding is FragmentTabMineLayoutBindingImpl, which the
 * module's mapper creates for a correctly tagged root.
 */
public abstract class FragmentTabMineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clayoutAvatarNotPass;

  /**
   * d1 and viewInfoNoCompleteDot are typed as plain View, so only View methods such as
   * setVisibility are available without a cast.
   */
  @NonNull
  public final View d1;

  @NonNull
  public final ImageView imagePreventCheat;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivExpression;

  @NonNull
  public final LinearLayout llUCoin;

  @NonNull
  public final LinearLayout llVip;

  /**
   * The six MineFragMeLineItem rows expose their child views as public fields, so callers reach a
   * row's title, rightText or redPoint through these references.
   */
  @NonNull
  public final MineFragMeLineItem mineCertificationCenter;

  @NonNull
  public final MineFragMeLineItem mineChatCount;

  @NonNull
  public final MineFragMeLineItem mineCommentsFeedback;

  @NonNull
  public final MineFragMeLineItem minePlatformQualification;

  @NonNull
  public final MineFragMeLineItem mineSetting;

  @NonNull
  public final MineFragMeLineItem mineTaskCenter;

  @NonNull
  public final TextView tvNoPassDes;

  @NonNull
  public final TextView tvNoPassType;

  @NonNull
  public final TextView tvTabMineEditInfo;

  @NonNull
  public final TextView tvTabMineName;

  @NonNull
  public final TextView tvTabMineTitle;

  @NonNull
  public final TextView tvUbValue;

  @NonNull
  public final TextView tvUploadInfo;

  @NonNull
  public final View viewInfoNoCompleteDot;

  /**
   * Parameters are not in field order: ivExpression comes before ivAvatar, so the expression image
   * goes fifth and the avatar sixth. Swapping them still compiles but crosses the two ImageViews.
   */
  public FragmentTabMineLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clayoutAvatarNotPass, View d1, ImageView imagePreventCheat,
      ImageView ivExpression, ImageView ivAvatar, LinearLayout llUCoin, LinearLayout llVip,
      MineFragMeLineItem mineCertificationCenter, MineFragMeLineItem mineChatCount,
      MineFragMeLineItem mineCommentsFeedback, MineFragMeLineItem minePlatformQualification,
      MineFragMeLineItem mineSetting, MineFragMeLineItem mineTaskCenter, TextView tvNoPassDes,
      TextView tvNoPassType, TextView tvTabMineEditInfo, TextView tvTabMineName,
      TextView tvTabMineTitle, TextView tvUbValue, TextView tvUploadInfo,
      View viewInfoNoCompleteDot) {
    // _localFieldCount is the number of observable fields the subclass tracks; the concrete
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clayoutAvatarNotPass = clayoutAvatarNotPass;
    this.d1 = d1;
    this.imagePreventCheat = imagePreventCheat;
    this.ivAvatar = ivAvatar;
    this.ivExpression = ivExpression;
    this.llUCoin = llUCoin;
    this.llVip = llVip;
    this.mineCertificationCenter = mineCertificationCenter;
    this.mineChatCount = mineChatCount;
    this.mineCommentsFeedback = mineCommentsFeedback;
    this.minePlatformQualification = minePlatformQualification;
    this.mineSetting = mineSetting;
    this.mineTaskCenter = mineTaskCenter;
    this.tvNoPassDes = tvNoPassDes;
    this.tvNoPassType = tvNoPassType;
    this.tvTabMineEditInfo = tvTabMineEditInfo;
    this.tvTabMineName = tvTabMineName;
    this.tvTabMineTitle = tvTabMineTitle;
    this.tvUbValue = tvUbValue;
    this.tvUploadInfo = tvUploadInfo;
    this.viewInfoNoCompleteDot = viewInfoNoCompleteDot;
  }

  @NonNull
  public static FragmentTabMineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabMineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component may be null; inflateInternal inflates this layout id and returns the binding that
    // the registered mapper creates for its tagged root.
    return ViewDataBinding.<FragmentTabMineLayoutBinding>inflateInternal(inflater, cn.com.elradex.mine.api.R.layout.fragment_tab_mine_layout, root, attachToRoot, component);
  }
}
