/*
 * Hosts the app's main screen: a bottom navigation bar whose tabs come from presenter-supplied
 * configs, a video float view shown only on tab position 1, and a top banner for incoming
 * messages. Launch data from the activity intent picks the first selected tab and may route
 * straight to a live, conversation or member page once tabs are built. EventBus handlers on the
 * main thread keep the badges, the unread count and the tab selection current. Each received
 * message triggers a message fetch, whose callback refreshes the unread count, shows the banner
 * while resumed, reposts the list and may vibrate.
 */
package cn.com.elradex.ui.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import cn.com.elradex.R
import cn.com.elradex.databinding.FragmentMainPageBinding
import cn.com.elradex.home.TabCardFragment
import cn.com.elradex.live.businiss.blindDateMoment.fragment.BlindDateMomentFragment
import cn.com.elradex.live.businiss.view.floatview.VideoFloatView

import com.daltavia.core.common.bean.IntentData
import com.daltavia.core.common.bean.InterestBallConfig
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.daltavia.core.common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.navigationbar.UiKitBottomNavigationBar
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationTab

import app.session.AuthSession as AppSession
import com.cydanix.home.HomePresenter as MainPresenter
import com.cydanix.home.HomeTabView as MainView
import app.module.core.home.main.exit.ExitChecker
import app.tab.config.TabConfig
import app.msg.contract.MsgListCallback as MsgListListener
import app.chat.ChatFrameRenderer as ChatInit
import app.msg.util.BadgeManager as MsgBadge
import unread.UnreadCountManager as MsgCenter
import app.msg.event.MsgListEvent
import app.notification.NotificationHelper as AppSubscribe
import app.notification.ChannelConfig as SubscribeType

import app.log6.LogUtil
import app.storage2.StorageManager
import lib.core.common.base.bean.AutoJumpPage
import lib.core.common.base.bean.TabIndex
import app.event.bus.EventBusProxy as EventBusHelper
import core.lib.ui.common.event.MineTabDotEvent as MineTabCountEvent
import lib.core.common.base.event.MineTabDotEvent
import lib.shared.core.common.event.ReceiveMsgEvent as MsgReceivedEvent
import lib.core.common.base.event.MsgUnreadEvent
import lib.core.common.base.event.RefreshMsgEvent
import base.kit.common.core.event.CardCountEvent as SwipeCardCountEvent
import app.event2.TabSelection
import core.app.common.base.navigation.AnalyticsUtil
import app.common3.ToastUtils
import app.router.config.Router
import parameter.ParameterType as SerializeType
import push.PushHelper
import app.base.ui.kit.navigation.TabStyle

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view: the presenter supplies tab configs through addTabs and updateTab,
 * and this class forwards badge and dot changes back to it.
 */
class MainFragment : BaseFragment(), MainView {

    private val tag: String = MainFragment::class.java.simpleName
    /**
     * Kept across view recreation, so the init steps in onCreateView run only while this is still
     * null.
     */
    private var binding: FragmentMainPageBinding? = null
    private var presenter: MainPresenter = MainPresenter(this)
    private var intentData: IntentData? = null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * callbacks post through it before touching views.
     */
    private var handler: Handler = Handler()
    /**
     * Gates the message banner, so it is only shown between onResume and onPause.
     */
    private var resumed: Boolean = false
    private val exitChecker = ExitChecker()
    /**
     * Last selected tab position, as reported by tabListener.
     */
    private var tabIndex = 0
    private var floatView: VideoFloatView? = null

    private var vibrator: Vibrator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the extra is missing or is not an IntentData; tab selection and auto
        // jump then fall back to defaults.
        intentData = activity?.intent?.getSerializableExtra("intent_data") as? IntentData
        LogUtil.info("PushNotifyService", "MainFragment-onCreate ::\nmIntentData = $intentData")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registers on every onCreateView; the only unregister is in onDestroy.
        EventBusHelper.register(this)
        // On later calls the existing binding is reused, so inflation, presenter attach and tab
        // setup are not repeated.
        if (null == binding) {
            binding = FragmentMainPageBinding.inflate(inflater, container, false)
            initView()
            // The presenter receives its context before it is asked to build tabs.
            presenter.attach(requireContext())
            presenter.initTabs()
        }
        LogUtil.info(tag, "onCreateView()")
        return binding?.root
    }

    private fun initView() {
        ChatInit.loadMessages()
        // Once loaded, this callback only posts a RefreshMsgEvent.
        presenter.fetchMessages(MsgListCallback())
        PushHelper.initialize(requireContext())

        // Posting defers float view inflation until after the current layout pass has been queued.
        binding?.container?.post {
            initViewFloatView2()
        }
        openNotificationIfNotSubscribed()
        // ExitChecker decides whether this back press closes the activity or only shows a toast.
        setOnBackListener {
            if (exitChecker.exit()) {
                requireActivity().finish()
            } else {
                ToastUtils.show("再按一次返回键退出")
            }
        }

        // May be null; vibrateForMessage and onDestroy use it through safe calls.
        vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    private fun initViewFloatView2() {
        LogUtil.info("MainActivity", "initViewFloatView()")
        val stubProxy = binding?.stubProxy ?: return
        // The stub inflates once; a failed or missing inflate leaves floatView null and ends
        // setup.
        floatView = stubProxy.viewStub?.inflate() as VideoFloatView?
        val view = floatView ?: return
        val tabView = view.findViewById<View>(R.id.ui_kit_navigation_item_tab)
        tabView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val floatView: VideoFloatView? = this@MainFragment.floatView
                if (floatView != null && true == floatView.isShowing()) {
                    tabView?.apply {
                        val loc = IntArray(2)
                        getLocationOnScreen(loc)
                        val temp = this@MainFragment.floatView?.findViewById<View>(R.id.live_view_touch)
                        val loc2 = IntArray(2)
                        temp?.getLocationOnScreen(loc2)
                    }
                }
            }

        })

        floatView?.clickListener = View.OnClickListener {
            LogUtil.debug(tag, "floatView?.clickListener")
            AnalyticsUtil.openPage(BlindDateMomentFragment())
        }
        // Starts in the non-tab-1 state, so the float view is reset until tab 1 is selected.
        updateBlindDateFloatView(0)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // Stops any vibration still running from vibrateForMessage.
        vibrator?.cancel()
    }

    /**
     * Each config yields a tab with separate active and inactive styles; a config without
     * fragmentClass is skipped by the continue, after its tab was built but before it is added.
     */
    override fun addTabs(configs: List<TabConfig>) {
        val navigationBar = binding?.navigationBar ?: return
        for (config in configs) {
            val tab = UiKitBottomNavigationTab(requireContext())
            tab.tabInActiveStyle = TabStyle().apply {
                title = config.title ?: ""
                titleColor = config.inactiveTextColor
                iconRes = config.inactiveIconRes
                backgroundColor = config.bgColor
            }
            tab.tabActiveStyle = TabStyle().apply {
                title = config.title?.let { "" + it } ?: ""
                titleColor = config.activeTextColor
                iconRes = config.activeIconRes
                backgroundColor = config.bgColorSelected
            }
            tab.tag = config.viewTag
            navigationBar.addItem(tab, config.fragmentClass ?: continue, config.viewTag)
        }

        // Defaults to 0 and becomes the position of tabInitIndex within TabIndex.values().
        var intentIndex = 0
        intentData?.tabInitIndex?.run {
            intentIndex = TabIndex.values().indexOf(intentData?.tabInitIndex)
        }

        val count = configs.size
        // configs must hold at least one item, since last() throws on an empty list. With 4
        // configs, intentIndex 2 selects configs[2].tabId, while 5 or -1 fall back to the last
        // config's tabId.
        var selectIndex = configs.last().tabId
        if (count > intentIndex && intentIndex >= 0) {
            selectIndex = configs[intentIndex].tabId
        }
        LogUtil.info("PushNotifyService", "MainFragment-addTabs :: tabIndex = $intentIndex, firstSelectPosition = $selectIndex")

        // Manager, container, listener and start position are all set before initialize2 runs.
        navigationBar.apply {
            setFragmentManager(childFragmentManager)
            setContainerId(R.id.main_container)
            setListener(tabListener)
            setCurrentPosition(selectIndex)
            initialize2()
        }
        // Runs after the bar is set up, so a routed page opens on top of the selected tab.
        handleAutoJump()
    }

    /**
     * Routes only when intentData exists and its id is non-null. Any other autoJumpPage value just
     * logs.
     */
    private fun handleAutoJump() {
        intentData?.let {
            LogUtil.info("PushNotifyService", "MainFragment-autoJumpFragment :: id = ${it.id}")
            when (it.autoJumpPage) {
                AutoJumpPage.LIVE_VIDEO -> {
                    if (null != it.id) {
                        val postcard = Router.build("/live/live_interest_ball")
                        postcard.withParam("config", InterestBallConfig(it.id), SerializeType.SERIALIZABLE)
                        postcard.navigation()
                        LogUtil.info("PushNotifyService", "MainFragment-autoJumpFragment :: LIVE_VIDEO ::")
                    }
                }
                AutoJumpPage.MSG_CONVERSATION -> {
                    if (null != it.id) {
                        val postcard = Router.build("/msg/conversation_detail")
                        postcard.withString("conversation_id", it.id)
                        postcard.navigation()
                        LogUtil.info("PushNotifyService", "MainFragment-autoJumpFragment :: MSG_CONVERSATION ::")
                    }
                }
                AutoJumpPage.MEMBER_DETAIL -> {
                    if (null != it.id) {
                        val postcard = Router.build("/detail/member_detail")
                        postcard.withString("id", it.id)
                        postcard.navigation()
                        LogUtil.info("PushNotifyService", "MainFragment-autoJumpFragment :: MEMBER_DETAIL ::")
                    }
                }
                else -> {
                    LogUtil.info("PushNotifyService", "MainFragment-autoJumpFragment :: OTHER ::")
                }
            }
        }
    }

    /**
     * The badge shows when hasBadge is set and is hidden otherwise. Both styles are rebuilt from
     * the config, replacing those set in addTabs.
     */
    override fun updateTab(index: Int, config: TabConfig) {
        val navigationBar = binding?.navigationBar ?: return
        val tab = navigationBar.getTab(index) ?: return
        if (config.hasBadge) {
            tab.showBadge(config.badgeCount)
        } else {
            tab.hideBadge()
        }
        tab.tabInActiveStyle = TabStyle().apply {
            title = config.title ?: ""
            titleColor = config.inactiveTextColor
            iconRes = config.inactiveIconRes
            backgroundColor = config.bgColor
        }
        tab.tabActiveStyle = TabStyle().apply {
            title = config.title ?: ""
            titleColor = config.activeTextColor
            iconRes = config.activeIconRes
            backgroundColor = config.bgColorSelected
        }
    }

    private val tabListener = object : UiKitBottomNavigationBar.OnTabChangeListener {
        override fun onTabReselected(position: Int?, tag: String?) {
            LogUtil.debug(this@MainFragment.tag, "tabListener\$onReSelect :: position = $position, tag = $tag")
        }

        override fun onTabSelected(position: Int?, tag: String?) {
            LogUtil.debug(this@MainFragment.tag, "tabListener\$onSelect :: position = $position, tag = $tag")
            // A null position is treated as 0.
            tabIndex = position ?: 0
            updateBlindDateFloatView(tabIndex)
        }

        override fun onTabUnselected(position: Int?, tag: String?) {
            LogUtil.debug(this@MainFragment.tag, "tabListener\$onUnSelect :: position = $position, tag = $tag")
        }
    }

    /**
     * Example: selecting position 1 calls setView on the float view; positions 0 or 2 call reset.
     */
    private fun updateBlindDateFloatView(tabIndex: Int) {
        LogUtil.debug(tag, "updateBlindDateMomentFloatView($tabIndex)")
        if (1 == tabIndex) {
            floatView?.setView(context)
        } else {
            floatView?.reset()
        }
    }

    /**
     * Selects the tab whose index the event gives; run by selectMainTab after a delay.
     */
    internal class SelectTabRunnable(val tabBar: UiKitBottomNavigationBar, val event: TabSelection) : Runnable {
        override fun run() {
            tabBar.selectTab(event.getMainTabIndex())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MsgReceivedEvent) {
        // Events without a message, or whose message has a hint, are ignored.
        val msg = event.msg ?: return
        if (null != msg.hint) {
            return
        }
        // A message sync runs per received message; its callback refreshes the unread count, the
        // banner, the list and the vibration.
        presenter.fetchMessages(object : MsgListListener {
            override fun onMsgsLoaded(msgList: List<MsgBean>?) {
                updateMsgUnreadCount(null)

                // Posted through the handler; if the fragment is paused by then, no banner is
                // shown.
                handler.post {
                    if (resumed) {
                        binding?.topFloatView?.showMessage(msg)
                    }
                }
                // A null list is not reposted, but the unread update and the vibration still run.
                msgList?.let { EventBusHelper.post(MsgListEvent(msgList)) }

                vibrateForMessage(msg)
            }
        })
    }

    /**
     * No vibration for the current member's own messages, or when the stored switch is off; the
     * switch defaults to on.
     */
    private fun vibrateForMessage(msg: MsgBeanImpl) {
        if (msg.selfMemberId == AppSession.session().currentMemberId()) {
            return
        }

        if (!StorageManager.instance().getBoolean("msg_vibrate_switch", true)) {
            return
        }
        // Waits 500 ms, vibrates 300 ms, and the -1 repeat index plays the pattern once.
        vibrator?.vibrate(longArrayOf(500, 300), -1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectMainTab(event: TabSelection) {
        LogUtil.info(tag, "selectMainTab :: position = ${event.getMainTabIndex()}")
        // Selection runs 50 ms later on the navigation bar's queue.
        binding?.navigationBar?.postDelayed(SelectTabRunnable(binding?.navigationBar!!, event), 50)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCanSwipeCardCount(event: SwipeCardCountEvent?) {
        LogUtil.info(tag, "updateMsgUnreadCount")
        // The count converts to Int and goes to the tab whose fragment class is TabCardFragment; a
        // null event or count changes nothing.
        event?.count?.let { count -> setTabCount(count.toInt()) { it.fragmentClass == TabCardFragment::class.java } }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMsgUnreadCount(event: MsgUnreadEvent? = null) {
        LogUtil.info(tag, "updateMsgUnreadCount")
        // The count arrives in a callback and is applied through the handler, updating both the
        // tab badge and the badge manager.
        MsgCenter.getUnreadCount {
            handler.post {
                LogUtil.info(tag, "updateMsgUnreadCount count = $it")
                presenter.updateTabBadge(it)
                MsgBadge.updateBadgeCount(it)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateShowMineTabDot(event: MineTabDotEvent) {
        LogUtil.info(tag, "updateMsgUnreadCount")
        presenter.updateTabDot(event.value())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateShowMineTabDot(event: MineTabCountEvent) {
        LogUtil.info(tag, "updateMsgUnreadCount")
        // A null count becomes 0, which hides the badge on the tab whose tabId equals
        // mineTabIndex.
        setTabCount(event.count ?: 0) { it.tabId == presenter.tabLayout.mineTabIndex }
    }

    /**
     * Shows the count on the first tab that matches; 0 hides the badge.
     */
    private fun setTabCount(count: Int, match: (TabConfig) -> Boolean) {
        // Example: count 3 copies the config with showDot true and badgeText "3"; the tabId is
        // passed as updateTab's index.
        presenter.tabLayout.tabs.firstOrNull(match)
            ?.let { updateTab(it.tabId, it.copy(showDot = count > 0, badgeText = count.toString())) }
    }

    /**
     * Nested, not inner, so it holds no fragment reference and only posts a refresh event.
     */
    class MsgListCallback : MsgListListener {
        override fun onMsgsLoaded(msgList: List<MsgBean>?) {
            EventBusHelper.post(RefreshMsgEvent())
        }
    }

    /**
     * The notification page opens only while the subscribe channel is disabled, so this can repeat
     * on every first view creation.
     */
    private fun openNotificationIfNotSubscribed() {
        if (AppSubscribe.isChannelEnabled(SubscribeType.SUBSCRIBE.id)) {
            return
        }
        Router.build("/open/notification").navigation()
    }


}
