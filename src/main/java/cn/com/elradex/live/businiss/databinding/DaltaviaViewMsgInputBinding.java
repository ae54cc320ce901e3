/*
 * Wraps a RelativeLayout root as a ViewBinding with no child references: bind throws
 * NullPointerException for a null view and ClassCastException when the view is not a
 * RelativeLayout, and getRoot returns it already typed.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DaltaviaViewMsgInputBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	private DaltaviaViewMsgInputBinding(@NonNull RelativeLayout rootView) {
		this.rootView = rootView;
	}

	public static DaltaviaViewMsgInputBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new DaltaviaViewMsgInputBinding((RelativeLayout) rootView);
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}
}
