/*
 * Runs repeating bounce and scale animations on views. Each loop is a coroutine in the owner's
 * lifecycleScope that starts a fresh animator every two seconds while the owner is at least
 * STARTED. Two maps, one per animation kind, hold the current job for each view. Each start
 * cancels that view's previous job of the same kind before launching a new one. A completion
 * handler removes a map entry only if the entry still holds the same job.
 */
package app.garden.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.log6.LogFacade
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Цикличные анимации (репит) с защитой от дублирования.
 *
 * Контракты:
 * - повторный start* для того же view гарантирует, что старый loop не продолжит работать;
 * - cancelAll() безопасно останавливает все клиентские loop-джобы.
 */
class LoopAnimController {

    /**
     * Live bounce jobs keyed by view. An entry leaves on stop, on cancelAll, or when its job
     * completes.
     */
    private val downUpJobs = mutableMapOf<View, Job>()

    private val scaleJobs = mutableMapOf<View, Job>()

    fun cancelAll() {
        try {
            // The values are copied first because completion handlers may remove entries from this
            // map while it is being iterated.
            downUpJobs.values.toList().forEach { it.cancel() }
            downUpJobs.clear()

            scaleJobs.values.toList().forEach { it.cancel() }
            scaleJobs.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startDownUpAnim(owner: LifecycleOwner, animView: View) {
        stopDownUpAnim(animView)

        val job = owner.lifecycleScope.launch {
            // The inner block is cancelled when the owner drops below STARTED and relaunched when
            // it returns. The outer job ends only when it is cancelled or the scope ends.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    GardenAnimator.playTranslateBounce(animView).start()
                    // Starts are two seconds apart, and the delay is where cancellation takes
                    // effect.
                    delay(2000L)
                }
            }
        }

        downUpJobs[animView] = job

LogFacade.debug("TAG-hh", "put map: job=${downUpJobs[animView]}")
        job.invokeOnCompletion {
            // A replaced job may finish after its successor was stored, so this check keeps the
            // newer entry in place.
            if (downUpJobs[animView] == job) {

    LogFacade.debug("TAG-hh", "invokeOnCompletion: job=${downUpJobs.remove(animView)}")
            }
        }
    }

    fun stopDownUpAnim(animView: View) {
        val job = downUpJobs[animView]
        job?.cancel()
        // Removing the entry here frees the slot at once. Nothing happens if the view has no job.
        downUpJobs.remove(animView)

        LogFacade.debug("TAG-hh", "stopDownUpAnim: job=$job")
    }

    fun startScaleAnim(owner: LifecycleOwner, animView: View) {
        stopScaleAnim(animView)

        val job = owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    GardenAnimator.playScalePulse(animView).start()
                    delay(2000L)
                }
            }
        }

        scaleJobs[animView] = job
        job.invokeOnCompletion {
            if (scaleJobs[animView] == job) {
                scaleJobs.remove(animView)
            }
        }
    }

    fun stopScaleAnim(animView: View) {
        val job = scaleJobs[animView]
        job?.cancel()
        scaleJobs.remove(animView)
    }
}
