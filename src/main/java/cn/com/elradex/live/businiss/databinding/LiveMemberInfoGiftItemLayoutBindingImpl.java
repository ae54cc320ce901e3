/*
 * Concrete binding for the gift item layout. It maps four ids to array slots 1 to 4, passes them
 * to the parent in its parameter order, and keeps the root at slot 0 as rootLayout. Its dirty flag
 * goes to 1 on invalidateAll and to 0 on executeBindings, and no view values are written in
 * between.
 */
package cn.com.elradex.live.businiss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.businiss.R;

public class LiveMemberInfoGiftItemLayoutBindingImpl extends LiveMemberInfoGiftItemLayoutBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// view_bg sits at index 1 and is passed as the parent's viewBg; iv_avatar at index 4
		// becomes avatarImage.
		sViewsWithIds.put(R.id.view_bg, 1);
		sViewsWithIds.put(R.id.iv_gift, 2);
		sViewsWithIds.put(R.id.tv_gift_name_num, 3);
		sViewsWithIds.put(R.id.iv_avatar, 4);
	}

	@NonNull
	public final ConstraintLayout rootLayout;
	/**
	 * -1 means all dirty, so a pending binding is reported until the first execution.
	 */
	public long mDirtyFlags = -1;

	public LiveMemberInfoGiftItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 5 slots: the root plus the four mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public LiveMemberInfoGiftItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The arguments go in the order 4, 2, 3, 1 because the parent lists the avatar first and
		// the background last. Index changes above must be mirrored here.
		super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[1]);
		// The parent has no field for the root ConstraintLayout, so this subclass keeps it and
		// clears its tag.
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);

		setRootTag(root);
		// Starts the first binding pass, which only clears the dirty flag.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
			return;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any non-zero flag counts as pending.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		// Requested outside the synchronized block, after the flag is set.
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}
}
