/*
 * Main screen of the app: it sets up an edge-to-edge window, installs the navigator on the root
 * container and, in onCreate, opens a login guide or MainFragment depending on AuthSession. It is
 * registered on EventBusProxy from onCreate until onDestroy, and many of its methods are
 * subscribers. These subscribers turn bus events into floating views attached to
 * main_activity_container or app_float_container, into dialogs shown through NavigatorHolder, or
 * into calls on PopupStrategyManager. Several bubble handlers share a gate that drops them when a
 * ConversationFragment is on top, or when the current room is playing a TT game or has mode 100. A
 * main-looper Handler drives a five-second countdown on the grab-order button, and ui_adapter_cfg
 * from the active configuration decides screen adaptation in both getResources and usePtAdapterUI.
 */
package com.cydanix

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.com.elradex.R
import cn.com.elradex.login.api.mvp.view.LoginGuideFragment
import cn.com.elradex.login.api.mvp.view.LoginGuideFragmentV2
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.bean.GlobalViewData
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyInviteDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyReceiveCallbackDialog
import com.cydanix.dranolor.dranolor_api.view.DranoLorBottomFloatDelView
import com.cydanix.dranolor.dranolor_api.view.DranoLorTopFloatView
import com.cydanix.dranolor.dranolor_api.view.DranoLorTopFloatViewTie
import com.cydanix.dranolor.dranolor_api.view.GlobalCommonFloatView
import com.cydanix.dranolor.dranolor_api.view.GlobalCommonGiftFloatView
import com.cydanix.dranolor.dranolor_api.view.GlobalHandHoldFloatView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveHighPriceGiftFloatView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveNationalDayCakeFloatView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveNewRelationBindFloatView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveOfficialAnnounceFloatView
import com.cydanix.home.MainFragment
import com.cydanix.im.MainImHandler
import com.cydanix.zalvonor.ZalvonorManager
import cn.com.elradex.msg.api.conversation.ConversationFragment
import com.cydanix.msg.msg_api.view.CpAchievementFloatView
import com.cydanix.msg.msg_api.view.MsgTopFloatView
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.daltavia.business.gift.api.ui.GiftEffectView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.navigation.container.NavHostActivity
import com.daltavia.core.uikit.DialogController.DialogEnqueueManager
import com.daltavia.core.uikit.DialogController.DialogQueueManager
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.containers.ThemeStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.LogManager
import app.logging.sink.LogWriter
import privacy.protocol.PrivacyProtocolManager
import app.init.MainApplication
import app.config6.ConfigManager
import app.ui.adapter.ScreenAdapter
import app.event2.ActivityResultEvent
import event.value.CheckInviteCodeEvent
import app.event2.CpAchievementEvent
import app.event2.RoomMessageEvent
import event.FinishAppEvent
import app.event2.RoomPopupEvent
import app.event2.PairCountEvent
import app.event2.CoupleRingEvent
import app.event2.RoomPairEvent
import app.event2.RelationshipEvent
import app.event2.EffectDialogEvent
import event.DranoLorRoomSendGiftEvent
import app.event2.GiftSendEvent
import app.event2.NoPayloadEventK
import app.event2.ShowEvent as RoomPopDismissEvent
import event.ShowGrabEvent
import dranolor.room.BottomShowListener
import dranolor.room.DranoLorFloatHelper
import dranolor.room.HostActiveMonitor
import live.room.model.DranoLorImEvent
import app.encounter.PopupStrategyManager
import app.msg.event.FamilyInviteEvent
import app.msg.event.NotificationEvent
import app.msg.event.RoomPopEvent
import app.msg.event.ShowEvent
import app.msg.event.TopBossEvent
import app.msg.event.SilentEvent
import app.savedstate.SavedStateHelper
import app.common.util.isNullish
import app.log6.LogFacade
import app.util6.PrefsStore
import app.boot.QuadeLioService
import app.gift.effect.GiftEffectManager
import app.moment.publish.MomentPublishManager
import app.analytics3.AnalyticsSdk
import app.jalverix.JalveRixManager
import analytics.AnalyticsTracker
import app.event.bus.EventBusProxy
import bus.PrivacyAgreedEvent
import bus.ShowWssStateEvent
import appstate.AppStateEvent
import app.apm.ApmSdk
import analytics.event2.AnalyticsEvent
import app.privacy.PrivacyManager
import app.common3.AppGlobals
import app.session.AuthSession
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import zenrario.ZenraRioManager
import app.web.WebConfig as WebDialogEvent
import app.util7.ScreenUtils
import app.task3.Threads
import app.invite.link.UMLinkManager
import org.greenrobot.eventbus.Subscribe
import app.module.main.account.event.LivePopupEvent
import app.modules.shared.session.event.CallFinishEvent
import cn.com.elradex.msg.api.view.LiveCallFloatView
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the navigation root and also serves as the BottomShowListener that DranoLorFloatHelper
 * calls back into; onResume re-binds it on every resume.
 */
class MainActivity : NavHostActivity(), BottomShowListener {
    /**
     * Set in onCreate only on a fresh, logged-in start, or recovered later in onNewIntent from the
     * navigator's current fragment. Every use goes through ?., so calls on it do nothing while it
     * is null, for example before login or after a restore.
     */
    private var mMainFragment: MainFragment? = null
    /**
     * True until the first onResume ends, so that checkWssState runs only when the activity comes
     * back to the foreground, not on its first resume.
     */
    private var mIsFirstEnter = true

    /**
     * Filled by initGiftEffectContainer, either with a newly created effect fragment or with the
     * one already added under GIFT_EFFECT_CONTAINER.
     */
    @JvmField
    var mGiftEffect: GiftEffectView? = null
    /**
     * Main-looper handler that runs the grab countdown; onDestroy clears all of its callbacks so
     * the runnable never touches views after destroy.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Seconds left on the grab button; receiveShowGrabEvent resets it to 5 every time it shows the
     * button.
     */
    private var mCountDownSeconds = 5
    /**
     * Ticks once per second and decrements before drawing. Trace: the label starts at 5, then the
     * first tick shows 4 and reposts, and so on down to 0. At 0 it hides fl_grab and stops
     * posting, so the button disappears about five seconds after it was shown.
     */
    private var mGrabRunnable: Runnable = object : Runnable {
        override fun run() {
            mCountDownSeconds--
            val text = findViewById<TextView>(R.id.tv_grab)
            if (text != null) {
                text.setVisibility(View.VISIBLE)
                text.setText("抢(" + mCountDownSeconds + ")")
            }
            // The task reposts itself only while the count is positive, so a single chain ends on
            // its own without any explicit cancel.
            if (mCountDownSeconds > 0) {
                mHandler.postDelayed(this, 1000)
            } else {
                val grabView = findViewById<ConstraintLayout>(R.id.fl_grab)
                grabView?.visibility = View.GONE
            }
        }
    }

    /**
     * Makes repeated PrivacyAgreedEvent deliveries ask for notification permission at most once
     * per activity instance.
     */
    private var isRequestedNotificationPermission = false
    /**
     * Holds the last dialog opened by onShowWebDialog so that onDestroy can dismiss it; each new
     * dialog replaces the previous reference.
     */
    private var webDialog: BaseDialogFragment? = null

    /**
     * Reports each touch to HostActiveMonitor before dispatch. An IndexOutOfBoundsException thrown
     * inside the view tree is logged, and the event is reported as consumed instead of the
     * exception propagating.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        HostActiveMonitor.onDispatchEvent(ev)
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IndexOutOfBoundsException) {
            LogFacade.error("MainActivity-Activity", "dispatchTouchEvent IndexOutOfBoundsException: " + e.message)
            true
        }
    }

    /**
     * Picks resources from ui_adapter_cfg. With no config, or with use_pt_adapter true, it returns
     * resources adapted by width with 360. When use_pt_adapter is false or null and use_pt_as_dp
     * is true, it uses adaptToSystem. Otherwise it returns the unmodified resources. Since this
     * runs on every resource lookup, the config is read each time.
     */
    override fun getResources(): Resources {
        val config = ConfigManager.getActiveConfigRef().get() as AppConfiguration?
        val uiAdapterCfgBean = config?.ui_adapter_cfg
        return if (uiAdapterCfgBean == null || uiAdapterCfgBean.use_pt_adapter == true) {
            ScreenAdapter.adaptWidth(super.getResources(), 360)
        } else {
            if (uiAdapterCfgBean.use_pt_as_dp == true) {
                ScreenAdapter.adaptToSystem(super.getResources())
            } else {
                super.getResources()
            }
        }
    }

    /**
     * Republishes every activity result as an ActivityResultEvent so that subscribers elsewhere
     * can receive it without a direct reference to this activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogFacade.info("MainActivity-Activity", "onActivityResult ::requestCode:$requestCode, resultCode:$resultCode ")
        EventBusProxy.post(ActivityResultEvent(requestCode, resultCode, data))
    }

    /**
     * Shows the delete area as soon as a drag reports isShow. When the drag ends with a real touch
     * position (-1 means none), the area is hidden. If the area's top lies above the release
     * point, the room is exited and the float coordinates reset. Example: the area at y=1800 and a
     * release at touchY=1900 exits; a release at 1700 does not.
     */
    override fun onBottomShow(isShow: Boolean, height: Float, touchY: Float) {
        val bottomView = findViewById<DranoLorBottomFloatDelView>(R.id.friend_live_ll_float)!!
        if (isShow) {
            bottomView.setVisibility(View.VISIBLE)
        }
        val isBottomVisible = bottomView.getVisibility() == View.VISIBLE
        if (isBottomVisible && !isShow && touchY != -1f) {
            bottomView.setVisibility(View.GONE)
            val speedy = bottomView.getY()
            if (speedy < touchY) {
                val instance = DranoLorFloatHelper
                if (instance.isFloatViewShowing()) {
                    instance.exitRoom(false)
                }
                // Setting -1 for both coordinates clears the remembered float position after the
                // room has been dropped.
                instance.floatX = -1f
                instance.floatY = -1f
            }
        }
    }

    /**
     * Recomputes the adapted metrics after a configuration change so sizes follow the new screen
     * dimensions.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogFacade.info("MainActivity-Activity", "onConfigurationChanged :: ")
        LogManager
            .getService(LogWriter::class.java)
            ?.i("MainActivity-Activity", "onConfigurationChanged")
        usePtAdapterUI()
    }

    /**
     * Acts on the saved bundle before super.onCreate reads it during restoration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        SavedStateHelper.restoreClassLoaders(this, savedInstanceState)
        super<NavHostActivity>.onCreate(savedInstanceState)
        // Registers before the window and navigation are set up, so subscribers are live for the
        // rest of startup; onDestroy unregisters after super.onDestroy.
        EventBusProxy.register(this)

        // The layout flags are ORed with the current flags so earlier system UI settings are kept;
        // together with fitsSystemWindows false and a transparent status bar, content draws edge
        // to edge.
        val window = getWindow()
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        //内容延伸到状态栏下
        window.getDecorView().setSystemUiVisibility(
            getWindow().getDecorView().getSystemUiVisibility() or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        )
        window.getDecorView().setFitsSystemWindows(false)
        window.setStatusBarColor(Color.TRANSPARENT)

        // Stores the same window settings just applied (current flags, transparent status bar,
        // light bars, immersive off) in ThemeStore.
        ThemeStore.saveTheme {
            systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility()
            isLightStatus = true
            isLightNavigation = true
            statusBarColor = Color.TRANSPARENT
            enableImmersive = false
        }

        setContentView(R.layout.activity_main)

        // Must follow setContentView, because app_rooter_container is defined in activity_main.
        setNavRoot(R.id.app_rooter_container)
        // All later navigateTo and showDialog calls in this class go through the navigator
        // installed here.
        NavigatorHolder.install(getNavigator(), DialogPriorityDefaultAction)

        LogFacade.info("MainActivity-Activity", "onCreate :: statusBarColor = 0x" + getWindow().getStatusBarColor().toString(16))

        // Three cases. A restore while logged in only resubscribes WSS events and creates no
        // MainFragment. A logged-out start opens a login guide, V2 when the limit flag is on. A
        // fresh logged-in start opens MainFragment and subscribes.
        if (savedInstanceState != null && AuthSession.isLoggedIn()) {
            LogFacade.info("MainActivity-Activity", "onCreate :: restore from instance state")
            ZalvonorManager.subscribeWssEvents()
        } else if (!AuthSession.isLoggedIn()) {
            LogFacade.info("MainActivity-Activity", "onCreate :: not login")
            if (!PrivacyManager.isPermissionDialogShown()) {
                // The permission dialog has not been shown yet, so the guide opens after 500 ms on
                // the main thread instead of right away.
                Threads.runOnMainDelayed(500) {
                    LogFacade.info("MainActivity-Activity", "onCreate22 :: not login")
                    val fragment =
                        if (PrivacyProtocolManager.isLimitV2Enabled()) LoginGuideFragmentV2() else LoginGuideFragment()
                    getNavigator().navigateTo(fragment, false)
                }
            } else {
                LogFacade.info("MainActivity-Activity", "onCreate :: not login")
                val fragment: Fragment =
                    if (PrivacyProtocolManager.isLimitV2Enabled()) LoginGuideFragmentV2() else LoginGuideFragment()
                getNavigator().navigateTo(fragment, false)
            }
        } else {
            mMainFragment = MainFragment()
            LogFacade.info("MainActivity-Activity", "onCreate :: is login")
            mMainFragment?.let { getNavigator().navigateTo(it, false) }
            ZalvonorManager.subscribeWssEvents()
        }

        // Runs one second after create, whether or not the user is logged in.
        Threads.runOnMainDelayed(1000, StartupTaskAction)
        // 观察队列共用
        DialogEnqueueManager.observeLifecycle(getLifecycle())
        // Both dialog queues follow this activity's lifecycle through its Lifecycle object.
        DialogQueueManager.observeLifecycle(getLifecycle())
        LogManager.getService(LogWriter::class.java)?.i("MainActivity-Activity", "onCreate")

        // WSS 连接状态提示
        initWssStateTipInTest()

        // APM 上报通知权限状态
        apmReportNotificationPermission()
    }

    /**
     * Clears the handler first so the grab countdown stops. It posts AppStateEvent(3) before
     * super.onDestroy and before unregistering, then stops the popup schedule and dismisses any
     * web dialog with state loss allowed, because state may already be saved.
     */
    override fun onDestroy() {
        LogFacade.info("MainActivity-Activity", "onDestroy :: ")
        mHandler.removeCallbacksAndMessages(null)
        JalveRixManager.setShowing(false)
        EventBusProxy.post(AppStateEvent(3))
        super.onDestroy()
        EventBusProxy.unregister(this)
        MainImHandler.unregisterListener()
        // 清除弹窗队列
        PopupStrategyManager.stopPopSchedule()
        // 这里追踪ondestroy的情况
        sensorOnDestroy()
        LogManager.getService(LogWriter::class.java)?.i("MainActivity-Activity", "onDestroy")
        webDialog?.dismissAllowingStateLoss()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        LogFacade.info("MainActivity-Activity", "onLowMemory :: ")
        LogManager.getService(LogWriter::class.java)?.i("MainActivity-Activity", "onLowMemory")
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        usePtAdapterUI()
    }

    /**
     * If mMainFragment is null, it is recovered from the navigator when MainFragment is on top.
     * The push check (action "action_push" or an "intent_key_push" extra) and the ACTION_VIEW
     * check are independent, so one intent can trigger both pushIntent and ttSchema.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (mMainFragment == null && getNavigator().getCurrentFragment() is MainFragment) {
            mMainFragment = getNavigator().getCurrentFragment() as? MainFragment
        }
        if ("action_push" == intent?.action || !intent?.getStringExtra("intent_key_push").isNullish()) {
            mMainFragment?.pushIntent(intent)
        }
        if (Intent.ACTION_VIEW == intent?.action) {
            mMainFragment?.ttSchema(intent)
        }
        LogManager.getService(LogWriter::class.java)?.i("MainActivity-Activity", "onNewIntent")
    }

    /**
     * Posts AppStateEvent(2), which pairs with 1 in onResume and 3 in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        LogFacade.info("MainActivity-Activity", "onPause :: ")

        EventBusProxy.post(AppStateEvent(2))
        LogManager.getService(LogWriter::class.java)?.i("MainActivity-Activity", "onPause")
    }

    /**
     * Without a thread mode, EventBus runs this on the thread that posted the event. After the
     * permission request, the launch intent goes to UMLinkManager with the source "MainFragment".
     */
    @Subscribe
    fun onPrivacyAgreedEvent(event: PrivacyAgreedEvent) {
        if (!isRequestedNotificationPermission) {
            NotificationPermissionHelper.requestPermission(this)
            isRequestedNotificationPermission = true
        }
        LogFacade.info("MainActivity-Activity", "onPrivacyAgreedEvent :: event = $event")
        UMLinkManager.handleUMLinkIntent(this, getIntent(), "MainFragment")
    }

    /**
     * Events with null data are dropped before any effect container is created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveShowGiftEffect(event: GiftSendEvent) {
        val showGiftEffectBean = event.data ?: return
        showGiftEffect(showGiftEffectBean)
    }

    /**
     * The permission result is handled in a Main-dispatcher coroutine tied to lifecycleScope; the
     * log line runs only after NotificationPermissionCoroutine.run() returns, and not at all if
     * the scope is cancelled first.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 首先调用 super 方法以保持基本行为
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        lifecycleScope.launch(Dispatchers.Main) {
            NotificationPermissionCoroutine(requestCode, permissions, grantResults).run()
            LogFacade.info(
                TAG,
                "onRequestPermissionsResult :: requestCode = $requestCode, permissions = ${permissions.contentToString()}, grantResults = ${grantResults.contentToString()}"
            )
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        LogFacade.info("MainActivity-Activity", "onRestoreInstanceState :: ")
        LogManager.getService(LogWriter::class.java)?.i("MainActivity-Activity", "onRestoreInstanceState")
    }

    /**
     * handleDelayedKickOut runs first, then AppStateEvent(1) is posted. When logged in, the
     * clipboard invite check is skipped while a take-shot route is active.
     */
    override fun onResume() {
        super.onResume()
        MainApplication.Companion.handleDelayedKickOut()
        val window = getWindow()
        LogFacade.info("MainActivity-Activity", "onResume :: statusBarColor = 0x" + window.getStatusBarColor().toString(16) +
                " theme = fitsSystemWindow = " + window.getDecorView().getFitsSystemWindows() +
                ", flags = " + window.getDecorView().getSystemUiVisibility().toString(2))
        EventBusProxy.post(AppStateEvent(1))

        val momentPublishManager = MomentPublishManager
        val check = momentPublishManager.isRouteTakeShot()
        "MainActivity mIsRouteTakeShot...$check"
        if (AuthSession.isLoggedIn() && !momentPublishManager.isRouteTakeShot()) {
            checkBecomeZenraRio()
        }

        // Both MainFragment calls run on every resume while logged in, and do nothing while
        // mMainFragment is null.
        if (AuthSession.isLoggedIn()) {
            mMainFragment?.initWssClient()
            mMainFragment?.initStartup()
        }
        // The IM listener and the float helper are re-bound to this activity on every resume;
        // onDestroy unregisters the IM listener.
        MainImHandler.registerListener()
        DranoLorFloatHelper.bindActivity(this)
        DranoLorFloatHelper.setFloatViewListener(this)
        LogManager.getService(LogWriter::class.java)?.i("MainActivity-Activity", "onResume")

        // 回到前台再次检测，保持连接状态
        if (!mIsFirstEnter && AuthSession.isLoggedIn()) {
            mMainFragment?.checkWssState()
        }
        mIsFirstEnter = false
        // The login is logged on each resume that has a MainFragment and a logged-in session.
        if (mMainFragment != null && AuthSession.isLoggedIn()) {
            ConfigManager.logLogin()
        }
    }

    /**
     * The null must be written after super, because super.onSaveInstanceState is what stores that
     * key. Overwriting it leaves no fragment state to restore, which is why onCreate rebuilds
     * navigation itself.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogFacade.info("MainActivity-Activity", "onSaveInstanceState :: ")
        // 避免Fragment重建
        outState.putParcelable("android:support:fragments", null)
        LogManager.getService(LogWriter::class.java)?.i("MainActivity-Activity", "onSaveInstanceState")
    }

    /**
     * Returns unless a top fragment exists and is added, because the dialog is shown on that
     * fragment's child FragmentManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowWebDialog(event: WebDialogEvent) {
        val topFragment: Fragment = NavigatorHolder.getCurrentFragment() ?: return
        if (!topFragment.isAdded()) {
            return
        }
        // The router builds the dialog from the path and parameters. If the result is not a
        // BaseDialogFragment, webDialog becomes null and nothing is shown.
        webDialog = Router.build("/get/web/dialog")
            .withParam("url", event.url)
            .withParam("js_enable", event.jsEnable)
            .withParam("show_loading", event.showLoading)
            .withParam("show_title", event.showTitle)
            .navigate() as? BaseDialogFragment
        webDialog?.show(topFragment.getChildFragmentManager(), "web_dialog")
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        LogFacade.info("MainActivity-Activity", "onTrimMemory :: level:$level")
        LogManager.getService(LogWriter::class.java)?.i("MainActivity-Activity", "onTrimMemory")
    }

    /**
     * Re-runs the clipboard invite check for logged-in users, without the take-shot condition that
     * onResume applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCheckInviteCode(event: CheckInviteCodeEvent) {
        if (AuthSession.isLoggedIn()) {
            checkBecomeZenraRio()
        }
    }

    /**
     * 动态气泡的业务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCommonFloatNotify(event: RoomPopupEvent) {
        // 非普通聊天页 进入到显示
        if (!canShowTopFloatView()) {
            return
        }

        // 在房间中 不需要显示 全局通知
        val roomBean = Router.query("/get/room_info") as? DranoLorRoom
        // A missing room (not in any room) passes this check; only a room playing a TT game or one
        // with mode 100 suppresses the bubble.
        val isInTXGameRoom = roomBean?.isPlayingTTGame() == true
        val isOrderRoom = roomBean?.mode == 100
        if (isInTXGameRoom || isOrderRoom)
            return

        // The bubble data is built once and shared by the window-type and gift branches, but not
        // by the high-price branch.
        val data = GlobalViewData().apply {
            sender = event.sender
            target = event.target
            bg_url = event.bgUrl
            btn_url = event.btnUrl
            jump_path = event.jumpPath
            content = event.content
            single_avatar_bg = event.singleAvatarBg
            window_type = event.windowType
            bg_url_new = event.bgUrlNew
            gift = event.gift
        }

        // windowType : 5 显示在浮层容器中
        if (event.windowType == 5) {
            val room = Router.query("/get/room_info") as? DranoLorRoom
            val isMinimize = Router.query("/friend/live/minimize") as? Boolean == true
            if (room?.isLeagueRoom() == true && !isMinimize) {
                return
            }
            GlobalCommonFloatView(this).apply {
                attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.app_float_container))
                bindData(data)
                show(event.duration)
            }
            return
        }

        // 处理高价值礼物
        if (event.roomSpentMillion) {
            // The high-price view only uses sender, room name and background, so it takes its own
            // data object.
            val highPriceGiftData = PublicLiveHighPriceGiftFloatView.HighPriceGiftViewData().apply {
                sender = event.sender
                room_name = event.roomName
                bg_url = event.bgUrl
            }
            PublicLiveHighPriceGiftFloatView(this).apply {
                // 主Activity容器
                attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.main_activity_container))
                bindData(highPriceGiftData)
                show(event.duration)
            }
            return
        }

        // 处理礼物气泡
        if (event.makeType == 1) {
            // Same data as the common bubble, attached 28 dp below the top of the main container.
            GlobalCommonGiftFloatView(this).apply {
                // 主Activity容器
                val topMargin = 28.dpToPxInt()
                attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.main_activity_container), topMargin)
                bindData(data)
                show(event.duration)
            }
            return
        }
        // 处理全局通知气泡样式
        GlobalCommonFloatView(this).apply {
            // 主Activity容器
            attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.main_activity_container))
            bindData(data)
            show(event.duration)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCpAchievement(event: CpAchievementEvent) {
        // 在房间中 不需要显示 全局通知
        val roomBean = Router.query("/get/room_info") as? DranoLorRoom
        // Unlike the other bubbles, this one has no canShowTopFloatView check, so it can appear
        // while a conversation page is on top; it is dropped only for a TT game room or a mode 100
        // room.
        val isInTXGameRoom = roomBean?.isPlayingTTGame() == true
        val isOrderRoom = roomBean?.mode == 100
        if (isInTXGameRoom || isOrderRoom) {
            return
        }

        val achievementFloatView = CpAchievementFloatView(this).apply {
            // 主Activity容器
            attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.main_activity_container))
        }
        achievementFloatView.show(event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFamilyCallback(event: RoomMessageEvent) {
        // Compares class names as strings, so only a top fragment of exactly that class suppresses
        // the dialog; a null top fragment never matches.
        val gameList = listOf("com.daltavia.business.moment.welvelor.GameHallFragment")
        val topFragment = NavigatorHolder.getCurrentFragment()
        if (gameList.contains(topFragment?.javaClass?.name)) {
            // 游戏中不弹窗
            return
        }
        val callbackDialog = FamilyReceiveCallbackDialog()
        callbackDialog.setData(event.member, event.content)
        // The positive button opens the room described by this event through OpenLiveRoomAction.
        callbackDialog.setPositiveAction(OpenLiveRoomAction(event))
        NavigatorHolder.showDialog(callbackDialog)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFamilyInvite(event: FamilyInviteEvent) {
        "receiveFamilyInvite event =$event"
        // Copies the member, message id and invite fields into the dialog's data object before it
        // is queued through NavigatorHolder.
        val inviteDialog = FamilyInviteDialog()
        val theEvent = FamilyInviteDialog.FamilyInviteData().apply {
            member = event.member
            msgId = event.msgId
            avatarUrl = event.data.avatar_url
            roomId = event.data.room_id
            roomType = event.data.room_type
            inviteId = event.data.invite_id
            titleTheme = event.data.title_theme
            status = event.data.status
        }
        inviteDialog.bindData(theEvent)
        NavigatorHolder.showDialog(inviteDialog)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFinishApp(event: FinishAppEvent) {
        // Finishes only this activity; its onDestroy then unregisters it and stops the popup
        // schedule.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFriendAnnounceNotify(event: CoupleRingEvent) {
        // Passes the same gate as the other bubbles, then reuses the official-announce view filled
        // with a certification label instead of room id and type.
        if (!canShowTopFloatView()) {
            return
        }
        val room = Router.query("/get/room_info") as? DranoLorRoom
        if (room?.isPlayingTTGame() == true || room?.mode == 100) {
            return
        }
        PublicLiveOfficialAnnounceFloatView(this).apply {
            attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.main_activity_container))
            // 创建数据
            val data = PublicLiveOfficialAnnounceFloatView.OfficialAnnounceViewData().apply {
                member1 = event.member1
                member2 = event.member2
                friendCertLabel = event.certLabel
            }
            // 绑定数据
            bindData(data)
            // 9S 显示时间
            show(9000L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveDranoLorPush(event: DranoLorImEvent) {
        // Pushes arriving in the background or during a game are dropped, not queued.
        if (!AppGlobals.isForeground()) {
            // 切后台不要展示
            return
        }
        if (Router.query("/in/game") == true) {
            return
        }
        // AppGlobals.useTieStyle() chooses which top-float variant renders the same imBean.
        if (AppGlobals.useTieStyle()) {
            DranoLorTopFloatViewTie(this).apply {
                attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.main_activity_container))
                showDranoLorPush(event.imBean)
            }
        } else {
            DranoLorTopFloatView(this).apply {
                attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.main_activity_container))
                showDranoLorPush(event.imBean)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveGrabEvent(event: NoPayloadEventK) {
        // Any NoPayloadEventK triggers a grab with the source "upper_recomend_popup", spelled as
        // analytics receives it.
        grabOrder("upper_recomend_popup")
    }

    /**
     * 动态气泡的业务 : 牵手
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHandHoldBroadcast(event: EffectDialogEvent) {
        // 非普通聊天页 进入到显示
        if (!canShowTopFloatView()) {
            return
        }

        // 在房间中 不需要显示 全局通知
        val roomBean = Router.query("/get/room_info") as? DranoLorRoom
        // Same in-room gate as the common bubble; the view then gets both members, content,
        // background and effect id directly.
        val isInTXGameRoom = roomBean?.isPlayingTTGame() == true
        val isOrderRoom = roomBean?.mode == 100
        if (isInTXGameRoom || isOrderRoom)
            return

        GlobalHandHoldFloatView(this).apply {
            attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.main_activity_container))
            bindData(event.member1, event.member2, event.content, event.bgUrl, event.effectId)
            show(event.duration)
        }
    }

    /**
     * 动态气泡的业务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: NotificationEvent) {
        val metaType = event.metaType
        "receiveMsg event =$event, meta_type = $metaType"
        // Only the "DeskTopButtonStep1" meta type is handled; every other notification is ignored.
        if (event.metaType != "DeskTopButtonStep1") {
            return
        }
        if (Router.query("/in/game") == true) {
            return
        }
        MsgTopFloatView(this).apply {
            attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.main_activity_container))
            showMsg(event)
        }
    }

    /**
     * 动态气泡的业务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveNationalDayNotify(event: PairCountEvent) {
        // 非普通聊天页 进入到显示
        if (!canShowTopFloatView()) {
            return
        }
        // Same gate as the other bubbles; the cake view stays for 7000 ms.
        val room = Router.query("/get/room_info") as? DranoLorRoom
        if (room?.isPlayingTTGame() == true || room?.mode == 100) {
            return
        }

        PublicLiveNationalDayCakeFloatView(this).apply {
            attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.main_activity_container))
            // 创建数据
            val data = PublicLiveNationalDayCakeFloatView.ViewData().apply {
                member1 = event.member1
                member2 = event.member2
                count = event.count
                text = event.text
                bgUrl = event.bgUrl
            }
            // 绑定数据
            bindData(data)
            // 7S 显示时间
            show(7000L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveOfficialAnnounceNotify(event: RoomPairEvent) {
        // 非普通聊天页 进入到显示
        if (!canShowTopFloatView()) {
            return
        }
        // Same gate; the data carries room id and type, where receiveFriendAnnounceNotify carries
        // a certification label.
        val room = Router.query("/get/room_info") as? DranoLorRoom
        if (room?.isPlayingTTGame() == true || room?.mode == 100) {
            return
        }
        PublicLiveOfficialAnnounceFloatView(this).apply {
            attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.main_activity_container))
            // 创建数据
            val data = PublicLiveOfficialAnnounceFloatView.OfficialAnnounceViewData().apply {
                member1 = event.member1
                member2 = event.member2
                room_id = event.roomId
                type = event.type
            }
            // 绑定数据
            bindData(data)
            // 9S 显示时间
            show(9000L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRecomFullDialogDismissEvent(event: RoomPopDismissEvent) {
        // A shown full dialog cancels the pending full-screen popup; a dismissed one schedules it
        // again.
        if (event.show) {
            PopupStrategyManager.cancelFullPopTask()
        } else {
            PopupStrategyManager.scheduleFullPop()
        }
    }

    /**
     * 动态气泡的业务 关系绑定
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRelationBindNotify(event: RelationshipEvent) {
        // 非普通聊天页 进入到显示
        if (!canShowTopFloatView()) {
            return
        }
        // 在房间中 不需要显示 全局通知
        val roomBean = Router.query("/get/room_info") as? DranoLorRoom
        val isInTXGameRoom = roomBean?.isPlayingTTGame() == true
        val isOrderRoom = roomBean?.mode == 100
        if (isInTXGameRoom || isOrderRoom)
            return
        // The two flags are computed only for the log line; the condition below queries the same
        // sources again.
        val isAtRoomList = mMainFragment?.isAtRoomList() == true
        val isInLivePage = Router.query("/in/live_page") == true
        LogFacade.info(
            "MainActivity-Activity",
            "In tt tab : $isAtRoomList, in live page : $isInLivePage, in chat page : " +
                    (NavigatorHolder.getCurrentFragment() is ConversationFragment)
        )
        // The bubble appears only when one of these three location checks holds, and then stays
        // for 5000 ms with a 28 dp top margin.
        if (mMainFragment?.isAtRoomList() == true || Router.query("/in/live_page") == true ||
            NavigatorHolder.getCurrentFragment() is ConversationFragment
        ) {
            PublicLiveNewRelationBindFloatView(this).apply {
                // 主Activity容器
                val topMargin = 28.dpToPxInt()
                attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.main_activity_container), topMargin)
                // 设置关系绑定数据
                val relationData = PublicLiveNewRelationBindFloatView.RelationBindViewData().apply {
                    member1 = event.member1
                    member2 = event.member2
                    relationType = event.relationType
                    intimacyLevel = event.intimacyLevel
                }
                bindData(relationData)
                // 调用显示
                show(5000)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSendGiftNotify(event: DranoLorRoomSendGiftEvent) {
        // 非普通聊天页 进入到显示
        if (!canShowTopFloatView()) {
            return
        }

        val roomBean = Router.query("/get/room_info") as? DranoLorRoom
        val isInTXGameRoom = roomBean?.isPlayingTTGame() == true
        val isOrderRoom = roomBean?.mode == 100
        if (isInTXGameRoom || isOrderRoom) {
            return
        } else {
            throw NullPointerException()
        }
    }

    /**
     * 匹配 / 抢单的业务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveShowGrabEvent(event: ShowGrabEvent) {
        // grabView may be missing, so it is handled with ?.; the score badge tv_score_add is
        // required.
        val grabView = findViewById<ConstraintLayout>(R.id.fl_grab)
        val text = findViewById<TextView>(R.id.tv_score_add)!!
        val config = ConfigManager.getActiveConfigRef().get() as AppConfiguration?
        val addScore = config?.tryst2_activity_config?.cp_bell_add_scores
        // 加分开关
        if (addScore == 0) {
            text.visibility = View.GONE
        } else if (addScore != null && !AuthSession.store.member.isMale) {
            text.visibility = View.VISIBLE
            text.text = "+$addScore"
        } else {
            text.visibility = View.GONE
        }
        // When true, the grab entry is shown; when false, it is hidden and the countdown keeps
        // running until it reaches 0.
        if (event.show) {
            // 抢单受限时不再弹出
            val isLimit = Router.query("/limit/grab") == true
            if (isLimit) {
                grabView?.visibility = View.GONE
                return
            }
            // Inside a live room the floating grab button is used; elsewhere a recommend-room
            // popup event is posted instead.
            val isInLiveRoom = Router.query("/in/live_page") as? Boolean == true
            if (isInLiveRoom) {
                val tvGrab = findViewById<TextView>(R.id.tv_grab)
                if (grabView != null) {
                    grabView.visibility = View.VISIBLE
                    // Exposure is tracked only for positive order ids, with the source
                    // "grab_icon".
                    if (event.orderId > 0) {
                        val orderEvent = AnalyticsEvent("order_msg")
                        orderEvent.put("order_id", event.orderId)
                        orderEvent.put("status", "expose")
                        orderEvent.put("source", "grab_icon")
                        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(orderEvent)
                    }
                }
                if (tvGrab != null) {
                    mCountDownSeconds = 5
                    tvGrab.visibility = View.VISIBLE
                    tvGrab.text = "抢($mCountDownSeconds)"
                }
                // Removing callbacks first keeps a single countdown chain when the event repeats,
                // so the button always gets a full five seconds.
                mHandler.removeCallbacks(mGrabRunnable)
                mHandler.postDelayed(mGrabRunnable, 1000)
                // NoDoubleClickListener filters rapid repeat taps; a tap grabs and hides the
                // button, but the countdown runnable keeps ticking.
                grabView?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        grabOrder("grab_icon")
                        grabView.visibility = View.GONE
                    }
                })
                val liveRoomMessageAreaY = Router.query("/live/get_room_message_area_y") as? Float ?: 0f
                // 使用聊天区域的位置，避免离底部太近
                if (liveRoomMessageAreaY > 0 && grabView!!.height + liveRoomMessageAreaY < ScreenUtils.getScreenHeight(this)) {
                    grabView.y = liveRoomMessageAreaY
                } else if (grabView != null) {
                    grabView.y = ScreenUtils.getScreenHeight(this) * 0.6666667f
                }
                LogFacade.info("MainActivity-Activity", "liveRoomMessageAreaY = $liveRoomMessageAreaY")
            } else {
                // The popup info reuses orderId as unique_id and sets mode 100, the same mode
                // value the bubble gates check.
                val roomPopInfo = RecomRoomPopInfo().apply {
                    this.unique_id = event.orderId
                    this.member = event.member
                    this.mode = 100
                }
                // 对外 发通知
                EventBusProxy.post(RoomPopEvent(roomPopInfo))

                if (event.orderId > 0) {
                    val orderEvent = AnalyticsEvent("order_msg")
                    orderEvent.put("order_id", event.orderId)
                    orderEvent.put("status", "expose")
                    orderEvent.put("source", "upper_recomend_popup")
                    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(orderEvent)
                }
            }
        } else {
            grabView?.visibility = View.GONE
        }
    }

    /**
     * 动态气泡的业务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveShowTopBossLing(event: TopBossEvent) {
        // Only logged-in users see this bubble, and never while the game hall is on top.
        if (!AuthSession.isLoggedIn()) {   // 防止 未登录 触发
            return
        }
        val gameList = listOf("com.daltavia.business.moment.welvelor.GameHallFragment")
        val topFragment = NavigatorHolder.getCurrentFragment()
        if (gameList.contains(topFragment?.javaClass?.name)) {
            // 游戏中不弹窗
            return
        }
        MsgTopFloatView(this).apply {
            attachParent(this@MainActivity.findViewById<ViewGroup>(R.id.main_activity_container))
            showTopBossLing(event.data)
            // The tag lets other code find this bubble among the container's children.
            tag = "top_notify_boss_ling"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveStartCountDownEvent(event: SilentEvent) {
        // Starts the popup schedule that onDestroy stops.
        PopupStrategyManager.startPopSchedule()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveTopDismissEvent(event: ShowEvent) {
        // Only "top_recom" and "cp_match" events affect scheduling; state true cancels the top and
        // find-CP tasks, false reschedules the top popup.
        if (event.mType == "top_recom" || event.mType == "cp_match") {
            if (event.state) {
                PopupStrategyManager.cancelTopAndFindCpTasks()
            } else {
                PopupStrategyManager.scheduleTopPop()
            }
        }

    }

    /**
     * Looks up the fragment by tag so repeated gift events reuse one container instead of adding
     * duplicates. commitNow attaches the new fragment synchronously, before showGiftEffect starts
     * downloading.
     */
    private fun initGiftEffectContainer() {
        val supportFragmentManager = this.supportFragmentManager ?: return
        val tagFragment = supportFragmentManager.findFragmentByTag(GIFT_EFFECT_CONTAINER)
        // If createEffectFragment gives no fragment, mGiftEffect is still assigned but nothing is
        // added to the container.
        if (tagFragment == null) {
            mGiftEffect = QuadeLioService.createEffectFragment()
            val fragment = mGiftEffect?.fragment
            fragment?.let {
                supportFragmentManager.beginTransaction()
                    .add(R.id.app_gift_effect_container, it, GIFT_EFFECT_CONTAINER)
                    .commitNow()
            }
        } else {
            mGiftEffect = tagFragment as GiftEffectView?
        }
    }

    /**
     * Publish builds always hide the tip. Test builds read "show_wss_state_in_test", defaulting to
     * visible when the preference or the store is missing. The tip coroutine runs only while the
     * activity is at least started.
     */
    private fun initWssStateTipInTest() {
        val wssStateTip = findViewById<TextView>(R.id.tv_wss_state_tip)!!
        if (BuildConfig.IS_PUBLISH) {
            // 正式包不显示
            wssStateTip.visibility = View.GONE
            return
        }
        wssStateTip.visibility =
            if (PrefsStore.getPreferences()?.getBoolean("show_wss_state_in_test", true) ?: true) View.VISIBLE else View.GONE
        lifecycleScope.launchWhenStarted {
            WssStateTipCoroutine(wssStateTip).run()
        }
    }

    /**
     * Ensures the effect container exists before downloading. The timeout comes from
     * tt_gift_config, or 6000 ms when absent, and the callback receives both the gift and this
     * activity.
     */
    private fun showGiftEffect(send: GiftSend?) {
        if (send == null) {
            return
        }
        initGiftEffectContainer()
        val config = ConfigManager.getActiveConfigRef().get() as AppConfiguration?
        val timeout = config?.tt_gift_config?.download_single_gift_timeout ?: 6000L
        GiftEffectManager.checkAndDownload(send, timeout, GiftSendCallback(send, this))
    }

    /**
     * Applies the same condition as the first branch of getResources: it adapts only when the
     * config is absent or use_pt_adapter is true. super.getResources() supplies the unadapted
     * resources rather than this class's override.
     */
    private fun usePtAdapterUI() {
        val config = ConfigManager.getActiveConfigRef().get() as AppConfiguration?
        val uiAdapterCfgBean = config?.ui_adapter_cfg
        if (uiAdapterCfgBean != null && uiAdapterCfgBean.use_pt_adapter != true) {
            return
        }
        val adapter = ScreenAdapter.Adapter
        adapter.reset()
        adapter.adaptWidth(super.getResources(), 360)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkShowWssState(event: ShowWssStateEvent) {
        // Re-evaluates tip visibility whenever a ShowWssStateEvent arrives.
        initWssStateTipInTest()
    }

    /** An incoming 1:1 call pops up over the screen, once until its float view ends it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun popupLiveCallEvent(event: LivePopupEvent) {
        if (!liveCallShown) {
            liveCallShown = true
            findViewById<LiveCallFloatView>(R.id.live_call_view)?.show(event.member)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveCallViewCloseEvent(event: CallFinishEvent) {
        // Clearing the flag lets the next LivePopupEvent show the call view again.
        liveCallShown = false
    }

    private var liveCallShown = false

    /**
     * 检测是否成为密友
     */
    private fun checkBecomeZenraRio() {
        val currentFragment = NavigatorHolder.getCurrentFragment()
        "checkHasZenraRio checkBecomeZenraRio .. Navigator.getTopFragment =$currentFragment"
        // Returns without a window. The check is posted to the decor view so it runs from the
        // view's message queue, and BecomeZenraRioAction is built only for a non-null result.
        val decorView = window?.decorView ?: return
        decorView.post {
            ZenraRioManager.checkClipboardInvite(this) { bean ->
                bean?.let { BecomeZenraRioAction(it) }
            }
        }
    }

    private fun apmReportNotificationPermission() {
        // Runs only when logged in. It reports POST_NOTIFICATIONS status with the SDK level, and
        // an exception from the report is printed without stopping the log line.
        lifecycleScope.launch(Dispatchers.Main) {
            if (!AuthSession.isLoggedIn()) {
                return@launch
            }
            val isHasPermission = NotificationPermissionHelper.isNotificationPermissionGranted(this@MainActivity)
            val map = mapOf(
                "permission" to "POST_NOTIFICATIONS",
                "hasPermission" to isHasPermission.toString(),
                "android_version" to Build.VERSION.SDK_INT.toString()
            )
            try {
                ApmSdk.getStorage().report("/notification/permission/state", map)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogFacade.info(TAG, "Notification permission: hasPermission=$isHasPermission")
        }
    }

    /**
     * Returns false only when the top fragment is a ConversationFragment; a null top fragment
     * counts as allowed.
     */
    private fun canShowTopFloatView(): Boolean {
        val conversationClassList = listOf(ConversationFragment::class.java.name)
        val topFragment = NavigatorHolder.getCurrentFragment()
        return !conversationClassList.contains(topFragment?.javaClass?.name)
    }

    /**
     * MainImHandler.waitReceptionTimes maps room keys to millisecond timestamps. Keys younger than
     * 60000 ms are collected, then entries older than that are removed from the shared map.
     * Example: now 100000, entry 50000 is collected, entry 30000 is removed; an entry exactly
     * 60000 ms old is neither collected nor removed.
     */
    private fun grabOrder(source: String) {
        val roomIds = ArrayList<Any?>()
        val msgTypes = MainImHandler.waitReceptionTimes
        for ((key, value) in msgTypes) {
            if (System.currentTimeMillis() - (value as Number).toLong() < 1000 * 60) {
                roomIds.add(key)
            }
        }
        val iterator = msgTypes.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (System.currentTimeMillis() - (next.value as Number).toLong() > 1000 * 60) {
                iterator.remove()
            }
        }
        // Orders are queried only when some room is fresh, but the grab analytics event is tracked
        // on every call.
        if (!roomIds.isEmpty()) {
            DranoLorModule.queryOrders(roomIds)
        }
        val orderEvent = AnalyticsEvent("order_msg")
        orderEvent.put("status", "grab_order")
        orderEvent.put("source", source)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(orderEvent)
    }

    /**
     * Tracks a page_lifecycle event only when an AnalyticsTracker service is available.
     */
    private fun sensorOnDestroy() {
        val analyticsTracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        if (analyticsTracker != null) {
            val lifecycleEvent = AnalyticsEvent("page_lifecycle")
            lifecycleEvent.put("page", "MainActivity")
            lifecycleEvent.put("lifecycle", "onDestroy")
            analyticsTracker.track(lifecycleEvent)
        }
    }

    /**
     * TAG holds the same string that the literal log tags elsewhere in this class use, and
     * GIFT_EFFECT_CONTAINER is the tag that initGiftEffectContainer uses to find an existing
     * container.
     */
    companion object {
        private const val TAG = "MainActivity-Activity"
        private const val GIFT_EFFECT_CONTAINER = "main_gift_effect_container"
    }
}
