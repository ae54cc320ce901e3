/*
 * Declares the data-binding class for fragment_tourist_member_setting_privacy, exposing nine views
 * as final fields. These are a RelativeLayout root, a FrameLayout, a UiKitSwitchButton, title and
 * description texts, a back icon, a section LinearLayout, a MemberTitleBar and a divider View. The
 * class is abstract, so its views arrive through the constructor from a subclass. inflate fills in
 * the default binding component and calls inflateWithComponent, which passes the layout ID to
 * ViewDataBinding.inflateInternal. inflateInternal inflates the layout and returns its binding as
 * this type.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;
import com.daltavia.core.uikit.view.UiKitSwitchButton;


public abstract class FragmentTouristMemberSettingPrivacyBinding extends ViewDataBinding {

    /**
     * Held as its own field alongside the root view given to the superclass.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Typed as UiKitSwitchButton, so code reads the toggle state through that class rather than a
     * plain CompoundButton.
     */
    @NonNull
    public final UiKitSwitchButton switchButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout sectionLayout;
    @NonNull
    public final MemberTitleBar titleBar;
    @NonNull
    public final TextView descText;
    /**
     * Typed as a plain View, so only the general View API is reachable through this field.
     */
    @NonNull
    public final View dividerView;

    /**
     * The nine view arguments are stored in declaration order; several share the TextView type, so
     * a caller swapping titleText and descText would compile and misassign them.
     */
    public FragmentTouristMemberSettingPrivacyBinding(Object _bindingComponent,
                                                      View _root,
                                                      int _localFieldCount,
                                                      RelativeLayout rootLayout,
                                                      FrameLayout frameLayout,
                                                      UiKitSwitchButton switchButton,
                                                      TextView titleText,
                                                      ImageView backIcon,
                                                      LinearLayout sectionLayout,
                                                      MemberTitleBar titleBar,
                                                      TextView descText,
                                                      View dividerView) {
        // The superclass receives the binding component, the root view and the count of observable
        // fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.switchButton = switchButton;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.sectionLayout = sectionLayout;
        this.titleBar = titleBar;
        this.descText = descText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static FragmentTouristMemberSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers that need a custom component
        // go through inflateWithComponent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTouristMemberSettingPrivacyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the binding registered for this layout, so that binding must be
        // a subclass of this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tourist_member_setting_privacy, root, attachToRoot, bindingComponent);
    }
}
