/*
 * Declares the typed view fields of the fragment_mine_carry_cash layout and the static inflate
 * entry points for it. A concrete subclass maps the views and passes them to the constructor. The
 * constructor stores the toolbar binding, check box, loading view, text views and divider views as
 * public final fields.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentMineCarryCashBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and refers to a view inside the inflated
     * layout.
     */
    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final TextView allCashValueText;

    @NonNull
    public final View alipayView;

    @NonNull
    public final TextView auditValueText;

    @NonNull
    public final TextView carryCashButton;

    @NonNull
    public final TextView cashAgreementText;

    @NonNull
    public final TextView cashValueText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View line1View;

    @NonNull
    public final View line2View;

    @NonNull
    public final UikitLoading loadingView;

    @NonNull
    public final TextView realValueText;

    /**
     * Binding of the included toolbar layout; the toolbar's own views are reached through this
     * object.
     */
    @NonNull
    public final IncludeCommonToolbarBinding toolbarBinding;

    /**
     * The subclass fills these parameters by position, so reordering two of the same type, such as
     * the TextViews, would still compile but bind the wrong views.
     */
    public FragmentMineCarryCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeCommonToolbarBinding toolbarBinding, CheckBox agreementCheckBox, ImageView alipayIconImage,
            ImageView cashBgImage, UikitLoading loadingView, TextView allCashValueText,
            TextView auditTitleText, TextView auditValueText, TextView carryCashButton, TextView carryCashTitleText,
            TextView cashAgreementText, TextView cashTitleText, TextView cashValueText, TextView realValueText,
            View alipayView, View dividerView, View line1View, View line2View) {
        // The field count tells ViewDataBinding how many observable fields to track; the concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.agreementCheckBox = agreementCheckBox;
        this.loadingView = loadingView;
        this.allCashValueText = allCashValueText;
        this.auditValueText = auditValueText;
        this.carryCashButton = carryCashButton;
        this.cashAgreementText = cashAgreementText;
        this.cashValueText = cashValueText;
        this.realValueText = realValueText;
        this.alipayView = alipayView;
        this.dividerView = dividerView;
        this.line1View = line1View;
        this.line2View = line2View;
    }

    /**
     * Uses the component set as default in DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentMineCarryCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_mine_carry_cash through the data binding mapper; with
     * attachToRoot true the view is added to root, and with a null root the top view gets no
     * parent layout params.
     */
    @Deprecated
    @NonNull
    public static FragmentMineCarryCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_carry_cash, root, attachToRoot, component);
    }
}
