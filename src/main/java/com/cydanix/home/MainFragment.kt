/*
 * Hosts the home screen: a bottom tab bar built from TabConfig entries, plus the startup,
 * permission, popup and notification work that runs while it lives. onCreate settles the login and
 * registration flags and runs the logged-in checks. onCreateView inflates the binding once, runs
 * initView, which starts either the registration guide or postInitBusiness, and builds the tabs; a
 * later onCreateView with a kept binding only rechecks the red packet. EventBus subscriptions,
 * registered in onCreateView and removed in onDestroy, switch tabs, queue dialogs and feed top
 * notifications through EncounterNotifier. mDelayHandler carries the periodic startup report and
 * the one-second retries that wait for memberInfoHasLoaded.
 */
package com.cydanix.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import cn.com.elradex.R
import app.util.DateUtils
import com.cydanix.BatteryOptimizationHelper
import com.cydanix.ChannelRiskChecker

import com.cydanix.LocationHelper
import com.cydanix.GrayscaleHelper
import com.daltavia.base.location.model.LocationModel
import com.cydanix.NotificationPermissionHelper
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.core.common.data.event.EventPetChanged
import com.cydanix.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.cydanix.core.common.data.member.Member
import com.cydanix.databinding.FragmentMainBinding
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.feature.common.bean.bean.DialogEventBean
import com.cydanix.feature.common.bean.bean.FriendRecommendData
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.bean.CustomMsgMember
import com.cydanix.feature.echo.echo_api.view.TopHeartMatchDialog
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.zalvonor.ZalvonorManager
import com.cydanix.msg.msg_api.dialog.TopCPMatchDialog
import com.cydanix.msg.msg_api.dialog.TopEncounterMatchDialog
import com.cydanix.msg.msg_api.dialog.TopRecomCpRoomDialog
import com.cydanix.msg.msg_api.view.MsgTopFloatView
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.daltavia.base.common.utils.DeviceUtil
import app.common2.NetworkUtils
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.business.moment.bean.MomentCommentMsgBean
import com.daltavia.business.moment.view.FriendFloatLivingView
import com.daltavia.core.common.event.moment.FollowMeMsgData
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.DialogController.DialogEnqueueManager
import com.daltavia.core.uikit.DialogController.DialogQueueManager
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.component.UiKitCommonDialogFragment
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationTab
import com.daltavia.feature.moment.friend.ui.dialog.BecomeZenraRioDialog
import com.daltavia.feature.moment.friend.ui.dialog.ReceiveRecommendApplyDialog
import com.daltavia.feature.moment.friend.ui.dialog.RecommendFriendToOtherDialog
import com.daltavia.feature.moment.friend.ui.fragment.RecommendBeFriendCardListFragment
import com.daltavia.feature.webview.ui.WebViewDialogFragment
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.log6.LogFacade
import app.storage2.StorageManager
import app.config6.ConfigManager
import app.config6.GardenTabHelper
import app.session.AuthSession
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.tab.config.TabConfig
import app.msg.notify.TopNotifyBean
import app.util7.JsonUtils
import lib.common.base.android.utils.PackageUtils
import app.dranolor.dialog.NavigatorHolder
import app.event.bus.EventBusProxy
import app.common3.StorageInfo
import app.common3.ToastUtils
import app.http.events.AppConfigRequest
import app.config.AppEnv
import app.config8.MarketConfig
import app.base.ui.kit.navigation.BadgeStyle
import app.base.ui.kit.navigation.TabStyle
import android.util.Size
import com.cydanix.dp2px
import app.ids3.AppUpdater
import app.action2.UpdateScene
import app.webview.sytetia.SyteTiaDownloader
import app.api4.RetrofitProvider
import api2.ApiService
import api.MomentApi
import recommendapi.RecommendApi
import rxutil.SchedulersTransformer
import app.common.request.request
import app.common.request.launchHttp
import app.task3.Threads
import unread.UnreadCountManager
import app.util.StringUtils
import app.chat.ChatFrameRenderer
import app.encounter.EncounterNotifier
import app.member.profile.ProfileRoutes
import app.invite.link.UMLinkManager
import app.router.config.Router
import dranolor.room.DranoLorManager
import app.dialog2.ShowInterval
import appmode.AppModeManager
import guide.NewUserGuideManager
import widget.HomeWidgetHelper
import app.common2.NetworkUtil
import garden.guide.HomePageLaunchTabManager
import app.dranolor.state.RoomRepository as DranoLorRoomStore
import dranolor.room.MicRedPacketManager
import app.chat.ConversationConfig
import badge.BubbleDrawableRes
import result.LiveResult
import app.msg.contract.MsgListCallback
import event.value.CheckInviteCodeEvent
import app.event2.SourceEvent
import event.value.ContinueCheckInviteCodeEvent
import event.value.CpGiftPackagePurchasedEvent
import app.event2.NoPayloadEventH
import app.event2.DialogEventParams
import app.event2.TabSelection
import app.event2.TabSelectEvent
import app.event2.FriendRecommendEvent
import event.value.RefreshAmountEvent
import event.value.RegLastStepClickEvent
import event.value.ShowCpGiftDialogEvent
import app.event2.NameShowEvent
import event.value.SubTabNavEvent
import teenmode.TeenModeClosedEvent
import app.event2.TeenModeManager
import event.value.CydanixSubTabEvent
import event.value.WidgetUpdateSettingEvent
import liveevents.CloseLiveRoomEvent
import liveevents.EnterLiveRoomEvent
import matchevent.MatchPageClosedEvent
import livingevents.LivingRoomChangeEvent
import friendevents.CheckAddZenraRioEvent
import friendevents.ZenraRioChangedEvent
import tabevents.TabReselectEvent
import replyevents.ReplyNotificationPushEvent
import replyevents.ReplyNotificationUnreadEvent
import wssevents.InitWssServiceEvent
import msgevents.MsgUnreadCountEvent
import msgactions.MsgHandleActionEvent
import msgactions.PostInitBusinessEvent
import msgactions.ReceiveMsgEvent
import app.msg.event.PlaceholderEvent
import app.msg.event.BlankEvent
import app.msg.event.TopEncounterEvent
import app.msg.event.NotifyIdEvent
import app.msg.event.BeanEvent
import app.msg.event.RoomPopEvent
import momentevents.FindSubTabEvent
import momentevents.FollowedMeMsgEvent
import momentevents.MakeFriendEvent
import app.chat.message.ImCustomMessage
import android.annotation.SuppressLint
import com.cydanix.feature.common.bean.bean.BindFriendBean
import com.velneto.game.mining.bean.GardenGetRedPacketMessageBean
import com.velneto.game.mining.dialog.GardenGameReceiveRedPacketDialog
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.component.DialogActions
import com.daltavia.feature.moment.friend.bean.FriendCircleBean
import com.daltavia.mvvm.ApiObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.common.request.ResponseCallback
import app.common3.AppGlobals
import app.event.bus.FlowEventBus
import app.wss.WssMessageManager
import com.google.gson.reflect.TypeToken
import live.room.model.StatusConstants
import app.ads.AppAdManager
import app.event2.EmptyMarker
import retrofit2.Call
import wss2.WssMessageBean


class MainFragment : BaseImmersiveFragment(), HomeTabView {
    /**
     * Read only by registerGuideOpt: a value above 19 sends a new registrant to an empty delayed
     * block instead of postInitBusiness, and 0 or any value up to 19 runs postInitBusiness.
     */
    var age = 0
    /**
     * Inflated once in onCreateView and kept across view recreation, so a non-null binding on a
     * later onCreateView means the user came back from a child page.
     */
    var binding: FragmentMainBinding? = null
    /**
     * Index of the selected bottom tab. onCreateView seeds it, addTabs passes it to setup as the
     * first selection, and tabListener updates it on every selection.
     */
    var curTabIndex = 0
    /**
     * Maps a second-recommend event type to the id of its last handled dialog; a repeated type
     * overwrites the earlier id, and the whole map is saved as JSON after each update.
     */
    var filter_im_dialog_map: HashMap<Int, String> = HashMap()
    /**
     * Set from RegLastStepClickEvent. While true, postInitBusiness and onBackFromChildPage skip
     * the red packet check, and onBackFromChildPage resets it to false.
     */
    private var fromClickLastReg = false
    /**
     * Read from the fragment arguments; together with isFromPush it keeps
     * onReceiveCheckAddZenraRio from opening the close-friend check.
     */
    private var isFromMainTabChangedEvent = false
    private var isFromPush = false
    /**
     * Guards the CP gift dialog itself: once it has opened, tryShowCpGiftPackageDialog returns
     * early for the rest of this instance's life.
     */
    private var hasShowCPGiftPackageDialog = false
    private var friendFloatLivingView: FriendFloatLivingView? = null
    /**
     * Guards only the onResume trigger for new registrants, so each resume does not queue another
     * tryShowCpGiftPackageDialog.
     */
    private var mHasShowCpGiftPackageDialog = false
    /**
     * True between onResume and onPause; isAtRoomList reports the room list only while it holds.
     */
    private var isResume = false
    /**
     * All-check state of the message edit bar; toggled by the all-check layout and reset to false
     * each time the bar is shown.
     */
    private var mAllCheck = false
    /**
     * May already be set before onCreate, which then ANDs it with the stored NEW_REGISTER flag, so
     * it stays true only until initView stores false.
     */
    var newRegister = false
    private var isInitialized = false
    /**
     * Set from the playmate-list request in onReceiveLivingRoomChange; for event types 1, 3 and 4
     * it decides whether the floating living view is shown.
     */
    internal var isLoadLiving = false
    /**
     * Keeps the back handler from stacking exit dialogs; the dialog's callback sets it back to
     * false.
     */
    internal var isShowingExitDialog = false
    var mGender = -1
    var presenter: HomePresenter = HomePresenter(this)
    var fromLogin = false
    internal val TAG: String = MainFragment::class.java.simpleName
    /**
     * True from onCreate unless fromLogin; otherwise the first updateMsgUnreadCount sets it. The
     * red packet and CP space checks retry once per second until it is true.
     */
    private var memberInfoHasLoaded = false
    /**
     * Built lazily on first access; when the feature switch is off at that moment it stays null,
     * and every ?. call on it then does nothing.
     */
    private val launchTabManageComponent: HomePageLaunchTabManager? by lazy {
        if (AppConfigRequest.isLaunchTabManageEnabled()) HomePageLaunchTabManager(this) else null
    }
    private var maleCydanixTab = false
    /**
     * -1 means no requested tab; any other value overrides the configured launch tab when the
     * binding is first inflated.
     */
    internal var mIntentIndex = -1
    /**
     * Sent with the first successful appStartup call only; initStartup flips it after enqueuing,
     * so a call skipped for lack of network still sends true next time.
     */
    private var mIsFirstStart = true
    private var showCommonDialog: UiKitCommonDialogFragment? = null

    /**
     * Reschedules itself before calling initStartup while app_start_config.enable is true, and
     * reads the config again on every run, so turning the switch off ends the chain after the
     * current run. The interval is used as milliseconds; without a configured value it is 3 * 60 *
     * 1000 = 180000 ms.
     */
    private val mStartupRunnable = object : Runnable {
        override fun run() {
            val configuration =
                ConfigManager.moduleConfigHolder.get() as? AppConfiguration
            val openConfig = configuration?.app_start_config?.enable ?: false
            val intervalMs =
                configuration?.app_start_config?.interval ?: 3 * 60 * 1000L
            if (openConfig) {
                mDelayHandler.postDelayed(this, intervalMs)
            }
            initStartup()
        }
    }
    /**
     * Set when the fragment is constructed; checkCanRequestNotificationPermission measures the
     * first ten minutes from it.
     */
    private var onInitTimeMillion = System.currentTimeMillis()

    companion object {
        // Storage key prefix; the user id is appended so each account keeps its own last-shown
        // date for the CP space dialog.
        const val SHOW_DAILY_TASK = "show_daily_task_ts"
        // Stored in defaultStorage with true as the read default; initView writes false after the
        // registration flow so later launches are not treated as new registrations.
        const val NEW_REGISTER = "main_fragment_new_register"

        // Set in onCreate and cleared in onDestroy; the weak reference lets other code reach the
        // live instance without keeping it alive.
        var mainFragmentRef: WeakReference<MainFragment>? = null
            private set
    }

    /**
     * Only the primary package shows the party icon and effect, and only while the garden tab is
     * shown; other packages hide both. Runs on every onResume, so the views follow the current tab
     * layout.
     */
    private fun initBottomPartyTab() {
        if (context?.packageName == MarketConfig.packageConfig.primaryPackage) {
            val showGarden = presenter.tabLayout.isGardenTabShown()
            binding?.partyTabIcon?.visibility = if (showGarden) View.VISIBLE else View.GONE
            binding?.partyTabEffect?.visibility = if (showGarden) View.VISIBLE else View.GONE
            binding?.bottomBarBackground?.setBackgroundColor(Color.WHITE)
            if (showGarden) {
                // 切换到 Garden
                val gardenClick = object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        if (AppModeManager.isPreviewMode()) {
                            return
                        }
                        binding?.bottomNavigationBar?.selectTab(presenter.tabLayout.gardenTabIndex)
                    }
                }
                binding?.partyTabIcon?.apply {
                    isClickable = true
                    setOnClickListener(gardenClick)
                }
                binding?.partyTabEffect?.apply {
                    isClickable = true
                    setOnClickListener(gardenClick)
                }
            } else {
                // Removing the listeners keeps a hidden garden tab from being reachable through
                // these views.
                binding?.partyTabIcon?.setOnClickListener(null)
                binding?.partyTabEffect?.setOnClickListener(null)
            }
        } else {
            binding?.partyTabIcon?.visibility = View.GONE
            binding?.partyTabEffect?.visibility = View.GONE
        }
    }

    private val REQUEST_NOTIFICATION_PERMISSION_TIME_KEY =
        "request_notification_permission_time_key"

    /**
     * Returns true only for a logged-in user whose last request, stored per user id, is at least
     * the configured interval old. Restricted mode adds a ten-minute quiet period from fragment
     * creation. Example with the default 86400 s: last request 23 hours ago gives 82800 s, false;
     * 25 hours ago gives 90000 s, true; no stored time reads as 0, so the interval test passes.
     */
    private fun checkCanRequestNotificationPermission(): Boolean {
        if (!AuthSession.isLoggedIn()) return false

        if ((System.currentTimeMillis() - onInitTimeMillion) / 1000 < 10 * 60
            && AppModeManager.isRestrictedMode()
        ) {
            return false
        }

        val lastRequestTime =
            StorageManager.notClearStorage.getLong(
                REQUEST_NOTIFICATION_PERMISSION_TIME_KEY + AuthSession.getUserId(),
                0L
            )

        val configuration =
            ConfigManager.moduleConfigHolder.get() as? AppConfiguration

        val intervalSeconds =
            configuration?.permission_request_config?.notification_permission_interval_second
                ?: 24 * 60 * 60L

        return ((System.currentTimeMillis() - lastRequestTime) / 1000) >= intervalSeconds
    }

    /**
     * runCatching swallows any exception from the check, the helper or storage. The timestamp is
     * written whenever the check passes, whatever the helper then did.
     */
    private fun requestPostNotificationPermission() = runCatching {
        if (checkCanRequestNotificationPermission()) {
            NotificationPermissionHelper.requestNotificationPermissionIfNeeded(this@MainFragment.activity)
            StorageManager.notClearStorage
                .putLong(
                    REQUEST_NOTIFICATION_PERMISSION_TIME_KEY + AuthSession.getUserId(),
                    System.currentTimeMillis()
                )
        }
    }

    /**
     * Runs 100 ms later on the main thread. PushIntentHandler handles tab, analytics and routing
     * first; then a "moment" extra opens the detail page through parseAndGotoMomentDetail, and a
     * "push" extra opens it again as a JSON comment, so both navigations happen when both extras
     * are present.
     */
    fun pushIntent(intent: Intent?) {
        Threads.runOnMainDelayed(100L) {
            // Tab, analytics and routing by the push's action and type.
            PushIntentHandler(intent, this).invoke()
            val bundle = intent?.extras
            bundle?.let { notNullBundle ->
                val push = notNullBundle.getString("push")
                val moment = notNullBundle.getString("moment")
                if (!moment.isNullOrEmpty()) {
                    parseAndGotoMomentDetail(moment)
                }
                if (push.isNullOrEmpty()) {
                    return@runOnMainDelayed
                }
                // 来自推送的好友评论, 跳转到moment_detail页面
                friendCommentParseAndGotoMomentDetail(push)
            }
        }
    }

    /**
     * 解析推送的好友评论并跳转详情页
     */
    internal fun friendCommentParseAndGotoMomentDetail(id: String?) {
        // The id is a JSON comment message; when parsing yields null, nothing is opened.
        LogFacade.info(TAG, "pushIntent :: id$id")
        val bean = JsonUtils.fromJson(
            id,
            MomentCommentMsgBean::class.java
        )
        bean?.let {
            LogFacade.info(
                TAG,
                "pushIntent :: momentId:${it.moment_id}  commentId: ${it.comment_id}"
            )
            Router.build("/member/member_detail")
                .withArg("id", it.moment_id)
                .withArg("comment_id", it.comment_id).navigation()
        }
    }

    /**
     * 解析 "momentId,commentId" 形式的推送内容并跳转详情页
     */
    internal fun parseAndGotoMomentDetail(id: String?) {
        // Splits on the first comma. Example: "123,456" gives moment 123 and comment 456; "123"
        // gives moment 123 and an empty comment; a null id is passed on as a null moment id.
        LogFacade.info(TAG, "pushIntent :: id$id")
        val momentId: String?
        var commentId = ""
        if (id != null && id.contains(",")) {
            val t = id.split(",")
            momentId = t.firstOrNull() ?: ""
            // A value with no text after the comma leaves the comment id empty.
            if (t.size > 1) {
                commentId = t[1]
            }
        } else {
            momentId = id
        }
        LogFacade.info(TAG, "pushIntent :: momentId:$momentId  commentId: $commentId")
        Router.build("/member/member_detail")
            .withArg("id", momentId)
            .withArg("comment_id", commentId).navigation()
    }

    /**
     * Runs once per binding, from onCreateView. Fresh login or registration starts the startup
     * report and the websocket client here; a new registrant then goes through the guide and has
     * its stored flag cleared, while everyone else goes through postInitBusiness. It also
     * schedules the periodic report, sets the "mine" tab dot, and checks the red packet, sign and
     * gift entrances.
     */
    private fun initView() {
        binding?.cpGiftPackageText?.text = "组CP礼包\n三折限时特惠"
        val grayActivityConfig = ConfigManager.moduleConfigHolder.get() as? AppConfiguration
        // Greys out the tab bar and publish button when the remote gray-activity switch is on.
        if (grayActivityConfig?.tt_ab_switch?.gray_activity_config?.tt_tab_gray_switch == true) {
            binding?.bottomNavigationBar?.let { GrayscaleHelper.applyGrayscale(it) }
            binding?.momentPublishButton?.let { GrayscaleHelper.applyGrayscale(it) }
        }
        friendFloatLivingView = binding?.friendFloatLivingView
        DranoLorManager.refreshReplyNotification()
        // Other launches start the websocket client through InitWssServiceEvent.
        if (newRegister || fromLogin) {
            initStartup()
            initWssClient()
        }
        LogFacade.info(
            TAG,
            "checkHasZenraRio initView -> newRegister:$newRegister"
        )
        if (newRegister) {
            NewUserGuideManager.setNewRegister(true)
            registerGuideOpt()
            // Storing false makes onCreate compute newRegister as false on later creations, even
            // when the caller passes true.
            StorageManager.defaultStorage.putBoolean(NEW_REGISTER, false)
        } else {
            postInitBusiness()
            LogFacade.info(
                TAG,
                "checkHasZenraRio action -> initView :: ${activity?.intent?.action}  fromLogin  $fromLogin, isFromPush:$isFromPush"
            )
        }
        // 延迟配置启动上报
        Threads.runOnMainDelayed(2 * 1000L) {
            // configAppStartReport cancels any pending startup runnable before posting a new one,
            // so the two-second delay leaves a single chain.
            configAppStartReport()
        }
        // 今天没看过"我" tab
        if (!DateUtils.isToday(
                StorageManager.defaultStorage.getString("mine_tab_dot_at")
            )
        ) {
            // The dot stays until the "mine" tab is opened on the same day; tabListener stores
            // that date.
            presenter.updateTabDot(true)
        } else {
            presenter.updateTabDot(false)
        }
        // Only a fresh login subscribes to these websocket events here.
        if (fromLogin) {
            ZalvonorManager.subscribeWssEvents()
        }
        binding?.redPackageView?.setIsInPublicLive(false)
        MicRedPacketManager.setRedPacketCallback { }
        // Sign-in and red packet dialogs are checked on every first inflation of the home screen.
        checkDialogsOnEnterApp()
        if (AuthSession.isLoggedIn()) {
            HomeWidgetHelper.onInit()
        }
        tryShowCpGiftPackageView()
    }

    /**
     * Tab selection callback: records the index, refreshes the weak-guide tip, clears the "mine"
     * dot, tracks cydanix taps, posts a LivingRoomChangeEvent for the floating view, and plays the
     * party effect. Reselection only matters on the find tab.
     */
    private var tabListener = object : UiKitBottomNavigationBar.OnSelectListener {
        override fun onTabSelected(position: Int, tabTag: String?) {
            LogFacade.debug(
                TAG,
                "tabListener\$onSelect :: position = $position, tag = $tabTag"
            )
            curTabIndex = position
            // Launched in lifecycleScope, so a pending tip check is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch {
                launchTabManageComponent?.tryShowWeakGuideClaimTips()
            }
            if (curTabIndex == presenter.tabLayout.mineTabIndex) {
                // 去看过 "我" tab
                StorageManager.defaultStorage.putString(
                    "mine_tab_dot_at",
                    DateUtils.today()
                )
                presenter.updateTabDot(false)
            }
            // 上报点击贴贴 tab
            if (curTabIndex == presenter.tabLayout.cydanixTabIndex) {
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.let { tracker ->
                    val eventBuilder = AnalyticsEvent("cydanix_click")
                        .put("\$title", "cydanix_home")
                        .put("\$element_content", "cydanix_tab")
                    tracker.track(
                        eventBuilder.put("target_user_id", AuthSession.getStore().getMember()?.id)
                    )
                }
            }

            when {
                // The first matching branch wins. Type 0 makes onReceiveLivingRoomChange load the
                // playmate list and type 2 hides the floating view; other tab indexes post
                // nothing.
                curTabIndex == presenter.tabLayout.msgTabIndex -> {
                    EventBusProxy.post(LivingRoomChangeEvent(0))
                    // 检查消息未读
                    checkRecommendPeopleChatUnRead()
                    // Opening the message tab is one of the two places, with onResume, that can
                    // ask for notification permission.
                    requestPostNotificationPermission()
                }
                curTabIndex == presenter.tabLayout.findTabIndex -> {
                    EventBusProxy.post(LivingRoomChangeEvent(2))
                }
                curTabIndex == presenter.tabLayout.cydanixTabIndex -> {
                    EventBusProxy.post(LivingRoomChangeEvent(0))
                }
                curTabIndex == presenter.tabLayout.mineTabIndex -> {
                    EventBusProxy.post(LivingRoomChangeEvent(2))
                }
            }

            // The SVGA effect plays only in the primary package, matching initBottomPartyTab.
            if (context?.packageName == MarketConfig.packageConfig.primaryPackage
                && curTabIndex == presenter.tabLayout.partyTabIndex
            ) {
                binding?.partyTabEffect?.showEffect("home_tab_party.svga")
            }
        }

        override fun onTabUnselected(position: Int, tabTag: String?) {
            LogFacade.debug(
                TAG,
                "tabListener\$onUnSelect :: position = $position, tag = $tabTag"
            )
        }

        override fun onTabReselected(position: Int, tabTag: String?) {
            LogFacade.debug(
                TAG,
                "tabListener\$onReSelect :: position = $position, tag = $tabTag"
            )
            // Lets the find tab react to a repeated tap, for example by refreshing; other tabs
            // only log it.
            if (position == presenter.tabLayout.findTabIndex) {
                EventBusProxy.post(TabReselectEvent(presenter.tabLayout.findTabIndex))
            }
        }
    }

    /**
     * HomeTabView callback that turns each TabConfig into a bottom tab with separate inactive and
     * active styles, a 16 dp badge, and its fragment class and tag. The bar is then set up in
     * R.id.tab_content with curTabIndex selected, and tabListener is attached.
     */
    override fun addTabs(tabInfos: List<TabConfig>) {
        binding?.bottomNavigationBar?.let { mainBd ->
            tabInfos.forEach { tabInfo ->
                val tab = UiKitBottomNavigationTab(requireContext())
                tab.tabInActiveStyle = TabStyle().apply {
                    title = tabInfo.title ?: ""
                    titleColor = tabInfo.inactiveTextColor
                    iconRes = tabInfo.inactiveIconRes
                    iconUrl = tabInfo.inactiveIconUrl ?: ""
                    titleSize = tabInfo.textSize.toInt()
                    iconPadding = tabInfo.spacing
                    svgaPadding = tabInfo.offsetY
                }
                tab.tabActiveStyle = TabStyle().apply {
                    title = tabInfo.title ?: ""
                    titleColor = tabInfo.activeTextColor
                    iconRes = tabInfo.activeIconRes
                    iconUrl = tabInfo.activeIconUrl ?: ""
                    titleSize = tabInfo.textSize.toInt()
                    svgaUrl = tabInfo.activeAnimUrl ?: ""
                    iconPadding = tabInfo.spacing
                    svgaPadding = tabInfo.offsetY
                }
                if (tabInfo.iconSize > 0) {
                    // A missing iconHeight falls back to iconSize, e.g. iconSize 24 gives a 24 x
                    // 24 icon; a size of 0 or less keeps the tab's default.
                    tab.iconSize = Size(tabInfo.iconSize, tabInfo.iconHeight ?: tabInfo.iconSize)
                }
                tab.fragmentClass = tabInfo.fragmentClass
                tab.setTag(tabInfo.viewTag)
                tab.justPlaceHolder = tabInfo.justPlaceHolder
                val indicatorConfig = BadgeStyle()
                indicatorConfig.backgroundRes = R.drawable.shape_piggy_dot
                indicatorConfig.width = dp2px(16)
                indicatorConfig.height = dp2px(16)
                tab.badgeStyle = indicatorConfig
                mainBd.addItem(tab)
            }
            mainBd.setup(childFragmentManager, R.id.tab_content, curTabIndex)
            mainBd.setOnSelectListener(tabListener)
            // Clicks on the bar are allowed in every case.
            mainBd.enableClickFun = {
                true
            }
        }
        // The publish button starts hidden, but its click handler is still wired so showing it
        // elsewhere opens the moment-type page and tracks the click.
        binding?.momentPublishButton?.visibility = View.GONE
        binding?.momentPublishButton?.setOnClickListener {
            Router.build("/moment/type").navigation()
            AnalyticsSdk.getService(AnalyticsTracker::class.java)
                ?.track(
                    AnalyticsEvent("app_click").put(
                        "\$element_content",
                        "nav_bar"
                    )
                )
        }
    }

    /**
     * Posted to the main queue so it runs after the current event. If a top CP match or room
     * recommendation view is present, the current notification is cleared in EncounterNotifier
     * before both views are hidden; a detached fragment is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEnterLiveRoom(event: EnterLiveRoomEvent) {
        Threads.runOnMainDelayed {
            if (context == null) return@runOnMainDelayed
            val topCpMatch = binding?.topNotifyContainer?.findViewWithTag<View>("top_cp_match")

            val topRecomDialog = binding?.topNotifyContainer?.findViewWithTag<View>("top_recom_dialog")
            if (topCpMatch != null || topRecomDialog != null) {
                EncounterNotifier.clearCurrentNotify()
            }
            topCpMatch?.visibility = View.GONE
            topRecomDialog?.visibility = View.GONE
        }
    }

    private fun initSmSdk() {
    }

    /**
     * Sends the appStartup request asynchronously with StartupCallback. With no network it returns
     * without sending; any exception is printed and swallowed.
     */
    fun initStartup() {
        LogFacade.info(TAG, "initStartup :: ")
        try {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            RetrofitProvider.ApiHolder.getInstanceForClass(ApiService::class.java)
                .appStartup(mIsFirstStart)
                .enqueue(StartupCallback())
            mIsFirstStart = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delegates to the presenter; onReceiveInitWssService reaches the same call.
     */
    fun initWssClient() {
        LogFacade.info(TAG, "MainFragment initWssClient :: ")
        presenter.initWssClient()
    }

    /**
     * Registers with EventBus on every call. The binding is built only when null; otherwise the
     * kept view is returned and onBackFromChildPage runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        EventBusProxy.register(this)
        if (binding == null) {
            LogFacade.info(TAG, "onCreateView ::$this")
            binding = FragmentMainBinding.inflate(
                inflater, container, false
            )
            // 如果存在跳转首页 tab 索引处理
            if (mIntentIndex != -1) {
                // A tab index requested by the caller wins over the configured launch tab.
                curTabIndex = mIntentIndex
            } else {
                // The configured value is a string, so a non-numeric one also falls back: "2"
                // selects tab 2, "x" selects the cydanix tab.
                val configuration =
                    ConfigManager.moduleConfigHolder.get() as? AppConfiguration
                // Falls back to the cydanix tab index when no launch index is configured.
                curTabIndex = configuration?.launch_page_config?.launche_index_foru?.toIntOrNull()
                    ?: presenter.tabLayout.cydanixTabIndex
            }

            launchTabManageComponent?.init(this)

            // The presenter is attached before initView, which already uses presenter.updateTabDot
            // and the tab layout.
            presenter.attach(requireContext())
            isFromMainTabChangedEvent =
                arguments?.getBoolean("is_from_main_tab_change", false) ?: false
            // Only these two intent actions count as push launches. The flag later blocks the
            // close-friend check in onReceiveCheckAddZenraRio.
            isFromPush = arrayOf("action_push", "android.intent.action.oppopush")
                .contains(activity?.intent?.action)
            initView()
            // Tabs are built after initView, so curTabIndex is final by the time setup selects it.
            presenter.initTabs()
            loadMessage()
            // The user agent is stored in background storage that is not cleared; any failure is
            // ignored.
            Threads.runInBackground {
                try {
                    val ua = DeviceUtil.getUserAgent(context)
                    StorageManager.notClearStorage.putString("pref_user_agent_key", ua)
                } catch (e: Exception) {
                }
            }
            presenter.requestConfig()

            // Emulator detection starts 15 seconds after the first inflation.
            Threads.runOnMainDelayed(15 * 1000L) {
                detectEmulator()
            }
        } else {
            onBackFromChildPage()
        }
        return binding?.root
    }

    /**
     * 检测模拟器环境
     */
    private fun detectEmulator() {
        // Runs only when emulator.detect_switch is true, and the detection task runs in the
        // background.
        val config = ConfigManager.moduleConfigHolder.get() as? AppConfiguration
        val emulator = config?.tt_ab_switch?.emulator
        if (emulator?.detect_switch != true) return

        Threads.runInBackground(EmulatorDetectionTask(emulator, this))
    }

    /**
     * Opens a low-storage dialog when the switch is on and free bytes are at or below
     * dialogTipSize. Runs on every onViewCreated.
     */
    private fun checkStorage() {
        val config = ConfigManager.moduleConfigHolder.get() as? AppConfiguration
        val storageCheckCfg = config?.tt_ab_switch?.storageCheckCfg
        if (storageCheckCfg?.check_switch == true) {
            if (StorageInfo.getAvailableStorageBytes() <= storageCheckCfg.dialogTipSize) {
                DialogFactory.createCommonDialog {
                    LowStorageDialogBuilder(this)
                }
            }
        }
    }

    /**
     * Called when onCreateView finds a kept binding. It skips the red packet check right after the
     * last registration step and then clears that marker.
     */
    private fun onBackFromChildPage() {
        if (!fromClickLastReg) {
            // 从二级页面返回时检查红包弹窗
            checkShowOnMicBottomRedPacketView("onBackFromChildPage")
        }
        fromClickLastReg = false
    }

    /**
     * Waits for member info: while memberInfoHasLoaded is false it reposts itself every 1000 ms on
     * mDelayHandler, and onDestroy's removeCallbacksAndMessages(null) ends those retries.
     */
    private fun checkShowOnMicBottomRedPacketView(from: String) {
        LogFacade.info("RedPacketDebug", "checkShowOnMicBottomRedPacketView :: from $from")
        if (!memberInfoHasLoaded) {
            mDelayHandler.postDelayed({
                checkShowOnMicBottomRedPacketView("postDelayed")
            }, 1000L)
            return
        }
        AuthSession.getStore().getMember()
        // The returned member is not kept; the refresh relies on MicRedPacketManager alone.
        MicRedPacketManager.refreshRedPacket(1)
    }

    /**
     * New-registrant path. Ages up to 19 run postInitBusiness now; older users wait for
     * RegLastStepClickEvent, which calls it. Both paths fetch member info and tell the presenter
     * registration finished.
     */
    private fun registerGuideOpt() {
        if (age > 19) {
            Threads.runOnMainDelayed(20L) {
            }
        } else {
            postInitBusiness()
        }
        registerPostInitBusiness()
    }

    private fun registerPostInitBusiness() {
        ProfileRoutes.fetchCurrentMemberInfo()
        presenter.onRegisterFinished()
    }

    /**
     * Shared startup work for returning users. It posts PostInitBusinessEvent, checks for updates,
     * routes a push or VIEW intent unless this is a new registration or fresh login, checks the
     * red packet, schedules the CP space and CP gift dialogs, and asks for the app-start image
     * popup. It can run more than once, for example after RegLastStepClickEvent, and each run
     * repeats all of this.
     */
    private fun postInitBusiness() {
        EventBusProxy.post(PostInitBusinessEvent())
        if (AuthSession.isLoggedIn()) {
            AppUpdater.checkUpdate(context, UpdateScene.AUTO, false)
        }
        LogFacade.info(
            TAG,
            "action -> postInitBusiness :: ${activity?.intent?.action}  fromLogin $fromLogin"
        )
        // The two push actions are handled the same way.
        if (!newRegister && !fromLogin && activity?.intent?.action == "action_push") {
            pushIntent(activity?.intent)
        } else if (!newRegister && !fromLogin && activity?.intent?.action == "android.intent.action.oppopush") {
            pushIntent(activity?.intent)
        }
        // A VIEW intent's data URI is opened by the router through ttSchema.
        if (!newRegister && !fromLogin && activity?.intent?.action == Intent.ACTION_VIEW) {
            ttSchema(activity?.intent)
        }
        LogFacade.info(TAG, "intent = ${activity?.intent}")
        if (!fromClickLastReg) {
            checkShowOnMicBottomRedPacketView("postInitBusiness")
        }
        // 每日任务数据开关
        val dailyTaskSetting =
            (ConfigManager.moduleConfigHolder.get() as? AppConfiguration)?.daily_task_setting
        val dailyTaskSettingFuncSwitch = dailyTaskSetting?.func_switch ?: false
        if (dailyTaskSettingFuncSwitch) {
            Threads.runOnMainDelayed(1000L) {
                // 检查是否显示进入 CP 空间的弹窗
                checkShowEnterCpSpaceDialog()
            }
        }
        // The gift dialog is checked 1000 ms plus the 500 ms inside tryShowCpGiftPackageDialog,
        // about 1.5 s after this call; new registrants get it from onResume instead.
        Threads.runOnMainDelayed(1000L) {
            LogFacade.info(TAG, "is newRegister $newRegister")
            if (!newRegister) {
                tryShowCpGiftPackageDialog()
            }
        }
        checkShowCommonImgPopup("app_start")
    }

    /**
     * 检查是否显示进入 CP 空间的弹窗
     */
    private fun checkShowEnterCpSpaceDialog() {
        // Skips new registrants and logged-out users, and retries every second until member info
        // has loaded. It then needs the user's CP member, and shows the dialog at most once per
        // day per user id.
        if (newRegister) return
        if (!AuthSession.isLoggedIn()) return
        if (!memberInfoHasLoaded) {
            mDelayHandler.postDelayed({
                checkShowEnterCpSpaceDialog()
            }, 1000L)
            return
        }
        // 获取当前登录用户信息
        val self = AuthSession.getStore().getMember() ?: return
        // 获取 CP 信息
        val cp = self.cp ?: return
        // 获取 CP 成员信息
        val cpMember = cp.getMember() ?: return
        //  每日显示一次（使用本地存储记录上次显示日期）
        val hasShownToday =
            StorageManager.notClearStorage.getString(SHOW_DAILY_TASK + AuthSession.getUserId()) == DateUtils.today()
        if (hasShownToday) return
        // 记录显示日期
        StorageManager.notClearStorage.putString(
            SHOW_DAILY_TASK + AuthSession.getUserId(),
            DateUtils.today()
        )
        Router.build("/zalvonor/relation/show_cpspace_dialog")
            .withArg("member", self)
            .withArg("target", cpMember)
            .withArg("isAppStartUse", true).navigation()
    }

    /**
     * Checked on every first inflation of the home screen.
     */
    private fun checkDialogsOnEnterApp() {
        MicRedPacketManager.checkSignDialog()
        MicRedPacketManager.checkShowDialog("enterMain")
    }

    /**
     * Risk check driven by remote config. limit_sex 0 checks only male users. With limit_sex 1, a
     * non-female user only reports installed risk packages as a quality user, when enabled, and
     * stops. Everyone else who is not whitelisted is checked against the first installed risk
     * package: a toast shows, the activity finishes two seconds later and the event is tracked.
     */
    private fun checkPicaPicaRisk() {
        val configuration = ConfigManager.moduleConfigHolder.get() as? AppConfiguration
        val c = configuration?.tt_ab_switch?.ab_app_risk_config
        if (c?.is_switch_on != true) return

        if (c.limit_sex == 0 && !AuthSession.getStore().getMember().isMale()) {
            return
        }
        if (c.limit_sex == 1 && !AuthSession.getStore().getMember().isFemale()) {
            if (c.check_quality_user != true) return
            // Blank names and packages not installed are dropped, and duplicates removed; e.g.
            // ["a", "", "a", "b"] with a and b installed reports "a,b".
            val qualityUserList = c.android_risk_package_list
                ?.mapNotNull { risk ->
                    val packageName = risk.package_name
                    packageName.takeIf {
                        !it.isNullOrBlank() && PackageUtils.isInstalled(context, it)
                    }
                }
                ?.distinct() ?: emptyList()
            // 上报
            if (qualityUserList.isNotEmpty()) {
                checkQualityUserPop(qualityUserList.joinToString(","))
            }
            return
        }
        if (c.whitelist_ids?.contains(AuthSession.getStore().getMember().member_id) == true) {
            // 用户白名单不处理
            return
        }
        // The first installed entry in list order is chosen; with none installed the check ends
        // here.
        val risk = c.android_risk_package_list?.firstOrNull { risk ->
            PackageUtils.isInstalled(context, risk.package_name)
        } ?: return
        ToastUtils.showToast(
            risk.exit_toast ?: ("当前网络不佳无法打开" + MarketConfig.getAppName() + "，请更换网络")
        )
        Threads.runOnMainDelayed(2000L) {
            activity?.finish()
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)
            ?.let { client ->
                client.track(
                    AnalyticsEvent("app_risk_member").put(
                        "\$element_content",
                        risk.package_name
                    )
                )
            }
    }

    /**
     * Nothing is sent for a logged-out user or a blank package list.
     */
    private fun checkQualityUserPop(packageName: String) {
        if (AuthSession.isLoggedIn() && !packageName.isBlank()) {
            RetrofitProvider.ApiHolder.getInstanceForClass(ApiService::class.java)
                .checkQualityUser(packageName).request(true, QualityUserGiftRequest)
        }
    }

    private fun handleBeRecommendFriend(targetId: String?, targetMember: Member?, member: Member?) {
        // 查询目标用户的被推荐关系
        RetrofitProvider.ApiHolder.getInstanceForClass(RecommendApi::class.java)
            .checkBeRecommended(targetId)
            .compose(SchedulersTransformer())
            .subscribe({ }, { })
    }

    /**
     * Returns the installed versionName, or "unknown" when the package lookup fails or the name is
     * null.
     */
    internal fun getVersionName(context: Context): String {
        // 获取packagemanager的实例
        val packageManager = context.packageManager
        var packInfo: PackageInfo? = null
        try {
            packInfo = packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packInfo?.versionName ?: "unknown"
    }

    /**
     * Logged-in users only. The room id, when given, is sent as a string, and
     * CommonImgPopupRequest handles the reply.
     */
    private fun checkShowCommonImgPopup(scene: String, roomId: Int? = null) {
        if (!AuthSession.isLoggedIn()) {
            return
        }
        RetrofitProvider.ApiHolder.getInstanceForClass(ApiService::class.java)
            .getCommonImgPopup(
                scene, roomId?.toString()
            ).request(true, CommonImgPopupRequest)
    }

    fun checkWssState() {
        LogFacade.info(TAG, "MainFragment checkWssState :: ")
        presenter.checkWssState()
    }

    /**
     * True only while the fragment is resumed and the cydanix tab is selected.
     */
    fun isAtRoomList(): Boolean {
        return isResume && curTabIndex == presenter.tabLayout.cydanixTabIndex
    }

    /**
     * Shows the badge text from the config, or an empty badge in dot-only mode; when no tab is
     * returned for the index, nothing changes.
     */
    override fun updateTab(index: Int, config: TabConfig) {
        val tab = binding?.bottomNavigationBar?.getTabAt(index)
        if (tab != null) {
            if (config.hasBadge) {
                tab.showBadge(if (BubbleDrawableRes.isDotOnlyMode()) "" else config.badgeText)
            } else {
                tab.hideBadge()
            }
        }
    }

    /**
     * Runs 500 ms later and at most once per instance: it opens the gift dialog only for a male
     * user with no CP. The flag is set only when the dialog opens, so later calls check again.
     */
    private fun tryShowCpGiftPackageDialog() {
        Threads.runOnMainDelayed(500L) {
            if (hasShowCPGiftPackageDialog) return@runOnMainDelayed
            val userInfo = AuthSession.getStore().getMember()
            LogFacade.info(
                TAG,
                "tryShowCpGiftPackageDialog :: is male${userInfo.isMale()},has cp ${userInfo.cp != null}"
            )
            if (userInfo.cp == null && userInfo.isMale()) {
                Router.build("/zalvonor/cp_gift_package_gift_dialog")
                    .withArg("from", "enter").navigation()
                hasShowCPGiftPackageDialog = true
                DranoLorModule.setCpGiftPackageDialogShown(true)
            }

        }
    }

    /**
     * Tied to lifecycleScope, so the one-second delay is cancelled if the fragment is destroyed
     * first.
     */
    private fun tryShowCpGiftPackageView() {
        lifecycleScope.launch {
            delay(1000L)
            showCpGiftPackageView()
        }
    }

    /**
     * Once-per-day teen-mode reminder, skipped in restricted mode, for users already in teen mode,
     * and for users who refused it. The date is stored after navigating.
     */
    private fun showTeenRemindDialogEveryDay() {
        if (AppModeManager.isRestrictedMode()) {
            return
        }
        if (AuthSession.getStore().getMember().is_young == true) {
            return
        }
        if (StorageManager.notClearStorage
                .getBoolean("PREF_KEY_HAS_REFUSE_YOUNG_DIALOG", false)
        ) {
            return
        }
        if (DateUtils.isToday(
                StorageManager.notClearStorage.getStringOrDefault(
                    "last_show_teen_remind_dialog_date",
                    ""
                )
            )
        ) {
            return
        }
        Router.build("/members/setting/teen/remind_dialog").navigation()
        StorageManager.notClearStorage.putString(
            "last_show_teen_remind_dialog_date",
            DateUtils.today()
        )
    }

    /**
     * Chat messages are loaded only for a logged-in user.
     */
    private fun loadMessage() {
        if (AuthSession.isLoggedIn()) {
            ChatFrameRenderer.loadMessages()
        }
    }

    /**
     * 每天检查一次推荐聊天的未读消息
     */
    private fun checkRecommendPeopleChatUnRead() {
        // Runs each time the message tab is selected while the switch is on; the date that stops
        // it is written only when the dialog actually shows, so the request repeats until then.
        val configuration =
            ConfigManager.moduleConfigHolder.get() as? AppConfiguration
        if (configuration?.tt_ab_switch?.same_city_people_recommend_switch2 != true) {
            return
        }

        // 今天已经显示过则不再显示
        val lastTime =
            StorageManager.notClearStorage
                .getString("key_rp_chat_ur_tip" + AuthSession.getUserId())
        val todayStart = DateUtils.isToday(lastTime)
        if (todayStart) {
            return
        }
        presenter.requestPeopleRecommendChat()
    }

    /**
     * Stores today's date before building the dialog, which limits it to once per day per user.
     */
    override fun showRecommendChatUnReadTooMoreDialog() {
        // 保存弹出时间
        StorageManager.notClearStorage.putString(
            "key_rp_chat_ur_tip" + AuthSession.getUserId(),
            DateUtils.today()
        )
        showCommonDialog =
            DialogFactory.createCommonDialog {
                setTitle("你有多位未读消息")
                setLabel("圈子里有多位新的朋友找你聊天，赶快去和她们聊聊吧")
                setPlaceholder("去查看")
                setHint("取消")
            }
    }

    /**
     * Deferred 100 ms on the main thread; an intent without a data URI does nothing.
     */
    fun ttSchema(intent: Intent?) {
        Threads.runOnMainDelayed(100L) {
            intent?.data?.let { uri ->
                Router.open(uri.toString())
            }
        }
    }

    /**
     * Asks for window insets again each start so the immersive layout gets them dispatched.
     */
    override fun onStart() {
        LogFacade.info(TAG, "onStart ::")
        super.onStart()
        requireView().requestApplyInsets()
    }

    /**
     * Each resume asks for notification permission, gives new registrants their one gift dialog,
     * refreshes the party tab and garden-tab sync, updates the widget, retries the weak-guide tip
     * and checks for the downloader update.
     */
    override fun onResume() {
        LogFacade.info(TAG, "onResume ::")
        super.onResume()
        isResume = true
        requestPostNotificationPermission()
        // postInitBusiness skips the gift dialog for new registrants, so this is where they get
        // it.
        if (newRegister && DranoLorModule.canShowCpGiftPackage() && !mHasShowCpGiftPackageDialog) {
            tryShowCpGiftPackageDialog()
            mHasShowCpGiftPackageDialog = true
        }
        initBottomPartyTab()
        tryResyncHideGardenTabIfNeeded()

        if (AuthSession.isLoggedIn()) {
            HomeWidgetHelper.onResume()
        }
        lifecycleScope.launch {
            launchTabManageComponent?.tryShowWeakGuideClaimTips()
        }
        SyteTiaDownloader.checkUpdate()
    }

    /**
     * 远程配置可靠后，若隐藏 Garden tab 的决策与缓存不一致，则重建首页；否则标记为已同步
     */
    private fun tryResyncHideGardenTabIfNeeded() {
        // Once synced, later resumes return here. Until the member id is known nothing is decided;
        // a cached choice that differs from the live one is logged and left unsynced, so the check
        // repeats on the next resume. A missing or matching cached choice is marked synced.
        val layout = presenter.tabLayout
        if (layout.isHideGardenSynced()) {
            return
        }
        val helper = GardenTabHelper
        if (!helper.hasMemberId()) {
            return
        }
        val live = helper.shouldHideGardenTab()
        val cached = layout.cachedHideGarden
        if (cached != null && cached != live) {
            LogFacade.warn(
                TAG,
                "hideGarden decision changed after reliable, recreate MainFragment. cached=$cached live=$live"
            )
            Threads.runOnMainDelayed { }
            return
        }
        layout.markHideGardenSynced()
    }

    override fun onPause() {
        LogFacade.info(TAG, "onPause ::")
        super.onPause()
        isResume = false
    }

    /**
     * Unregisters from EventBus and empties mDelayHandler, which also ends the startup chain, the
     * member-info retries and any 250 ms sub-tab posts, then releases the notifier, red packet
     * manager and floating view.
     */
    override fun onDestroy() {
        LogFacade.info(TAG, "onDestroy ::")
        super.onDestroy()
        EventBusProxy.unregister(this)
        mDelayHandler.removeCallbacks(mStartupRunnable)
        mDelayHandler.removeCallbacksAndMessages(null)
        ZalvonorManager.unregisterWssListener()
        EncounterNotifier.clearCurrentNotify()
        MicRedPacketManager.release()
        binding?.friendFloatLivingView?.releaseSpineView()
        mainFragmentRef = null
    }

    override fun onDestroyView() {
        LogFacade.info(TAG, "onDestroyView ::")
        super.onDestroyView()
    }

    /**
     * Router.inject runs first so injected fields such as newRegister and fromLogin are set before
     * they are read. A fresh login leaves memberInfoHasLoaded false until the unread count update;
     * a logged-in user gets the teen reminder, risk check, invite-link handling, platform rule
     * dialog, delayed location request and message subscriptions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        LogFacade.info(TAG, "onCreate ::")
        mainFragmentRef = WeakReference(this)
        // Example: injected true with the stored flag still at its default true gives true; after
        // initView stored false, the result is false whatever was injected.
        newRegister =
            newRegister && StorageManager.defaultStorage
                .getBoolean(NEW_REGISTER, true)
        DranoLorModule.setNewRegister(newRegister)
        NetPageUtil.observePage(this, "main_page")
        ZalvonorManager.registerWssListener()
        if (!fromLogin) {
            memberInfoHasLoaded = true
        }
        if (AuthSession.isLoggedIn()) {
            showTeenRemindDialogEveryDay()
            //picapica
            checkPicaPicaRisk()
            //smsdk
            initSmSdk()
            //cp encounter push
            UMLinkManager.handleUMLinkIntent(
                requireContext(),
                activity?.intent,
                "MainFragment"
            )
            if (newRegister) {
                UMLinkManager.bindInviteCodes()
            }
            showPlatformManageRuleDialog()
            // Three seconds later the location is requested only if requesting is enabled and the
            // fragment is still added, and not when the channel's location switch is on or the app
            // is in restricted mode. A position is uploaded only on success with a location.
            Threads.runOnMainDelayed(3000L) {
                if (!(AppConfigRequest.shouldRequestLocation() && isAdded)) return@runOnMainDelayed
                val dialogReady =
                    ChannelRiskChecker.getChannelRiskSetting()?.location_enable?.switch ?: false
                if (dialogReady || AppModeManager.isRestrictedMode()) return@runOnMainDelayed
                context?.let {
                    LocationHelper.request(it) { success, location, _ ->
                        if (success && location != null) {
                            presenter.uploadLocation(LocationModel().apply {
                                latitude = location.latitude
                                longitude = location.longitude
                            })
                        }
                    }
                }
            }

            tryShowButlerOfflineDialog()
            subscribeMessage()
        }
    }

    /**
     * League leaders and members with family_role 4 see a non-cancelable web dialog once per user
     * id. The old single flag in defaultStorage is moved into a per-user set in notClearStorage:
     * with the flag set, ids {A} and current user B, the set becomes {A, B} and the dialog is
     * skipped.
     */
    private fun showPlatformManageRuleDialog() {
        val self = AuthSession.getStore().getMember()
        val isLeader =
            self.is_league_leader() || self.family_role == 4
        val dialogShowKey = "has_show_platform_manage_rule_dialog"
        val dialogShowUserKey = "has_show_platform_manage_rule_dialog_uids"
        var hasShow = StorageManager.defaultStorage.getBoolean(dialogShowKey, false)

        // 将旧版全局flag数据迁移到不清除的多用户结构中
        if (hasShow) {
            val userIds = StorageManager.notClearStorage.getStringSet(dialogShowUserKey)
            if (userIds == null || !userIds.contains(AuthSession.getUserId())) {
                // The stored ids are copied into a new set with the current id added, and the
                // whole set is written back.
                val set = LinkedHashSet<String>()
                userIds?.let { set.addAll(it.filterNotNull()) }
                set.add(AuthSession.getUserId() ?: "")
                StorageManager.notClearStorage.putStringSet(dialogShowUserKey, set)
            }
        }

        if (!hasShow) {
            // 使用不清除的多用户结构存储弹窗展示状态，避免被清除
            val userIds = StorageManager.notClearStorage.getStringSet(dialogShowUserKey)
            // Without the old flag, only the per-user set decides.
            hasShow = userIds != null && userIds.contains(AuthSession.getUserId())
        }

        LogFacade.info(TAG, "showPlatformManageRuleDialog :: is leader $isLeader,hasShow $hasShow")
        if (isLeader && !hasShow) {
            // Test builds load the test page; the dialog cannot be cancelled.
            val url =
                if (AppEnv.isTestEnv())
                    "https://h5-test.app.example/webview/page/social/view/user_agreement_dialog/index.html?type=platform"
                else
                    "https://h5.app.example/webview/page/social/view/user_agreement_dialog/index.html?type=platform"
            NavigatorHolder.showDialog(
                WebViewDialogFragment.newInstance(url, cancelable = false),
                interval = ShowInterval()
            )
            // 使用不清除的多用户结构存储弹窗已展示状态
            val userIds = LinkedHashSet<String>()
            val existingIds = StorageManager.notClearStorage.getStringSet(dialogShowUserKey)
            existingIds?.let { userIds.addAll(it.filterNotNull()) }
            userIds.add(AuthSession.getUserId() ?: "")
            StorageManager.notClearStorage.putStringSet(dialogShowUserKey, userIds)
        }
    }

    /**
     * Opens the feedback web page only when the Android feedback switch is on. It posts profile,
     * device, app version, OS and network details as form fields; only nickname and avatar are
     * URL-encoded. Any exception is logged.
     */
    internal fun skipToResponsePage() {
        try {
            val configuration =
                ConfigManager.moduleConfigHolder.get() as? AppConfiguration
            if (configuration?.tt_ab_switch?.ab_feed_back_switch?.is_switch_on_android == true) {
                val member = AuthSession.getStore().getMember()
                val id = member.id
                val nickname = member.nickname
                val avatar = member.avatar
                val clientInfo = Build.BRAND + " / " + Build.MODEL
                val clientVersion =
                    PackageUtils.getVersionName(context) ?: ""
                val osVersion = "Android " + Build.VERSION.RELEASE
                val netType = NetworkUtils.getNetworkAccessType(context)
                Router.openWithParams(
                    "/webview",
                    "url" to ("https://support.qq.com/product/" +
                            if (AppEnv.isTestEnv()) "YOUR_TEST_PRODUCT_ID" else "YOUR_PRODUCT_ID"),
                    "post_data" to ("nickname=" + URLEncoder.encode(nickname.toString(), "UTF-8") + "&avatar=" + URLEncoder.encode(avatar.toString(), "UTF-8") + "&openid=" + id +
                            "&clientInfo=" + clientInfo + "&clientVersion=" + clientVersion +
                            "&os=Android&osVersion=" + osVersion + "&netType=" + netType),
                    "show_title" to false
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "skipToResponsePage :: failed to open feedback page", e)
        }
    }

    private fun tryShowButlerOfflineDialog() {
        lifecycleScope.launchHttp {
        }
    }

    /**
     * Two collectors run in lifecycleScope and end when the fragment is destroyed.
     */
    private fun subscribeMessage() {
        lifecycleScope.launch {
            GameEventSubscriber(this)
        }
        lifecycleScope.launch {
            RedPacketSubscriber(this)
        }
    }

    /**
     * Entering fades in over 300 ms; exit keeps the default animation.
     */
    override fun onCreateAnimation(
        transit: Int, enter: Boolean, nextAnim: Int
    ): Animation? {
        return when {
            enter -> AlphaAnimation(0f, 1f).apply { duration = 300 }
            else -> super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    /**
     * Back presses open one exit dialog at a time; the flag is cleared from the dialog's callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnBackListener {
            if (!isShowingExitDialog) {
                NavigatorHolder.showDialog(
                    ExitConfirmDialog.create({ activity }) {
                        isShowingExitDialog = false
                    }
                )
                isShowingExitDialog = true
            }

        }
        checkStorage()
    }

    /**
     * Any pending top notification is shown once the room is closed. The room-exit popup is
     * requested only when the room did not already show one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCloseLiveRoom(event: CloseLiveRoomEvent) {
        EncounterNotifier.showPendingNotify()
        if (!event.isPopupShown) {
            // 之前没有弹出时，关闭直播间的时候弹出
            checkShowCommonImgPopup("room_exit", event.roomId)
        }
    }

    /**
     * 接收 对方关注我的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFollowedMeMsg(event: FollowedMeMsgEvent) {
        // Deferred to the main queue before the float view is built.
        Threads.runOnMainDelayed {
            showFollowedMeDialog(event.data)
        }

    }

    /**
     * Refetches messages and then updates the unread badge; a silent event stops after the badge
     * update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: ReceiveMsgEvent) {
        presenter.fetchMessages(object : MsgListCallback {
            override fun onMsgsLoaded(list: List<MsgBean>?) {
                updateMsgUnreadCount()
                if (event.isSilent) {
                    return
                }
                Threads.runOnMainDelayed {
                }
            }
        })
    }

    /**
     * "show" resets the edit bar to no selection and "hide" and "update" change only the bar.
     * Every event, including those these buttons post, replaces the three click listeners;
     * all_check, all_cancel, delete_confirm and cancel match no branch here and only reach other
     * subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsgHandleAction(event: MsgHandleActionEvent) {
        when (event.action) {
            "show" -> {
                binding?.msgEditLayout?.visibility = View.VISIBLE
                binding?.msgAllCheckIcon?.setImageResource(R.drawable.msg_ic_item_unselected)
                binding?.msgDeleteButton?.text = "删除(0)"
                mAllCheck = false
            }
            "hide" -> {
                binding?.msgEditLayout?.visibility = View.GONE
            }
            "update" -> {
                binding?.msgDeleteButton?.text = "删除(${event.count})"
            }
        }
        binding?.msgAllCheckLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                mAllCheck = !mAllCheck
                binding?.msgAllCheckIcon?.setImageResource(
                    if (mAllCheck) R.drawable.msg_ic_item_selected else R.drawable.msg_ic_item_unselected
                )
                EventBusProxy.post(
                    MsgHandleActionEvent(if (mAllCheck) "all_check" else "all_cancel", 0)
                )
            }
        })
        binding?.msgDeleteButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                EventBusProxy.post(MsgHandleActionEvent("delete_confirm", 0))
                binding?.msgEditLayout?.visibility = View.GONE
            }
        })
        binding?.msgCancelButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                EventBusProxy.post(MsgHandleActionEvent("cancel", 0))
                binding?.msgEditLayout?.visibility = View.GONE
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveReplyNotificationPush(event: ReplyNotificationPushEvent? = null) {
        DranoLorManager.refreshReplyNotification()
    }

    /**
     * The pet view is refreshed only while the floating view is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePedChanged(changed: EventPetChanged?) {
        if (binding?.friendFloatLivingView?.visibility == View.VISIBLE) {
            binding?.friendFloatLivingView?.refreshSpineView(changed?.getPet())
        }
    }

    /**
     * Finds the target tab by tag, selects it, and posts a non-empty sub-tab tag 250 ms after the
     * switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun navToTargetTab(event: TabSelectEvent) {
        // 在presenter中找到目标tab的索引并且跳转过去
        var targetTabIndex =
            presenter.tabLayout.tabs.indexOfFirst { event.mainTabTag == it.tabTag }
        // When the cydanix tab is hidden, its tag is not found, and navigation to it falls back to
        // the find tab. Any other unknown tag is only logged.
        if (targetTabIndex < 0 && event.mainTabTag == "tab_cydanix") {
            // 贴贴 tab 被隐藏时，回退到发现 tab
            LogFacade.info(TAG, "navToTargetTab: tab_cydanix hidden, fallback to find")
            targetTabIndex = presenter.tabLayout.findTabIndex
        }
        if (targetTabIndex < 0) {
            LogFacade.info(
                TAG,
                "navToTargetTab: tag=${event.mainTabTag} not found"
            )
            return
        }
        binding?.bottomNavigationBar?.selectTab(targetTabIndex)
        if (!StringUtils.isEmpty(event.subTabTag)) {
            mDelayHandler.postDelayed({
                EventBusProxy.post(SubTabNavEvent(event.subTabTag))
            }, 250L)
        }
    }

    /**
     * When another fragment is on top, it opens the minimize-live-room route and reposts the same
     * event on the main queue, but still selects the tab now. Indexes outside 0 until tabCount are
     * logged and ignored. Sub-tab indexes go only to the find tab or the cydanix tab, 250 ms
     * later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabChanged(event: TabSelection) {
        LogFacade.info(TAG, "onMainTabChanged, mainTab=${event.getMainTabIndex()},subTab=${event.getSubTabIndex()}")
        if (NavigatorHolder.getCurrentFragment() !is MainFragment) {
            LogFacade.info(TAG, "onMainTabChanged, topFragmentg is not MainFragment")
            Router.open("/minimize/live/room")
            Threads.runOnMainDelayed {
                EventBusProxy.post(event)
            }
        } else {
            LogFacade.info(TAG, "onMainTabChanged, topFragmentg is MainFragment")
        }
        val targetTabIndex = event.getMainTabIndex()
        val tabCount = presenter.tabLayout.tabs.size
        if (targetTabIndex !in 0 until tabCount) {
            LogFacade.info(
                TAG,
                "onMainTabChanged invalid index=$targetTabIndex, tabSize=$tabCount"
            )
            return
        }
        binding?.bottomNavigationBar?.selectTab(targetTabIndex)
        if (targetTabIndex == presenter.tabLayout.findTabIndex) {
            event.getSubTabIndex()?.let { subTab ->
                mDelayHandler.postDelayed({
                    EventBusProxy.post(FindSubTabEvent(subTab))
                }, 250L)
            }
        } else if (presenter.tabLayout.cydanixTabIndex >= 0 && targetTabIndex == presenter.tabLayout.cydanixTabIndex) {
            event.getSubTabIndex()?.let { subTab ->
                mDelayHandler.postDelayed({
                    EventBusProxy.post(CydanixSubTabEvent(subTab))
                }, 250L)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCpGiftPackagePurchased(event: CpGiftPackagePurchasedEvent) {
        binding?.cpGiftPackageLayout?.gone()
    }

    /**
     * Shares the once-per-instance flag, so the event opens the dialog only if it has not opened
     * yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tryShowCpGiftDialog(event: ShowCpGiftDialogEvent) {
        tryShowCpGiftPackageDialog()
    }

    /**
     * Cancels any pending startup runnable, then posts it with the configured delay, or 180000 ms
     * by default, when the switch is on. The first run comes after one interval.
     */
    private fun configAppStartReport() {
        LogFacade.info(TAG, "configAppStartReport")
        mDelayHandler.removeCallbacks(mStartupRunnable)
        val configuration =
            ConfigManager.moduleConfigHolder.get() as? AppConfiguration
        val openConfig = configuration?.app_start_config?.enable ?: false
        if (openConfig) {
            LogFacade.info(TAG, "configAppStartReport :: start report")
            mDelayHandler.postDelayed(
                mStartupRunnable,
                configuration?.app_start_config?.interval ?: 3 * 60 * 1000L
            )
        }
    }

    /**
     * Starts the teen timer for a teen-mode user and resets its timers and flags otherwise; a null
     * is_young changes neither. The red packet and gift entrance are refreshed in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelControl(event: TeenModeClosedEvent) {
        val userInfo = AuthSession.getStore().getMember()
        if (userInfo.is_young == true) {
            TeenModeManager.startTimer()
        } else if (userInfo.is_young == false) {
            TeenModeManager.disposeTimer()
            TeenModeManager.resetAppUseTime()
            TeenModeManager.resetCurfewLimitShown()
        }
        MicRedPacketManager.refreshRedPacket(1)
        showCpGiftPackageView()
    }

    /**
     * The route answers with a LiveResult. If the cast fails, provider is null and nothing is
     * observed; otherwise each value shows or hides the gift entrance, which opens the gift dialog
     * when tapped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun showCpGiftPackageView() {
        if (!AuthSession.isLoggedIn()) return
        // ZalvonorModule.getCachedCPGiftPackageActivity answers this route with a LiveResult.
        val provider = Router.buildRoute("/zalvonor/get/cached_cp_gift_package").build()
                as? LiveResult<ActivityCPGiftPackageBean?>
        provider?.observe { data: ActivityCPGiftPackageBean? ->
            LogFacade.info(TAG, "showCpGiftPackage::data = $data,canshow=${data?.canShowActivity()}")
            if (data?.canShowActivity() == true) {
                binding?.cpGiftPackageLayout?.visible()
                binding?.cpGiftPackageLayout?.setOnClickListener {
                    Router.build("/zalvonor/cp_gift_package_gift_dialog").navigation()
                }
            } else {
                binding?.cpGiftPackageLayout?.gone()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHideGiftPackageEntrance(event: NoPayloadEventH) {
        binding?.cpGiftPackageLayout?.gone()
    }

    /**
     * Only an accepted send with action 1 refreshes the red packet amount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZalvonorCpSendDialogEvent(event: ZalvonorDialogSendCpEvent) {
        if (event.action == 1 && event.hasAccept) {
            MicRedPacketManager.refreshAmount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFindCpPageClosed(event: MatchPageClosedEvent) {
        EncounterNotifier.showPendingNotify()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveInitWssService(event: InitWssServiceEvent) {
        LogFacade.info(TAG, "onReceiveInitWssService")
        presenter.initWssClient()
    }

    /**
     * "withdraw" checks now only when showRightNow is set. "sign_tip" checks now, or adds a
     * one-shot observer that checks on the next ON_RESUME and removes itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveShowDialog(event: NameShowEvent) {
        val eventKey = event.name
        if (eventKey == "withdraw") {
            if (event.showRightNow) {
                MicRedPacketManager.checkShowDialog("event")
            }
        } else if (eventKey == "sign_tip") {
            // true 时立即检查弹窗，false 时在下次 onResume 时检查
            if (event.showRightNow) {
                MicRedPacketManager.checkSignDialog()
            } else {
                lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                    fun onResume(owner: LifecycleOwner) {
                        MicRedPacketManager.checkSignDialog()
                        this@MainFragment.lifecycle.removeObserver(this)
                    }
                })
            }
        }
    }

    /**
     * The other party is bean.member unless that is the user, else bean.target when it differs
     * from the user. The introduction is split on "|": "a|b" gives "a" and "b"; "a" gives "a" and
     * an empty second line. A null introduction shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSystemRecommendMatch(systemRecommendMatch: ImCustomMessage) {
        LogFacade.info(TAG, "onReceiveSystemRecommendMatch")
        val bean = systemRecommendMatch.customMsg
        val dialog = TopHeartMatchDialog()
        val member = AuthSession.getStore().getMember()
        val otherMember: CustomMsgMember? = if (member?.id != bean?.member?.id) {
            bean?.member
        } else {
            if (member?.id != bean?.target?.id && bean != null) bean.target else null
        }
        val list = bean?.constellation_introduce?.split("|")
        if (list.isNullOrEmpty()) {
            return
        }
        val first = if (list.size > 0) list[0] else ""
        val second = if (list.size > 1) list[1] else ""
        dialog.setData(
            TopHeartMatchDialog.HeartMatchData(first, second, bean?.chat_id, otherMember?.avatar_url)
        )
        NavigatorHolder.showDialog(dialog, interval = ShowInterval())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshZenraRioWidget(event: SourceEvent) {
        LogFacade.info("WidgetManager", "onRefreshZenraRioWidget, from = ${event.from}")
    }

    /**
     * Only code 12312 reports whether battery optimization is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWidgetUpdateSettingChanged(event: WidgetUpdateSettingEvent?) {
        LogFacade.info(TAG, "onWidgetUpdateSettingChanged::")
        if (event?.code == 12312) {
            val allowed = BatteryOptimizationHelper.isBatteryOptimizationIgnored(context)
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                AnalyticsEvent("permission_operation")
                    .put("permission_type", "background_refresh")
                    .put("permission_status", if (allowed) "allowed" else "denied")
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateReplyNotificationUnreadCount(event: ReplyNotificationUnreadEvent? = null) {
    }

    /**
     * Type 1 leads to the find-CP branch of receiveTopNotifyShow; each request gets a fresh random
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveShowGotoCpRoom(event: PlaceholderEvent) {
        val topNotifyBean = TopNotifyBean()
        topNotifyBean.notifyId = UUID.randomUUID().toString()
        topNotifyBean.type = 1
        EncounterNotifier.requestShowDialog(topNotifyBean)
    }

    /**
     * Ignored unless the pop info has a room_id or a unique_id; type 0 leads to the live-room pop
     * branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveTopRecomLiveRoom(event: RoomPopEvent) {
        val topInfo = event.info
        if (topInfo?.room_id == null && topInfo?.unique_id == null) {
            return
        }
        val topNotifyBean = TopNotifyBean()
        topNotifyBean.notifyId = UUID.randomUUID().toString()
        topNotifyBean.type = 0
        topNotifyBean.popInfo = event.info
        EncounterNotifier.requestShowDialog(topNotifyBean)
    }

    /**
     * Type 2 leads to the encounter branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveTopEncounterNotify(event: TopEncounterEvent) {
        val topNotifyBean = TopNotifyBean()
        // The event's uuid is reused when present, so a NotifyIdEvent carrying it can
        // match this entry.
        if (event.uuid == null) {
            topNotifyBean.notifyId = UUID.randomUUID().toString()
        } else {
            topNotifyBean.notifyId = event.uuid
        }
        topNotifyBean.type = 2
        topNotifyBean.topEncounter = event.data
        EncounterNotifier.requestShowDialog(topNotifyBean)
    }

    /**
     * Tells EncounterNotifier the entry with this id is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveTopNotifyDismiss(event: NotifyIdEvent) {
        val uuid = event.notifyId
        EncounterNotifier.onNotifyDismiss(uuid)
    }

    /**
     * The channel's cp_bell switch suppresses all three kinds. Type 0 shows the live-room pop;
     * type 1 the CP match, unless the user is in teen mode or the game hall is on top with its
     * game ready; type 2 the encounter dialog at priority 100, unless in teen mode or the game
     * hall is on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveTopNotifyShow(event: BeanEvent) {
        val setting = ChannelRiskChecker.getChannelRiskSetting()
        if (setting?.cp_bell?.switch == true) {
            return
        }
        val mixNotifyBean = event.bean
        if (context == null) return
        when (mixNotifyBean.type) {
            0 -> {
                showTopLivePop(mixNotifyBean.popInfo, mixNotifyBean.notifyId)
            }
            1 -> {
                LogFacade.info(TAG, " TOP_NOTIFY_FIND_CP ---> show TOP_NOTIFY_FIND_CP")
                if (AuthSession.getStore().getMember().is_young == true) {
                    return
                }
                val filterList = listOf("com.daltavia.business.moment.welvelor.GameHallFragment")
                val topFragmentG = NavigatorHolder.getCurrentFragment()
                val currentPage = topFragmentG?.javaClass?.name
                val roomOpenSingGameValue =
                    Router.build("/game_hall/is_ready").navigation()
                val roomOpenSingGame = (roomOpenSingGameValue as? Boolean) ?: false
                if (filterList.contains(currentPage) && roomOpenSingGame) {
                    return
                }
                TopCPMatchDialog.show3(mixNotifyBean)
            }
            2 -> {
                if (AuthSession.getStore().getMember().is_young == true) {
                    return
                }
                val filterList = listOf("com.daltavia.business.moment.welvelor.GameHallFragment")
                val topFragmentG = NavigatorHolder.getCurrentFragment()
                val currentPage = topFragmentG?.javaClass?.name
                if (filterList.contains(currentPage)) {
                    return
                }

                val dialog = TopEncounterMatchDialog()
                dialog.bindData(mixNotifyBean.topEncounter, mixNotifyBean.notifyId)
                val rule = ShowInterval()
                rule.priority = 100
                NavigatorHolder.showDialog(dialog, interval = rule)
            }
        }
    }


    /**
     * Without a room id or unique id, the notifier is told this entry is dismissed so it is not
     * left pending. Teen-mode users see nothing.
     */
    private fun showTopLivePop(topInfo: RecomRoomPopInfo?, uuid: String? = "") {
        if (topInfo?.room_id == null && topInfo?.unique_id == null) {
            LogFacade.info(TAG, "realShow , topInfo?.room_id == null && topInfo?.unique_id == null")
            uuid?.let { EncounterNotifier.onNotifyDismiss(it) }
            return
        }
        if (context == null) return
        if (AuthSession.getStore().getMember().is_young == true) {
            return
        }
        TopRecomCpRoomDialog.open(topInfo, uuid)

    }

    /**
     * A missing or blank user id stops here; otherwise the float view is attached to the
     * activity's main container.
     */
    private fun showFollowedMeDialog(topInfo: FollowMeMsgData?) {
        val targetUserId = topInfo?.user_id
        if (targetUserId == null || targetUserId.isBlank()) {
            LogFacade.info(TAG, "showFollowedMeDialog failed, user id is empty")
            return
        }
        val dialog = MsgTopFloatView(requireContext())
        val parentView =
            activity?.findViewById<ConstraintLayout>(R.id.main_activity_container)
        dialog.attachParent(parentView)
        dialog.showFollowedMeDialog(topInfo)
    }

    /**
     * Unlike the other config reads here, this one uses configurationHolder; it is true only for a
     * male user with setting 1.
     */
    private fun getMaleCydanixTab(): Boolean {
        return AuthSession.getStore().getMember()
            .isMale() && (ConfigManager.configurationHolder.get() as? AppConfiguration)
            ?.male_cydanix_tab_setting == 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRefreshAmountEvent(event: RefreshAmountEvent) {
        MicRedPacketManager.refreshAmount()
    }

    /**
     * Stores whether this was the last step before postInitBusiness reads it to skip the red
     * packet check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRegLastStepClickEvent(event: RegLastStepClickEvent) {
        fromClickLastReg = event.isLastStep
        postInitBusiness()
    }

    /**
     * Main-looper handler; property initializers run in constructor order, and the earlier code
     * only touches it inside methods and callbacks, so it exists before any use.
     */
    internal var mDelayHandler = Handler(Looper.getMainLooper())

    /**
     * The close-friend check opens only after a fresh login that did not start from a push or a
     * main-tab change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCheckAddZenraRio(event: CheckAddZenraRioEvent) {
        LogFacade.debug(
            TAG,
            "onReceiveCheckAddZenraRio ..."
        )
        if (!isFromPush && !isFromMainTabChangedEvent && fromLogin) {
            Router.build("/moment/check_add_close_friend").navigation()
        }
    }

    /**
     * A valid invite code continues the invite-code check; otherwise the close-friend page opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveContinueCheckInviteCode(event: ContinueCheckInviteCodeEvent) {
        val validCode = UMLinkManager.hasValidInviteCode(requireContext())
        "checkAddFriendDialog, onContinue validCode =$validCode"
        if (validCode) {
            EventBusProxy.post(CheckInviteCodeEvent())
        } else {
            Router.open("/moment/check_add_close_friend")
        }

    }

    /**
     * IM notifications go to handleIMSecondRecomendEvent. Events from this page's own dialogs
     * advance the dialog queue unless apply_friend_status is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveIMSecondRecommendEvent(event: DialogEventParams?) {
        Log.i(
            TAG,
            "onReceiveIMSecondRecommendEvent, type = ${event?.getEventType()},from page =${event?.getFromPage()}, simplenanme = ${MainFragment::class.java.simpleName}, status = ${event?.getMember()?.apply_friend_status}"
        )
        if (event?.getEventType() == "notify_from_im") {
            handleIMSecondRecomendEvent(event.getDialogEvent())
        } else if (event?.getFromPage() == MainFragment::class.java.simpleName) {
            if (event.getMember()?.apply_friend_status != 1) {
                DialogQueueManager.triggerQueue()
            }
        }
    }

    /**
     * Type 1 queues a become-friends dialog when there is no friend list, or a recommend-to-others
     * dialog with the list copied into an ArrayList, and then posts ZenraRioChangedEvent. Type 2
     * queues the receive-apply dialog tagged with this page's name, which
     * onReceiveIMSecondRecommendEvent matches later. Every non-null bean, of any type, is recorded
     * in the map.
     */
    private fun handleIMSecondRecomendEvent(bean: DialogEventBean?) {
        Log.i(TAG, "handleIMSecondRecomendEvent bean =$bean")
        if (bean == null) {
            return
        }
        if (bean.getEvent_type() == 1) {
            if (bean.getFriends().isNullOrEmpty()) {
                bean.getWithout_recommend_friends()?.let {
                    DialogQueueManager.enqueue(
                        BecomeZenraRioDialog(it) { }
                    )
                }
            } else {
                DialogQueueManager.enqueue(
                    RecommendFriendToOtherDialog(Bundle().apply {
                        putSerializable(
                            "member_recommended",
                            bean.getMember_recommended()
                        )
                        putSerializable("friendList", ArrayList(bean.getFriends()))
                    })
                )
            }
            EventBusProxy.post(ZenraRioChangedEvent())
        } else if (bean.getEvent_type() == 2) {
            DialogQueueManager.enqueue(
                ReceiveRecommendApplyDialog(Bundle().apply {
                    putSerializable("recomend_member", bean.getMember())
                    putSerializable("member_recommended", bean.getMember_recommended())
                    putString("from_page", MainFragment::class.java.simpleName)
                })
            )
        }
        // A null id is stored as "0"; the map is saved whole each time.
        filter_im_dialog_map.put(bean.getEvent_type(), bean.getId() ?: "0")
        val toJson = JsonUtils.toJson(filter_im_dialog_map)
        Log.i(TAG, "DegreeDialog single toJson =$toJson")
        StorageManager.notClearStorage.putString("save_second_recommend", toJson)
    }

    /**
     * Only acts when c_popup is on. The other party is taken from the emoji data, else the agree
     * data: when the user is the target, the ids swap. Example: target.id equals the user's id, so
     * targetId becomes the emoji's member_id and member becomes the target member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMakeFriend(event: MakeFriendEvent?) {
        val configuration =
            ConfigManager.moduleConfigHolder.get() as? AppConfiguration
        val openConfig = configuration?.recommend_function?.c_popup
        "openC =$openConfig, id =${event?.emojiBean}"
        if (openConfig != true) {
            return
        }
        "onReceiveMakeFriend pushEmoticn data =${event?.emojiBean}, agree data = ${event?.agreeData}"
        var targetId: String? = null
        val targetMember: Member?
        val selfMember: Member?
        if (event?.emojiBean != null) {
            targetId = event.emojiBean?.make_friend_user_data?.target?.id
            if (AuthSession.getStore().getMember().id == targetId) {
                targetId = event.emojiBean?.member_id
                targetMember = event.emojiBean?.make_friend_user_data?.member
                selfMember = event.emojiBean?.make_friend_user_data?.target
            } else {
                targetMember = event.emojiBean?.make_friend_user_data?.target
                selfMember = event.emojiBean?.make_friend_user_data?.member
            }
        } else if (event?.agreeData == null) {
            targetMember = null
            selfMember = null
        } else {
            targetId = event.agreeData?.target?.id
            if (AuthSession.getStore().getMember().id == targetId) {
                targetId = event.agreeData?.member?.id
                targetMember = event.agreeData?.member
                selfMember = event.agreeData?.target
            } else {
                targetMember = event.agreeData?.target
                selfMember = event.agreeData?.member
            }
        }
        "onReceiveMakeFriend targetId = $targetId, targetMember =$targetMember, selfMember =$selfMember"
        handleBeRecommendFriend(targetId, targetMember, selfMember)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRecommendFriendC(event: FriendRecommendEvent?) {
        "bean =${event?.bean}"
        receiveOtherRecommendSomeone(event?.bean)
    }

    /**
     * A logged-in user with type 0 requests the playmate list, with scene "league" for league
     * leaders, and records success in isLoadLiving. Type 2 hides the floating view, types 1, 3 and
     * 4 show it when isLoadLiving is true, and any other value, including 0 while logged out, does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLivingRoomChange(event: LivingRoomChangeEvent?) {
        if (AuthSession.isLoggedIn() && event?.type == 0) {
            if (AuthSession.getStore().getMember().id == null) {
                return
            }
            val isLeader = AuthSession.getStore().getMember().is_league_leader()
            var scene = "in_room"
            if (isLeader) {
                scene = "league"
            }
            val call = RetrofitProvider.ApiHolder.getInstanceForClass(MomentApi::class.java)
                .getPlaymateList(scene, -1)
            call.request {
                onSuccess {
                    isLoadLiving = true
                }
                onError {
                    isLoadLiving = false
                }
                onFailure { _: Throwable ->
                    isLoadLiving = false
                }
            }
        } else if (event?.type != 1 && event?.type != 3 && event?.type != 4) {
            if (event?.type == 2) {
                binding?.friendFloatLivingView?.visibility = View.GONE
            }
        } else if (isLoadLiving) {
            binding?.friendFloatLivingView?.visibility = View.VISIBLE
        }
    }

    /**
     * Only with c_popup on. When the user is the recommended target, target and recommender swap
     * so the card shows the other person.
     */
    internal fun receiveOtherRecommendSomeone(data: FriendRecommendData?) {
        val configuration =
            ConfigManager.moduleConfigHolder.get() as? AppConfiguration
        val openConfig =
            configuration?.recommend_function?.c_popup
        "openC =$openConfig"
        if (openConfig != true) {
            return
        }
        var targetMember = data?.getTarget()
        var recommendMember = data?.getRecommender()
        "self id = ${AuthSession.getStore().getMember().id}, target id = ${targetMember?.id}"
        if (AuthSession.getStore().getMember().id == targetMember?.id) {
            targetMember = data?.getRecommender()
            recommendMember = data?.getTarget()
        }
        "targetMember =${data?.getTarget()?.nickname}, recommendMember = ${data?.getRecommender()?.nickname}, member = ${data?.getMember()?.nickname}"
        DialogEnqueueManager.enqueue(RecommendBeFriendCardListFragment(
            1,
            Bundle().apply {
                putSerializable("member", data?.getMember())
                putSerializable("target_user", targetMember)
                putSerializable("recommend_user", recommendMember)
                putSerializable("common_friends", data?.getCommon_friend())
            }
        ))
    }

    /**
     * The badge count is fetched after the entrance check and applied on the main thread. Setting
     * memberInfoHasLoaded here releases the red packet and CP space retries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMsgUnreadCount(event: MsgUnreadCountEvent? = null) {
        LogFacade.info(TAG, "updateMsgUnreadCount")
        ConversationConfig.checkEntrance(
            listOf("FamilyEntranceType")
        ) { _: Int ->
            // the messages tab's badge counts the unread messages of the member's conversations
            UnreadCountManager.getUnreadCount { count -> Threads.runOnMainDelayed { presenter.updateTabBadge(count) } }
        }
        memberInfoHasLoaded = true
    }

    /**
     * Refetches messages and then updates the unread badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncMessage(event: BlankEvent) {
        presenter.fetchMessages(object : MsgListCallback {
            override fun onMsgsLoaded(list: List<MsgBean>?) {
                updateMsgUnreadCount()
            }
        })
    }



    // ----- nested helpers -----


    /**
     * 绑定好友回调
     */
    class FriendBindObserver(
        private val makeFriendUser: Member?,
        private val toRecommendUser: Member?
    ) : ApiObserver<ResponseBaseBean<FriendCircleBean>>(null) {

        /**
         * 成功回调
         */
        @SuppressLint("CheckResult")
        override fun onSuccess(t: ResponseBaseBean<FriendCircleBean>) {
            super.onSuccess(t)
            "t.dat,member_list = ${t.data?.member_list}"
            // A non-empty member list queues the friend card list, type 0; otherwise a
            // congratulation dialog with both avatars is queued.
            if (t.data?.member_list?.isNotEmpty() == true) {
                DialogEnqueueManager.enqueue(RecommendBeFriendCardListFragment(0, Bundle().also { bundle ->
                    bundle.putSerializable("make_friend_user", makeFriendUser)
                    bundle.putSerializable("to_recommend_user", toRecommendUser)
                    bundle.putSerializable("member_list", t.data?.member_list)
                }))
            } else {
                DialogEnqueueManager.enqueue(BecomeZenraRioDialog(BindFriendBean().also {
                    it.title = "恭喜你们成为好友"
                    it.status = true
                    it.target_nickname = toRecommendUser?.nickname
                    it.target_avatar_url = toRecommendUser?.avatar_url
                    it.self_avatar_url = makeFriendUser?.avatar_url
                    it.apply_result_text =
                        "${toRecommendUser?.nickname}和你成为密友，分享生活，一起贴贴吧~"

                }) {

                })
            }
        }

    } // end 绑定好友回调 ----------►

    // --------------------------------------------------------------------------------

    /**
     * 静默回调
     */
    class SilentResponseCallback : ResponseCallback<Any>() {

        /**
         * All three callbacks ignore the result, so a request using this callback has no visible
         * outcome.
         */
        override fun onSuccess(call: Call<ResponseBaseBean<Any>>, t: Any?) {}

        override fun onFail(call: Call<ResponseBaseBean<Any>>, t: Throwable) {}

        override fun onError(call: Call<ResponseBaseBean<Any>>, apiResult: ApiResult?) {}

    }

    // --------------------------------------------------------------------------------

    /**
     * 广告
     */
    object AdDialogAction : () -> Unit {
        override fun invoke() {
            AppAdManager.echoVoid()
        }
    }

    // --------------------------------------------------------------------------------

    /**
     * 事件订阅
     */
    object GameEventSubscriber : suspend (CoroutineScope) -> Unit {
        /**
         * collect suspends until the launching coroutine is cancelled, so this runs for the
         * fragment's lifetime.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            FlowEventBus.subscribe<EmptyMarker>(EmptyMarker::class).collect(GameEventCollector)
        }
    }

    object GameEventCollector : FlowCollector<EmptyMarker> {
        override suspend fun emit(emptyMarker: EmptyMarker) {
        }

    }

    // --------------------------------------------------------------------------------

    /**
     * 红包消息订阅
     */
    object RedPacketSubscriber : suspend (CoroutineScope) -> Unit {
        /**
         * Subscribes to the garden red-packet websocket key and makes sure each message's data
         * holds the subscribed type before handing it to RedPacketCollector.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            val key = StatusConstants.GARDEN_GET_RED_PACKET
            val type = object : TypeToken<GardenGetRedPacketMessageBean>() {}.type
            // One lock per key, so subscribers of the same key convert a shared message only once.
            val lock = WssMessageManager.getLock(key)
            val flow = WssMessageManager.subscribe(key) as Flow<WssMessageBean<GardenGetRedPacketMessageBean>>
            // A message whose data has another type is re-parsed from message.json. The type is
            // checked again inside the lock because another subscriber may have converted it
            // meanwhile, and the result is written back to message.data.
            flow.map { message ->
                val data = message.data
                // 内存中的数据不是订阅的类型时，按订阅的类型重新解析
                if (data == null || data !is GardenGetRedPacketMessageBean) {
                    if (WssMessageManager.isDebug) {
                        Log.e(
                            "TAG-wss",
                            "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${if (data != null) data::class else null}"
                        )
                    }
                    synchronized(lock) {
                        if (message.data == null || message.data !is GardenGetRedPacketMessageBean) {
                            if (WssMessageManager.isDebug && data !is GardenGetRedPacketMessageBean) {
                                val current = message.data
                                Log.e(
                                    "TAG-wss",
                                    "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${if (current != null) current::class else null},重新转换数据"
                                )
                            }
                            // A TypeToken always yields a type.
                            message.data = JsonUtils.fromJson(message.json, type!!)
                        }
                    }
                }
                // flowOn(Dispatchers.IO) runs this parsing on IO, while the collector runs in the
                // launching coroutine's context.
                message.data
            }.flowOn(Dispatchers.IO).collect(RedPacketCollector)
        }
    }

    /**
     * The received dialog opens only in the default package; a null value is passed on to the
     * dialog as is.
     */
    object RedPacketCollector : FlowCollector<GardenGetRedPacketMessageBean?> {
        override suspend fun emit(value: GardenGetRedPacketMessageBean?) {
            if (AppGlobals.isDefaultPackage())
                NavigatorHolder.showDialog(
                    GardenGameReceiveRedPacketDialog.newInstance(value),
                    interval = ShowInterval()
                )
        }
    }

    /**
     * Calls setTip, dismiss and setButtonText in that order on the given dialog actions.
     */
    object ConfigureDialogAction : (DialogActions) -> Unit {
        override fun invoke(it: DialogActions) {
            it.setTip("当前累计未读消息有点多哦，快去回复吧，否则将不会进入首页推荐～")
            it.dismiss()
            it.setButtonText("去回复")
        }
    }


}
