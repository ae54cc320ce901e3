/*
 * Concrete video chat binding that owns two included layouts as child bindings. mapBindings fills
 * a nine-slot array: slot 0 is the root, slots 1 and 2 are the parents of the includes, slots 3
 * and 4 hold the included bindings, and slots 5 to 8 come from the ids below. The constructor tags
 * the views, attaches both children with setContainedBinding and calls invalidateAll; each rebind
 * then clears this binding's flags and runs the children's bindings.
 */
package cn.com.elradex.live.businiss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.businiss.R;

import androidx.databinding.library.baseAdapters.BR;

public class DaltaviaViewVideoChatBindingImpl extends DaltaviaViewVideoChatBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Slot 1 (videoLayout) includes the apply layout as binding slot 3, and slot 2
		// (bottomLayout) includes the live dynamic item as slot 4; the 9 matches the array size
		// given to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(9);
		sIncludes.setIncludes(1, new String[]{"daltavia_view_live_video_apply"}, new int[]{3}, new int[]{R.layout.daltavia_view_live_video_apply});
		sIncludes.setIncludes(2, new String[]{"daltavia_item_live_dynamic"}, new int[]{4}, new int[]{R.layout.daltavia_item_live_dynamic});
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.publicScreenLayout, 5);
		sViewsWithIds.put(R.id.text_divider, 6);
		sViewsWithIds.put(R.id.image_ktv_music, 7);
		sViewsWithIds.put(R.id.live_iv_like_me, 8);
	}

	public DaltaviaViewVideoChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public DaltaviaViewVideoChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 is the count of local fields, matching the two child bindings that onFieldChange
		// tells apart by id 0 and 1.
		super(bindingComponent, root, 2
				, (android.widget.RelativeLayout) bindings[1]
				, (android.widget.ImageView) bindings[7]
				, (android.widget.ImageView) bindings[8]
				, (android.widget.RelativeLayout) bindings[0]
				, (cn.com.elradex.live.businiss.databinding.DaltaviaItemLiveDynamicBinding) bindings[4]
				, (android.widget.RelativeLayout) bindings[2]
				, (android.widget.RelativeLayout) bindings[5]
				, (cn.com.elradex.live.businiss.databinding.DaltaviaViewLiveVideoApplyBinding) bindings[3]
				, (android.widget.TextView) bindings[6]
		);
		this.videoLayout.setTag(null);
		this.rootLayout.setTag(null);
		setContainedBinding(liveDynamicBinding);
		this.bottomLayout.setTag(null);
		setContainedBinding(applyBinding);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
		switch (localFieldID) {
			case 0:
				return onChangeApplyBinding(((DaltaviaViewLiveVideoApplyBinding) object), fieldID);
			case 1:
				return onChangeLiveDynamicBinding(((DaltaviaItemLiveDynamicBinding) object), fieldID);
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		// The children run after the flags are cleared, the apply layout first, so their views
		// update in the same pass as this one.
		executeBindingsOn(applyBinding);
		executeBindingsOn(liveDynamicBinding);
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	/* flag mapping
        flag 0 (0x1L): applyBinding
        flag 1 (0x2L): liveDynamicBinding
    flag mapping end*/

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x4 sits above the two child bits and marks a full rebind; both children are
			// invalidated as well so each redoes its own bindings.
			mDirtyFlags = 0x4L;
		}
		applyBinding.invalidateAll();
		liveDynamicBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (applyBinding.hasPendingBindings()) {
			return true;
		}
		if (liveDynamicBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public final boolean onChangeApplyBinding(DaltaviaViewLiveVideoApplyBinding ApplyBinding, int fieldID) {
		// Only a whole-object change notification (BR._all) sets the child's bit and reports a
		// change; any other field id returns false and leaves the flags untouched.
		if (fieldID == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeLiveDynamicBinding(DaltaviaItemLiveDynamicBinding LiveDynamicBinding, int fieldID) {
		if (fieldID == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
}
