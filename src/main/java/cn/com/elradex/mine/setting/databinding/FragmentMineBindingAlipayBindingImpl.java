/*
 * Turns an inflated layout into a binding that holds a toolbar include, an edit text, a loading
 * view, text views and plain views. The constructor that takes only the root walks the view tree
 * once with mapBindings. It passes the filled slots, cast to their types, to the superclass.
 * invalidateAll then marks the binding dirty and schedules executeBindings, which only clears the
 * flag because no expressions are bound.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.setting.R;

public class FragmentMineBindingAlipayBindingImpl extends FragmentMineBindingAlipayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the array that mapBindings fills; slot 0 is the root
        // layout, so ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.BindingAlipay_topBar, 1);
        sViewsWithIds.put(R.id.view_line1, 2);
        sViewsWithIds.put(R.id.tv_alipay_title, 3);
        sViewsWithIds.put(R.id.et_alipay, 4);
        sViewsWithIds.put(R.id.view_divide, 5);
        sViewsWithIds.put(R.id.tv_des, 6);
        sViewsWithIds.put(R.id.tv_binding, 7);
        sViewsWithIds.put(R.id.mine_loading_ll, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineBindingAlipayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the eight ids plus the root; a view with id R.id.et_alipay lands in
        // bindings[4] and is cast to EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingAlipayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the root of the included toolbar and is wrapped in its own binding; if no view
        // with that id was found, null is passed instead.
        super(bindingComponent, root, 0
            , bindings[1] != null ? cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.EditText) bindings[4]
            , (com.daltavia.core.uikit.view.common.UikitLoading) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag records this binding on the root so it
        // can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
