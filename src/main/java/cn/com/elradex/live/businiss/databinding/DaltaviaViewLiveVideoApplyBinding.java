/*
 * Declares the view fields of the live video apply binding: two text views, an icon and the
 * StateRelativeLayout root, each assigned once by the constructor.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;

public abstract class DaltaviaViewLiveVideoApplyBinding extends ViewDataBinding {

	@NonNull
	public final TextView applyState;
	@NonNull
	public final TextView applyTime;
	@NonNull
	public final ImageView imageIcon;
	@NonNull
	public final StateRelativeLayout rootLayout;

	/**
	 * The argument order must match the casts in the Impl subclass, which passes array slots 2, 3,
	 * 1 and 0 for these four views.
	 */
	public DaltaviaViewLiveVideoApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView applyState, TextView applyTime, ImageView imageIcon, StateRelativeLayout rootLayout, TextView teamLivePriceText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.applyState = applyState;
		this.applyTime = applyTime;
		this.imageIcon = imageIcon;
		this.rootLayout = rootLayout;
	}
}
