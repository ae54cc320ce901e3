package cn.com.elradex.login.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import privacy.protocol.ViewIds;

/**
 * Concrete binding for the jverify guide layout. It has no expressions, so binding only maintains
 * the dirty flags.
 */
public class LoginFragmentGuideJverifyBindingImpl extends LoginFragmentGuideJverifyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(ViewIds.LOGO_IMAGE, 1);
    sViewsWithIds.put(ViewIds.TITLE_TEXT, 2);
    sViewsWithIds.put(ViewIds.SUBTITLE_TEXT, 3);
    sViewsWithIds.put(ViewIds.LOGIN_BUTTON, 4);
    sViewsWithIds.put(ViewIds.PHONE_GROUP, 5);
    sViewsWithIds.put(ViewIds.GUEST_LOGIN_BUTTON, 6);
    sViewsWithIds.put(ViewIds.CONTENT_GROUP, 7);
    sViewsWithIds.put(ViewIds.AGREEMENT_TEXT, 8);
    sViewsWithIds.put(ViewIds.DIVIDER, 9);
    sViewsWithIds.put(ViewIds.BOTTOM_DIVIDER, 10);
    sViewsWithIds.put(ViewIds.CLOSE_IMAGE, 11);
    sViewsWithIds.put(ViewIds.END_GUIDELINE, 12);
    sViewsWithIds.put(ViewIds.START_GUIDELINE, 13);
    sViewsWithIds.put(ViewIds.AGREE_CHECK_BOX, 14);
    sViewsWithIds.put(ViewIds.POLICY_TEXT, 15);
    sViewsWithIds.put(ViewIds.LOADING_VIEW, 16);
  }

  public LoginFragmentGuideJverifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 17 must exceed the highest slot index, which is 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public LoginFragmentGuideJverifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot that sViewsWithIds assigns to a view id, in the super constructor's
    // parameter order. A view whose type differs from its cast throws ClassCastException here.
    super(bindingComponent, root, 0
        , (Group) bindings[5]
        , (StateTextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[9]
        , (UiKitLoadingView) bindings[16]
        , (TextView) bindings[8]
        , (Button) bindings[6]
        , (CheckBox) bindings[14]
        , (Guideline) bindings[13]
        , (Guideline) bindings[12]
        , (UiKitHrefTextView) bindings[15]
        , (View) bindings[10]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ImageView) bindings[11]
        , (Group) bindings[7]
        );
    // Removes the layout tag used for mapping. setRootTag then ties this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions, clearing the flags is all that marks the bindings as current.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never requests a rebind.
    return false;
  }

}
