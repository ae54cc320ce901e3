/*
 * Shows a popup tip with the on-mic bonus rate, and keeps making the view hop in place while the
 * tip is up. show stores the dismiss callback and guide info, and if the tip is not already up,
 * calls showWeakGuide. That makes the view visible, fills in the text and starts a repeating
 * animation coroutine in the caller's scope. isShowing is read from that coroutine's job, so
 * dismiss cancels the job and the current animator, hides the view and then runs the stored
 * callback.
 */
package com.velneto.game.mining.view.guideview

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.garden.guide.GuideBase
import app.garden.route.ResIdsB
import app.garden.ui2.HandHintAnimator
import app.jalverix.GardenGameDataRepository
import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.cydanix.makeVisible
import com.velneto.game.mining.databinding.ViewFarmOnMicTipsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import popup.PopupView

class OnMicWeakGuideTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), PopupView {
    private var tipsAnimJob: Job? = null
    private var tipsAnimator: AnimatorSet? = null
    val binding = ViewFarmOnMicTipsBinding.inflate(LayoutInflater.from(context), this)

    override var info: GuideBase? = null
    private var onDismiss: (() -> Unit)? = null

    private fun dismissWeakGuide() {
        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()
        gone()
    }

    private fun showWeakGuide(scope: CoroutineScope): Boolean {
        if (tipsAnimJob?.isActive == true) return true
        makeVisible()
        // The rate is turned into a whole percentage by multiplying and truncating, so a rate of
        // 0.25 shows as 25.
        val text = GardenGameDataRepository.instance.gardenInfo.onMicAddRate.times(100).toInt()
        binding.tipsText.text = resources.getString(ResIdsB.onMicAddRateTips, text.toString())
        // Repeat the hop animation every two seconds while the job is alive
        tipsAnimJob = scope.launch {
            while (isActive) {
                // A new animator is made on each pass, with a 15dp hop, and stored so
                // dismissWeakGuide can cancel the latest one.
                tipsAnimator = HandHintAnimator.createDelegatedHopAnimation(this@OnMicWeakGuideTipsView, 15.dpToPxInt().toFloat())
                tipsAnimator?.start()
                delay(2000)
            }
        }
        return true
    }

    /**
     * Must only be called after show has set info, because a null info throws here.
     */
    override suspend fun canShow(): Boolean = info!!.functions.canShowFun.invoke()

    override fun dismiss() {
        dismissWeakGuide()
        onDismiss?.invoke()
    }

    /**
     * A null job, meaning the tip was never shown, counts as not showing.
     */
    override val isShowing: Boolean get() = tipsAnimJob?.isCompleted == false

    override fun show(
        scope: CoroutineScope, event: GuideBase, onDismiss: (() -> Unit)?
    ) {
        this.onDismiss = onDismiss
        info = event
        // A repeated show only replaces the callback and info and does not start a second loop.
        if (isShowing) return
        showWeakGuide(scope)
    }

}
