package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonItem;
import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

/**
 * Binding of fragment_member_setting: each view is found by its id in the inflated layout; it
 * binds no variables.
 */
public class FragmentMemberSettingBindingImpl extends FragmentMemberSettingBinding {

    public FragmentMemberSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (MoreCommonItem) root.findViewById(R.id.itemAbout)
            , (MoreCommonItem) root.findViewById(R.id.itemAccountSafety)
            , (MoreCommonItem) root.findViewById(R.id.itemAgreement)
            , (MoreCommonItem) root.findViewById(R.id.itemBlacklist)
            , (MoreCommonItem) root.findViewById(R.id.itemCache)
            , (MoreCommonItem) root.findViewById(R.id.itemClearCache)
            , (MoreCommonItem) root.findViewById(R.id.itemDarkMode)
            , (MoreCommonItem) root.findViewById(R.id.itemDeleteAccount)
            , (MoreCommonItem) root.findViewById(R.id.itemDomain)
            , (MoreCommonItem) root.findViewById(R.id.itemExtra)
            , (MoreCommonItem) root.findViewById(R.id.itemFeedback)
            , (MoreCommonItem) root.findViewById(R.id.itemFontSize)
            , (MoreCommonItem) root.findViewById(R.id.itemGreeting)
            , (MoreCommonItem) root.findViewById(R.id.itemHelp)
            , (MoreCommonItem) root.findViewById(R.id.itemLanguage)
            , (MoreCommonItem) root.findViewById(R.id.itemLogout)
            , (MoreCommonItem) root.findViewById(R.id.itemNotification)
            , (MoreCommonItem) root.findViewById(R.id.itemPrivacy)
            , (MoreCommonItem) root.findViewById(R.id.itemPrivacyPolicy)
            , (MoreCommonItem) root.findViewById(R.id.itemRemind)
            , (MoreCommonItem) root.findViewById(R.id.itemSound)
            , (MoreCommonItem) root.findViewById(R.id.itemSpecial)
            , (MoreCommonItem) root.findViewById(R.id.itemTeenMode)
            , (MoreCommonItem) root.findViewById(R.id.itemUpdate)
            , (MoreCommonItem) root.findViewById(R.id.itemVersion)
            , (UiKitHrefTextView) root.findViewById(R.id.hrefText)
            , (UiKitLoadingView) root.findViewById(R.id.loadingView)
            , (FrameLayout) root.findViewById(R.id.container)
            , (MemberTitleBar) root.findViewById(R.id.titleBar)
            , (TextView) root.findViewById(R.id.tvVersion)
            , (MoreCommonItem) root.findViewById(R.id.itemVibrate)
        );
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
