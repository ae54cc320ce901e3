/*
 * Declares the abstract data-binding base for the add-tags fragment layout. Its constructor takes
 * that layout's eight views in a fixed order, but forwards only the binding component, root view
 * and observed-field count to ViewDataBinding.
 */
package com.cydanix.member.edit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cydanix.member.common.view.MemberTitleBar;

public abstract class FragmentAddTagsBinding extends ViewDataBinding {
  /**
   * The subclass fills each view argument by casting one slot of the array that mapBindings built
   * from its id table.
   */
  public FragmentAddTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout editContainer, RecyclerView editInterestTagList, TabLayout tabLayout,
      TextView textConfirm, MemberTitleBar titleBar, TextView tvDesc, TextView tvTitle,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
