/*
 * Concrete binding for the chat real-name layout, which has no binding expressions. mapBindings
 * fills a thirteen-slot array, and the constructor passes each slot, cast to its view type, in the
 * parent's argument order. The dirty-flag methods only track a pending rebind, which
 * executeBindings clears.
 */
package cn.com.elradex.mine.verification.databinding;

import cn.com.elradex.mine.verification.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.daltavia.core.uikit.view.common.UikitLoading;

public class FragmentChatAuthRealNameBindingImpl extends FragmentChatAuthRealNameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps ids to slots 1 to 12, with slot 0 being the root. For instance, R.id.iv_back lands in
     * slot 10, which is passed as the second ImageView, so it becomes backButton.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.et_input_name, 1);
        sViewsWithIds.put(R.id.et_input_id_card, 2);
        sViewsWithIds.put(R.id.iv_top_bg, 3);
        sViewsWithIds.put(R.id.iv_bottom_bg, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.iv_tip, 6);
        sViewsWithIds.put(R.id.tv_next, 7);
        sViewsWithIds.put(R.id.tv_privacy_policy_des, 8);
        sViewsWithIds.put(R.id.cl_top_bar, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.mine_loading_ll, 12);
    }

    public FragmentChatAuthRealNameBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 13 covers slots 0 through 12.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, includedLayouts, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * True from construction until the first executeBindings, since invalidateAll leaves the flag
     * at 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable fields are bound, so field changes never request a rebind.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public FragmentChatAuthRealNameBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // This layout has no include, so every slot is cast directly. A cast throws
        // ClassCastException if the layout gives an id a different view type.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[9], (EditText) objArr[2], (EditText) objArr[1], (ImageView) objArr[5], (ImageView) objArr[10], (ImageView) objArr[4], (ImageView) objArr[6], (ImageView) objArr[3], (UikitLoading) objArr[12], (TextView) objArr[7], (TextView) objArr[8], (TextView) objArr[11]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
