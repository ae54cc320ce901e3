/*
 * Concrete binding for login_fragment_guide_v2_phone that resolves fourteen registered view ids,
 * plus the root, into a 15-slot array. It then passes the views to the parent constructor in a
 * fixed order. mapBindings uses sViewsWithIds to decide which slot each found view fills. The
 * array constructor casts the slots and starts the first rebind. With no variables bound,
 * mDirtyFlags alone records pending work: invalidateAll sets it, and executeBindings resets it.
 */
package cn.com.elradex.login.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import cn.com.elradex.login.api.R;
public class LoginFragmentGuideV2PhoneBindingImpl extends LoginFragmentGuideV2PhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id gets a fixed slot from 1 to 14, because slot 0 holds the root. The secondary_text id
     * takes slot 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Zero means the binding is clean. The three overrides below touch it only inside synchronized
     * blocks on this object.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.logo_image, 1);
        sparseIntArray.put(R.id.description_text, 2);
        sparseIntArray.put(R.id.bottom_layout, 3);
        sparseIntArray.put(R.id.close_image, 4);
        sparseIntArray.put(R.id.phone_login_text, 5);
        sparseIntArray.put(R.id.secondary_text, 6);
        sparseIntArray.put(R.id.login_button, 7);
        sparseIntArray.put(R.id.content_group, 8);
        sparseIntArray.put(R.id.agree_button, 9);
        sparseIntArray.put(R.id.guide_start_line, 10);
        sparseIntArray.put(R.id.guide_end_line, 11);
        sparseIntArray.put(R.id.agree_check_box, 12);
        sparseIntArray.put(R.id.agreement_text, 13);
        sparseIntArray.put(R.id.loading_view, 14);
    }

    public LoginFragmentGuideV2PhoneBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 15 covers the root slot plus the 14 ids above. The count must grow with any id added to
        // sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so there is nothing to apply beyond clearing the pending
            // state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag needed without variables. requestRebind schedules the pass that
            // calls executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing in this layout is observed, so no field change ever triggers a rebind.
        return false;
    }

    public LoginFragmentGuideV2PhoneBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // objArr[5], registered as phone_login_text, goes into titleText. objArr[6], registered as
        // secondary_text, becomes phoneLoginText. guideEndLine takes index 11 and guideStartLine
        // takes index 10. A wrong index raises ClassCastException here.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (Group) objArr[8], (StateTextView) objArr[7], (TextView) objArr[5], (TextView) objArr[6], (LinearLayout) objArr[3], (UiKitLoadingView) objArr[14], (StateTextView) objArr[9], (CheckBox) objArr[12], (Guideline) objArr[11], (Guideline) objArr[10], (UiKitHrefTextView) objArr[13], (ConstraintLayout) objArr[0], (ImageView) objArr[4], (TextView) objArr[2]);
        // Starting at -1 marks every bit dirty. invalidateAll then resets the flags to 1 and
        // requests a rebind.
        this.mDirtyFlags = -1L;
        ((LoginFragmentGuideV2PhoneBinding) this).rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view. This
        // follows clearing rootLayout's tag.
        setRootTag(view);
        invalidateAll();
    }
}
