/*
 * Builds the tag layout binding from a four-slot array: the RelativeLayout root in slot 0 and the
 * title, icon and flow layout in slots 1 to 3. There are no variables, so the rebind cycle just
 * sets and clears mDirtyFlags.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elradex.member_detail.R;

public class DetailLayoutTagBindingImpl extends DetailLayoutTagBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slot numbers must match the indexes the constructor below reads for each view.
        sViewsWithIds.put(R.id.detail_info_tag_title_tv, 1);
        sViewsWithIds.put(R.id.detail_info_tag_icon_iv, 2);
        sViewsWithIds.put(R.id.detail_info_tag_vg, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout root;

    public DetailLayoutTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DetailLayoutTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order: 2 for the icon, 1 for the title and
        // 3 for the flow layout; swapping them makes a cast fail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.nex3z.flowlayout.FlowLayout) bindings[3]
            );
        // Only the root is kept as a field here; the superclass stores none of the three child
        // views.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
