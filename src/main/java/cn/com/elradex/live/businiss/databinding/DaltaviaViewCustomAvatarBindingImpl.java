/*
 * Binds an avatar layout of a root RelativeLayout and four child views that have ids, with no
 * variables to observe. mapBindings fills a five-slot array from the layout. The constructor hands
 * slots 1 to 4 to the superclass and keeps slot 0 as the root. invalidateAll then sets the one
 * dirty bit so that a rebind pass runs, and executeBindings in that pass only clears the flag.
 */
package cn.com.elradex.live.businiss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.businiss.R;

public class DaltaviaViewCustomAvatarBindingImpl extends DaltaviaViewCustomAvatarBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Each id maps to its slot in the bindings array, with slot 0 kept for the root, which is
		// why mapBindings is given a size of 5.
		sViewsWithIds.put(R.id.customAvatarLayout, 1);
		sViewsWithIds.put(R.id.imgAvatar, 2);
		sViewsWithIds.put(R.id.imgRole, 3);
		sViewsWithIds.put(R.id.guardIcon, 4);
	}

	// views
	@NonNull
	public final RelativeLayout mboundView0;

	public DaltaviaViewCustomAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public DaltaviaViewCustomAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.RelativeLayout) bindings[1]
				, (android.widget.ImageView) bindings[4]
				, (android.widget.ImageView) bindings[2]
				, (android.widget.ImageView) bindings[3]
		);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Overwrites the all-ones field initializer with the single flag 0x1, which stays set
		// until executeBindings runs.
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
