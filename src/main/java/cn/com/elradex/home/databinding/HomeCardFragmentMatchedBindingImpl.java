/*
 * Binds a ten-view layout through data binding. The static table gives each of nine named views a
 * slot from 1 to 9. mapBindings fills a ten-slot array with the root at slot 0, and the second
 * constructor casts each slot into its superclass field. The layout has no variables, so the
 * dirty-flag methods only track a requested rebind: invalidateAll() sets a bit, executeBindings()
 * clears it and hasPendingBindings() reports it, all under the instance lock.
 */
package cn.com.elradex.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import cn.com.elradex.home.R;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public class HomeCardFragmentMatchedBindingImpl extends HomeCardFragmentMatchedBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each value is an index into the bindings array. For example, R.id.skip_tv maps to 3, so
        // bindings[3] is cast to the TextView in the ninth view position of the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.matched_bar_fl, 1);
        sViewsWithIds.put(R.id.matched_bar_back_iv, 2);
        sViewsWithIds.put(R.id.skip_tv, 3);
        sViewsWithIds.put(R.id.matched_svga_iv, 4);
        sViewsWithIds.put(R.id.matched_edit_bg_ll, 5);
        sViewsWithIds.put(R.id.matched_edit_bg_iv, 6);
        sViewsWithIds.put(R.id.matched_button_tv, 7);
        sViewsWithIds.put(R.id.textSettingRequest, 8);
        sViewsWithIds.put(R.id.matched_loading_ll, 9);
    }

    public HomeCardFragmentMatchedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,  @androidx.annotation.NonNull View root) {
        // The count 10 is root slot 0 plus the nine ids mapped to slots 1 to 9 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public HomeCardFragmentMatchedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (StateTextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (UikitLoading) bindings[9]
            , (UiKitSVGAImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        root.setTag(null);
        setRootTag(root);
        // Field initializers have already run after the super call. So mDirtyFlags drops from all
        // ones to 1, and requestRebind() asks for the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,  Object object, int fieldId) {
        // This returns false because the constructor registers zero local fields, so no observable
        // change marks this binding dirty.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
