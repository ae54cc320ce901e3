/*
 * Declares the view and nested-binding fields of the video chat layout: three RelativeLayouts, the
 * music ImageView and the bindings of the two included layouts, each assigned once by the
 * constructor.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DaltaviaViewVideoChatBinding extends ViewDataBinding {

	@NonNull
	public final RelativeLayout videoLayout;
	@NonNull
	public final ImageView ktvMusicImage;
	@NonNull
	public final RelativeLayout rootLayout;
	@NonNull
	public final DaltaviaItemLiveDynamicBinding liveDynamicBinding;
	@NonNull
	public final RelativeLayout bottomLayout;
	@NonNull
	public final DaltaviaViewLiveVideoApplyBinding applyBinding;

	/**
	 * Arguments arrive in the order the Impl subclass casts array slots 1, 7, 8, 0, 4, 2, 5, 3 and
	 * 6, so this parameter list and those casts must change together.
	 */
	public DaltaviaViewVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout videoLayout, ImageView ktvMusicImage, ImageView liveIvLikeMe, RelativeLayout rootLayout, DaltaviaItemLiveDynamicBinding liveDynamicBinding, RelativeLayout bottomLayout, RelativeLayout publicScreenLayout, DaltaviaViewLiveVideoApplyBinding applyBinding, TextView textDivider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.videoLayout = videoLayout;
		this.ktvMusicImage = ktvMusicImage;
		this.rootLayout = rootLayout;
		this.liveDynamicBinding = liveDynamicBinding;
		this.bottomLayout = bottomLayout;
		this.applyBinding = applyBinding;
	}
}
