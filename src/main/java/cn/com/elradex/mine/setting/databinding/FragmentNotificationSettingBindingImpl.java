/*
 * Connects the notification setting layout to its binding fields and has nothing to bind
 * dynamically. mapBindings fills a 4-slot array: slot 0 is the root LinearLayout and slots 1 to 3
 * come from the id table. The constructor passes the toolbar and the two rows up, and
 * invalidateAll marks the binding dirty. executeBindings clears that mark under the same lock that
 * hasPendingBindings reads it with.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elradex.mine.setting.R;

public class FragmentNotificationSettingBindingImpl extends FragmentNotificationSettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.NotificationSetting_topBar, 1);
        sViewsWithIds.put(R.id.mine_setting_notice, 2);
        sViewsWithIds.put(R.id.mine_setting_vibrate, 3);
    }
    /**
     * Starts at -1, with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root slot plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding.bind((View) bindings[1]) : null
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[2]
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[3]
            );
        // Unlike the ConstraintLayout roots in the other settings screens, this root is a
        // LinearLayout, and the cast must match the layout's root element.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clears every bit, so hasPendingBindings() returns false until invalidateAll() is called again.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        // Asks ViewDataBinding to schedule a rebind instead of running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
