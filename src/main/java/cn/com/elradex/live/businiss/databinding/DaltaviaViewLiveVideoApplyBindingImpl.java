/*
 * Concrete binding for the live video apply layout, with no variables. mapBindings fills a
 * five-slot array whose slot 0 is the root StateRelativeLayout and whose slots 1 to 4 come from
 * the ids registered below. The constructor passes these views to the superclass, tags the root
 * and calls invalidateAll, so one rebind pass runs and executeBindings clears the single dirty
 * flag.
 */
package cn.com.elradex.live.businiss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.businiss.R;

public class DaltaviaViewLiveVideoApplyBindingImpl extends DaltaviaViewLiveVideoApplyBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// These slot numbers decide which array positions the constructor casts, so changing a
		// number here means changing the matching cast.
		sViewsWithIds.put(R.id.image_icon, 1);
		sViewsWithIds.put(R.id.applyState, 2);
		sViewsWithIds.put(R.id.applyTime, 3);
		sViewsWithIds.put(R.id.teamLivePriceText, 4);
	}

	public DaltaviaViewLiveVideoApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public DaltaviaViewLiveVideoApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[3]
				, (android.widget.ImageView) bindings[1]
				, (com.daltavia.core.uikit.view.stateview.StateRelativeLayout) bindings[0]
				, (android.widget.TextView) bindings[4]
		);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Replaces the all-ones initial dirty value with 0x1 and requests a rebind;
		// hasPendingBindings reports true until executeBindings sets the flags back to zero.
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
