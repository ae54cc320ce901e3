/*
 * Concrete binding for the auth-center layout, which has no binding expressions. mapBindings fills
 * an Object array from the id table and the views' binding tags. The constructor then passes each
 * slot to the parent, cast to its view type or wrapped as an include binding. The dirty-flag
 * methods only record and clear a pending rebind.
 */
package cn.com.elradex.mine.verification.databinding;

import cn.com.elradex.mine.verification.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;

public class FragmentAuthCenterBindingImpl extends FragmentAuthCenterBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each id to its array slot. For example, R.id.tv_auth_avatar_status goes to slot 8,
     * which the constructor passes as the second TextView, so it becomes avatarStatus. Slots 0 and
     * 1 are absent because the root and content layouts are located through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero means no rebind is pending; it is only read and written inside synchronized (this).
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.include_auth_img_layout, 3);
        sViewsWithIds.put(R.id.include_auth_name_img_layout, 4);
        sViewsWithIds.put(R.id.view_auth_avatar_entrance, 5);
        sViewsWithIds.put(R.id.tv_auth_avatar_title, 6);
        sViewsWithIds.put(R.id.tv_auth_avatar_des, 7);
        sViewsWithIds.put(R.id.tv_auth_avatar_status, 8);
        sViewsWithIds.put(R.id.view_auth_name_entrance, 9);
        sViewsWithIds.put(R.id.tv_auth_name_title, 10);
        sViewsWithIds.put(R.id.tv_auth_name_des, 11);
        sViewsWithIds.put(R.id.tv_auth_name_status, 12);
        sViewsWithIds.put(R.id.tv_privacy_policy_des, 13);
        sViewsWithIds.put(R.id.card_empty_data_ll, 14);
        sViewsWithIds.put(R.id.mine_loading_ll, 15);
        sViewsWithIds.put(R.id.layout_white_mask, 16);
    }

    public FragmentAuthCenterBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 17 is the slot count: root at 0, content layout at 1, table ids at 2 to 16.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, includedLayouts, sViewsWithIds));
    }

    /**
     * With no expressions there is nothing to apply, so a rebind only clears the flag.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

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
        // The flag is set under the lock before requestRebind, so hasPendingBindings stays true
        // until the scheduled executeBindings resets it.
        requestRebind();
    }

    /**
     * No observable field is bound, so no change ever marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public FragmentAuthCenterBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Include slots 2, 3 and 4 are wrapped by their own bind methods only when present;
        // otherwise null is passed.
        super(dataBindingComponent, view, 0, (UiKitEmptyDataView) objArr[14], objArr[3] != null ? MineIncludeAuthImgLayoutBinding.bind((View) objArr[3]) : null, objArr[4] != null ? MineIncludeAuthImgLayoutBinding.bind((View) objArr[4]) : null, (View) objArr[16], (UikitLoading) objArr[15], objArr[2] != null ? IncludeCommonToolbarBinding.bind((View) objArr[2]) : null, (TextView) objArr[7], (TextView) objArr[8], (TextView) objArr[6], (TextView) objArr[11], (TextView) objArr[12], (TextView) objArr[10], (TextView) objArr[13], (View) objArr[5], (View) objArr[9]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[1];
        this.contentLayout = constraintLayout2;
        constraintLayout2.setTag((Object) null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(view);
        // Overwrites the -1 above with 1 and schedules the first executeBindings.
        invalidateAll();
    }
}
