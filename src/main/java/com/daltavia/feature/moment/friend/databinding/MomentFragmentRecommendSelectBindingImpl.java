/*
 * Binds the recommend-select layout, whose root includes the be-friend layout. The included
 * binding is treated as a child: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to it. The child is observed as local field 0, and bit 0 of
 * mDirtyFlags records a change to it. Bit 1 records a full invalidation.
 */
package com.daltavia.feature.moment.friend.databinding;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.daltavia.feature.moment.friend.R;

public class MomentFragmentRecommendSelectBindingImpl extends MomentFragmentRecommendSelectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are two slots. setIncludes(0, ...) says the view in slot 0 contains the include,
        // which is stored at slot 1 with its layout name and id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"moment_fragment_recommend_be_friend"}
            , new int[] {1}
            , new int[] {R.layout.moment_fragment_recommend_be_friend});
        // No views are mapped by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public MomentFragmentRecommendSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout and slot 1 is the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MomentFragmentRecommendSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 lets the child be observed as field 0. bindings[1] is cast directly
        // to the binding type.
        super(bindingComponent, root, 1
            , (com.daltavia.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendBinding) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // Registers the child as contained in this binding, so the child's changes are reported to
        // this binding.
        setContainedBinding(this.beFriendBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which marks a full invalidation. The child is invalidated as well
                // so that it also rebinds.
                mDirtyFlags = 0x2L;
        }
        beFriendBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (beFriendBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so that both observe under one lifecycle.
        beFriendBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the be-friend child, and any other id is ignored.
                return onChangeBeFriendBinding((com.daltavia.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBeFriendBinding(com.daltavia.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendBinding BeFriendBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and returns true, while other field
        // ids leave the flags unchanged. For example, a child change on _all moves the flags from
        // 0 to 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, and then the child's pending bindings run. Execution is
        // delegated because this binding has nothing of its own to bind.
        executeBindingsOn(beFriendBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): beFriendBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
