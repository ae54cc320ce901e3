/*
 * Concrete binding for login_fragment_guide. It collects the root and 19 id-tagged views in one
 * mapBindings pass and passes them to the typed parent. The layout has no binding expressions, so
 * the dirty flag only records whether a rebind was requested, and executeBindings only clears it.
 */
package cn.com.elradex.login.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public class LoginFragmentGuideBindingImpl extends LoginFragmentGuideBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so ids
   * start at 1.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces it with 1 before any bind
   * can run.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.back_icon, 1);
    sViewsWithIds.put(R.id.skip_text, 2);
    sViewsWithIds.put(R.id.agreement_layout, 3);
    sViewsWithIds.put(R.id.logo_image, 4);
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.subtitle_text, 6);
    sViewsWithIds.put(R.id.login_button, 7);
    sViewsWithIds.put(R.id.phone_group, 8);
    sViewsWithIds.put(R.id.guest_login_button, 9);
    sViewsWithIds.put(R.id.content_group, 10);
    sViewsWithIds.put(R.id.agreement_text, 11);
    sViewsWithIds.put(R.id.divider, 12);
    sViewsWithIds.put(R.id.bottom_divider, 13);
    sViewsWithIds.put(R.id.close_image, 14);
    sViewsWithIds.put(R.id.end_guideline, 15);
    sViewsWithIds.put(R.id.start_guideline, 16);
    sViewsWithIds.put(R.id.agree_check_box, 17);
    sViewsWithIds.put(R.id.policy_text, 18);
    sViewsWithIds.put(R.id.loading_view, 19);
  }

  public LoginFragmentGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the array size: the root slot plus the 19 ids registered above, whose highest index is
    // 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  public LoginFragmentGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot registered for that id; for example, R.id.loading_view at slot 19
    // becomes loadingView. The 0 is the local field count, because no observable fields are bound.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (Group) bindings[10]
        , (StateTextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (View) bindings[12]
        , (LinearLayout) bindings[3]
        , (UiKitLoadingView) bindings[19]
        , (TextView) bindings[11]
        , (StateTextView) bindings[9]
        , (CheckBox) bindings[17]
        , (Guideline) bindings[16]
        , (Guideline) bindings[15]
        , (UiKitHrefTextView) bindings[18]
        , (View) bindings[13]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (ImageView) bindings[14]
        , (Group) bindings[8]
        );
    // Clears the tag the mapper matched on the root. setRootTag then attaches this binding to the
    // root, so the runtime can find it again from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to evaluate, a bind only clears the flags, under the same lock that sets
      // them.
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, because no observable field was registered.
    return false;
  }

}
