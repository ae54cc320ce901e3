/*
 * Declares the binding type for the detail_view_info layout, holding the views that callers reach
 * by field and offering inflate helpers. The constructor receives 39 views in a fixed order and
 * keeps 32 of them, several under names that differ from their parameters. Inflation goes through
 * the data binding library, which builds the matching implementation and returns it cast to this
 * type.
 */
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
 * Every field is final and set once in the constructor, so none can be replaced after binding.
 */
public abstract class DetailViewInfoBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView ScrollView;

  @NonNull
  public final UiKitSvgView cardLivingSvga;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final ImageView cardAvatar;

  @NonNull
  public final ImageView ivRealAvatar;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final LinearLayout llCardLiving;

  @NonNull
  public final LinearLayout llCertificationType;

  @NonNull
  public final RelativeLayout rlInterestsTitle;

  @NonNull
  public final RelativeLayout rlSameTagTitle;

  @NonNull
  public final RecyclerView rvBaseInfo;

  @NonNull
  public final RecyclerView rvCertification;

  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final RecyclerView rvSameInterests;

  @NonNull
  public final MyScrollBar scrollBar;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvCardInfoName;

  @NonNull
  public final TextView tvCertificationTitle;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView idValue;

  @NonNull
  public final TextView tvInterestsShowAll;

  @NonNull
  public final TextView tvInterestsTitle;

  @NonNull
  public final TextView introduceDesc;

  @NonNull
  public final TextView introduceTitle;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final TextView tvSameTagShowAll;

  @NonNull
  public final TextView tvSameTagTitle;

  /**
   * Parameter order is positional and must line up with the casts in the implementation's super
   * call; a swap stores the wrong view or fails a cast. Views passed here without a field, namely
   * tvCardLivingDesc, clayMineAccount, llIdAndReport, ivRealEducation, llBaseInfo,
   * llCertificationDes and tvCertification, are not kept by this class.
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
    // The field keeps the capitalised name ScrollView, matching its layout id.
    this.ScrollView = scrollView;
    this.cardLivingSvga = cardLivingSvga;
    // From here on some fields are renamed from their parameter: d1 becomes divider,
    // detailInfoReportBt becomes reportButton and ivCardAvatar becomes cardAvatar.
    this.divider = d1;
    this.reportButton = detailInfoReportBt;
    this.cardAvatar = ivCardAvatar;
    this.ivRealAvatar = ivRealAvatar;
    this.ivRealName = ivRealName;
    // ivVip is stored as vip.
    this.vip = ivVip;
    this.llCardLiving = llCardLiving;
    this.llCertificationType = llCertificationType;
    this.rlInterestsTitle = rlInterestsTitle;
    this.rlSameTagTitle = rlSameTagTitle;
    this.rvBaseInfo = rvBaseInfo;
    this.rvCertification = rvCertification;
    this.rvInterests = rvInterests;
    // rvPhoto is stored as photoList.
    this.photoList = rvPhoto;
    this.rvSameInterests = rvSameInterests;
    this.scrollBar = scrollBar;
    // The parameter tvBaseInfoTitle is stored as tvBaseInfo.
    this.tvBaseInfo = tvBaseInfoTitle;
    this.tvCardInfoName = tvCardInfoName;
    this.tvCertificationTitle = tvCertificationTitle;
    // tvCopy is stored as copyButton and, below, tvIdValue as idValue.
    this.copyButton = tvCopy;
    this.tvEducation = tvEducation;
    this.tvIdTitle = tvIdTitle;
    this.idValue = tvIdValue;
    this.tvInterestsShowAll = tvInterestsShowAll;
    this.tvInterestsTitle = tvInterestsTitle;
    // tvIntroduceDes, tvIntroduceTitle and tvPhotoTitle are stored as introduceDesc,
    // introduceTitle and photoTitle.
    this.introduceDesc = tvIntroduceDes;
    this.introduceTitle = tvIntroduceTitle;
    this.photoTitle = tvPhotoTitle;
    this.tvSameTagShowAll = tvSameTagShowAll;
    this.tvSameTagTitle = tvSameTagTitle;
  }

  @NonNull
  public static DetailViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it; this
    // cast relies on that binding extending this class.
    return (DetailViewInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.detail_view_info,
        root, attachToRoot, component);
  }
}
