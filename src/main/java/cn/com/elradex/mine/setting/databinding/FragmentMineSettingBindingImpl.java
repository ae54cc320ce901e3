/*
 * Binds the mine setting fragment's view tree to typed fields and has no variables to bind. The
 * static table maps twelve view ids to slots 1 to 12. The first constructor has mapBindings fill a
 * 13-slot array and passes it to the second constructor, which reads slot 0 as the root
 * ConstraintLayout, hands the other views to the parent, tags the root and marks the binding
 * dirty. invalidateAll, executeBindings and hasPendingBindings share dirtyFlags under this
 * object's lock.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elradex.mine.setting.R;

public class FragmentMineSettingBindingImpl extends FragmentMineSettingBinding  {

    /**
     * Null because no slot is filled through an include table; the toolbar view in slot 1 is
     * wrapped by IncludeCommonToolbarBinding.bind in the constructor instead.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, so slot values must stay
        // unique and below the array size of 13 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_topBar, 1);
        sViewsWithIds.put(R.id.mine_setting_notice, 2);
        sViewsWithIds.put(R.id.mine_account_safe, 3);
        sViewsWithIds.put(R.id.mineAccountSecret, 4);
        sViewsWithIds.put(R.id.mineSafeGuide, 5);
        sViewsWithIds.put(R.id.minePersonalInfoList, 6);
        sViewsWithIds.put(R.id.mineSDKList, 7);
        sViewsWithIds.put(R.id.mine_current_version, 8);
        sViewsWithIds.put(R.id.tv_log_out, 9);
        sViewsWithIds.put(R.id.tv_and, 10);
        sViewsWithIds.put(R.id.tv_user_service_agreement, 11);
        sViewsWithIds.put(R.id.tv_user_privacy_policy, 12);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() first clears it.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMineSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus the twelve mapped ids, so adding an id to the table means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentMineSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent constructor's parameter order, not slot order: slot 3 comes first
        // and slot 2 seventh. Each cast throws ClassCastException if the layout holds another view
        // type in that slot, and a null slot 1 gives a null toolbar binding.
        super(bindingComponent, root, 0
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[3]
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[4]
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[8]
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[6]
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[7]
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[5]
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[2]
            , (bindings[1] != null) ? cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of dirtyFlags with 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no variables, so running the bindings only means clearing the flag.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false for every change because 0 local fields were registered, so nothing is
        // observed.
        return false;
    }
}
