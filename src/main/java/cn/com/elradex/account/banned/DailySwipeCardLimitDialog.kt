/*
 * Shows a dialog 80% of the screen wide once the daily swipe count is used up, and it closes on an
 * account kick-out event. The open-live text sends an analytics event and does not dismiss. The
 * back text dismisses the dialog. Event bus registration lasts from onCreateView to onDestroyView,
 * and every dismissal clears the swipe-limit showing flag in BannedDialogManager.
 */
package cn.com.elradex.account.banned

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.member.account.banned.BannedDialogManager
import cn.com.elradex.account.banned.databinding.DailySwipeCardLimitDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import app.util7.ScreenUtils as ScreenMetrics
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent as AnalyticsEventBuilder
import analytics.AnalyticsTracker
import app.tracking3.AnalyticsTrackerHolder
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
/**
 * 每天上滑操作次数限制
 */
class DailySwipeCardLimitDialog : BaseDialogFragment() {
    /**
     * Valid only between onCreateView and onDestroyView. The getter throws outside that span.
     */
    private var _binding: DailySwipeCardLimitDialogLayoutBinding? = null
    private val binding: DailySwipeCardLimitDialogLayoutBinding
        get() = _binding!!

    @Subscribe
    fun accountKitOutEvent(event: AccountKitOutEvent) {
        // Only events whose isKitOut() is true close the dialog.
        if (event.isKitOut()) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DailySwipeCardLimitDialogLayoutBinding.inflate(inflater, container, false)
        EventBusHelper.register(this)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether from the back text, a kick-out or the system.
        BannedDialogManager.setSwipeLimitShowing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a 1080-pixel-wide screen the root becomes 864 pixels wide.
        binding.root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()

        binding.openLiveText.setOnClickListener {
            // When no tracker service is registered, the click logs nothing.
            val tracker: AnalyticsTracker? =
                    AnalyticsRegistry.getService(
                            AnalyticsTrackerHolder::class.java
                    )

            // The event records the action "begin_to_show" for the popup named "swip_limit_popup".
            tracker?.track(AnalyticsEventBuilder().apply {
                setAction("begin_to_show")
                setPopupName("swip_limit_popup")
            })

            context?.let {

            }
        }

        // The back text is the dialog's only explicit close control.
        binding.backText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
