/*
 * Binds the greeting-setting fragment layout, exposing its switch row and title bar under a
 * RelativeLayout root; inflate builds the tree and delegates to bind, which resolves both children
 * by id or throws naming the missing one.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonSwitchItem;


public final class FragmentGreetSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MoreCommonSwitchItem switchGreet;

  @NonNull
  public final MemberTitleBar titleBar;

  public FragmentGreetSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull MoreCommonSwitchItem switchGreet, @NonNull MemberTitleBar titleBar) {
    this.rootView = rootView;
    this.switchGreet = switchGreet;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching happens here only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_greet_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_greet;
      MoreCommonSwitchItem switchGreet = ViewBindings.findChildViewById(rootView, id);
      if (switchGreet == null) {
        break missingId;
      }

      // The titleBar field is filled from id top_bar, so that id, not title_bar, must stay on the
      // title view in the layout.
      id = R.id.top_bar;
      MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or a subclass, otherwise this cast throws
      // ClassCastException.
      return new FragmentGreetSettingBinding((RelativeLayout) rootView, switchGreet, titleBar);
    }
    // Reached only after a break; id still holds the lookup that failed, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
