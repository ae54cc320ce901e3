/*
 * Concrete binding for the likes list item. mapBindings fills a nine-slot array: the root at index
 * 0 and eight mapped ids at 1 to 8. The constructor then passes those slots, reordered, to the
 * parent's typed fields. A dirty-flag word tracks pending work, but executeBindings has no
 * expressions to run and only clears it.
 */
package cn.com.elradex.live.businiss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.businiss.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.UiKitSvgView;

public class LiveLikesItemBindingImpl extends LiveLikesItemBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// The index for each id is its slot in the bindings array. siv_header at 1 becomes
		// avatarImage, and v_divide_item_bottom_line at 8 becomes dividerBottomLine.
		sViewsWithIds.put(R.id.siv_header, 1);
		sViewsWithIds.put(R.id.iv_circle, 2);
		sViewsWithIds.put(R.id.aiv_ic_live_status, 3);
		sViewsWithIds.put(R.id.tv_nick_name, 4);
		sViewsWithIds.put(R.id.tv_age_loc_relation, 5);
		sViewsWithIds.put(R.id.v_btn_bg, 6);
		sViewsWithIds.put(R.id.live_status_svga, 7);
		sViewsWithIds.put(R.id.v_divide_item_bottom_line, 8);
	}

	/**
	 * Initially -1, so the binding reports pending work until executeBindings runs once.
	 */
	public long mDirtyFlags = -1;

	public LiveLikesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 9 slots: the root at index 0 plus the eight ids mapped above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public LiveLikesItemBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Reorders the array to match the parent's parameters. For example, index 4 (tv_nick_name)
		// goes to tvNickName and index 5 (tv_age_loc_relation) goes to tvAgeLocRelation, even
		// though the parent lists the age text first.
		super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (UiKitSvgView) bindings[7], (ShapeableImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (RelativeLayout) bindings[6], (View) bindings[8]);
		// rootLayout here is bindings[0], the root passed to the parent. Its tag is cleared after
		// mapping.
		rootLayout.setTag(null);

		setRootTag(root);
		// Marks everything dirty and schedules a rebind, which only resets the flag.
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
			// Non-zero means pending. That covers the initial -1 as well as the 1 written by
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
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are declared, so every change returns false and causes no rebind.
		switch (localFieldId) {
			default:
				return false;
		}
	}
}
