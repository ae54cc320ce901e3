/*
 * Holds an inflated view as a ViewBinding with no child fields; bind throws NullPointerException
 * naming rootView for a null argument, and getRoot returns the exact view passed to bind.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DaltaviaViewVideoAddFriendBtnBinding implements ViewBinding {

	@NonNull
	private final View rootView;

	private DaltaviaViewVideoAddFriendBtnBinding(@NonNull View rootView) {
		this.rootView = rootView;
	}

	public static DaltaviaViewVideoAddFriendBtnBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new DaltaviaViewVideoAddFriendBtnBinding(rootView);
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
