/*
 * Concrete binding for login_fragment_guide_jverify. It collects the root and 16 id-tagged views
 * in one mapBindings pass and passes them, cast, to the abstract parent. With no binding
 * expressions, its dirty flag only tracks whether a rebind was requested.
 */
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

import cn.com.elradex.login.api.R;
public class LoginFragmentGuideJverifyBindingImpl extends LoginFragmentGuideJverifyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers are indexes into the bindings array. Slot 0 is kept for the root, so the ids run
   * from 1 to 16.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set until the constructor's invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.logo_image, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.login_button, 4);
    sViewsWithIds.put(R.id.phone_group, 5);
    sViewsWithIds.put(R.id.guest_login_button, 6);
    sViewsWithIds.put(R.id.content_group, 7);
    sViewsWithIds.put(R.id.agreement_text, 8);
    sViewsWithIds.put(R.id.divider, 9);
    sViewsWithIds.put(R.id.bottom_divider, 10);
    sViewsWithIds.put(R.id.close_image, 11);
    sViewsWithIds.put(R.id.end_guideline, 12);
    sViewsWithIds.put(R.id.start_guideline, 13);
    sViewsWithIds.put(R.id.agree_check_box, 14);
    sViewsWithIds.put(R.id.policy_text, 15);
    sViewsWithIds.put(R.id.loading_view, 16);
  }

  public LoginFragmentGuideJverifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size is 17: the root slot plus the 16 registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public LoginFragmentGuideJverifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order. loginGroup comes first, from slot 5
    // (R.id.phone_group), and jverifyButton comes from slot 6 (R.id.guest_login_button).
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
    // Clears the layout tag used for matching, then attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and requests a rebind, so a pending bind is queued as soon as
    // construction ends.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, clearing the flag is the whole bind. It is done under the
      // lock that invalidateAll uses.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
      return dirtyFlags != 0;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so no change ever
    // triggers a rebind.
    return false;
  }

}
