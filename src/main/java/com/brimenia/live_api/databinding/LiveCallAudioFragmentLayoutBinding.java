/*
 * Abstract data binding for the audio call fragment layout, exposing its views as final fields.
 * These include sub-bindings for the included top and bottom layouts, two avatar images with their
 * wave views and names, an interest tag list and title, timer, gift text, an SVGA view and a
 * loading area. LiveCallAudioFragmentLayoutBindingImpl fills the constructor from the views it
 * maps out of the inflated tree. Callers obtain an instance through inflate, which goes through
 * ViewDataBinding.inflateInternal and this module's DataBinderMapperImpl.
 */
package com.brimenia.live_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimenia.live_api.R;
import com.daltavia.core.uikit.view.UiKitSvgView;
import com.daltavia.core.uikit.view.UiKitWaveView;
import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class LiveCallAudioFragmentLayoutBinding extends ViewDataBinding {

    /**
     * Built by the Impl with LiveCallAudioBottomViewIncludeAlyoutBinding.bind, so it exposes only
     * the three views that binding keeps. The Impl passes null here when the include's slot is
     * empty.
     */
    @NonNull
    public final LiveCallAudioBottomViewIncludeAlyoutBinding bottomControlButton;

    /**
     * The Impl builds this with LiveCallAudioTopIncludeLayoutBinding.bind, and passes null here
     * when the slot is empty.
     */
    @NonNull
    public final LiveCallAudioTopIncludeLayoutBinding inlcueNoticeLayout;

    @NonNull
    public final ImageView ivOtherAvatar;

    @NonNull
    public final ImageView ivOwnerAvatar;

    @NonNull
    public final UiKitSvgView ivSvga;

    /**
     * The Impl supplies this from binding slot 1. The constructor's clLayoutContent parameter,
     * which comes from slot 6, is accepted but not stored.
     */
    @NonNull
    public final ConstraintLayout lLayoutContent;

    @NonNull
    public final TextView loadText;

    /**
     * Pairs by name with ivOtherAvatar and tvOtherName, just as ownerAvatarWv pairs with
     * ivOwnerAvatar and tvOwnerName.
     */
    @NonNull
    public final UiKitWaveView otherAvatarWv;

    @NonNull
    public final UiKitWaveView ownerAvatarWv;

    @NonNull
    public final UikitLoading progressBar;

    @NonNull
    public final RelativeLayout rlLoadLayout;

    @NonNull
    public final RecyclerView rvInterestsTag;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final TextView tvInterestTitle;

    @NonNull
    public final TextView tvOtherName;

    @NonNull
    public final TextView tvOwnerName;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final View viewTop;

    /**
     * The parameter order must match the Impl's super call exactly. Several parameter names differ
     * from the fields they set: bottomControlBtn, ivownerAvatar, otherAvatarWav and
     * ownerAvatarWav.
     */
    public LiveCallAudioFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull final LiveCallAudioBottomViewIncludeAlyoutBinding bottomControlBtn, 
            @NonNull final ConstraintLayout clLayoutContent, 
            @NonNull final LiveCallAudioTopIncludeLayoutBinding inlcueNoticeLayout, 
            @NonNull final ImageView ivOtherAvatar, 
            @NonNull final ImageView ivownerAvatar, 
            @NonNull final UiKitSvgView ivSvga, 
            @NonNull final ConstraintLayout lLayoutContent, 
            @NonNull final TextView loadText, 
            @NonNull final UiKitWaveView otherAvatarWav, 
            @NonNull final UiKitWaveView ownerAvatarWav, 
            @NonNull final UikitLoading progressBar, 
            @NonNull final RelativeLayout rlLoadLayout, 
            @NonNull final RecyclerView rvInterestsTag, 
            @NonNull final TextView tvGift, 
            @NonNull final TextView tvInterestTitle, 
            @NonNull final TextView tvOtherName, 
            @NonNull final TextView tvOwnerName, 
            @NonNull final TextView tvTimer, 
            @NonNull final View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomControlButton = bottomControlBtn;
        this.inlcueNoticeLayout = inlcueNoticeLayout;
        this.ivOtherAvatar = ivOtherAvatar;
        this.ivOwnerAvatar = ivownerAvatar;
        this.ivSvga = ivSvga;
        this.lLayoutContent = lLayoutContent;
        this.loadText = loadText;
        this.otherAvatarWv = otherAvatarWav;
        this.ownerAvatarWv = ownerAvatarWav;
        this.progressBar = progressBar;
        this.rlLoadLayout = rlLoadLayout;
        this.rvInterestsTag = rvInterestsTag;
        this.tvGift = tvGift;
        this.tvInterestTitle = tvInterestTitle;
        this.tvOtherName = tvOtherName;
        this.tvOwnerName = tvOwnerName;
        this.tvTimer = tvTimer;
        this.viewTop = viewTop;
    }

    /**
     * Uses DataBindingUtil's default component. The inflated root must carry the
     * "layout/live_call_audio_fragment_layout_0" tag, or the mapper throws. When attachToParent is
     * true the root is added to parent.
     */
    @NonNull
    public static LiveCallAudioFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component. The cast relies on the mapper returning this layout's
     * Impl for R.layout.live_call_audio_fragment_layout.
     */
    @Deprecated
    @NonNull
    public static LiveCallAudioFragmentLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (LiveCallAudioFragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_call_audio_fragment_layout, parent, attachToParent, component);
    }
}
