/*
 * Concrete binding for the label item layout. mapBindings places the root at index 0 and the three
 * mapped ids at 1 to 3. The constructor hands indexes 1 to 3 to the parent and keeps the root
 * itself as rootLayout. A dirty-flag word is set by invalidateAll and cleared by executeBindings,
 * with no expressions evaluated in between.
 */
package cn.com.elradex.live.businiss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.businiss.R;

public class LiveLabelItemLayoutBindingImpl extends LiveLabelItemLayoutBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// The id tv_label_bg fills the parent's labelBg field, which is typed as a plain View.
		sViewsWithIds.put(R.id.tv_label_bg, 1);
		sViewsWithIds.put(R.id.tv_label_content, 2);
		sViewsWithIds.put(R.id.tv_label_count, 3);
	}

	@NonNull
	public final ConstraintLayout rootLayout;
	/**
	 * -1 marks everything dirty until the first executeBindings resets it to 0.
	 */
	public long mDirtyFlags = -1;

	public LiveLabelItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Array size 4 is the root at index 0 plus the three ids mapped above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	public LiveLabelItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The parent takes the views in the same order as their indexes, 1 to 3, unlike other
		// bindings in this package.
		super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
		// The root ConstraintLayout is kept here because the abstract parent has no field for it.
		// Its tag is cleared right after.
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);

		setRootTag(root);
		// Registers this binding on the root and schedules the first pass. That pass only clears
		// the dirty flag.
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
			// Both -1 and 1 count as pending; only 0, set by executeBindings, means up to date.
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
		// Scheduled after the flag is set, and outside the lock.
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so every change is ignored.
		switch (localFieldId) {
			default:
				return false;
		}
	}
}
