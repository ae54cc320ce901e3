/*
 * Wraps an inflated view as a ViewBinding without child references; bind throws
 * NullPointerException for null, and getRoot returns that same view.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DaltaviaViewVideoPresenterBinding implements ViewBinding {

	@NonNull
	private final View rootView;

	private DaltaviaViewVideoPresenterBinding(@NonNull View rootView) {
		this.rootView = rootView;
	}

	public static DaltaviaViewVideoPresenterBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new DaltaviaViewVideoPresenterBinding(rootView);
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
