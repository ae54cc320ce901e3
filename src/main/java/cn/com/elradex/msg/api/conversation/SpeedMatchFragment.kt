/*
 * Runs a timed matching sequence for this screen. One second after the view is first created it
 * asks the presenter to match online, four seconds later to match a team, and 55 seconds after
 * that it shows a timeout toast. The presenter reports back through onConversationId, which opens
 * the conversation detail route. onDestroy tears down the event bus registration and the pending
 * steps.
 */
package cn.com.elradex.msg.api.conversation

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.logging.LogManager
import app.feature.chat.msg.api.match.contract.SpeedMatchCallback
import app.feature.chat.msg.api.match.presenter.SpeedMatchPresenter
import app.feature.chat.msg.common.event.SpeedMatchEvent
import cn.com.elradex.msg.api.databinding.MsgFragmentSpeedMatchBinding
import com.daltavia.core.uikit.containers.BaseFragment
import app.router.config.Router
import core.app.common.base.navigation.AnalyticsUtil
import app.event.bus.EventBusProxy as EventBusHelper
import app.common3.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpeedMatchFragment : BaseFragment(), SpeedMatchCallback {

    private val tag: String = SpeedMatchFragment::class.java.simpleName
    /**
     * Kept across view recreation, so onCreateView inflates and starts matching only once per
     * fragment instance.
     */
    private var binding: MsgFragmentSpeedMatchBinding? = null
    private var presenter: SpeedMatchPresenter? = null

    /**
     * Bound to the creating thread's looper; all three steps post here, so one
     * removeCallbacksAndMessages(null) cancels whichever is pending.
     */
    private val handler = Handler()
    private val onlineMatchRunnable = Runnable {
        LogManager.instance.logger().i(tag, "开始匹配线上用户...")
        // Clearing the flag before matchOnline(true) makes onDestroy send matchOnline(false) once
        // this step has run.
        matching = false
        presenter?.matchOnline(true)
        handler.postDelayed(teamMatchRunnable, 4000)
    }

    private val teamMatchRunnable = Runnable {
        LogManager.instance.logger().i(tag, "开始匹配小队长...")
        presenter?.matchTeam()
        // Timeline from creation: 1 s + 4 s + 55 s, so the toast fires at 60 s unless the fragment
        // is destroyed first.
        handler.postDelayed(timeoutRunnable, 55000)
    }

    private val timeoutRunnable = Runnable {
        ToastUtils.show("速配超时啦！")
        AnalyticsUtil.trackEvent()
    }

    fun initView() {
        setStatusColor(Color.parseColor("#131220"))
        binding?.svgView?.setSvg("speed_match.svga")
        binding?.backButton?.setOnClickListener(ClickTrackListener())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = MsgFragmentSpeedMatchBinding.inflate(inflater, container, false)

            // Needed for receiveSpeedMatch to get events; undone in onDestroy.
            EventBusHelper.register(this)
            initView()
            presenter = SpeedMatchPresenter(this)
            handler.postDelayed(onlineMatchRunnable, 1000)
            LogManager.instance.logger().i(tag, "开始匹配...")
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // A null token removes every posted runnable, stopping the chain at whatever step it
        // reached.
        handler.removeCallbacksAndMessages(null)
        if (!matching) {
            presenter?.matchOnline(false)
        }
    }

    // Stays true until the online match has been started
    private var matching = true

    override fun onConversationId(conversationId: String?) {
        // A null id is ignored.
        if (conversationId != null) {
            startConversation(conversationId)
        }
    }

    fun startConversation(conversationId: String) {
        // An id of "0" means no conversation, so nothing is tracked or opened.
        if (conversationId == "0") return

        AnalyticsUtil.trackEvent()
        val route = Router.build("/msg/conversation_detail")
        route.put("conversation_id", conversationId)
        route.put("conversation_sync", true)
        route.navigate()
    }

    /**
     * MAIN delivers the event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSpeedMatch(event: SpeedMatchEvent) {
        event.handle()
    }

    /**
     * Only records an analytics event on click.
     */
    private class ClickTrackListener : View.OnClickListener {
        override fun onClick(view: View?) {
            AnalyticsUtil.trackEvent()
        }
    }
}
