/*
 * Concrete binding for fragment_tab_mine_layout. It locates the root and the 21 views that have
 * ids in one pass and hands them to the abstract parent. The layout declares no variables or
 * observable fields, so the binding's only state is the dirty-flag word. The constructor marks
 * that word dirty through invalidateAll, and executeBindings just clears it because there are no
 * values to push into the views.
 */
package cn.com.elradex.mine.api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elradex.mine.api.R;

public class FragmentTabMineLayoutBindingImpl extends FragmentTabMineLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot in the array that mapBindings returns. Slot 0 holds the
        // root, so the ids take slots 1 through 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tab_mine_title, 1);
        sViewsWithIds.put(R.id.iv_tab_mine_avatar, 2);
        sViewsWithIds.put(R.id.clayout_avatar_not_pass, 3);
        sViewsWithIds.put(R.id.iv_expression, 4);
        sViewsWithIds.put(R.id.tv_no_pass_type, 5);
        sViewsWithIds.put(R.id.tv_no_pass_des, 6);
        sViewsWithIds.put(R.id.tv_upload_info, 7);
        sViewsWithIds.put(R.id.d1, 8);
        sViewsWithIds.put(R.id.tv_tab_mine_edit_info, 9);
        sViewsWithIds.put(R.id.view_info_no_complete_dot, 10);
        sViewsWithIds.put(R.id.tv_tab_mine_name, 11);
        sViewsWithIds.put(R.id.ll_u_coin, 12);
        sViewsWithIds.put(R.id.tv_ub_value, 13);
        sViewsWithIds.put(R.id.ll_vip, 14);
        sViewsWithIds.put(R.id.imagePreventCheat, 15);
        sViewsWithIds.put(R.id.mine_certification_center, 16);
        sViewsWithIds.put(R.id.mine_task_center, 17);
        sViewsWithIds.put(R.id.mine_setting, 18);
        sViewsWithIds.put(R.id.mine_comments_feedback, 19);
        sViewsWithIds.put(R.id.mine_platform_qualification, 20);
        sViewsWithIds.put(R.id.mine_chat_count, 21);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTabMineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 22 is the root plus the 21 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentTabMineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. For example,
        // bindings[3] is clayout_avatar_not_pass, and bindings[2], the tab avatar, is passed sixth
        // as ivAvatar.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[16]
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[21]
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[19]
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[20]
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[18]
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the root's layout tag; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // The layout declares no variables, yet true is returned for every id and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole job, since no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
