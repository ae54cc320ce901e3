/*
 * Declares the data-binding class for fragment_tourist_member_setting, exposing a content
 * LinearLayout, a MemberTitleBar and a MoreCommonItem as final fields. The class is abstract:
 * inflate delegates to inflateWithComponent with the default binding component, and that hands the
 * work to ViewDataBinding.inflateInternal. inflateInternal inflates the layout and returns its
 * binding object, which is returned as this type. FragmentTouristMemberSettingBindingImpl extends
 * this class and supplies the views through its constructor.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonItem;


public abstract class FragmentTouristMemberSettingBinding extends ViewDataBinding {

    @NonNull
    public final MoreCommonItem moreItem;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final MemberTitleBar titleBar;

    /**
     * _localFieldCount tells the ViewDataBinding superclass how many observable fields to track;
     * FragmentTouristMemberSettingBindingImpl passes 0.
     */
    public FragmentTouristMemberSettingBinding(Object _bindingComponent,
                                               View _root,
                                               int _localFieldCount,
                                               MoreCommonItem moreItem,
                                               LinearLayout contentLayout,
                                               MemberTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.moreItem = moreItem;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static FragmentTouristMemberSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, which may be null if
        // none was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTouristMemberSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal needs the layout ID and returns its binding object, so the layout must
        // map to a subclass of this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tourist_member_setting, root, attachToRoot, bindingComponent);
    }
}
