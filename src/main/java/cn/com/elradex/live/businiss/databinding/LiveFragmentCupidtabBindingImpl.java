/*
 * Finds the cupid tab's recycler view, refresh layout and text view by id, wraps the included
 * footprints layout's root in its own binding, and passes all four to the base class. It holds no
 * variables or observables. Its only state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package cn.com.elradex.live.businiss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import cn.com.elradex.live.businiss.R;

/** Binding of R.layout.live_fragment_cupidtab: its views by id, with no variables and nothing observed. */
public class LiveFragmentCupidtabBindingImpl extends LiveFragmentCupidtabBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.no_likes_text, 3);
        // Slot 4 holds the root view of the included layout, which the constructor then turns into
        // a nested binding.
        sViewsWithIds.put(R.id.friend_footprints_layout, 4);
    }

    private long mDirtyFlags = -1L;

    public LiveFragmentCupidtabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LiveFragmentCupidtabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are cast straight to view types. Slot 4 instead goes through
        // LiveLayoutCupidFootprintsBinding.bind, so the nested binding is built before the base
        // constructor stores it.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (RefreshLayout) bindings[2]
            , (TextView) bindings[3]
            , LiveLayoutCupidFootprintsBinding.bind((View) bindings[4])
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
