/*
 * Binds the recommend-maybe layout by collecting its views into an 11-slot array with mapBindings.
 * It then casts each slot, or wraps it for included layouts, and passes the result to the
 * superclass constructor. No variables or observed fields are declared, so a single dirty flag
 * only tracks whether a rebind is pending, and executeBindings just clears it.
 */
package com.daltavia.feature.moment.friend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltavia.feature.moment.friend.R;

public class MomentFragmentRecommendMaybeBindingImpl extends MomentFragmentRecommendMaybeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array, from slot 2 to slot 10.
        // Slots 0 and 1 are not listed, and the constructor reads them as the root FrameLayout and
        // the ConstraintLayout.
        sViewsWithIds.put(R.id.layout_override02, 2);
        sViewsWithIds.put(R.id.layout_override01, 3);
        sViewsWithIds.put(R.id.animate_area1, 4);
        sViewsWithIds.put(R.id.tv_area3_title, 5);
        sViewsWithIds.put(R.id.rv_area3_card, 6);
        sViewsWithIds.put(R.id.iv_area3_dislike, 7);
        sViewsWithIds.put(R.id.iv_area3_like, 8);
        sViewsWithIds.put(R.id.tv_select_after, 9);
        sViewsWithIds.put(R.id.waveTv, 10);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public MomentFragmentRecommendMaybeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MomentFragmentRecommendMaybeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 hold included layouts, and each is wrapped with bind only when present,
        // so a null slot yields a null binding. The local field count is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0
            , (bindings[4] == null ? null : com.daltavia.feature.moment.friend.databinding.MomentLayoutBecomeFriendBinding.bind((android.view.View) bindings[4]))
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (bindings[3] == null ? null : com.daltavia.feature.moment.friend.databinding.MomentItemRecommendFriendSelectBinding.bind((android.view.View) bindings[3]))
            , (bindings[2] == null ? null : com.daltavia.feature.moment.friend.databinding.MomentItemRecommendFriendSelectBinding.bind((android.view.View) bindings[2]))
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.cydanix.view.WaveTextView) bindings[10]
            );
        // Tags are cleared once mapping is done, since views are only found through them during
        // mapBindings.
        this.constraintLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // setRootTag links the root view to this binding so it can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it marks the binding as needing a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id and value are accepted without being stored, and the
        // method reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole effect, and afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
