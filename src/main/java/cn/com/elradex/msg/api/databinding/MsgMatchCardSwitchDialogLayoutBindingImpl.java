/*
 * Turns an inflated match card switch dialog view into a data binding object. A static table maps
 * eight view ids to slots 1 to 8, mapBindings fills a nine-slot array with the root FrameLayout at
 * slot 0, and the constructor casts each slot to the type the parent constructor expects. The
 * layout binds no variables, so executeBindings only clears mDirtyFlags. invalidateAll sets the
 * flag to 1 and requests a rebind, and hasPendingBindings reads it. All three methods touch the
 * flag under the object's own lock.
 */
package cn.com.elradex.msg.api.databinding;

import cn.com.elradex.msg.api.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binding for the match card switch dialog layout. It binds no variables, so its dirty state is
 * only the single bit that invalidateAll() sets.
 */
public class MsgMatchCardSwitchDialogLayoutBindingImpl extends MsgMatchCardSwitchDialogLayoutBinding {

    /**
     * Null, so mapBindings treats this layout as having no included layouts to bind separately.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array. The slots must agree with the casts in
     * the three-argument constructor, for example R.id.iv_close to 4, which arrives there as the
     * first ImageView argument.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    @NonNull
    public final FrameLayout root;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.tv_sub_title, 2);
        sparseIntArray.put(R.id.view_close_bg, 3);
        sparseIntArray.put(R.id.iv_close, 4);
        sparseIntArray.put(R.id.tv_close, 5);
        sparseIntArray.put(R.id.view_open_bg, 6);
        sparseIntArray.put(R.id.iv_open, 7);
        sparseIntArray.put(R.id.tv_open, 8);
    }

    /**
     * No observable fields are registered, since the local field count passed to the parent is 0,
     * so there is never a change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public MsgMatchCardSwitchDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // The array size of 9 covers the root at index 0 plus the eight ids in viewsWithIds.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, includedLayouts, viewsWithIds));
    }

    public MsgMatchCardSwitchDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so bindings[4]
        // (iv_close) comes first and bindings[1] (tv_title) is sixth.
        super(bindingComponent, rootView, 0, (ImageView) bindings[4], (ImageView) bindings[7], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[1], (View) bindings[3], (View) bindings[6]);
        // Starts with every bit set. invalidateAll() then narrows this to 1 before F() runs.
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.root = frameLayout;
        // Clears the layout tag that mapBindings read from the root before this binding attaches
        // itself to the root with setRootTag.
        frameLayout.setTag((Object) null);
        setRootTag(rootView);
        // Sets the single dirty bit and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears all pending work, so hasPendingBindings() returns false until invalidateAll() runs again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released, so scheduling the rebind does not run while this
        // object's monitor is held.
        requestRebind();
    }
}
