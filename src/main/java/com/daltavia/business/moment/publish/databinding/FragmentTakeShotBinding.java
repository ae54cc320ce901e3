/*
 * Holds typed references to the views of a camera-capture layout, with one final field per view:
 * preview surfaces, capture and toggle buttons, masks, a progress bar and several text views. A
 * subclass resolves the views from the inflated layout and passes them to the single constructor.
 * That constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and then stores each view. Each field is assigned exactly once and is marked
 * non-null, so once construction finishes callers can read the fields without null checks.
 */
package com.daltavia.business.moment.publish.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.business.moment.publish.ui.view.CircleProgressBar;
import com.daltavia.core.uikit.view.UiKitBorderRoundBlurView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class FragmentTakeShotBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintContainer;

    @NonNull
    public final View dividerView;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final CardView cardContainer;

    /**
     * FragmentTakeShotBindingImpl passes the inflated root (slot 0) here, so this field is also
     * the layout root.
     */
    @NonNull
    public final ConstraintLayout layoutShotBottom;

    @NonNull
    public final ImageView ivCloseButton;

    @NonNull
    public final ImageView ivSwitchCamera;

    @NonNull
    public final ImageView ivFlashToggle;

    @NonNull
    public final ImageView ivGallery;

    @NonNull
    public final ImageView ivRetake;

    @NonNull
    public final ImageView ivConfirm;

    /**
     * Filled from the view with id imageView1. In the constructor it comes before ivGallery, even
     * though it is declared after ivGallery here.
     */
    @NonNull
    public final ImageView ivBeauty;

    @NonNull
    public final SVGAImageView svgaEffect;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivSticker;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Bound to the view with id takeLoadingView.
     */
    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final ConstraintLayout layoutPreview;

    @NonNull
    public final View viewMask;

    @NonNull
    public final View viewMaskTop;

    @NonNull
    public final View viewMaskBottom;

    @NonNull
    public final SurfaceView surfaceView;

    /**
     * Bound to the view with id borderBlurView.
     */
    @NonNull
    public final UiKitBorderRoundBlurView blurView;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final CircleProgressBar progressBar;

    @NonNull
    public final ImageView ivPreviewThumb;

    @NonNull
    public final TextView tvTimer;

    /**
     * Bound to the view with id tvShotTitle.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvTip;

    /**
     * Parameter order differs from field order: ivBeauty precedes ivGallery. Subclasses must pass
     * views in exactly this order. Many parameters share a type such as ImageView or TextView, so
     * swapping two of them would still compile but would store each view in the wrong field.
     */
    public FragmentTakeShotBinding(Object dataBindingComponent, View root, int localFieldCount,
            ConstraintLayout constraintContainer, View dividerView, PreviewView previewView,
            CardView cardContainer, ConstraintLayout layoutShotBottom, ImageView ivCloseButton,
            ImageView ivSwitchCamera, ImageView ivFlashToggle, ImageView ivBeauty,
            ImageView ivGallery, ImageView ivRetake, ImageView ivConfirm,
            SVGAImageView svgaEffect, ImageView ivFilter, ImageView ivSticker, LinearLayout llTop,
            LinearLayout llBottom, UiKitLoadingView loadingView, ConstraintLayout layoutPreview,
            View viewMask, View viewMaskTop, View viewMaskBottom, SurfaceView surfaceView,
            UiKitBorderRoundBlurView blurView, TextView tvHint, LinearLayout llProgress,
            CircleProgressBar progressBar, ImageView ivPreviewThumb, TextView tvTimer,
            TextView tvTitle, TextView tvCountdown, TextView tvTip) {
        // localFieldCount tells ViewDataBinding how many observable fields to track;
        // FragmentTakeShotBindingImpl passes 0.
        super(dataBindingComponent, root, localFieldCount);
        this.constraintContainer = constraintContainer;
        this.dividerView = dividerView;
        this.previewView = previewView;
        this.cardContainer = cardContainer;
        this.layoutShotBottom = layoutShotBottom;
        this.ivCloseButton = ivCloseButton;
        this.ivSwitchCamera = ivSwitchCamera;
        this.ivFlashToggle = ivFlashToggle;
        this.ivBeauty = ivBeauty;
        this.ivGallery = ivGallery;
        this.ivRetake = ivRetake;
        this.ivConfirm = ivConfirm;
        this.svgaEffect = svgaEffect;
        this.ivFilter = ivFilter;
        this.ivSticker = ivSticker;
        this.llTop = llTop;
        this.llBottom = llBottom;
        this.loadingView = loadingView;
        this.layoutPreview = layoutPreview;
        this.viewMask = viewMask;
        this.viewMaskTop = viewMaskTop;
        this.viewMaskBottom = viewMaskBottom;
        this.surfaceView = surfaceView;
        this.blurView = blurView;
        this.tvHint = tvHint;
        this.llProgress = llProgress;
        this.progressBar = progressBar;
        this.ivPreviewThumb = ivPreviewThumb;
        this.tvTimer = tvTimer;
        this.tvTitle = tvTitle;
        this.tvCountdown = tvCountdown;
        this.tvTip = tvTip;
    }
}
