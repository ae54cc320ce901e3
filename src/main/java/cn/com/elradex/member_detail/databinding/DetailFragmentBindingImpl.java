/*
 * Concrete binding for the detail fragment. mapBindings fills a fourteen-slot array from the
 * inflated tree: slot 0 is the root ConstraintLayout, and slots 1 to 13 are the ids registered in
 * the static block. The array constructor casts each slot into the matching parent field. Dirty
 * flags start all-ones, are set to 1 by invalidateAll and are cleared to 0 by executeBindings.
 * Because the layout binds no variables, no view is ever written here.
 */
package cn.com.elradex.member_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.member_detail.R;
import cn.com.elradex.member_detail.view.DetailInfoView;

import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public class DetailFragmentBindingImpl extends DetailFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id's value is its slot in the bindings array; detail_bar_fl, for instance, lands in
        // bindings[1] and is cast to FrameLayout below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_bar_fl, 1);
        sViewsWithIds.put(R.id.detail_bar_back_iv, 2);
        sViewsWithIds.put(R.id.detail_bar_tittle_tv, 3);
        sViewsWithIds.put(R.id.detail_info_view_sv, 4);
        sViewsWithIds.put(R.id.layoutRelation, 5);
        sViewsWithIds.put(R.id.layoutButtonSendMsg, 6);
        sViewsWithIds.put(R.id.iv_msg, 7);
        sViewsWithIds.put(R.id.tv_msg_type, 8);
        sViewsWithIds.put(R.id.iv_red_flower, 9);
        sViewsWithIds.put(R.id.iv_like, 10);
        sViewsWithIds.put(R.id.buttonPairMeet, 11);
        sViewsWithIds.put(R.id.detail_empty_data_ll, 12);
        sViewsWithIds.put(R.id.detail_loading_ll, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 equals the thirteen registered ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds)
        );
    }
    public DetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // buttonPairMeet comes from slot 11, detailBarBackIv from slot 2, and the ImageViews
        // ivLike, ivMsg and ivRedFlower from slots 10, 7 and 9.
        super(bindingComponent, root, 0
            , (StateButton) bindings[11]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[3]
            , (UiKitEmptyDataView) bindings[12]
            , (DetailInfoView) bindings[4]
            , (UikitLoading) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (StateLinearLayout) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[8]
            );
        // The root is kept separately as mboundView0 rather than passed to the parent, and its tag
        // is cleared once mapBindings has read it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same monitor as hasPendingBindings() and executeBindings().
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Schedules executeBindings for later; until it runs, hasPendingBindings() reports the
        // flag written above.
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
        // Always false, because no observable fields are registered and so no change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag to 0 is the whole effect of a rebind here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
