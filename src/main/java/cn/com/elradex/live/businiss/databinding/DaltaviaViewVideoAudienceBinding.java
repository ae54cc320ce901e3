/*
 * Wraps an inflated view as a ViewBinding that keeps no child references; bind throws
 * NullPointerException for null, and getRoot returns the same view it was given.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DaltaviaViewVideoAudienceBinding implements ViewBinding {

	@NonNull
	private final View rootView;

	private DaltaviaViewVideoAudienceBinding(@NonNull View rootView) {
		this.rootView = rootView;
	}

	public static DaltaviaViewVideoAudienceBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new DaltaviaViewVideoAudienceBinding(rootView);
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
