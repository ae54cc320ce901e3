/*
 * Wraps an already inflated view as a ViewBinding that holds no child references: bind rejects a
 * null root with a NullPointerException naming rootView, otherwise wraps it, and getRoot returns
 * that same view.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DaltaviaViewFullVideoPresenterBinding implements ViewBinding {

	@NonNull
	private final View rootView;

	private DaltaviaViewFullVideoPresenterBinding(@NonNull View rootView) {
		this.rootView = rootView;
	}

	public static DaltaviaViewFullVideoPresenterBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new DaltaviaViewFullVideoPresenterBinding(rootView);
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
