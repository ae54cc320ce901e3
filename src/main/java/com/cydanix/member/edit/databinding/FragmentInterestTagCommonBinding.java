/*
 * Declares the abstract data-binding base for a layout with one RecyclerView of interest tags. The
 * constructor stores that view as interestTagList after forwarding the binding component, root and
 * field count to ViewDataBinding.
 */
package com.cydanix.member.edit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentInterestTagCommonBinding extends ViewDataBinding {
  public final RecyclerView interestTagList;

  public FragmentInterestTagCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView interestTagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interestTagList = interestTagList;
  }
}
