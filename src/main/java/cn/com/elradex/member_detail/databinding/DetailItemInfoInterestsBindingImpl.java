/*
 * Concrete binding for the interest item. mapBindings yields a four-slot array whose slot 0, the
 * root, becomes detailInterestsItemBase, while slots 1 to 3 become the icon, the name text view
 * and imageSameInterest. There is no separate mboundView0 field; the root is reached through the
 * parent field. Flags are set to 1 on construction and cleared to 0 on rebind, since no variables
 * are bound.
 */
package cn.com.elradex.member_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.member_detail.R;

public class DetailItemInfoInterestsBindingImpl extends DetailItemInfoInterestsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 here must line up with the casts in the array constructor.
        sViewsWithIds.put(R.id.detail_interests_item_icon_iv, 1);
        sViewsWithIds.put(R.id.detail_interests_item_name_tv, 2);
        sViewsWithIds.put(R.id.imageSameInterest, 3);
    }

    public DetailItemInfoInterestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }
    public DetailItemInfoInterestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        // The root's tag is cleared through the parent field, since bindings[0] was handed to
        // super as detailInterestsItemBase.
        this.detailInterestsItemBase.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and queues its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same monitor as hasPendingBindings() and executeBindings().
        synchronized(this) {
                mDirtyFlags = 1;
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
        // Declines every field change, because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view receives a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
