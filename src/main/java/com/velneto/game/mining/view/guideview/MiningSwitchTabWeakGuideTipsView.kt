/*
 * Shows a tip text and image attached to a guide's target as a popup. show adds this view
 * full-size to the guide's container while it is invisible. A runnable posted on the anchor then
 * fills in the text, places the tip and image over the anchor, reveals the view and starts a
 * repeating hop animation. The animation job and its newest animator are shared by showAnim,
 * dismiss and the window callbacks: they are cancelled when the view leaves the window and
 * restarted when it comes back while still visible.
 */
package com.velneto.game.mining.view.guideview

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.garden.guide.GuideBase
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
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import popup.PopupView

class MiningSwitchTabWeakGuideTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), PopupView {

    private val binding = ViewMiningGameStealPlaymateTipsBinding.inflate(LayoutInflater.from(context), this)

    private var tipsAnimator: AnimatorSet? = null
    private var tipsAnimJob: Job? = null
    private var onDismiss: (() -> Unit)? = null

    override var info: GuideBase? = null

    private fun relocation(targetGroup: ViewGroup, targetView: View) {
        val tipsView = binding.tipsStealPlaymate
        // The tip's own size is read here, so this runs from the runnable that show posts on the
        // anchor, after both views have been added.
        val location = ViewLocationUtil.getViewLocation(tipsView)
        val targetLocation = ViewLocationUtil.getViewLocation(targetView)

        // Center the tips horizontally over the target view
        val tipsX = targetLocation.x + targetLocation.width / 2 - location.width / 2
        // Puts the tip's bottom edge 6dp below the target's top, so the tip overlaps the target
        // slightly. For example, a target at x=100 with width 200 and a tip of width 80 gives
        // tipsX = 100 + 100 - 40 = 160.
        val tipsY = targetLocation.y - location.height + 6.dpToPxInt()

        location.x = tipsX
        location.y = tipsY

        // show passes this full-size overlay as targetGroup, so the rect comes back as offsets
        // inside this view.
        val rect = convertRectForView(location, targetGroup)

        tipsView.x = rect.x.toFloat()
        tipsView.y = rect.y.toFloat()

        val imageView = binding.imageView
        // The image keeps a fixed offset of 44dp left and 33dp up from the tip's top-left corner,
        // so the two move together.
        imageView.x = tipsView.x - 44.dpToPxInt()
        imageView.y = tipsView.y - 33.dpToPxInt()

        showAnim()
    }

    private fun showAnim() {
        // Replays the hop animation every 2 seconds until the job is cancelled; a view already
        // taken off the window (dismissed before the posted relocation ran) starts none.
        if (!isAttachedToWindow) return
        // MainScope is not tied to the scope given to show, so only dismiss and
        // onDetachedFromWindow stop this loop; cancellation ends it at delay.
        tipsAnimJob = MainScope().launch {
            while (true) {
                if (tipsAnimJob?.isActive == false) {
                    return@launch
                }
                val animator = HandHintAnimator.createHopAnimation(binding.root)
                animator.start()
                // Only the newest animator is kept, so the cancels elsewhere stop just the current
                // hop.
                tipsAnimator = animator
                delay(2000)
            }
        }
    }

    /**
     * The scope parameter is not used here; the popup's lifetime follows dismiss and window
     * attachment instead.
     */
    override fun show(scope: CoroutineScope, info: GuideBase, onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
        this.info = info
        makeInvisible()

        val group = info.targets.container.get()
        val view = info.targets.anchor.get()

        group?.run {
            addView(this@MiningSwitchTabWeakGuideTipsView, ConstraintLayout.LayoutParams(-1, -1))
        }
        view?.post {
            binding.tipsStealPlaymate.text = info.data.text
            relocation(this, view)
            makeVisible()
        }
    }

    override fun dismiss() {
        // The view is hidden and detached before the animation is cancelled and onDismiss runs, so
        // the callback sees the view already gone.
        gone()
        (parent as? ViewGroup)?.removeView(this)

        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()

        onDismiss?.invoke()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only when an earlier loop was cancelled, as detachment does, and the view is
        // still visible; a view never shown has no job and is skipped.
        if (tipsAnimJob?.isCancelled == true && visibility == View.VISIBLE) {
            showAnim()
        }
    }

    override fun onDetachedFromWindow() {
        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override suspend fun canShow(): Boolean {
        // A null info, functions or canShowFun all give false.
        return info?.functions?.canShowFun?.invoke() == true
    }

    override val isShowing: Boolean
        get() = visibility == View.VISIBLE

}
