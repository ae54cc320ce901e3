/*
 * Concrete binding for the protocol update layout, with no bound variables. mapBindings fills
 * seven slots, the root at 0 and six views at 1 to 6 as listed in VIEW_IDS. The constructor passes
 * them by position to the parent before marking the binding dirty. executeBindings has nothing to
 * compute, so the dirty state only drives hasPendingBindings.
 */
package cn.com.elradex.login.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.stateview.StateTextView;

import cn.com.elradex.login.common.R;
public class LoginDialogPrivacyProtocolUpdateBindingImpl extends LoginDialogPrivacyProtocolUpdateBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(R.id.subtitle_text, 1);
        viewIds.put(R.id.protocol_divider, 2);
        viewIds.put(R.id.scroll_view, 3);
        viewIds.put(R.id.title_text, 4);
        viewIds.put(R.id.link_text, 5);
        viewIds.put(R.id.body_text, 6);
    }

    public LoginDialogPrivacyProtocolUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root slot plus the six ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    public LoginDialogPrivacyProtocolUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fails with ClassCastException if the layout changes that view's type; for
        // example, slot 3 must stay a NestedScrollView.
        super(bindingComponent, root, 0, (NestedScrollView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (StateTextView) bindings[6], (TextView) bindings[1], (View) bindings[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // The layout tag is removed after mapping, and setRootTag then records this binding on the
        // root.
        constraintLayout.setTag(null);
        setRootTag(root);
        // Moves dirtyFlags from -1 to 1 and requests a rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and false after it.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
