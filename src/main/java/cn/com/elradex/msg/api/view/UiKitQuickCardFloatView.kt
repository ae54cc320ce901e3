/*
 * Floating view that cancels its show and hide animations and drops their listeners when it is
 * detached from the window.
 */
package cn.com.elradex.msg.api.view

import android.view.animation.Animation
import android.widget.RelativeLayout

class UiKitQuickCardFloatView protected constructor() : RelativeLayout(null) {

    private var hideAnimation: Animation? = null
    var matchReasons: List<String>? = null
        private set
    private var showAnimation: Animation? = null

    /**
     * Null is ignored, and the listener is cleared after the cancel so the animation no longer
     * holds it.
     */
    fun cancelAnimation(animation: Animation?) {
        if (animation != null) {
            animation.cancel()
            animation.setAnimationListener(null)
        }
    }

    fun setIM(isIm: Boolean) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation(this.hideAnimation)
        cancelAnimation(this.showAnimation)
    }
}
