/*
 * Declares typed fields for the fragment_mine_cash_sign layout: a toolbar binding, an agreement
 * check box, a loading view, a RecyclerView, a text view and a divider. It also provides inflate
 * helpers that build the concrete binding from R.layout.fragment_mine_cash_sign.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.daltavia.core.uikit.view.common.UikitLoading;

public abstract class FragmentMineCashSignBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final View lineView;

    @NonNull
    public final UikitLoading loadingView;

    /**
     * Only the view is held here; nothing in this class sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView signsRecyclerView;

    @NonNull
    public final TextView signTextView;

    @NonNull
    public final IncludeCommonToolbarBinding toolbarBinding;

    /**
     * The subclass passes slots by position, so the parameter order here and the argument order
     * there must change together.
     */
    public FragmentMineCashSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeCommonToolbarBinding toolbarBinding, CheckBox agreementCheckBox,
            LinearLayout checkboxLayout, UikitLoading loadingView, RecyclerView signsRecyclerView,
            TextView signTextView, View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.agreementCheckBox = agreementCheckBox;
        this.loadingView = loadingView;
        this.signsRecyclerView = signsRecyclerView;
        this.signTextView = signTextView;
        this.lineView = lineView;
    }

    @NonNull
    public static FragmentMineCashSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineCashSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the mapper creates for this layout id; attachToRoot decides whether
        // the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_cash_sign, root, attachToRoot, component);
    }
}
