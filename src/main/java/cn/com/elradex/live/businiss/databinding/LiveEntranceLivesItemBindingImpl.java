/*
 * Looks up the nine child views of the live entrance item by id, passes them in slot order to the
 * base class, and marks the root as bound to this object. It carries no variables or observables,
 * so its rebind cycle is only the dirty flag: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it.
 */
package cn.com.elradex.live.businiss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.UiKitLiveVideoSvgView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import cn.com.elradex.live.businiss.R;

/** Binding of R.layout.live_entrance_lives_item: its views by id, with no variables and nothing observed. */
public class LiveEntranceLivesItemBindingImpl extends LiveEntranceLivesItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The numbers are slot indexes 1 to 9 in the bindings array. Index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_age_loc, 1);
        sViewsWithIds.put(R.id.tv_item_live_name, 2);
        sViewsWithIds.put(R.id.tv_item_live_status, 3);
        sViewsWithIds.put(R.id.cl_label, 4);
        sViewsWithIds.put(R.id.tv_label, 5);
        sViewsWithIds.put(R.id.big_avatar_image, 6);
        sViewsWithIds.put(R.id.live_status_icon, 7);
        sViewsWithIds.put(R.id.v_big_avatar_shadow_bg, 8);
        sViewsWithIds.put(R.id.img_live_status_bg, 9);
    }

    /**
     * All ones until the first executeBindings, so a new instance reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public LiveEntranceLivesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots hold the root plus nine mapped ids. Adding an id needs a larger count and a
        // matching argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LiveEntranceLivesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view type found at that slot. For example, slot 7 is
        // live_status_icon and is cast to UiKitLiveVideoSvgView, so changing that view's type in
        // the layout would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (UiKitLiveVideoSvgView) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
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
