/*
 * Shows a dialog for insufficient MDZ that back press and outside taps cannot close. It has two
 * exits, and each records an analytics event under the point_insufficient popup type when a
 * tracker is registered, then dismisses. The go-live button also posts a LinkMicEvent on the event
 * bus before dismissing, leaving what follows to that event's subscribers. The binding and the
 * event bus registration last from onCreateView to onDestroyView, so a kit-out event closes it
 * only while the view exists. onDismiss sets the manager's showing flag to false.
 */
package cn.com.elradex.account.banned

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.member.account.banned.BannedDialogManager as DialogShowManager
import cn.com.elradex.account.banned.databinding.MineMdzNotEnoughDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent as AnalyticsEventBuilder
import analytics.AnalyticsTracker
import app.tracking3.AnalyticsTrackerHolder
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
import lib.core.common.shared.event.LinkMicEvent
import org.greenrobot.eventbus.Subscribe

/**
 * @Description: MDZ不足弹窗
 */
class MineMDZNotEnoughDialog : BaseDialogFragment() {

    private var _binding: MineMdzNotEnoughDialogLayoutBinding? = null

    /**
     * It throws if read outside the span between onCreateView and onDestroyView.
     */
    val binding: MineMdzNotEnoughDialogLayoutBinding
        get() = _binding!!

    @Subscribe
    fun accountKitOutEvent(event: AccountKitOutEvent) {
        if (event.isKitOut()){
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MineMdzNotEnoughDialogLayoutBinding.inflate(inflater, container, false)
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
        DialogShowManager.setMineMDZNotEnoughDialogShowing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding.root
        // 根据屏幕比例调整宽度
        root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()

        setCancelable(false)

        binding.goLiveButton.setOnClickListener {
            // The tracker is looked up per click, and tracking is skipped when none is registered.
            val tracker: AnalyticsTracker? = AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
            if (tracker != null) {
                val trackEvent = AnalyticsEventBuilder()
                trackEvent.setButtonContent("button_link_mic")
                trackEvent.setPopupType("point_insufficient")
                tracker.track(trackEvent)
            }
            // The event is posted before dismissing, while this dialog is still registered on the
            // bus.
            EventBusHelper.post(LinkMicEvent())
            dismissAllowingStateLoss()
        }
        binding.closeIcon.setOnClickListener {
            // This is the same lookup and null check as the go-live button, but the event is
            // tagged as a close.
            val tracker: AnalyticsTracker? = AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)
            if (tracker != null) {
                val trackEvent = AnalyticsEventBuilder()
                trackEvent.setButtonContent("button_close")
                trackEvent.setPopupType("point_insufficient")
                tracker.track(trackEvent)
            }
            // The close icon only tracks and dismisses; it posts no LinkMicEvent.
            dismissAllowingStateLoss()
        }
    }

}
