/*
 * Concrete binding for login_fragment_guide_v2 that finds the layout's views by id and passes them
 * to the parent constructor. It also tracks whether a rebind is pending. The public constructor
 * lets ViewDataBinding.mapBindings walk the inflated tree into a 17-slot array, using
 * sViewsWithIds to place each id at a fixed index. The array constructor then casts each slot to
 * its view type. The layout binds no variables, so mDirtyFlags is the only state: invalidateAll
 * sets it and requests a rebind, and executeBindings just clears it.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import cn.com.elradex.login.api.R;
public class LoginFragmentGuideV2BindingImpl extends LoginFragmentGuideV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the indices here run from 1 to 16.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * A non-zero value means a rebind is pending. The three overrides below read and write it only
     * while holding this object's monitor.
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
        sparseIntArray.put(R.id.title_text, 6);
        sparseIntArray.put(R.id.login_button, 7);
        sparseIntArray.put(R.id.content_group, 8);
        sparseIntArray.put(R.id.agree_button, 9);
        sparseIntArray.put(R.id.state_layout, 10);
        sparseIntArray.put(R.id.background_image, 11);
        sparseIntArray.put(R.id.subtitle_text, 12);
        sparseIntArray.put(R.id.guide_group, 13);
        sparseIntArray.put(R.id.agree_check_box, 14);
        sparseIntArray.put(R.id.agreement_text, 15);
        sparseIntArray.put(R.id.loading_view, 16);
    }

    public LoginFragmentGuideV2BindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 17 is one slot for the root plus the 16 ids listed above. Registering another view id
        // means raising this count as well.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No view in this layout is bound to an expression, so executing bindings only marks
            // the state as clean.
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
            // One bit is enough because there are no variables to tell apart. requestRebind then
            // schedules a pass that ends in executeBindings, which clears the bit.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The layout observes no fields, so no change notification can ever require a rebind.
        return false;
    }

    public LoginFragmentGuideV2BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each slot is cast to the type the parent expects at that position. For example,
        // objArr[11] holds the view registered under background_image and becomes backgroundImage,
        // and objArr[0] is the root ConstraintLayout. An index that disagrees with sViewsWithIds
        // throws ClassCastException here.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (ImageView) objArr[11], (Group) objArr[8], (StateTextView) objArr[7], (TextView) objArr[5], (LinearLayout) objArr[3], (StateLinearLayout) objArr[10], (UiKitLoadingView) objArr[16], (TextView) objArr[6], (StateTextView) objArr[9], (CheckBox) objArr[14], (UiKitHrefTextView) objArr[15], (ConstraintLayout) objArr[0], (ImageView) objArr[4], (TextView) objArr[2], (TextView) objArr[12], (Group) objArr[13]);
        // -1 sets every bit, so the binding counts as dirty from construction. invalidateAll below
        // replaces this with 1 and requests the first rebind.
        this.mDirtyFlags = -1L;
        ((LoginFragmentGuideV2Binding) this).rootLayout.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        // rootLayout's own tag is cleared just before this call.
        setRootTag(view);
        invalidateAll();
    }
}
