/*
 * Holds an inflated view as a ViewBinding with no child fields; bind throws NullPointerException
 * naming rootView when given null, and getRoot returns the exact view passed to bind.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DaltaviaViewTwoVideoPresenterBinding implements ViewBinding {

	@NonNull
	private final View rootView;

	private DaltaviaViewTwoVideoPresenterBinding(@NonNull View rootView) {
		this.rootView = rootView;
	}

	public static DaltaviaViewTwoVideoPresenterBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new DaltaviaViewTwoVideoPresenterBinding(rootView);
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
