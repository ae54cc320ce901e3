/*
 * Runs the tourist-mode home screen: a bottom navigation bar whose tabs HomeTabsPresenter builds
 * through the TabsView callbacks addTabs and updateTab, with the chosen tab kept in curTabIndex
 * and the shared defaultTabIndex. onCreateView inflates the binding only once, and initView then
 * takes either the new-registration guide chain or postInitBusiness, which covers location, update
 * checks and push routing. Event-bus subscribers, registered in onCreateView and unregistered in
 * onDestroy, react to tab switches, messages, recommendation, close-friend and teen-mode events by
 * queueing dialogs, routing pages or posting further events. A main-looper Handler runs the
 * repeating startup report, which configAppStartReport arms and onDestroy cancels.
 */
package com.cydanix.tourist.home

import app.session.AuthSession as AccountManager
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.config6.ConfigManager
import com.cydanix.feature.config.bean.AppConfiguration
import lib.common.base.android.utils.PackageUtils
import app.log6.Logger
import app.log6.LogFacade
import app.event.bus.EventBusProxy as EventBusManager
import bus.LocationChangedEvent
import cn.com.elradex.R
import com.cydanix.BatteryOptimizationHelper
import com.cydanix.GrayscaleHelper
import com.cydanix.LocationHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.databinding.FragmentTouristMainBinding
import com.cydanix.feature.common.bean.bean.DialogEventBean
import com.cydanix.feature.common.bean.bean.FriendRecommendData
import com.cydanix.feature.echo.echo_api.bean.CustomMsgMember
import com.cydanix.feature.echo.echo_api.view.TopHeartMatchDialog
import com.cydanix.feature.member.avatar.upload.UploadAvatarFragment
import com.cydanix.member.guide.ui.WidgetTeachingGuideFragment
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.tourist.view.TouristUiKitBottomNavigationBar
import com.cydanix.tourist.view.TouristUiKitBottomNavigationTab
import app.common2.NetworkUtils
import com.daltavia.base.location.model.LocationModel
import com.daltavia.business.moment.bean.MomentCommentMsgBean
import com.daltavia.core.uikit.DialogController.DialogEnqueueManager
import com.daltavia.core.uikit.DialogController.DialogQueueManager
import com.cydanix.home.ExitConfirmDialog
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.moment.friend.ui.dialog.BecomeZenraRioDialog
import com.daltavia.feature.moment.friend.ui.dialog.ReceiveRecommendApplyDialog
import com.daltavia.feature.moment.friend.ui.dialog.RecommendFriendToOtherDialog
import com.daltavia.feature.moment.friend.ui.fragment.RecommendBeFriendCardListFragment
import app.dranolor.dialog.NavigatorHolder
import app.dialog2.ShowInterval
import app.common3.AppGlobals
import recommendapi.RecommendApi
import friendevents.CheckAddZenraRioEvent as CheckAddCloseFriendEvent
import friendevents.ZenraRioChangedEvent as CloseFriendAddedEvent
import app.login2.TouristLoginCaptcha
import homeevent.HomeSubTabEvent
import momentevents.MakeFriendEvent
import app.util7.JsonUtils as JsonUtil
import app.event2.FriendRecommendEvent
import app.event2.DialogEventParams
import app.event2.TabSelection as MainTabChangedEvent
import app.event2.SourceEvent as RefreshCloseFriendWidgetEvent
import app.event2.TeenModeManager
import teenmode.TeenModeClosedEvent as TeenModelControlEvent
import event.value.CydanixSubTabEvent as TieTieSubTabEvent
import event.value.WidgetUpdateSettingEvent
import app.chat.message.ImCustomMessage
import app.chat.ChatFrameRenderer
import app.msg.contract.MsgListCallback
import msgactions.ReceiveMsgEvent as NewMessageEvent
import app.msg.event.BlankEvent
import core.app.common.base.navigation.AnalyticsUtil as PageNavigator
import dranolor.room.DranoLorManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.request.PermissionManagerImpl
import app.storage2.StorageManager as PrefsManager
import app.member.profile.ProfileRoutes
import replyevents.ReplyNotificationPushEvent
import replyevents.ReplyNotificationUnreadEvent
import app.router.config.Router
import rxutil.SchedulersTransformer
import app.api4.RetrofitProvider as ServiceManager
import api2.ApiService
import com.cydanix.home.StartupCallback
import app.tab.config.TabConfig
import app.style.IconSpec
import app.task3.Threads
import app.home.tabs.HomeTabsPresenter
import app.home.tabs.TabsView
import app.tracking3.AnalyticsTrackerHolder as TrackService
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent
import unread.UnreadCountManager
import msgevents.MsgUnreadCountEvent as UnreadCountEvent
import app.ids3.AppUpdater
import app.action2.UpdateScene
import java.net.URLEncoder

class TouristMainFragment : BaseImmersiveFragment(), TabsView {

    /**
     * Holds the same string as TouristMainFragment::class.java.simpleName, which this class also
     * puts in dialog bundles as from_page and compares against in onReceiveIMSecondRecommendEvent.
     */
    internal val TAG: String = TouristMainFragment::class.java.simpleName
    /**
     * Built with this fragment as its TabsView, so the presenter reports tab data back through
     * addTabs and updateTab. It also supplies the selectedTab and tabIdCp indices that
     * onMainTabChanged and tabListener match against.
     */
    internal val presenter = HomeTabsPresenter(this)
    /**
     * Stays set after onDestroyView, so a later onCreateView returns the existing root and skips
     * the inflate, initView and loadMessage block.
     */
    internal var binding: FragmentTouristMainBinding? = null
    /** 当前性别 */
    var mGender = -1
    /** 是否为登录态进入  */
    var fromLogin = false
    /**
     * 是否是从注册逻辑直接跳过来的
     */
    var newRegister = false
    /**
     * 是否从主页TAB切换点进来的
     */
    private var isFromMainTabChangedEvent = false
    /**
     *   退出甜甜弹窗
     */
    internal var isShowingExitDialog = false

    /**
     * 是否从push进来的
     */
    private var isFromPush = false

    /**
     * Updated only by tabListener.onSelect, so it follows the position the bar last reported as
     * selected.
     */
    internal var curTabIndex = 0

    /** 是否执行过首次生命周期  */
    private var isInitialized = false

    /** 是否上传图像 */
    var registerUploadAvatar = true
    /**
     * True between onResume and onPause.
     */
    internal var isResume: Boolean = false


    /**
     * 第二段逻辑的弹窗的过滤
     */
    var filter_im_dialog_map = HashMap<Int, String>()

    /**
     * Posts on the main looper. It carries the repeating mStartupRunnable and the 100 ms sub-tab
     * event posts from onMainTabChanged.
     */
    internal val mDelayHandler: Handler = Handler(Looper.getMainLooper())

    /** 是否是启动后的第一次初始化 */
    private var mIsFirstStart = true

    /**
     * Companion state is shared by every instance, so a recreated fragment opens on the tab stored
     * by the last MainTabChangedEvent.
     */
    companion object {
        /**
         * Preference key for the one-time registration flow. A missing key reads as true, and
         * initView writes false once the guide has been scheduled.
         */
        const val NEW_REGISTER = "main_fragment_new_register"

        /** 上次用户选中的Tab */
        private var defaultTabIndex = 0
    }

    /**
     * 按配置的开关和间隔定时上报启动信息
     */
    private val mStartupRunnable : Runnable = object : Runnable {
        // Reads the configuration on every run, so turning app_start_config.enable off stops the
        // chain after the current report. The next run is posted before the report is sent. For
        // example, with enable true and interval 60000, the report goes out now and the next run
        // is queued 60000 ms later. The default interval is 180000 ms.
        override fun run() {
            val configuration = (ConfigManager.moduleConfigHolder.get() as? AppConfiguration)
            val isReportTimeEnable = configuration?.app_start_config?.enable ?: false
            val timeInterval = configuration?.app_start_config?.interval ?: 180000L
            if (isReportTimeEnable) {
                // 启动定时任务
                mDelayHandler.postDelayed(this, timeInterval)
            }
            initStartup()
        }
    }

    /**
     * Sends one startup report and takes no part in scheduling, so both the timer and initView can
     * call it directly.
     */
    fun initStartup(){
        LogFacade.info(TAG, "initStartup :: ")
        // When the network is unavailable it returns before mIsFirstStart is touched, so the first
        // report that is actually sent still carries true.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return
        }
        // 标识APP启动后的第一次上报
        ServiceManager.ApiHolder.getInstanceForClass(ApiService::class.java).appStartup(mIsFirstStart)
            .enqueue(StartupCallback())
        // Cleared as soon as the request is enqueued, whatever StartupCallback later receives, so
        // only one request is ever marked as the first.
        mIsFirstStart = false
    }

    /**
     * Arms the periodic report.
     */
    private fun configAppStartReport() {
        LogFacade.info(TAG, "configAppStartReport")

        // Removes any pending run first, so a second call restarts the chain instead of running
        // two chains side by side.
        mDelayHandler.removeCallbacks(mStartupRunnable)

        val configuration = (ConfigManager.moduleConfigHolder.get() as? AppConfiguration)
        val isReportTimeEnable = configuration?.app_start_config?.enable ?: false
        if (isReportTimeEnable) {
            LogFacade.info(TAG, "configAppStartReport :: start report")
            // The first timed run waits a full interval instead of firing at once. A login or new
            // registration has already sent its immediate report from initView.
            mDelayHandler.postDelayed(mStartupRunnable, configuration?.app_start_config?.interval ?: 180000L)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Router.inject(this)
        LogFacade.info(TAG, "onCreate ::")

        // newRegister stays true only if it is already true here and the NEW_REGISTER preference
        // is still true, which is the default when the key is absent. initView then stores false,
        // so a later launch with newRegister true takes the normal path.
        newRegister = newRegister && PrefsManager.defaultStorage.getBoolean(NEW_REGISTER, true)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // From here until onDestroy, the @Subscribe methods below receive posted events.
        EventBusManager.register(this)
        if (binding == null) {
            LogFacade.info(TAG, "onCreateView ::${this}")
            binding = FragmentTouristMainBinding.inflate(inflater, container, false)
            // Tabs are requested from the presenter before initView runs, and initView selects
            // defaultTabIndex on the bar.
            presenter.showTabs(requireContext())

            isFromMainTabChangedEvent =
                arguments?.getBoolean("is_from_main_tab_change", false) ?: false
            // True for either push action. It stops onReceiveCheckAddZenraRio from routing when
            // the host activity was opened from a push.
            isFromPush = "action_push" == activity?.intent?.action
                    || "android.intent.action.oppopush" == activity?.intent?.action
            // init view
            initView()
            loadMessage()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag stops a second exit dialog from opening while one is already showing. The
        // dialog's dismiss callback clears it, which lets the next back press open it again.
        setOnBackListener {
            if (!isShowingExitDialog) {
                PageNavigator.showDialog(
                    ExitConfirmDialog.create({ activity }) {
                        isShowingExitDialog = false
                    }
                )
                isShowingExitDialog = true

            }
        }
    }


    override fun onStart() {
        LogFacade.info(TAG, "onStart ::")
        super.onStart()
        // Insets are requested on the first onStart only. Later starts of the same fragment
        // instance skip this.
        if (!isInitialized) {
            isInitialized = true
            requireView().requestApplyInsets()
        }
    }

    /**
     * Changes the badge on one existing tab. If the binding, the bar or the tab at that position
     * is null, nothing happens.
     */
    override fun updateTab(position: Int, config: TabConfig) {
        binding?.bottomNavigationBar?.getTabAt(position)?.let {
            if (config.showBadge) {
                it.showBadge(config.badgeCount)
            } else {
                it.hideBadge()
            }
        }
    }

    /**
     * Adds one tab per config entry, in list order. A null title becomes empty text, and the
     * inactive and active styles differ only in icon and colour.
     */
    override fun addTabs(list: List<TabConfig>) {
        binding?.bottomNavigationBar?.run {
            list.forEach { config ->
                addItem(
                    TouristUiKitBottomNavigationTab(requireContext()).apply {
                        tabInActiveStyle =
                            IconSpec().setText(config.title ?: "")
                                .setIconRes(config.normalIcon)
                                .setBackgroundColor(config.normalTextColor)
                                .setIconSize(config.textSize)
                        tabActiveStyle =
                            IconSpec().setText(config.title ?: "")
                                .setIconRes(config.selectedIcon)
                                .setBackgroundColor(config.selectedTextColor)
                                .setIconSize(config.textSize)
                        isTouristSkipLogin = config.touristSkipLogin
                        fragmentClass = config.fragmentClass
                        setTag(config.tag)
                        justPlaceHolder = config.justPlaceHolder
                    }
                )
            }

            // Binds the tabs to child fragments in R.id.tab_content with position 0 as the start
            // position. The listeners are attached only after every tab has been added.
            setup(childFragmentManager, R.id.tab_content, 0)
            setOnSelectListener(tabListener)
            setOnTouristSkipLoginListener(BottomTabSelectListener())
        }

        // The button is hidden, but its click handler is still set. A tourist gets the login
        // captcha with the given message, and nothing else happens.
        binding?.publishButton?.visibility = View.GONE
        binding?.publishButton?.setOnClickListener {
            if (TouristLoginCaptcha.showCaptchaIfTourist("登录后即可发布动态")) return@setOnClickListener
            Router.build("/moment/type").go()
            AnalyticsRegistry.getService(TrackService::class.java)?.track(TrackEvent("app_click").put("\$element_content", "nav_bar"))
        }
    }

    /**
     * Applies the grayscale switch, selects the remembered tab, and then picks between the
     * registration guide chain and postInitBusiness.
     */
    private fun initView() {
        val configuration = (ConfigManager.moduleConfigHolder.get() as? AppConfiguration)
        val isTodayDiy = configuration?.tt_ab_switch?.gray_activity_config?.tt_tab_gray_switch ?: false
        if (isTodayDiy) {
            // 黑白模式
            binding?.bottomNavigationBar?.run { GrayscaleHelper.applyGrayscale(this) }
        }
        // 初始化选中Tab
        binding?.bottomNavigationBar?.run {
            selectTab(defaultTabIndex)
        }
        if (!TouristLoginCaptcha.isTourist()) {
            DranoLorManager.refreshReplyNotification()
        }
        // Example: with fromLogin true, one report carrying mIsFirstStart true is sent here right
        // away, and the periodic chain is armed 2000 ms later at the end of this method.
        if (newRegister || fromLogin) {
            initStartup()
        }

        LogFacade.info(TAG, "initView -> newRegister:${newRegister}")

        // Runs the chain UploadAvatarFragment → WidgetTeachingGuideFragment → /moment/type with
        // from_register → registerPostInitBusiness. Each step opens from the previous step's
        // callback. When registerUploadAvatar is false, the avatar step is skipped.
        if (newRegister) {
            // 添加头像
            if (registerUploadAvatar) {
                PageNavigator.showFragment(
                    UploadAvatarFragment.create {
                        PageNavigator.showFragment(
                            WidgetTeachingGuideFragment.newInstance(true) {
                                Router.build("/moment/type")
                                    .addParameter("from_register", true)
                                    .go()
                                LogFacade.info(TAG, "initView -> new register back 2")
                                registerPostInitBusiness()
                            }
                        )
                    })
            } else {
                    PageNavigator.showFragment(
                        WidgetTeachingGuideFragment.newInstance(true) {
                            Router.build("/moment/type")
                                .addParameter("from_register", true)
                                .go()
                            LogFacade.info(TAG, "initView -> new register back 2")
                            registerPostInitBusiness()
                        }
                    )
            }

            // Written as soon as the chain is scheduled, not when it finishes, so leaving partway
            // through still stops the guide from showing again.
            PrefsManager.defaultStorage.putBoolean(NEW_REGISTER, false)

        } else {
            postInitBusiness()

            LogFacade.info(
                TAG,
                "action -> initView :: ${activity?.intent?.action}  fromLogin  $fromLogin, isFromPush:$isFromPush"
            )
        }

        // Arms the periodic startup report after a fixed 2000 ms delay on the main thread.
        Threads.runOnMainDelayed(2000L) {
            configAppStartReport()
        }
    }

    /**
     * Runs only from the end of the registration guide. It does the normal post-init work and then
     * fetches member info and calls presenter.pretendMatch2.
     */
    internal fun registerPostInitBusiness(){
        postInitBusiness()
        ProfileRoutes.fetchCurrentMemberInfo()
        presenter.pretendMatch2()
    }

    /**
     * 获取消息
     */
    private fun loadMessage() {
        // Messages are loaded only for a logged-in account.
        if (AccountManager.isLoggedIn()) {
            ChatFrameRenderer.loadMessages()
        }
    }

    /**
     * Shared post-init step: location first, then an automatic update check for logged-in users,
     * then push routing.
     */
    private fun postInitBusiness(){
        initLocation()
        if (AccountManager.isLoggedIn()) {
            AppUpdater.checkUpdate(context, UpdateScene.AUTO, false)
        }
        LogFacade.info(TAG, "action -> postInitBusiness :: ${activity?.intent?.action}  fromLogin $fromLogin")
        // Push intents are handled only when the screen was reached neither through registration
        // nor through login. Because newRegister is still true when the guide chain calls this
        // method, pushes are not routed after registration.
        if (!newRegister && !fromLogin) {
            if (activity?.intent?.action == "action_push") {
                pushIntent(activity?.intent)
            } else if (activity?.intent?.action == "android.intent.action.oppopush") {
                pushIntent(activity?.intent)
            }
        }
        LogFacade.info(TAG, "intent = ${activity?.intent}")

    }

    /**
     * 延时处理推送跳转
     */
    fun pushIntent(intent: Intent?) {
        // Waits 100 ms on the main thread, then lets PushIntentHandler act on the intent before
        // the optional moment id is handled.
        Threads.runOnMainDelayed(100L) {
            // Tab, analytics and routing by the push's action and type.
            PushIntentHandler(intent, this).invoke()
            val id = intent?.getStringExtra("id")
            if (!id.isNullOrEmpty()) {
                // 评论推送携带 JSON，点赞推送携带 "动态id,评论id"
                if (id.startsWith("{")) {
                    friendCommentParseAndGotoMomentDetail(id)
                } else {
                    parseAndGotoMomentDetail(id)
                }
            }
        }
    }

    /**
     * Splits "momentId,commentId". For example, "m1,c1" gives m1 and c1, "m1" gives m1 and an
     * empty comment id, and "m1,c1,x" ignores x. ",c1" gives an empty moment id. A null id reaches
     * the router as a null moment id.
     */
    internal fun parseAndGotoMomentDetail(id: String?) {
        LogFacade.info(TAG, "pushIntent :: id$id")
        var momentId: String? = ""
        var commentId: String? = ""
        if (id != null && id.contains(",")) {
            val list = id.split(",")
            momentId = list.firstOrNull() ?: ""
            commentId = if (list.size > 1) list[1] else ""
        } else {
            momentId = id
        }

        LogFacade.info(TAG, "pushIntent :: momentId:$momentId  commentId: $commentId")

        Router.build("/member/member_detail").addParameter("id", momentId)
            .addParameter("comment_id", commentId).go()
    }

    /**
     * Opens the same member_detail route using the moment_id and comment_id fields of the JSON. If
     * fromJson returns null, nothing opens.
     */
    internal fun friendCommentParseAndGotoMomentDetail(id: String?) {
        LogFacade.info(TAG, "pushIntent :: id$id")
        val commentMsgBean = JsonUtil.fromJson(id, MomentCommentMsgBean::class.java)
        commentMsgBean?.let {
            LogFacade.info(TAG, "pushIntent :: momentId:${it.moment_id}  commentId: ${it.comment_id}")

            Router.build("/member/member_detail").addParameter("id", it.moment_id)
                .addParameter("comment_id", it.comment_id).go()
        }


    }

    /**
     * Does nothing for tourists or until the moment_feed_guide_show preference is true.
     */
    private fun initLocation() {
        if (TouristLoginCaptcha.isTourist())return
        if (!PrefsManager.defaultStorage.getBoolean("moment_feed_guide_show", false)) return
        // When context is null, the result is null, which does not equal PERMISSION_GRANTED. The
        // request branch then finds no context and does nothing.
        val manager = context?.run {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        if (manager != PackageManager.PERMISSION_GRANTED) {
            LogFacade.info(TAG, "checkLocation :: request permission")
            context?.let {
                // Asks for both fine and coarse location, but only fine location is checked above.
                PermissionManagerImpl().requestPermissions(it, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    onDenied {
                        // 拒绝
                    }
                    onGranted {
                        // Calls itself again so that, after a grant, it re-checks both
                        // preconditions and then takes the location branch.
                        initLocation()
                    }
                }
            }
        } else {
            LogFacade.info(TAG, "checkLocation :: has permission")
            context?.run {
                // Only a successful fix is uploaded. A null location becomes latitude 0.0 and
                // longitude 0.0.
                LocationHelper.request(this) { isSuccess, location, from ->
                    if (isSuccess) {
                        LogFacade.info(TAG, "checkLocation :: request permission : location = $location")
                        presenter.uploadLocation(LocationModel().apply {
                            latitude = location?.latitude ?: 0.0
                            longitude = location?.longitude ?: 0.0
                        })
                    }
                }
            }
        }
    }

    /**
     * Stores the new main tab for later instances, clears open pages, and selects the tab on the
     * bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabChanged(event: MainTabChangedEvent) {
        LogFacade.info(TAG, "onMainTabChanged, mainTab=${event.getMainTabIndex()},subTab=${event.getSubTabIndex()}")
        defaultTabIndex = event.getMainTabIndex()
        PageNavigator.clearPages()

        binding?.bottomNavigationBar?.selectTab(event.getMainTabIndex())

        // A sub-tab index is forwarded only when the main index matches presenter.selectedTab or
        // presenter.tabIdCp, and only when a sub-tab index is present. It is posted 100 ms later
        // instead of at once. If both presenter indices are equal, only the first branch runs.
        when (event.getMainTabIndex()) {
            presenter.selectedTab -> {
                event.getSubTabIndex()?.toInt()?.let { position ->
                    mDelayHandler.postDelayed({
                        EventBusManager.post(HomeSubTabEvent(position))
                    }, 100)
                }
            }
            presenter.tabIdCp -> {
                event.getSubTabIndex()?.toInt()?.let { position ->
                    mDelayHandler.postDelayed({
                        EventBusManager.post(TieTieSubTabEvent(position))
                    }, 100)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLocationEvent(event: LocationChangedEvent) {
        LogFacade.info(TAG, "receiveLocationEvent :: location")
        // Runs the whole location check again, including the tourist and guide preconditions.
        initLocation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: NewMessageEvent) {
        // Asks the presenter to load the message list. Once it has loaded, the unread count is
        // refreshed and the event is logged on the main thread.
        presenter.openRoute(object : MsgListCallback {
            override fun onMsgsLoaded(list: List<MsgBean>?) {
                updateMsgUnreadCount()
                Threads.runOnMainDelayed {
                    LogFacade.info(TAG, "receiveMsg :: event = $event")
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncMessage(event: BlankEvent) {
        // Same refresh as receiveMsg, but without logging the event.
        presenter.openRoute(object : MsgListCallback {
            override fun onMsgsLoaded(list: List<MsgBean>?) {
                updateMsgUnreadCount()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMsgUnreadCount(event: UnreadCountEvent? = null) {
        LogFacade.info(TAG, "updateMsgUnreadCount")
        UnreadCountManager.getUnreadCount { count ->
            Threads.runOnMainDelayed {
                LogFacade.info(TAG, "updateMsgUnreadCount :: count = $count")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveReplyNotificationPush(event: ReplyNotificationPushEvent? = null) {
        // Refreshes reply notifications when a reply push arrives, the same refresh initView
        // triggers for non-tourists.
        DranoLorManager.refreshReplyNotification()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateReplyNotificationUnreadCount(event: ReplyNotificationUnreadEvent? = null) {
    }

    /**
     * 打开意见反馈页
     */
    fun skipToResponsePage() {
        try {
            val configuration = (ConfigManager.moduleConfigHolder.get() as? AppConfiguration)
            // Opens the feedback page only when the Android switch is on. Any exception is
            // logged and nothing opens. Test and production use separate product ids.
            val openC = configuration?.tt_ab_switch?.ab_feed_back_switch?.is_switch_on_android == true
            if (openC) {
                val uid = AccountManager.getInstance().currentMember.id
                val nickName = AccountManager.getInstance().currentMember.nickname
                val avatarUrl = AccountManager.getInstance().currentMember.avatar
                val model: String = Build.BRAND + " / " + Build.MODEL
                val versionName = PackageUtils.getVersionName(context) ?: ""
                val sdkVersion = Build.VERSION.RELEASE
                val netType = NetworkUtils.getNetworkAccessType(context)
                val url: String
                // Only the nickname and the avatar URL are URL-encoded. A null nickname or avatar
                // becomes the text null through toString before encoding.
                val paramStr =
                    "nickname=${URLEncoder.encode(nickName.toString(), "UTF-8")}&avatar=${URLEncoder.encode(avatarUrl.toString(), "UTF-8")}&openid=$uid&clientInfo=$model&clientVersion=$versionName&os=Android&osVersion=Android $sdkVersion&netType=$netType"

                    url = "https://support.qq.com/product/${if (AppGlobals.isTestEnabled()) "YOUR_TEST_PRODUCT_ID" else "YOUR_PRODUCT_ID"}"
                // The parameters go to the webview page as post_data, with the title bar hidden.
                Router.openWithParams(
                    "/webview", "url" to url, "post_data" to paramStr,
                    "show_title" to false
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "skipToResponsePage :: failed to open feedback page", e)
        }
    }

    override fun onResume() {
        LogFacade.info(TAG, "onResume ::")
        super.onResume()
        // Set after super.onResume, so it is true only once the base class has resumed.
        isResume = true
    }

    override fun onPause() {
        LogFacade.info(TAG, "onPause ::")
        super.onPause()
        isResume = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCheckAddZenraRio(event: CheckAddCloseFriendEvent) {
        LogFacade.debug(TAG, "onReceiveCheckAddZenraRio ...")
        // Routes to the close-friend check only after a login entry. Entries from a push or from a
        // main-tab change are skipped.
        if (!isFromPush && !isFromMainTabChangedEvent && fromLogin) {
            Router.build("/moment/check_add_close_friend").go()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveIMSecondRecommendEvent(event: DialogEventParams?) {
        Log.i(TAG, "onReceiveIMSecondRecommendEvent, type = ${event?.getEventType()},from page =${event?.getFromPage()}, simplenanme = ${TouristMainFragment::class.java.simpleName}, status = ${event?.getMember()?.apply_friend_status}")
        // IM notifications are handed straight to handleIMSecondRecomendEvent. Other events
        // continue only when their from_page is this class. There, any apply_friend_status other
        // than 1, including null, triggers the dialog queue.
        if (event?.getEventType() == "notify_from_im") {
            handleIMSecondRecomendEvent(event?.getDialogEvent())
            return
        }
        if (event?.getFromPage() == TouristMainFragment::class.java.simpleName) {
            if (!(event?.getMember()?.apply_friend_status == 1)) {
                DialogQueueManager.triggerQueue()
            }
        }
    }
    /**
     * Turns an IM second-recommend event into a queued dialog and records its id. A null bean
     * returns before anything is recorded.
     */
    private fun handleIMSecondRecomendEvent(bean: DialogEventBean?) {
        Log.i(TAG, "handleIMSecondRecomendEvent bean =$bean")
        bean ?: return
        // Type 1 shows the friend-list dialog when friends is non-empty, or otherwise
        // BecomeZenraRioDialog when without_recommend_friends is set. It posts
        // CloseFriendAddedEvent in every type-1 case, even when no dialog was queued.
        if (bean.event_type == 1) {
            if (!bean.friends.isNullOrEmpty()) {
                DialogQueueManager
                    .enqueue(RecommendFriendToOtherDialog(Bundle().apply {
                        putSerializable("member_recommended", bean.member_recommended)
                        // The list is copied into an ArrayList because putSerializable needs a
                        // Serializable value and ArrayList is one.
                        putSerializable("friendList", bean.friends?.let { ArrayList(it) })
                    }))
            } else if (bean.without_recommend_friends != null) {
                DialogQueueManager
                    .enqueue(BecomeZenraRioDialog(bean.without_recommend_friends) {
                    })
            }
            EventBusManager.post(CloseFriendAddedEvent())
        } else if (bean.event_type == 2) {
            DialogQueueManager
                .enqueue(ReceiveRecommendApplyDialog(Bundle().apply {
                    putSerializable("recomend_member", bean.member)
                    putSerializable("member_recommended", bean.member_recommended)
                    putString("from_page", TouristMainFragment::class.java.simpleName)
                }))
        }
        // Keeps one id per event type and overwrites any earlier id for that type. A null id is
        // stored as "0". For example, type 1 with id a followed by type 2 with id b leaves two
        // entries, 1→a and 2→b. The whole map is then written as JSON to notClearStorage.
        filter_im_dialog_map.put(bean.event_type, bean.id ?: "0")
        val mapStr = JsonUtil.toJson(filter_im_dialog_map)
        Log.i(TAG, "DegreeDialog single toJson =$mapStr")

        PrefsManager.notClearStorage.putString("save_second_recommend", mapStr)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMakeFriend(data: MakeFriendEvent?) {
        val configuration = (ConfigManager.moduleConfigHolder.get() as? AppConfiguration)
        // Nothing happens unless recommend_function.c_popup is on.
        val openC = configuration?.recommend_function?.c_popup ?: false

        if (!openC) {
            return
        }

        var targetId: String? = null
        var targetMember: Member? = null
        var selfMember: Member? = null

        // emojiBean takes priority over agreeData. When both are null, every value stays null.
        selfMember = if (data?.emojiBean != null) {
            targetId = data?.emojiBean?.make_friend_user_data?.target?.id
            targetMember = data?.emojiBean?.make_friend_user_data?.target
            data?.emojiBean?.make_friend_user_data?.member

        } else if (data?.agreeData != null) {
            targetId = data?.agreeData?.target?.id
            targetMember = data?.agreeData?.target
            data?.agreeData?.member
        } else {
            null
        }
        // If the current user is the target, the roles are swapped so targetId names the other
        // person. Example: the current user is B, with member A and target B. targetId then
        // becomes A, targetMember becomes A, and selfMember becomes B.
        if (AccountManager.getInstance().currentMember.id == targetId) {
            if (data?.emojiBean != null) {
                targetId = data?.emojiBean?.member_id
                targetMember = data?.emojiBean?.make_friend_user_data?.member
                selfMember = data?.emojiBean?.make_friend_user_data?.target
            } else {
                targetId = data?.agreeData?.member?.id
                targetMember = data?.agreeData?.member
                selfMember = data?.agreeData?.target
            }
        }

        handleBeRecommendFriend(targetId, targetMember, selfMember)

    }

    private fun handleBeRecommendFriend(
        targetId: String?,
        targetMember: Member?,
        selfMember: Member?
    ){

        // Asks the server whether the target was recommended, with threads set by
        // SchedulersTransformer. A dialog is queued only when data is exactly true. Errors go to
        // an empty handler, so a failure shows nothing.
        ServiceManager.ApiHolder.getInstanceForClass(RecommendApi::class.java).checkBeRecommended(targetId)
            .compose(SchedulersTransformer())
            .subscribe({ response ->
                val success = response?.data
                if (success == true) {
                    DialogQueueManager
                        .enqueue(RecommendFriendToOtherDialog(Bundle().apply {
                            putSerializable("member_recommended", selfMember)
                            putSerializable("targetMember", targetMember)
                        }))
                }
            }, { })

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRecommendFriendC(event: FriendRecommendEvent?) {
        // The event's bean goes to receiveOtherRecommendSomeone, which applies the c_popup check.
        receiveOtherRecommendSomeone(event?.bean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSystemRecommendMatch(systemRecommendMatch: ImCustomMessage) {
        LogFacade.info(TAG, "onReceiveSystemRecommendMatch")

        //心有灵犀
        val bean = systemRecommendMatch.customMsg
        val tpye = TopHeartMatchDialog()
        val currentMember = AccountManager.getInstance().currentMember
        var member: CustomMsgMember?=null
        // Picks the other party: member when the current id differs from member.id, otherwise
        // target when it differs from target.id. Otherwise member stays null, and the dialog gets
        // a null avatar.
        if (currentMember?.id!=bean?.member?.id){
            member = bean?.member
        }else if (currentMember?.id!=bean?.target?.id){
            member = bean?.target
        }

        // The intro text is split on "|". For example, "a|b|c" gives "a" and "b", and "a" gives
        // "a" and "". A null bean or null intro returns without showing anything.
        val list = bean?.constellation_introduce?.split("|")
        if (list.isNullOrEmpty()) return
        val first = if (list.size > 0) list[0] else ""
        val second = if (list.size > 1) list[1] else ""
        var data = TopHeartMatchDialog.HeartMatchData(first, second, bean?.chat_id, member?.avatar_url)
        tpye.setData(data)
        // Shown through NavigatorHolder with a default ShowInterval, not through the dialog queues
        // used by the recommendation handlers.
        NavigatorHolder.showDialog(
            tpye,
            interval = ShowInterval())

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshZenraRioWidget(event: RefreshCloseFriendWidgetEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelControl(event: TeenModelControlEvent) {
        val member = AccountManager.getInstance().currentMember
        // is_young true starts the teen-mode timer. false stops it and resets the use time and the
        // curfew-shown flag. null changes nothing.
        if (member.is_young == true) {
            TeenModeManager.startTimer()
        } else if (member.is_young == false) {
            TeenModeManager.disposeTimer()
            TeenModeManager.resetAppUseTime()
            TeenModeManager.resetCurfewLimitShown()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWidgetUpdateSettingChanged(event: WidgetUpdateSettingEvent?) {
        LogFacade.info(TAG, "onWidgetUpdateSettingChanged::")
        // Only an event with code 12312 is acted on. It reports whether battery optimisation is
        // ignored for the app, as allowed or denied.
        if (event?.code == 12312) {
            val enable = BatteryOptimizationHelper.isBatteryOptimizationIgnored(context)
            AnalyticsRegistry.getService(TrackService::class.java)?.track(
                TrackEvent("permission_operation")
                    .put("permission_type", "background_refresh")
                    .put("permission_status", if (enable) "allowed" else "denied")
            )
        }
    }

    /**
     * Keeps curTabIndex in step with the bar and tracks a click when the tabIdCp tab is selected.
     * Unselect and reselect are only logged.
     */
    private val tabListener = object : TouristUiKitBottomNavigationBar.SelectListener {
        override fun onSelect(
            position: Int,
            tag: String?
        ) {
            LogFacade.debug(TAG, "tabListener\$onSelect :: position = $position, tag = $tag")

            curTabIndex = position
            if (curTabIndex == presenter.tabIdCp) {
                AnalyticsRegistry.getService(TrackService::class.java)?.track(
                    TrackEvent("cydanix_click")
                        .put("\$title", "cydanix_home")
                        .put("\$element_content", "cydanix_tab")
                        .put("target_user_id", AccountManager.getInstance().currentMember?.id)
                )
            }


        }

        override fun onUnSelect(
            position: Int,
            tag: String?
        ) {
            LogFacade.debug(TAG, "tabListener\$onUnSelect :: position = $position, tag = $tag")
        }

        override fun onReSelect(
            position: Int,
            tag: String?
        ) {
            LogFacade.debug(TAG, "tabListener\$onReSelect :: position = $position, tag = $tag")
        }
    }



    override fun onDestroy() {
        LogFacade.info(TAG, "onDestroy ::")
        super.onDestroy()
        // Stops event delivery and cancels the pending startup run, so the Handler no longer holds
        // a runnable that uses this fragment after destruction.
        EventBusManager.unregister(this)
        mDelayHandler.removeCallbacks(mStartupRunnable)
    }

    override fun onDestroyView() {
        LogFacade.info(TAG, "onDestroyView ::")
        super.onDestroyView()
    }

    /**
     * Acts only when c_popup is exactly true.
     */
    fun receiveOtherRecommendSomeone(data:FriendRecommendData?) {
        val configuration = (ConfigManager.moduleConfigHolder.get() as? AppConfiguration)
        val openC = configuration?.recommend_function?.c_popup

        if (openC == true) {
            var targetMember = data?.target
            var recommendMember = data?.recommender
            // If the current user is the target, target and recommender are swapped so target_user
            // is always the other person. Example: with recommender A and target B, current user B
            // gets target A and recommender B.
            if (AccountManager.getInstance().currentMember.id == targetMember?.id) {
                targetMember = data?.recommender
                recommendMember = data?.target
            }
            // Queued through DialogEnqueueManager, which is a different queue from the
            // DialogQueueManager used above.
            DialogEnqueueManager.enqueue(
                RecommendBeFriendCardListFragment(1, Bundle().apply {
                    putSerializable("member", data?.member)
                    putSerializable("target_user", targetMember)
                    putSerializable("recommend_user", recommendMember)
                    putSerializable("common_friends", data?.common_friend)
                }))
        }

    }

}
