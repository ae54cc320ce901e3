/*
 * Declares the two view fields of the text loading binding, the root RelativeLayout and the
 * loading TextView, assigned once in the constructor from arguments the Impl subclass takes from
 * mapped slots 0 and 1.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DaltaviaViewTextLoadingBinding extends ViewDataBinding {

	@NonNull
	public final RelativeLayout rootLayout;
	@NonNull
	public final TextView loadingText;

	public DaltaviaViewTextLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView loadingText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.loadingText = loadingText;
	}
}
