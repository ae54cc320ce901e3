package cn.com.elradex.member_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.member_detail.R;
import cn.com.elradex.member_detail.view.MyScrollBar;

import com.daltavia.core.uikit.view.UiKitSvgView;

/**
 * Base binding for the member detail info layout; exposes a subset of the views it receives as
 * public fields.
 */
public abstract class DetailViewInfoBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final UiKitSvgView cardLivingSvga;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final ImageView cardAvatar;

  @NonNull
  public final ImageView realAvatar;

  @NonNull
  public final ImageView realName;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final LinearLayout cardLivingLayout;

  @NonNull
  public final LinearLayout certificationTypeLayout;

  @NonNull
  public final RelativeLayout interestsTitleLayout;

  @NonNull
  public final RelativeLayout sameTagTitleLayout;

  @NonNull
  public final RecyclerView baseInfoList;

  @NonNull
  public final RecyclerView certificationList;

  @NonNull
  public final RecyclerView interestsList;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final RecyclerView sameInterestsList;

  @NonNull
  public final MyScrollBar scrollBar;

  @NonNull
  public final TextView baseInfoTitle;

  @NonNull
  public final TextView cardInfoName;

  @NonNull
  public final TextView certificationTitle;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView education;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final TextView idValue;

  @NonNull
  public final TextView interestsShowAll;

  @NonNull
  public final TextView interestsTitle;

  @NonNull
  public final TextView introduceDesc;

  @NonNull
  public final TextView introduceTitle;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final TextView sameTagShowAll;

  @NonNull
  public final TextView sameTagTitle;

  /**
   * Parameter order must match the super call in DetailViewInfoBindingImpl. Many neighbouring
   * parameters share TextView or ImageView types, so a swap still compiles but binds the wrong
   * view.
   */
  public DetailViewInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, TextView tvCardLivingDesc, UiKitSvgView cardLivingSvga,
      ConstraintLayout clayMineAccount, View d1, LinearLayout llIdAndReport,
      TextView detailInfoReportBt, ImageView ivCardAvatar, ImageView ivRealAvatar,
      ImageView ivRealEducation, ImageView ivRealName, ImageView ivVip, LinearLayout llBaseInfo,
      LinearLayout llCardLiving, LinearLayout llCertificationDes,
      LinearLayout llCertificationType, RelativeLayout rlInterestsTitle,
      RelativeLayout rlSameTagTitle, RecyclerView rvBaseInfo, RecyclerView rvCertification,
      RecyclerView rvInterests, RecyclerView rvPhoto, RecyclerView rvSameInterests,
      MyScrollBar scrollBar, TextView tvBaseInfoTitle, TextView tvCardInfoName,
      TextView tvCertification, TextView tvCertificationTitle, TextView tvCopy,
      TextView tvEducation, TextView tvIdTitle, TextView tvIdValue, TextView tvInterestsShowAll,
      TextView tvInterestsTitle, TextView tvIntroduceDes, TextView tvIntroduceTitle,
      TextView tvPhotoTitle, TextView tvSameTagShowAll, TextView tvSameTagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.cardLivingSvga = cardLivingSvga;
    // Field names differ from parameter names from here on, e.g. d1 becomes divider,
    // detailInfoReportBt becomes reportButton, tvCopy becomes copyButton.
    this.divider = d1;
    this.reportButton = detailInfoReportBt;
    this.cardAvatar = ivCardAvatar;
    this.realAvatar = ivRealAvatar;
    this.realName = ivRealName;
    this.vip = ivVip;
    this.cardLivingLayout = llCardLiving;
    this.certificationTypeLayout = llCertificationType;
    this.interestsTitleLayout = rlInterestsTitle;
    this.sameTagTitleLayout = rlSameTagTitle;
    this.baseInfoList = rvBaseInfo;
    this.certificationList = rvCertification;
    this.interestsList = rvInterests;
    this.photoList = rvPhoto;
    this.sameInterestsList = rvSameInterests;
    this.scrollBar = scrollBar;
    this.baseInfoTitle = tvBaseInfoTitle;
    this.cardInfoName = tvCardInfoName;
    this.certificationTitle = tvCertificationTitle;
    this.copyButton = tvCopy;
    this.education = tvEducation;
    this.idTitle = tvIdTitle;
    this.idValue = tvIdValue;
    this.interestsShowAll = tvInterestsShowAll;
    this.interestsTitle = tvInterestsTitle;
    this.introduceDesc = tvIntroduceDes;
    this.introduceTitle = tvIntroduceTitle;
    this.photoTitle = tvPhotoTitle;
    this.sameTagShowAll = tvSameTagShowAll;
    this.sameTagTitle = tvSameTagTitle;
  }

  @NonNull
  public static DetailViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the cast assumes R.layout.detail_view_info inflates to a
   * DetailViewInfoBinding.
   */
  @Deprecated
  @NonNull
  public static DetailViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DetailViewInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.detail_view_info,
        root, attachToRoot, component);
  }
}
