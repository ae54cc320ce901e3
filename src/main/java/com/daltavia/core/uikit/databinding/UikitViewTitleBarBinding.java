/*
 * Declares the title bar's view fields on top of ViewDataBinding and offers static inflate methods
 * that create the layout through the data binding runtime. A subclass passes the views to the
 * constructor, which stores them in the public final fields by argument position; nothing here
 * binds data. Both inflate overloads end in ViewDataBinding.inflateInternal with the title bar
 * layout. The shorter one supplies the default DataBindingComponent.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;


public abstract class UikitViewTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final RelativeLayout menuLayout;

    @NonNull
    public final TextView menuText;

    @NonNull
    public final UiKitSVGAImageView svgaAvatar;

    /**
     * The layout's root; the subclass passes its root slot here and clears this view's tag after
     * construction.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Each view is assigned by position, so the argument order must match the casts in the
     * subclass constructor; localFieldId is passed straight to ViewDataBinding.
     */
    public UikitViewTitleBarBinding(Object bindingComponent, View root, int localFieldId, View dividerView,
                                    TextView titleText, ImageView backIcon, RelativeLayout headerLayout,
                                    ImageView shareIcon, TextView rightText, TextView leftText,
                                    TextView centerText, TextView subtitleText, LinearLayout leftContainer,
                                    LinearLayout rightContainer, TextView actionText, TextView badgeText,
                                    Button actionButton, ImageView moreIcon, RelativeLayout menuLayout,
                                    TextView menuText, UiKitSVGAImageView svgaAvatar,
                                    RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldId);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
        this.shareIcon = shareIcon;
        this.rightText = rightText;
        this.leftText = leftText;
        this.centerText = centerText;
        this.subtitleText = subtitleText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.actionText = actionText;
        this.badgeText = badgeText;
        this.actionButton = actionButton;
        this.moreIcon = moreIcon;
        this.menuLayout = menuLayout;
        this.menuText = menuText;
        this.svgaAvatar = svgaAvatar;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static UikitViewTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Uses whatever component DataBindingUtil currently holds as its default, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UikitViewTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // The runtime inflates R.layout.uikit_view_title_bar and returns a ViewDataBinding, which
        // is cast here; attachToRoot is passed through, so the runtime handles attachment.
        return (UikitViewTitleBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.uikit_view_title_bar,
                root, attachToRoot, component);
    }
}
