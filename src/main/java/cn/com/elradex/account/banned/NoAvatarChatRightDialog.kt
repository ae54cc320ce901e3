/*
 * Shows a dialog offering to open chat rights. It cannot be cancelled by back or outside touch and
 * is sized to 80% of the screen width. When its view is created it records an exposure event and
 * wires two taps: one posts an OpenChatRightEvent and closes the dialog, the other just closes it.
 * It listens on the event bus from onCreateView to onDestroyView, so an account kick-out event can
 * also close it. Every dismissal ends in onDismiss, which passes false to
 * AccountMessageApproach.setAccountMessageShow.
 */
package cn.com.elradex.account.banned

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.account.banned.databinding.NoAvatarChatRightDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.main.member.account.banned.BannedDialogManager as AccountMessageApproach
import app.session.AuthSession as AppSession
import app.util7.ScreenUtils as ScreenMetrics
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
import lib.core.module.common.event.OpenChatRightEvent
import org.greenrobot.eventbus.Subscribe

class NoAvatarChatRightDialog : BaseDialogFragment() {
    /**
     * Set only between onCreateView and onDestroyView; the !! reads below assume they run inside
     * that window.
     */
    private var binding: NoAvatarChatRightDialogLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NoAvatarChatRightDialogLayoutBinding.inflate(inflater, container, false)
        // Paired with the unregister in onDestroyView, so the subscriber stays on the bus only
        // while the view exists.
        EventBusHelper.register(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on any dismissal path (buttons or kick-out), so the show flag is reset however the
        // dialog closes.
        AccountMessageApproach.setAccountMessageShow(false)
    }

    @Subscribe
    fun accountKitOutEvent(accountKitOutEvent: AccountKitOutEvent) {
        // Only a kick-out closes the dialog. State-loss dismissal lets it close
        // even after state is saved.
        if (accountKitOutEvent.isKitOut()) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: a screen width of 1080 gives 1080 * 0.8 = 864.0, which toInt truncates to 864.
        binding!!.root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()
        // Only the two buttons or a kick-out event can close the dialog.
        isCancelable = false
        trackExposure()
        initListener()

    }

    /**
     * 初始化监听事件
     */
    fun initListener() {
        binding!!.openRightText.setOnClickListener {
            // This dialog only announces the choice; opening the right is left to whatever
            // subscribes to OpenChatRightEvent.
            EventBusHelper.post(OpenChatRightEvent())
            dismissAllowingStateLoss()
        }

        binding!!.closeIcon.setOnClickListener {
            dismissAllowingStateLoss()

        }
    }

    /**
     * 曝光埋点
     */
    fun trackExposure() {
        // The popup_type value tells this popup apart within the shared common_popup_expose event.
        val event = analytics.event2.AnalyticsEvent("common_popup_expose")
        event.put("popup_type", "no_avatar_chat_right")
        // The safe call means nothing is tracked if getService returns null.
        app.analytics3.AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.track(event)
    }
}
