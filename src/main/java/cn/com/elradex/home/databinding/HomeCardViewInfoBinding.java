/*
 * Declares the typed view handles for the card info layout and the static entry points that
 * inflate it. inflate() forwards to inflateWithComponent() with the default binding component.
 * That method asks the data binding library to inflate R.layout.home_card_view_info and casts the
 * binding it builds to this type. A subclass constructor receives every view of the layout in a
 * fixed parameter order and hands them up. This constructor stores the views exposed as public
 * final fields, so callers reach them directly instead of calling findViewById.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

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

import cn.com.elradex.member_detail.view.MyScrollBar;

import com.daltavia.core.uikit.view.UiKitSvgView;

public abstract class HomeCardViewInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCardAvatar;

    @NonNull
    public final ImageView ivRealAvatar;

    @NonNull
    public final ImageView ivRealName;

    @NonNull
    public final ImageView ivVip;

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
    public final RecyclerView rvPhoto;

    @NonNull
    public final RecyclerView rvSameInterests;

    @NonNull
    public final LinearLayout sentFlower;

    /**
     * The NestedScrollView and the custom scroll bar below are held as separate fields and nothing
     * here links them, so any coupling between their positions happens in calling code.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MyScrollBar scrollBar;

    @NonNull
    public final TextView tvBaseInfo;

    @NonNull
    public final TextView tvCardInfoName;

    @NonNull
    public final TextView tvCardInfoReport;

    @NonNull
    public final TextView tvCertificationTitle;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvEducation;

    @NonNull
    public final TextView tvIdTitle;

    @NonNull
    public final TextView tvIdValue;

    @NonNull
    public final TextView tvInterestsShowAll;

    @NonNull
    public final TextView tvInterestsTitle;

    @NonNull
    public final TextView tvIntroduceDes;

    @NonNull
    public final TextView tvIntroduceTitle;

    @NonNull
    public final TextView tvPhotoTitle;

    @NonNull
    public final TextView tvSameTagShowAll;

    @NonNull
    public final TextView tvSameTagTitle;

    /**
     * Receives the views as positional arguments, so this order must match the casts in the
     * subclass's super call. Swapping two parameters of the same type would still compile and
     * silently bind the wrong view. localFieldCount goes to ViewDataBinding and sizes its table of
     * observed fields; the subclass passes 0.
     */
    public HomeCardViewInfoBinding(Object obj, View view, int localFieldCount, NestedScrollView scrollView, TextView cardLivingDescTv, UiKitSvgView cardLivingSvga, ConstraintLayout clayMineAccount, ImageView ivCardAvatar, ImageView ivRealAvatar, ImageView ivRealEducation, ImageView ivRealName, ImageView ivVip, LinearLayout llBaseInfo, LinearLayout llCardLiving, LinearLayout llCertificationDes, LinearLayout llCertificationType, RelativeLayout rlInterestsTitle, RelativeLayout rlSameTagTitle, RecyclerView rvBaseInfo, RecyclerView rvCertification, RecyclerView rvInterests, RecyclerView rvPhoto, RecyclerView rvSameInterests, MyScrollBar scrollBar, TextView tvBaseInfo, TextView tvCardInfoName, TextView tvCardInfoReport, TextView tvCertification, TextView tvCertificationTitle, TextView tvChat, TextView tvCopy, TextView tvEducation, TextView tvIdTitle, TextView tvIdValue, TextView tvInterestsShowAll, TextView tvInterestsTitle, TextView tvIntroduceDes, TextView tvIntroduceTitle, TextView tvPhotoTitle, TextView tvSameTagShowAll, TextView tvSameTagTitle, LinearLayout sentFlower) {
        super(obj, view, localFieldCount);
        this.scrollView = scrollView;
        this.ivCardAvatar = ivCardAvatar;
        this.ivRealAvatar = ivRealAvatar;
        this.ivRealName = ivRealName;
        this.ivVip = ivVip;
        this.llCertificationType = llCertificationType;
        this.rlInterestsTitle = rlInterestsTitle;
        this.rlSameTagTitle = rlSameTagTitle;
        this.rvBaseInfo = rvBaseInfo;
        this.rvCertification = rvCertification;
        this.rvInterests = rvInterests;
        this.rvPhoto = rvPhoto;
        this.rvSameInterests = rvSameInterests;
        this.scrollBar = scrollBar;
        this.tvBaseInfo = tvBaseInfo;
        this.tvCardInfoName = tvCardInfoName;
        this.tvCardInfoReport = tvCardInfoReport;
        this.tvCertificationTitle = tvCertificationTitle;
        this.tvCopy = tvCopy;
        this.tvEducation = tvEducation;
        this.tvIdTitle = tvIdTitle;
        this.tvIdValue = tvIdValue;
        this.tvInterestsShowAll = tvInterestsShowAll;
        this.tvInterestsTitle = tvInterestsTitle;
        this.tvIntroduceDes = tvIntroduceDes;
        this.tvIntroduceTitle = tvIntroduceTitle;
        this.tvPhotoTitle = tvPhotoTitle;
        this.tvSameTagShowAll = tvSameTagShowAll;
        this.tvSameTagTitle = tvSameTagTitle;
        this.sentFlower = sentFlower;
    }

    /**
     * Uses the default component set through DataBindingUtil, which may be null, so binding
     * adapters resolve here the same way as for other bindings in the app.
     */
    @NonNull
    public static HomeCardViewInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent follows LayoutInflater: when true the inflated root is added to viewGroup;
     * when false, viewGroup (if given) only supplies layout params. The cast depends on the layout
     * resource being a data binding layout mapped to this class, and obj is passed through as the
     * binding component.
     */
    @Deprecated
    @NonNull
    public static HomeCardViewInfoBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (HomeCardViewInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_card_view_info, viewGroup, attachToParent, obj);
    }
}
