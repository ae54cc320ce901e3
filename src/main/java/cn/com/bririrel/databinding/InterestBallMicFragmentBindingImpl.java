/*
 * Binds R.layout.interest_ball_mic_fragment by finding the title TextView and the mic RecyclerView
 * by id and handing them to the base binding. No layout variables exist, so a rebind only clears
 * the dirty flag and field changes are ignored.
 */
package cn.com.bririrel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.bririrel.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.bririrel.R;

/** Binding of R.layout.interest_ball_mic_fragment: its views by id, with no variables and nothing observed. */
public class InterestBallMicFragmentBindingImpl extends InterestBallMicFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 1 and 2 match the order of the views the private constructor passes up; index 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.mic_list, 2);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public InterestBallMicFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InterestBallMicFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding.
        setRootTag(root);
        // Starts dirty, so the first pass counts as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this object's lock, here and in
        // hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a bind does, because the views get no values from the
            // binding.
            mDirtyFlags = 0;
        }
    }
}
