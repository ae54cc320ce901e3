/*
 * Passes a view animation's start and end on to a KTVVideoLyricView.AnimationCallback, logging
 * each. Repeats are ignored, and a null callback leaves only the logs.
 */
package cn.com.elradex.live.businiss.ktv.view

import android.view.animation.Animation
import app.log6.LogUtil
class TranslateAnimationListener(private val callback: KTVVideoLyricView.AnimationCallback?) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        LogUtil.d(KTVVideoLyricView.getTag(), "startTranslateAnimation :: onAnimationStart ::")
        // The start is also reported through onAnimationEnd; only the startState phase tells it
        // apart from the real end.
        callback?.onAnimationEnd(KTVVideoLyricView.AnimationCallback.AnimationPhase.startState())
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        LogUtil.d(KTVVideoLyricView.getTag(), "startTranslateAnimation :: onAnimationEnd ::")
        callback?.onAnimationEnd(KTVVideoLyricView.AnimationCallback.AnimationPhase.endState())
    }

}
