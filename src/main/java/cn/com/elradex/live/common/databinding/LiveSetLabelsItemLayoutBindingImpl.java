/*
 * Concrete data binding of the labels item layout. The constructor maps the inflated views into a
 * five-slot array, gives slots 1 to 4 to the parent binding and requests a first rebind. With
 * nothing observed, the dirty flag only tracks whether that rebind is still pending.
 */
package cn.com.elradex.live.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elradex.live.common.R;

/** Binding of R.layout.live_set_labels_item_layout: its views by id, with no variables and nothing observed. */
public class LiveSetLabelsItemLayoutBindingImpl extends LiveSetLabelsItemLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the constructor's casts: iv_icon goes to slot 1 as an ImageView,
        // divider to 2 as a plain View, and tv_label and tv_title to 3 and 4.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.tv_label, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    /**
     * Starts at -1, every bit set, so hasPendingBindings is true from creation.
     */
    private long mDirtyFlags = -1L;

    public LiveSetLabelsItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LiveSetLabelsItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only resets the flag to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
