/*
 * Concrete binding for the privacy hint layout, with no bound variables. mapBindings walks the
 * root once and fills an array whose slot 0 is the root and whose slots 1 to 5 follow VIEW_IDS.
 * The constructor hands those slots to the parent and then marks everything dirty. Because nothing
 * is bound, executeBindings only clears dirtyFlags.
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
public class LoginDialogPrivacyHintBindingImpl extends LoginDialogPrivacyHintBinding {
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
        viewIds.put(R.id.scroll_view, 2);
        viewIds.put(R.id.title_text, 3);
        viewIds.put(R.id.link_text, 4);
        viewIds.put(R.id.body_text, 5);
    }

    public LoginDialogPrivacyHintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers the root plus the five ids in VIEW_IDS; adding an id means raising this
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    public LoginDialogPrivacyHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must match VIEW_IDS. For example, scroll_view is slot 2, so
        // bindings[2] becomes scrollView, and agreeText receives the view with id subtitle_text
        // from slot 1.
        super(bindingComponent, root, 0, (NestedScrollView) bindings[2], (StateTextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // The layout tag string is cleared once mapping is done, and setRootTag then records this
        // binding on the root.
        constraintLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1, replacing the -1 set above, and asks for a rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the pending flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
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
