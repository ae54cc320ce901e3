/*
 * Binds fragment_mine_chat_count, whose root is a LinearLayout. mapBindings collects the root and
 * seven id-tagged views into eight slots, which are cast and handed to the abstract class. The
 * dirty-flag overrides do no view work because the layout binds no expressions. They record that a
 * rebind was requested, and executeBindings clears that record.
 */
package cn.com.elradex.mine.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

public class FragmentMineChatCountBindingImpl extends FragmentMineChatCountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // titleBar takes slot 1 and recyclerView slot 7; slot 0 is the root.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.view_divide, 2);
        sViewsWithIds.put(R.id.chat_count, 3);
        sViewsWithIds.put(R.id.chat_count2, 4);
        sViewsWithIds.put(R.id.chat_count3, 5);
        sViewsWithIds.put(R.id.chat_refresh_view, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentMineChatCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentMineChatCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 3 to 5, the three chat_count TextViews, go first; the toolbar from slot 1 is
        // passed sixth to match the superclass order.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (RefreshLayout) bindings[6], (RecyclerView) bindings[7],
                bindings[1] != null ? IncludeCommonToolbarBinding.bind((View) bindings[1]) : null,
                (View) bindings[2]);
        // The root is cast to LinearLayout here, so changing the layout's root type means changing
        // this cast and the field type.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
