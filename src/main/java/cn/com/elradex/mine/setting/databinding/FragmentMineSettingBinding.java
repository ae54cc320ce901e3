/*
 * Declares typed fields for fragment_mine_setting: seven MineFragMeLineItem rows, three label
 * TextViews and the toolbar binding, plus inflate helpers for that layout. The fields have generic
 * numbered names, so the constructor's parameter order is what ties each field to its view in the
 * layout.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.commom.widget.MineFragMeLineItem;
import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

public abstract class FragmentMineSettingBinding extends ViewDataBinding {
    /**
     * lineItem1 to lineItem7 take the parameters in declaration order: clrPhoneLi, clrPwdLi,
     * loginOutLi, loginRuleLine, myLocationLi, privacyLine, settingAboutLi.
     */
    @NonNull
    public final MineFragMeLineItem lineItem1;

    @NonNull
    public final MineFragMeLineItem lineItem2;

    @NonNull
    public final MineFragMeLineItem lineItem3;

    @NonNull
    public final MineFragMeLineItem lineItem4;

    @NonNull
    public final MineFragMeLineItem lineItem5;

    @NonNull
    public final MineFragMeLineItem lineItem6;

    @NonNull
    public final MineFragMeLineItem lineItem7;

    /**
     * label1 to label3 come from label1TextView to label3TextView.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final IncludeCommonToolbarBinding settingTopBar;

    /**
     * A concrete subclass passes views by position, so swapping two MineFragMeLineItem parameters
     * here would compile but attach a field to the wrong row.
     */
    public FragmentMineSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MineFragMeLineItem clrPhoneLi, MineFragMeLineItem clrPwdLi, MineFragMeLineItem loginOutLi,
            MineFragMeLineItem loginRuleLine, MineFragMeLineItem myLocationLi, MineFragMeLineItem privacyLine,
            MineFragMeLineItem settingAboutLi, IncludeCommonToolbarBinding settingTopBar, TextView account0TextView,
            TextView label1TextView, TextView label2TextView, TextView label3TextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineItem1 = clrPhoneLi;
        this.lineItem2 = clrPwdLi;
        this.lineItem3 = loginOutLi;
        this.lineItem4 = loginRuleLine;
        this.lineItem5 = myLocationLi;
        this.lineItem6 = privacyLine;
        this.lineItem7 = settingAboutLi;
        this.settingTopBar = settingTopBar;
        this.label1 = label1TextView;
        this.label2 = label2TextView;
        this.label3 = label3TextView;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentMineSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_mine_setting; with attachToRoot true the view is added to root.
     */
    @Deprecated
    @NonNull
    public static FragmentMineSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_setting, root, attachToRoot, component);
    }
}
