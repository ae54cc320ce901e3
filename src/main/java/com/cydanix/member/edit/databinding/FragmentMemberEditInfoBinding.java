/*
 * Holds typed references to the views of the fragment_member_edit_info layout, so callers reach
 * them without findViewById. A caller gets an instance through inflate, which passes the layout id
 * to the data binding library. The library inflates the layout and builds the concrete subclass,
 * which hands each located view to the constructor here. Every field is final and set once, so
 * each stays tied to the one view tree inflated with this binding.
 */
package com.cydanix.member.edit.databinding;

import com.cydanix.member.edit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.edit.view.EditCommonItem;
import com.daltavia.core.uikit.view.UiKitLoadingView;


public abstract class FragmentMemberEditInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final EditCommonItem editItemPrimary;

  @NonNull
  public final EditCommonItem editItemSecondary;

  @NonNull
  public final EditCommonItem editItemTertiary;

  @NonNull
  public final EditCommonItem editItemQuaternary;

  @NonNull
  public final EditCommonItem editItemQuinary;

  @NonNull
  public final EditCommonItem editItemSenary;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageViewPrimary;

  @NonNull
  public final ImageView imageViewSecondary;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final TextView textView;

  /**
   * Each view argument is stored in the field of the same name. _localFieldCount tells the base
   * class how many observable local fields to track, and the concrete subclass passes 0.
   */
  public FragmentMemberEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, EditCommonItem editItemPrimary,
      EditCommonItem editItemSecondary, EditCommonItem editItemTertiary,
      EditCommonItem editItemQuaternary, EditCommonItem editItemQuinary,
      EditCommonItem editItemSenary, FrameLayout frameContainer, ImageView imageViewPrimary,
      ImageView imageViewSecondary, LinearLayout linearContainer, UiKitLoadingView loadingView,
      Space spacer, MemberTitleBar titleBar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.editItemPrimary = editItemPrimary;
    this.editItemSecondary = editItemSecondary;
    this.editItemTertiary = editItemTertiary;
    this.editItemQuaternary = editItemQuaternary;
    this.editItemQuinary = editItemQuinary;
    this.editItemSenary = editItemSenary;
    this.frameContainer = frameContainer;
    this.imageViewPrimary = imageViewPrimary;
    this.imageViewSecondary = imageViewSecondary;
    this.linearContainer = linearContainer;
    this.loadingView = loadingView;
    this.spacer = spacer;
    this.titleBar = titleBar;
    this.textView = textView;
  }

  @NonNull
  public static FragmentMemberEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default DataBindingComponent DataBindingUtil currently holds, so callers
    // without a custom component can use the three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot true, the inflated tree is added to root, as with
   * LayoutInflater. With attachToRoot false, root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentMemberEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library maps this layout id to its concrete binding class and returns that instance
    // typed as this abstract class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_edit_info, root, attachToRoot, component);
  }
}
