/*
 * Shows the same tip layout as a plain view with no popup contract. show takes the container,
 * anchor and text directly and adds the view full-size while it is invisible. A runnable posted on
 * the anchor then sets the text, places the tip and image, and starts the hop animation. The
 * animation runs in the scope passed to show, so cancelling that scope or calling dismiss stops
 * it. Nothing restarts it if the view leaves and rejoins a window.
 */
package com.velneto.game.mining.view.guideview

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.garden.ui2.HandHintAnimator
import app.spine.ViewLocationUtil
import location.convertRectForView
import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.velneto.game.mining.databinding.ViewMiningGameStealPlaymateTipsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MiningSwitchTabWeakGuideTipsView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewMiningGameStealPlaymateTipsBinding.inflate(LayoutInflater.from(context), this)

    private var tipsAnimator: AnimatorSet? = null
    private var tipsAnimJob: Job? = null

    private var onDismiss: (() -> Unit)? = null

    private fun relocation(scope: CoroutineScope, targetGroup: ViewGroup, targetView: View) {
        val tipsView = binding.tipsStealPlaymate
        val location = ViewLocationUtil.getViewLocation(tipsView)
        val targetLocation = ViewLocationUtil.getViewLocation(targetView)

        // Center the tips horizontally above the target view
        val tipsX = targetLocation.x + targetLocation.width / 2 - location.width / 2
        // Subtracting 6dp leaves a gap above the target instead of an overlap. For example, a
        // target at y=500 and a tip 60px high at density 2 give 500 - 60 - 12 = 428.
        val tipsY = targetLocation.y - location.height - 6.dpToPxInt()

        location.x = tipsX
        location.y = tipsY

        // targetGroup is this full-size overlay, so the rect becomes coordinates local to it.
        val rect = convertRectForView(location, targetGroup)

        tipsView.x = rect.x.toFloat()
        tipsView.y = rect.y.toFloat()

        val imageView = binding.imageView
        imageView.x = tipsView.x - 44.dpToPxInt()
        imageView.y = tipsView.y - 33.dpToPxInt()

        showAnim(scope)
    }

    private fun showAnim(scope: CoroutineScope) {
        // Replays the hop animation every 2 seconds until the job is cancelled
        tipsAnimJob = scope.launch {
            while (true) {
                if (tipsAnimJob?.isActive == false) {
                    return@launch
                }
                val animator = HandHintAnimator.createHopAnimation(binding.root)
                animator.start()
                tipsAnimator = animator
                delay(2000)
            }
        }
    }

    /**
     * group and view may be null. Without a group the view is never attached; without an anchor
     * the text, position and animation are never set and the view stays invisible.
     */
    fun show(scope: CoroutineScope, group: ViewGroup?, view: View?, text: String?, onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
        makeInvisible()

        group?.run {
            addView(this@MiningSwitchTabWeakGuideTipsView2, ConstraintLayout.LayoutParams(-1, -1))
        }
        view?.post {
            binding.tipsStealPlaymate.text = text
            relocation(scope, this@MiningSwitchTabWeakGuideTipsView2, view)
            makeVisible()
        }
    }

    fun dismiss() {
        gone()
        (parent as? ViewGroup)?.removeView(this)

        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()

        // Runs last, after the view has been removed and the animation stopped.
        onDismiss?.invoke()
    }

    fun isShowing(): Boolean {
        // False until the posted runnable reveals the view, and false again once dismiss sets it
        // gone.
        return visibility == View.VISIBLE
    }

}
