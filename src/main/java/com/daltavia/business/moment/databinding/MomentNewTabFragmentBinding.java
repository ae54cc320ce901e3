/*
 * Binds the moment tab fragment layout to typed views along an inflate-then-bind path. inflate
 * creates the tree unattached, optionally adds it to the parent, and hands it to bind. bind
 * resolves eleven ids in order and builds the binding only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing id. The constructor keeps nine of its
 * twelve views as final fields.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.business.moment.view.MomentPublishMoodGuideView;
import com.daltavia.feature.moment.common.view.MomentPublishEnterGuideView;

public final class MomentNewTabFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView takePhotoEnterImage;

    /**
     * Cast directly to this custom view type, so the view at moment_publish_mood_guide_view must
     * be that class or a subclass. enterGuideView has the same rule for publish_enter_guide.
     */
    @NonNull
    public final MomentPublishMoodGuideView moodGuideView;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final MomentPublishEnterGuideView enterGuideView;

    @NonNull
    public final RelativeLayout teenCoverLayout;

    @NonNull
    public final RecyclerView tabRecyclerView;

    @NonNull
    public final TextView closeTeenModelText;

    /**
     * Typed as plain View, so the element with id v_status_bar may be any view class; bind
     * performs no cast for it.
     */
    @NonNull
    public final View statusBarView;

    /**
     * ivBg, momentTopBgImage and tipText are required by bind but not stored. Several parameters
     * share the ImageView or TextView type, so a swapped argument in bind would still compile.
     */
    public MomentNewTabFragmentBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivBg,
            @NonNull ImageView takePhotoEnterImage,
            @NonNull MomentPublishMoodGuideView moodGuideView,
            @NonNull ImageView momentTopBgImage,
            @NonNull ViewPager viewPager, @NonNull MomentPublishEnterGuideView enterGuideView,
            @NonNull RelativeLayout teenCoverLayout,
            @NonNull RecyclerView tabRecyclerView, @NonNull TextView closeTeenModelText,
            @NonNull TextView tipText, @NonNull View statusBarView) {
        this.rootLayout = rootLayout;
        this.takePhotoEnterImage = takePhotoEnterImage;
        this.moodGuideView = moodGuideView;
        this.viewPager = viewPager;
        this.enterGuideView = enterGuideView;
        this.teenCoverLayout = teenCoverLayout;
        this.tabRecyclerView = tabRecyclerView;
        this.closeTeenModelText = closeTeenModelText;
        this.statusBarView = statusBarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflating with attach set to false returns the layout's own root for bind while still using
     * parent for layout params. parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static MomentNewTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.moment_new_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup must succeed. A null result breaks out of the missingId block with id still
     * holding the failing id, which skips the return.
     */
    @NonNull
    public static MomentNewTabFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ivBg is read from iv_center; momentTopBgImage, looked up below, is the view at
            // momentTopBg.
            id = R.id.iv_center;
            ImageView ivBg = (ImageView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_take_photo_enter;
            ImageView takePhotoEnterImage = (ImageView) rootView.findViewById(id);
            if (takePhotoEnterImage == null) {
                break missingId;
            }

            id = R.id.moment_publish_mood_guide_view;
            MomentPublishMoodGuideView moodGuideView = (MomentPublishMoodGuideView) rootView.findViewById(id);
            if (moodGuideView == null) {
                break missingId;
            }

            id = R.id.momentTopBg;
            ImageView momentTopBgImage = (ImageView) rootView.findViewById(id);
            if (momentTopBgImage == null) {
                break missingId;
            }

            id = R.id.momentViewPager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.publish_enter_guide;
            MomentPublishEnterGuideView enterGuideView = (MomentPublishEnterGuideView) rootView.findViewById(id);
            if (enterGuideView == null) {
                break missingId;
            }

            id = R.id.rl_teen_cover;
            RelativeLayout teenCoverLayout = (RelativeLayout) rootView.findViewById(id);
            if (teenCoverLayout == null) {
                break missingId;
            }

            id = R.id.rv_tabs;
            RecyclerView tabRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (tabRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_close_teen_model;
            TextView closeTeenModelText = (TextView) rootView.findViewById(id);
            if (closeTeenModelText == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tipText = (TextView) rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.v_status_bar;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }

            // The root argument is rootView cast to ConstraintLayout, so the layout's top element
            // must be a ConstraintLayout or this line throws a ClassCastException rather than the
            // missing-view error.
            return new MomentNewTabFragmentBinding((ConstraintLayout) rootView, ivBg,
                    takePhotoEnterImage, moodGuideView, momentTopBgImage, viewPager,
                    enterGuideView, teenCoverLayout, tabRecyclerView, closeTeenModelText, tipText,
                    statusBarView);
        }
        // For example, if tv_tip were absent, the block exits at that check and the message reads
        // Missing required view with ID: followed by the package-qualified name ending in
        // id/tv_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
