/*
 * Concrete binding for the invite list layout. It maps view ids to slots in a bindings array,
 * passes those views to the abstract parent, and keeps a dirty-flag word. The flag is set by
 * invalidateAll and cleared by executeBindings. Because the layout has no bound expressions, a
 * rebind only resets the flag.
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

import com.daltavia.core.uikit.view.recyclerview.PreLoadRecyclerView;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

public class LiveInviteItemListFragmentBindingImpl extends LiveInviteItemListFragmentBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// The numbers are indexes into the array returned by mapBindings. Index 0 is reserved for
		// the root, so these ids take 1 to 3.
		sViewsWithIds.put(R.id.refreshView, 1);
		sViewsWithIds.put(R.id.recyclerView, 2);
		sViewsWithIds.put(R.id.tv_empty, 3);
	}

	/**
	 * Starts at -1, meaning everything is dirty, so hasPendingBindings reports true until the
	 * first executeBindings clears it.
	 */
	public long mDirtyFlags = -1;

	public LiveInviteItemListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 4 is the array size: the root at index 0 plus the three ids mapped above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	public LiveInviteItemListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The array order differs from the constructor's parameter order. Index 2 (recyclerView)
		// goes to the recycler parameter and index 1 (refreshView) goes to the refresh parameter,
		// so both arrays must change together.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (PreLoadRecyclerView) bindings[2], (RefreshLayout) bindings[1], (TextView) bindings[3]);
		// Clears the tag the root view carried for binding lookup, so the tag no longer stands in
		// for a binding.
		rootLayout.setTag(null);

		// Stores this binding on the root view so it can be retrieved from that view later, for
		// example through DataBindingUtil.getBinding.
		setRootTag(root);
		// Marks everything dirty and schedules the first binding pass.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// With no expressions to evaluate, executing bindings only clears the dirty flag,
			// which makes hasPendingBindings return false.
			mDirtyFlags = 0;
			return;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any non-zero value counts as pending, whether the initial -1 or the 1 set by
			// invalidateAll.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets the flag under the lock, then requests the rebind outside it, so the lock is
			// not held while the rebind is scheduled.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The layout observes no fields, so every field change reports false and never triggers a
		// rebind.
		switch (localFieldId) {
			default:
				return false;
		}
	}
}
