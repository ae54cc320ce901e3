/*
 * Schedules four recurring popup tasks on the main looper: a full-screen room recommendation, a
 * top room pop, a find-cp prompt and an encounter pop. Each task is a Runnable posted through one
 * shared Handler. The full and top tasks repost themselves before their guards run, the find-cp
 * task reposts only when it reaches its event, and the encounter task is posted again only by
 * scheduleEncounterPop. The tasks read a lazily cached RoomPopSetting for their delays and check
 * login, youth mode and the current fragment. They then either show a dialog through
 * NavigatorHolder, kept in currentDialog, or post an event for the UI layer. startPopSchedule
 * starts the cycle, the schedule and cancel methods re-arm or remove single tasks, and
 * stopPopSchedule clears the repeating ones and dismisses the dialog.
 */
package app.encounter

import android.os.Handler
import android.os.Looper
import api.MomentApi
import app.common.request.request
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ChannelManager
import app.config6.ConfigManager
import app.config8.MarketConfig
import app.dialog2.ShowInterval
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.msg.api.RoomPopApi
import app.msg.event.PlaceholderEvent
import app.msg.event.RoomPopEvent
import app.msg.event.TopEncounterEvent
import app.api4.RetrofitProvider
import app.session.AuthSession
import app.router.config.Router
import app.jalverix.JalveRixManager
import echo.api.EchoApi
import io.reactivex.Observer
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.core.common.data.ralrirel.RalrirelFriendExpendBean
import com.cydanix.feature.config.bean.RoomPopSetting
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.ui.EchoDialogRecomLiveRoomNew
import com.cydanix.feature.echo.echo_api.ui.dialog.NewUserFirstWithDrawToZFBDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OnMicRedPacketDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OnMicRedPacketDialog2
import com.cydanix.feature.echo.echo_api.ui.dialog.StartMatchGameFullScreenDialog
import com.cydanix.feature.echo.echo_api.ui.recommend.FleetRoomRecommendDialog
import com.cydanix.feature.echo.echo_api.ui.recommend.KtvRoomRecommendDialog
import com.cydanix.feature.echo.echo_api.ui.recommend.PartyRoomRecommendDialog
import com.cydanix.feature.member.avatar.upload.UploadAvatarFragment
import com.cydanix.feature.member.tags.MaleRecomListFragment
import com.cydanix.feature.member.tags.MaleTagsFragment
import com.cydanix.dranolor.dranolor_api.match.FindCpMatchingFragment
import com.cydanix.member.guide.ui.WidgetTeachingGuideFragment
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.cydanix.pay.api.ui.pay.PayMethodFragment
import com.cydanix.pay.api.ui.rose.BuyRoseFragment
import com.daltavia.business.moment.publish.ui.publish.NewPublishFragment
import com.daltavia.business.moment.publish.ui.publish.PublicTypeFragment
import com.daltavia.business.moment.ui.dialog.LoginGuideStepPageFragment
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.login.register.ui.RegisterChatGuideFragment
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
/**
 * 弹窗策略管理器
 * 集中管理全屏推荐弹窗、top弹窗、遇见弹窗、发现cp弹窗的显示调度
 */
object PopupStrategyManager {

    private const val TAG = "MainPopupStrategyManage"

    /**
     * Every task is posted and removed through this one handler; removeCallbacks matches by
     * Runnable instance, so each task has to stay the single object stored in its field for
     * cancelling to work.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    // 心动好友检查相关
    private var hasIntimacyFriend = false
    /**
     * Starts at 0 so the first checkRalrirelFriend call always goes to the network; afterwards it
     * holds the time the last request was started, not when it finished.
     */
    private var lastRalrirelCheckTime = 0L

    // 推荐房间弹窗配置
    private var cachedPopSetting: RoomPopSetting? = null

    // 当前显示的推荐弹窗
    private var currentDialog: BaseDialogFragment? = null

    // 获取弹窗配置
    fun getRecommendRoomPopSetting(): RoomPopSetting? {
        // The configuration is read only while nothing is cached: once a non-null setting is
        // stored it is returned from then on, while a null configuration is re-read on every call.
        if (cachedPopSetting == null) {
            val appConfiguration = ConfigManager.getAppConfiguration().get()
            cachedPopSetting = appConfiguration?.recommend_room_pop_setting
        }
        LogFacade.info(TAG, "getRecommendRoomPopSetting :: $cachedPopSetting")
        return cachedPopSetting
    }

    // 分发任务 runnable：每一个任务职责单一
    private val fullPopRunnable: Runnable = object : Runnable {
        override fun run() {
            val popSetting = getRecommendRoomPopSetting()
            // Reposted before any guard, so a failed guard only skips this tick; with
            // full_pop_cd_time unset the next run comes 60 * 1000 = 60000 ms later.
            mainHandler.postDelayed(this, (popSetting?.full_pop_cd_time ?: 60).toLong() * 1000)

            if (AuthSession.store.member.is_young == true) return
            if (!AuthSession.isLoggedIn) return
            // Skips while the previously created recommendation dialog is still on screen.
            if (currentDialog?.dialog?.isShowing == true) return

            // 在直播间内时不弹
            if ((Router.navigate2("/in/live_room") as? Boolean) == true) return

            // 检查红包弹窗与提现弹窗
            if (NavigatorHolder.instance.containsFragment(null, OnMicRedPacketDialog::class.java)) {
                return
            }

            if (NavigatorHolder.instance.containsFragment(
                    null,
                    NewUserFirstWithDrawToZFBDialog::class.java
                )
            ) {
                return
            }

            // 禁止某些页面弹窗
            val currentFragment = NavigatorHolder.instance.getCurrentFragment()
            // The top fragment's class name is read once for the two checks below; the later lists
            // read the current fragment again.
            val fullClassName = (currentFragment?.javaClass?.name)
            if (fullClassName == FindCpMatchingFragment::class.qualifiedName) {
                return
            }
            val entryText: Array<String> = arrayOf(
                UploadAvatarFragment::class.qualifiedName ?: "",
                WidgetTeachingGuideFragment::class.qualifiedName ?: "",
                MaleTagsFragment::class.qualifiedName ?: "",
                MaleRecomListFragment::class.qualifiedName ?: "",
                LoginGuideStepPageFragment::class.qualifiedName ?: "",
                RegisterChatGuideFragment::class.qualifiedName ?: "",
                StartMatchGameFullScreenDialog::class.qualifiedName ?: ""
            )
            val entryList = listOf(*entryText)
            if (!fullClassName.isNullish() && entryList.contains(fullClassName)) {
                return
            }

            // The sticker and moment publish screens are matched by their class names.
            var isInBlackList = listOf(
                PublicTypeFragment::class.qualifiedName,
                "com.daltavia.business.moment.publish.ui.publish.PublicStickersEmojiFragment",
                NewPublishFragment::class.qualifiedName,
                "com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment"
            ).contains(NavigatorHolder.instance.getCurrentFragment()?.javaClass?.name)
            if (isInBlackList) {
                return
            }

            // Payment screens block the popup the same way as the publish screens above.
            isInBlackList = listOf(
                BuyRoseFragment::class.qualifiedName,
                PayMethodFragment::class.qualifiedName
            ).contains(NavigatorHolder.instance.getCurrentFragment()?.javaClass?.name)
            if (isInBlackList) {
                return
            }

            if (JalveRixManager.isNotSupported()) {
                return
            }

            val apiService =
                RetrofitProvider.ApiHolder.getInstanceForClass(EchoApi::class.java)

            // The request is sent only after every local guard passed; the screen checks inside
            // the callback run against whatever fragment is on top when the response arrives.
            val request = apiService.getRecommendRoomPopBig()
            request.request {
                setOnSuccess { _, data: RecomRoomDialogInfo? ->
                    if (data?.room_id != null && AuthSession.isLoggedIn) {
                        val currentMember = AuthSession.store.member
                        // Male members and members without a family get the room recommendation
                        // dialog; everyone else goes to the else branch, which shows
                        // OnMicRedPacketDialog2 instead.
                        if (currentMember.isMale || currentMember.family == null) {
                            val strings = listOf(
                                "com.daltavia.business.moment.welvelor.GameHallFragment",
                                "com.daltavia.feature.webview.ui.WebViewFragment"
                            )
                            val currentFragmentName =
                                NavigatorHolder.instance.getCurrentFragment()?.javaClass?.name
                            if (!strings.contains(currentFragmentName)) {
                                // currentDialog is replaced even if an older instance exists, so
                                // stopPopSchedule and isCurrentDialogShowing only see this latest
                                // one.
                                currentDialog = createRecomDialog(data)
                                val i = getRecommendRoomPopSetting()?.let {
                                    // shownCount starts at 3 when feature_dialog_cover_switch is
                                    // true and at 0 otherwise, including when no setting is
                                    // cached; maxCount is fixed at 100.
                                    if (it.feature_dialog_cover_switch == true) 3 else 0
                                } ?: 0
                                currentDialog?.let {
                                    val showInterval = ShowInterval().apply {
                                        maxCount = 100
                                        shownCount = i
                                    }
                                    NavigatorHolder.instance.showDialog(it, interval = showInterval)
                                }
                            }
                        } else {
                            // The red packet dialog is shown only when the package name differs
                            // from the sdkConfig value of the market package config.
                            if (AppGlobals.appContext.packageName != MarketConfig.getInstance().packageConfig.sdkConfig) {
                                currentDialog = OnMicRedPacketDialog2.newInstance(data)
                                currentDialog?.let {
                                    NavigatorHolder.instance.showDialog(it, interval = ShowInterval())
                                }
                            }
                        }
                        // Runs for any response with a room_id while logged in, even when the
                        // screen or package checks kept the dialog hidden. It removes the repost
                        // made at the top of run, so no further full popup fires until
                        // scheduleFullPop or startPopSchedule posts it again.
                        cancelFullPopTask()
                    }
                }
                // Error responses are ignored and the repost stays in place, so the next attempt
                // comes after the usual cooldown.
                setOnError { _, _ ->
                }
                setOnFailure { _, t ->
                    LogFacade.info(TAG, "checkShowRecomLiveDialog :: onFailure $t")
                }
            }
        }
    }

    // top遇见弹窗Runnable
    private val topPopRunnable: Runnable = object : Runnable {
        override fun run() {
            // As in fullPopRunnable, the next run is posted before the checks; the default
            // cooldown is 30 s, i.e. 30000 ms.
            val popSetting = getRecommendRoomPopSetting()
            // 重新调度下一次执行
            mainHandler.postDelayed(this, (popSetting?.top_pop_cd_time ?: 30).toLong() * 1000)

            if (AuthSession.store.member.is_young == true) return
            if (!AuthSession.isLoggedIn) return

            val apiCall = RetrofitProvider.ApiHolder.getInstanceForClass(RoomPopApi::class.java)
                .getRecommendRoomPop()
            apiCall.request {
                setOnSuccess { _, info: RecomRoomPopInfo? ->
                    val listOf: List<String> = listOf(
                        "com.daltavia.feature.webview.ui.WebViewFragment"
                    )
                    // Checked when the response arrives: with WebViewFragment on top the event is
                    // dropped, but this task's next run is already posted.
                    val fragmentName = NavigatorHolder.instance.getCurrentFragment()?.javaClass?.name
                    val contains = listOf.contains(fragmentName)
                    if (contains) return@setOnSuccess

                    // The info is forwarded as is, so a null body still posts a RoomPopEvent
                    // carrying null.
                    EventBusProxy.post(
                        RoomPopEvent(info)
                    )
                }
                setOnFailure { _, t: Throwable ->
                    LogFacade.info(TAG, "onFailure:: $t")
                }
            }
        }
    }

    // 檢查心動好友
    fun checkRalrirelFriend(callback: (Boolean) -> Unit) {
        // 五分钟内不重复检查
        if (System.currentTimeMillis() - lastRalrirelCheckTime < 5 * 60 * 1000) {
            // Inside the five-minute window (300000 ms) the callback runs synchronously with the
            // last stored result; a call made 4 minutes after the previous one gets the cached
            // value and sends no request.
            callback(hasIntimacyFriend)
            return
        }
        // Stamped before the request is sent, so calls made while it is in flight, or after it
        // fails, also get the cached value.
        lastRalrirelCheckTime = System.currentTimeMillis()

        val request = RetrofitProvider.ApiHolder.getInstanceForClass(MomentApi::class.java)
            .getIntimacyMembers(AuthSession.userId)
        // Results are delivered on the main thread, where the scheduled tasks also run, so the
        // callback can touch the shared fields and the handler.
        request.observeOn(AndroidSchedulers.mainThread()).subscribe(IntimacyCheckObserver(callback))
    }

    class FindCpCheckTask : Runnable {
        override fun run() {
            if (AuthSession.store.member.is_young == true) return
            if (!AuthSession.isLoggedIn) return

            // The task reposts itself only at the end of this callback. An intimacy friend or a
            // WebViewFragment on top returns without reposting, so the cycle stops until
            // scheduleTopPop or startPopSchedule posts it again.
            checkRalrirelFriend { hasIntimacy ->
                if (hasIntimacy) return@checkRalrirelFriend

                val listOf: List<String> = listOf(
                    "com.daltavia.feature.webview.ui.WebViewFragment"
                )
                val fragmentName = NavigatorHolder.instance.getCurrentFragment()?.javaClass?.name
                val contains = listOf.contains(fragmentName)
                if (contains) return@checkRalrirelFriend

                val popSetting = getRecommendRoomPopSetting()
                // The default cooldown is 120 s; the setting is read when the callback runs, which
                // may be after a network round trip.
                mainHandler.postDelayed(this, (popSetting?.find_cp_cd_time ?: 120).toLong() * 1000)
                // 通知UI层显示发现cp弹窗
                EventBusProxy.post(PlaceholderEvent())
            }
        }
    }

    /**
     * Kept as one instance because FindCpCheckTask reposts this, and removeCallbacks needs that
     * same object.
     */
    private val findCpRunnable = FindCpCheckTask()

    /**
     * Unlike the other tasks, this one never reposts itself; scheduleEncounterPop has to post it
     * for each later appearance.
     */
    private val encounterRunnable = object : Runnable {
        override fun run() {
            if (AuthSession.store.member.is_young == true) return
            if (!AuthSession.isLoggedIn) return

            EventBusProxy.post(
                TopEncounterEvent(null)
            )
        }
    }

    /**
     * 開始彈窗調度
     */
    fun startPopSchedule() {
        // Loads the cache before the delays below are read; a null setting falls back to 10 s for
        // the full popup, 30 s for the top popup and 120 s for find-cp.
        cachedPopSetting = getRecommendRoomPopSetting()

        if (canShowPopups()) {
            // 清除舊的Runnable
            mainHandler.removeCallbacks(topPopRunnable)
            mainHandler.removeCallbacks(fullPopRunnable)
            mainHandler.removeCallbacks(findCpRunnable)

            // 設置全屏告白彈窗首次延遲
            mainHandler.postDelayed(fullPopRunnable, (cachedPopSetting?.full_pop_first_time ?: 10).toLong() * 1000)
            // 設置top遇見彈窗首次延遲
            mainHandler.postDelayed(topPopRunnable, (cachedPopSetting?.top_pop_first_time ?: 30).toLong() * 1000)
            // 設置發現cp延遲
            mainHandler.postDelayed(findCpRunnable, (cachedPopSetting?.find_cp_cd_time ?: 120).toLong() * 1000)
        }

        // 華為渠道遇見pop調度
        if (isHuaweiPopAllowed()) {
            // The encounter popup is gated only by the Huawei check, not by canShowPopups, so it
            // can be scheduled when the other three are not.
            mainHandler.removeCallbacks(encounterRunnable)
            val delay = (cachedPopSetting?.top_pop_encounter_first_time ?: 5).toLong() * 1000
            mainHandler.postDelayed(encounterRunnable, delay)
        }
    }

    /**
     * 重新調度全屏彈窗
     */
    fun scheduleFullPop() {
        if (canShowPopups()) {
            mainHandler.removeCallbacks(fullPopRunnable)
            // Restarts the full popup cooldown from this moment; with no cooldown configured it
            // runs 60 s after this call.
            mainHandler.postDelayed(fullPopRunnable, (getRecommendRoomPopSetting()?.full_pop_cd_time ?: 60).toLong() * 1000)
        }
    }

    fun scheduleTopPop() {
        // Re-arms top and find-cp together, each counted from this moment: 30 s and 120 s by
        // default.
        if (canShowPopups()) {
            mainHandler.removeCallbacks(topPopRunnable)
            mainHandler.removeCallbacks(findCpRunnable)
            mainHandler.postDelayed(topPopRunnable, (getRecommendRoomPopSetting()?.top_pop_cd_time ?: 30).toLong() * 1000)
            mainHandler.postDelayed(findCpRunnable, (getRecommendRoomPopSetting()?.find_cp_cd_time ?: 120).toLong() * 1000)
        }
    }

    fun cancelFullPopTask() {
        // Removes only the pending post; a request already sent can still show its dialog.
        mainHandler.removeCallbacks(fullPopRunnable)
    }

    /**
     * 停止所有彈窗調度並關閉當前彈窗
     */
    fun stopPopSchedule() {
        // Only the three repeating tasks are removed; a pending encounterRunnable stays posted.
        mainHandler.removeCallbacks(topPopRunnable)
        mainHandler.removeCallbacks(fullPopRunnable)
        mainHandler.removeCallbacks(findCpRunnable)
        val dialog = currentDialog
        // Dismisses only when the fragment is added and its dialog is showing;
        // dismissAllowingStateLoss does not fail when the host state was already saved.
        if (dialog != null && dialog.isAdded && dialog.dialog?.isShowing == true) {
            dialog.dismissAllowingStateLoss()
        }
        // Cleared in every case, so isCurrentDialogShowing returns false afterwards.
        currentDialog = null
    }

    fun cancelTopAndFindCpTasks() {
        mainHandler.removeCallbacks(topPopRunnable)
        mainHandler.removeCallbacks(findCpRunnable)
    }

    fun scheduleEncounterPop() {
        if (isHuaweiPopAllowed()) {
            mainHandler.removeCallbacks(encounterRunnable)
            // 第二次遇見彈窗相對首次的延遲
            val firstTime = getRecommendRoomPopSetting()?.top_pop_encounter_first_time ?: 5
            val secondTime = getRecommendRoomPopSetting()?.top_pop_encounter_secound_time ?: 180
            // With the defaults the delay is (180 - 5) * 1000 = 175000 ms; if this is called when
            // the first run fires at 5 s, the second run lands 180 s after startPopSchedule.
            val delay: Long = (secondTime - firstTime).toLong() * 1000
            mainHandler.postDelayed(encounterRunnable, delay)
        }
    }

    fun isCurrentDialogShowing(): Boolean {
        // False when no dialog was created, or when its Dialog is not yet or no longer showing.
        return currentDialog?.let { it.dialog?.isShowing == true } ?: false
    }

    /**
     * 檢查是否可以顯示彈窗（公共條件判斷）
     */
    fun canShowPopups(): Boolean {
        // 檢查男生身份
        val currentMember = AuthSession.store.member
        // Male anchors (anchor_role other than 0) are blocked unless
        // is_male_boradcaster_normal_logical is true; for example, anchor_role 1 with the flag
        // unset returns false, while anchor_role 0 passes whatever the flag.
        if (currentMember.isMale && getRecommendRoomPopSetting()?.is_male_boradcaster_normal_logical != true && currentMember.anchor_role != 0) {
            return false
        }

        // 檢查女生身份
        if (currentMember.isFemale && currentMember.anchor_role != 0) {
            // Female anchors are always blocked, and no setting overrides this.
            return false
        }

        // 檢查feature switch
        if (getRecommendRoomPopSetting()?.feature_switch != true) {
            // feature_switch must be exactly true, so a missing setting blocks every popup gated
            // here.
            return false
        }

        // 檢查華為渠道
        if (ChannelManager.getInstance().isHuaweiChannel()) {
            // Huawei channels additionally need huawei_switch set to true.
            if (getRecommendRoomPopSetting()?.huawei_switch != true) {
                return false
            }
        }

        return true
    }

    /**
     * 是否允許華為渠道遇見pop彈窗顯示
     */
    fun isHuaweiPopAllowed(): Boolean {
        // 檢查華為渠道
        if (ChannelManager.getInstance().isHuaweiChannel()) {
            // Other channels always pass; only Huawei channels depend on huawei_switch.
            if (getRecommendRoomPopSetting()?.huawei_switch != true) {
                return false
            }
        }

        return true
    }

    /**
     * 創建推薦彈窗
     */
    fun createRecomDialog(recomRoomDialogInfo: RecomRoomDialogInfo?): BaseDialogFragment? {
        if (recomRoomDialogInfo == null)
            return null
        if (AppGlobals.isDefaultPackage()) {
            // pop_target 2 maps to the fleet dialog, 1 to the live room dialog and 4 to the KTV
            // dialog; any other value, such as 0 or 3, falls to the party dialog. Non-default
            // packages always get the live room dialog.
            return when (recomRoomDialogInfo.pop_target) {
                2 -> FleetRoomRecommendDialog.newInstance(recomRoomDialogInfo)
                1 -> EchoDialogRecomLiveRoomNew.newInstance(recomRoomDialogInfo)
                4 -> KtvRoomRecommendDialog.newInstance(recomRoomDialogInfo)
                else -> PartyRoomRecommendDialog.create(recomRoomDialogInfo)
            }
        }
        return EchoDialogRecomLiveRoomNew.newInstance(recomRoomDialogInfo)
    }

    /**
     * 心動好友檢查觀察者
     */
    class IntimacyCheckObserver(
        private val callback: (Boolean) -> Unit
    ) : Observer<ResponseBaseBean<RalrirelFriendExpendBean>> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(response: ResponseBaseBean<RalrirelFriendExpendBean>) {
            if (response.isSuccess) {
                var hasIntimacy: RalrirelFriendBean? = null
                // Missing data or a missing items list leaves hasIntimacy null, which counts as
                // having no intimacy friend.
                response.data?.items?.let { friendsList ->
                    hasIntimacy = friendsList.firstOrNull { it.intimacy_relation == 1 }
                }
                // The callback runs before hasIntimacyFriend is updated, so code inside it that
                // reads the cached flag sees the previous value.
                callback(hasIntimacy != null)
                hasIntimacyFriend = hasIntimacy != null
            } else {
                // A non-success response reports false but leaves hasIntimacyFriend unchanged.
                callback(false)
            }
        }

        override fun onError(throwable: Throwable) {
            // Errors also report false without touching the cached flag; because the check time
            // was already stamped, calls in the next five minutes get the older cached value.
            callback(false)
        }

        override fun onComplete() {
        }
    }
}
