/*
 * Animation listener with three empty callbacks, set to silence an animation's existing listener.
 */
package com.cydanix.msg.msg_api.view

import android.view.animation.Animation

class EmptyAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(anim: Animation) {}
    override fun onAnimationEnd(anim: Animation) {}
    override fun onAnimationRepeat(anim: Animation) {}
}
