/*
 * Pushes each animation frame's value to a ProgressHost as a progress update.
 */
package app.plugin.load;

import android.animation.ValueAnimator;

import app.widget.progress.ProgressHost;

public class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
	public final ProgressHost host;

	public AnimationUpdater(ProgressHost host) {
		this.host = host;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The cast only works if the animator yields Integer values, as ValueAnimator.ofInt does.
		int value = (int) animation.getAnimatedValue();
		this.host.updateProgress(0, true, value, true);
	}
}
