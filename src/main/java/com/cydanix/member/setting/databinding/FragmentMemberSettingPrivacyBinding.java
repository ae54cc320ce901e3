/*
 * Binds the privacy settings layout: inflate builds the view tree and hands its root to bind,
 * which looks up ten child views by id in a fixed order and passes them to the private
 * constructor, so every public field is set before a caller gets the binding. The first lookup
 * that comes back null stops bind with a NullPointerException naming that id's resource, so a
 * layout missing any of these views fails at binding time rather than on first use. Only the root
 * is private, and getRoot reads it.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import com.cydanix.member.common.view.MemberTitleBar;
import com.daltavia.core.uikit.view.UiKitSwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_member_setting_privacy: one field per view the page uses, found by id when bound.
 */
public final class FragmentMemberSettingPrivacyBinding implements ViewBinding {
    /**
     * Top view of the inflated layout; bind casts the view it is given to FrameLayout, so a root
     * of another type fails with a ClassCastException there.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MemberTitleBar titleBar;
    @NonNull
    public final View scrollRecommendLayout;
    @NonNull
    public final View sameCityLayout;
    @NonNull
    public final View sameCityItem1;
    @NonNull
    public final View sameCityItem2;
    @NonNull
    public final View permissionItem;
    @NonNull
    public final UiKitSwitchButton switchRecommend;
    @NonNull
    public final UiKitSwitchButton switchSecondDegree;
    @NonNull
    public final UiKitSwitchButton switchClipboard;
    @NonNull
    public final UiKitSwitchButton switchCollectInfo;

    /**
     * Private, so instances come only from bind, which has checked each argument for null first.
     */
    private FragmentMemberSettingPrivacyBinding(@NonNull FrameLayout rootView, @NonNull MemberTitleBar titleBar, @NonNull View scrollRecommendLayout, @NonNull View sameCityLayout, @NonNull View sameCityItem1, @NonNull View sameCityItem2, @NonNull View permissionItem, @NonNull UiKitSwitchButton switchRecommend, @NonNull UiKitSwitchButton switchSecondDegree, @NonNull UiKitSwitchButton switchClipboard, @NonNull UiKitSwitchButton switchCollectInfo) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.scrollRecommendLayout = scrollRecommendLayout;
        this.sameCityLayout = sameCityLayout;
        this.sameCityItem1 = sameCityItem1;
        this.sameCityItem2 = sameCityItem2;
        this.permissionItem = permissionItem;
        this.switchRecommend = switchRecommend;
        this.switchSecondDegree = switchSecondDegree;
        this.switchClipboard = switchClipboard;
        this.switchCollectInfo = switchCollectInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach set to false, so parent only supplies layout params, then adds the view
     * by hand when attachToParent is true, which needs a non-null parent. Either way, bind runs on
     * the new root.
     */
    @NonNull
    public static FragmentMemberSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_member_setting_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberSettingPrivacyBinding bind(@NonNull View rootView) {
        // id holds the id being looked up at each step, so missing reports the exact view that
        // failed; for example, if sameCityItem2 is absent, the first four lookups succeed and the
        // exception names sameCityItem2's resource.
        int id;
        id = R.id.titleBar;
        MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) throw missing(rootView, id);
        id = R.id.scrollRecommendLayout;
        View scrollRecommendLayout = ViewBindings.findChildViewById(rootView, id);
        if (scrollRecommendLayout == null) throw missing(rootView, id);
        id = R.id.sameCityLayout;
        View sameCityLayout = ViewBindings.findChildViewById(rootView, id);
        if (sameCityLayout == null) throw missing(rootView, id);
        id = R.id.sameCityItem1;
        View sameCityItem1 = ViewBindings.findChildViewById(rootView, id);
        if (sameCityItem1 == null) throw missing(rootView, id);
        id = R.id.sameCityItem2;
        View sameCityItem2 = ViewBindings.findChildViewById(rootView, id);
        if (sameCityItem2 == null) throw missing(rootView, id);
        id = R.id.permissionItem;
        View permissionItem = ViewBindings.findChildViewById(rootView, id);
        if (permissionItem == null) throw missing(rootView, id);
        id = R.id.switchRecommend;
        UiKitSwitchButton switchRecommend = ViewBindings.findChildViewById(rootView, id);
        if (switchRecommend == null) throw missing(rootView, id);
        id = R.id.switchSecondDegree;
        UiKitSwitchButton switchSecondDegree = ViewBindings.findChildViewById(rootView, id);
        if (switchSecondDegree == null) throw missing(rootView, id);
        id = R.id.switchClipboard;
        UiKitSwitchButton switchClipboard = ViewBindings.findChildViewById(rootView, id);
        if (switchClipboard == null) throw missing(rootView, id);
        id = R.id.switchCollectInfo;
        UiKitSwitchButton switchCollectInfo = ViewBindings.findChildViewById(rootView, id);
        if (switchCollectInfo == null) throw missing(rootView, id);
        return new FragmentMemberSettingPrivacyBinding((FrameLayout) rootView, titleBar, scrollRecommendLayout, sameCityLayout, sameCityItem1, sameCityItem2, permissionItem, switchRecommend, switchSecondDegree, switchClipboard, switchCollectInfo);
    }

    /**
     * Returns rather than throws the exception, so each check in bind can write throw missing(...)
     * and the compiler sees bind end there; the message carries the full resource name from
     * getResourceName.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
