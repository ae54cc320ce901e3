/*
 * Builds the tt card edit binding from an inflated view: mapBindings walks the tree into a
 * seven-slot array, slot 0 being the LinearLayout root and slots 1 to 6 the views listed in
 * sViewsWithIds, and the second constructor casts each slot into the base class fields. The layout
 * binds no variables, so executeBindings only clears dirtyFlags and every field change is ignored.
 */
package com.cydanix.member.ttcard.databinding;

import com.cydanix.member.ttcard.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TtcardLayoutFragmentCreateBindingImpl extends TtcardLayoutFragmentCreateBinding {

  /** This layout includes no other layouts. */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array mapBindings fills; for example, ttcard_saying_edit
   * goes to slot 4, which the constructor casts to EditText for sayingEdit.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ttcard_title_bar, 1);
    sViewsWithIds.put(R.id.ttcard_tags_text, 2);
    sViewsWithIds.put(R.id.ttcard_edit_tags_text, 3);
    sViewsWithIds.put(R.id.ttcard_saying_edit, 4);
    sViewsWithIds.put(R.id.ttcard_save_text, 5);
    sViewsWithIds.put(R.id.ttcard_loading_view, 6);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public TtcardLayoutFragmentCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public TtcardLayoutFragmentCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.cydanix.member.common.view.MemberTitleBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs and resets it to 0.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public long dirtyFlags = 0xffffffffffffffffL;
}
