/*
 * Binds the photo-not-uploaded item layout. The public constructor collects the inflated tree into
 * an array indexed by the slots registered in sViewsWithIds, and the private constructor hands
 * those slots to the superclass as typed views. There are no variables, so executeBindings writes
 * nothing: it only clears the dirty bit that invalidateAll sets, and onFieldChange reports no
 * change.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elradex.mine.editInfo.R;

/** Binding of R.layout.photo_not_upload_item_layout: its views by id, with no variables and nothing observed. */
public class PhotoNotUploadItemLayoutBindingImpl extends PhotoNotUploadItemLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so the numbers start
        // at 1 and mapBindings is asked for 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(R.id.iv_upload, 2);
        sViewsWithIds.put(R.id.iv_upload_avatar, 3);
        sViewsWithIds.put(R.id.ll_no_pass, 4);
        sViewsWithIds.put(R.id.tv_avatar_label, 5);
        sViewsWithIds.put(R.id.tv_not_upload_des, 6);
        sViewsWithIds.put(R.id.tv_under_review, 7);
    }

    /**
     * Starts with every bit set, so a binding counts as pending even before invalidateAll narrows
     * the flags to the single bit 1.
     */
    private long mDirtyFlags = -1L;

    public PhotoNotUploadItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PhotoNotUploadItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so clearing the flag is the whole binding.
            mDirtyFlags = 0;
        }
    }
}
