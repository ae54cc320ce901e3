/*
 * Displays a guide hint overlay: show adds the view through ViewUtils and runs a coroutine that
 * pulses a hand-hint animation on it every two seconds, and dismiss cancels the coroutine, removes
 * the view and fires the saved callback. A single job field holds the state, guarding against a
 * second start and backing isShowing.
 */
package com.velneto.game.mining.view.guideview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.garden.guide.GuideBase
import app.garden.ui2.HandHintAnimator
import com.cydanix.ViewUtils
import com.velneto.game.mining.databinding.ViewFarmStealPlaymateTipsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import popup.PopupView

class FarmGameStealPlaymateGuideTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), PopupView {

    val binding = ViewFarmStealPlaymateTipsBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * canShow dereferences this with !!, so it needs a value from show or a direct assignment
     * first.
     */
    override var info: GuideBase? = null
    private var onDismiss: (() -> Unit)? = null
    /**
     * Null before any show; once cancelled it stays assigned but inactive.
     */
    private var redPacketAnimJob: Job? = null

    private fun dismissRedPacketNavigation() {
        // Cancellation takes effect at the loop's next delay, so a pulse in progress can still
        // complete.
        redPacketAnimJob?.cancel()
        ViewUtils.remove(this)
    }

    private fun showRedPacketNavigation(scope: CoroutineScope) {
        // An active loop means the view is already added, so a repeat call adds nothing and starts
        // no new loop.
        if (redPacketAnimJob?.isActive == true) {
            return
        }
        ViewUtils.add(this)
        // Replays the animation every two seconds while the scope is active
        redPacketAnimJob = scope.launch {
            while (isActive) {
                HandHintAnimator.createPulseAnimation(this@FarmGameStealPlaymateGuideTipsView).start()
                delay(2000)
            }
        }
    }

    override suspend fun canShow(): Boolean = info!!.functions.canShowFun.invoke()

    /**
     * Reads false with no job and becomes false after a cancel once the job has finished
     * cancelling.
     */
    override val isShowing: Boolean get() = redPacketAnimJob?.isCompleted == false

    override fun show(
        scope: CoroutineScope,
        event: GuideBase,
        onDismiss: (() -> Unit)?
    ) {
        this.onDismiss = onDismiss
        this.info = event
        // Info and onDismiss are overwritten even if already showing, so a later show decides
        // which callback dismiss calls.
        if (isShowing) {
            return
        }
        showRedPacketNavigation(scope)
    }

    override fun dismiss() {
        dismissRedPacketNavigation()
        // Fires after the view is removed and the job is cancelled.
        onDismiss?.invoke()
    }
}
