/*
 * Holds the current list of BitmapConsumer masks and broadcasts mask state changes. Each change
 * goes first to the RTC service, when one was given, and then to the subclass through onDispatch.
 * onClear empties the list and dispatches REMOVE with the now-empty list.
 */
package app.mask

import app.res.ids2.RtcLogger
import com.daltavia.core.rtc.service.IRtcService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger

abstract class MaskController(val rtcService: IRtcService?) : MaskCallback {

    val tag = MaskController::class.java.simpleName

    private val threadCounter = AtomicInteger(0)

    /**
     * Built only on first access; threads are named MaskController-0, MaskController-1 and so on
     * from threadCounter.
     */
    val executor: Lazy<ScheduledExecutorService> = lazy {
        Executors.newScheduledThreadPool(0) {
            Thread(it, "MaskController-${threadCounter.andIncrement}")
        }
    }

    var masks = arrayListOf<BitmapConsumer>()

    override fun onClear() {
        RtcLogger.getLogger().v(tag, "clearAllMask")
        masks.clear()
        dispatchState(MaskState.REMOVE, masks)
    }

    fun dispatchState(maskState: MaskState, masks: List<BitmapConsumer>) {
        RtcLogger.getLogger().v(tag, "dispatchMaskState :: state = $maskState, masks = $masks")

        // Sends a copy, so later changes to the list passed in do not reach the service.
        rtcService?.dispatchMaskState(maskState, masks.toMutableList())

        onDispatch(maskState, masks)
    }

    abstract fun onDispatch(maskState: MaskState, masks: List<BitmapConsumer>)
}
