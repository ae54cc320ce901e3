/*
 * Drives two onboarding cues on the home screen: a delayed attempt to pop a join-room guide
 * dialog, and a weak tip bubble anchored to the currently selected bottom tab. init starts both
 * paths in the fragment's lifecycleScope. The dialog path fetches a recommended room, making up to
 * ten attempts, before it shows anything. Garden-info changes re-run the tip check through a keyed
 * throttler. The cues share weakGuideTipsView: showing the dialog dismisses the tip, and the
 * dialog's destroy callback runs the tip check again.
 */
package garden.guide

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.analytics3.AnalyticsSdk
import app.apm.ApmSdk
import app.common.request.launchHttp
import app.common3.AppGlobals
import app.common3.ToastUtils
import kotlinx.coroutines.launch
import app.debounce.DebounceHelper
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigatorHolder
import app.garden.api2.GardenApi
import app.log6.LogFacade
import app.jalverix.GardenGameDataRepository
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.home.MainFragment
import com.daltavia.core.uikit.containers.DialogDestroyListener
import com.velneto.game.mining.bean.RecommendRoomInfo
import com.velneto.game.mining.dialog.GardenGameGuideJoinRoomDialog
import com.velneto.game.mining.view.guideview.MiningSwitchTabWeakGuideTipsView2
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay

class HomePageLaunchTabManager(private val mainFragment: MainFragment) {
    /**
     * Held weakly so this manager does not keep the dialog alive after the navigator drops it.
     */
    var guideDialogRef: WeakReference<GardenGameGuideJoinRoomDialog?>? = null
    /**
     * Last tip view created; kept so the isShowing check and dismissWeakGuideTips can reach it,
     * and replaced whenever a new tip is built.
     */
    var weakGuideTipsView: MiningSwitchTabWeakGuideTipsView2? = null
    /**
     * Used with the fixed key "tryShowWeakGuideClaimTips", so every caller of the tip check goes
     * through the same debounce slot.
     */
    private val throttler = DebounceHelper()
    fun init(mainFragment: MainFragment) {
        // Two separate launches, so the one-second wait before the dialog attempt does not hold
        // back the state collector below; both end with the fragment's lifecycleScope.
        mainFragment.lifecycleScope.launch {
            delay(1000)
            tryShowGuideInRoomDialog(mainFragment)
        }

        mainFragment.lifecycleScope.launch {
            //garden info 变化触发弱引导检查
            GardenGameDataRepository.instance.gardenInfoState.collect {
                // Every emission of gardenInfoState, including the current value on collection,
                // requests a tip check; the throttler decides how many actually run.
                tryShowWeakGuideClaimTips()
            }
        }
    }

    suspend fun tryShowWeakGuideClaimTips() {
        // Callers from init and from the dialog's destroy listener both land here, so rapid bursts
        // share one debounce key instead of each rebuilding the tip.
        throttler.debounce(mainFragment.lifecycleScope, "tryShowWeakGuideClaimTips") {
            doTryShowWeakGuideClaimTips()
        }
    }

    suspend fun doTryShowWeakGuideClaimTips() {
        LogFacade.debug("TAG-h", "tryShowWeakGuideClaimTips: getGameInfoBean1")
        // Loaded first because the tip text reads gardenInfo.canUpgrade(), which needs game info
        // from the server.
        loadGameInfoIfNeeded()
        LogFacade.debug("TAG-h", "tryShowWeakGuideClaimTips: getGameInfoBean2")
        LogFacade.debug(
            "TAG-h",
            "tryShowWeakGuideClaimTips: canShowWeakGuideClaimTips=${canShowWeakGuideClaimTips()}"
        )
        // The same predicate both shows and hides, so a state change that makes the tip ineligible
        // also removes a tip already on screen.
        if (this.canShowWeakGuideClaimTips()) {
            showWeakGuideTips(mainFragment)
        } else {
            dismissWeakGuideTips()
        }
    }

    fun dismissWeakGuideTips() {
        weakGuideTipsView?.dismiss()
    }

    fun canShowWeakGuideClaimTips(): Boolean {
        return false
    }

    fun showWeakGuideTips(fragment: MainFragment) {
        // 如果弱引导已经在显示中，不再重复显示
        if (weakGuideTipsView?.isShowing() == true) {
            return
        }

        // Falls back to -1 when the binding is gone, and that case exits early below, so no tip is
        // anchored to a missing tab.
        val tabLayout = fragment.binding?.bottomNavigationBar?.getCurrentPosition() ?: -1
        if (tabLayout < 0) {
            return
        }

        // 只有在真正要显示时才关闭已有的弱引导
        dismissWeakGuideTips()

        // The binding is read again here; if it or the tab at that position is null, the old tip
        // has already been dismissed and nothing replaces it.
        fragment.binding?.let {
            val targetTab = it.bottomNavigationBar.getTabAt(tabLayout)
            if (targetTab != null) {
                val container = it.root
                val tipsView = MiningSwitchTabWeakGuideTipsView2(container.context)
                // Stored before show() so a dismiss arriving while the view is appearing still
                // reaches this instance.
                weakGuideTipsView = tipsView
                val text =
                    if (GardenGameDataRepository.instance.gardenInfo.canUpgrade()) "升级花园得红包" else "收获鲜花得红包"
                tipsView.show(
                    scope = fragment.lifecycleScope,
                    group = container,
                    view = targetTab,
                    text = text
                ) {}
            }
        }
    }

    /** 静默加载 gameInfo：等级未加载时拉一次 */
    private suspend fun loadGameInfoIfNeeded() {
        val gardenGameDataRepository = GardenGameDataRepository.instance
        // A grade of 0 or below is treated as "not loaded yet", so only those states trigger
        // requestGameInfo; grade 3, for example, skips the request.
        if (gardenGameDataRepository.gardenInfo.grade <= 0) {
            gardenGameDataRepository.requestGameInfo()
        }
    }

    /** 根据条件尝试自动弹出「直接加入房间」引导框 */
    private fun tryShowGuideInRoomDialog(fragment: MainFragment) {
        // Checked before any network call; it is checked again after the retries finish, since
        // those can take about 45 seconds.
        if (!canShowGuideInRoomDialog(fragment)) return
        fragment.lifecycleScope.launchHttp(
            httpExceptionHandler = { _, throwable, errorData ->
                // 100-2 服务器报错
                trackGuideStep("100-2")
                try {
                    // Wrapped in try/catch so that a failure while reporting cannot skip
                    // GardenGameGuideJoinRoomDialog.release() below.
                    val throwableMsg = Log.getStackTraceString(throwable)
                    ApmSdk.storage.trackEvent(
                        "/garden/game/guide",
                        "desc" to "server报错：errorData=${errorData}," + "e=${throwableMsg}"
                    )
                } catch (ignore: Exception) {
                    // 忽略上报异常
                }
                GardenGameGuideJoinRoomDialog.release()
            }
        ) {
            // 请求失败/空数据重试
            val data =
                requestRecommendLiveRoomWithRetry("guide")?.takeIf { it.id > 0 }
            // 是否可弹窗
            when {
                // 100-1 server 没有返回推荐房间
                data == null -> {
                    // Step 100-1 means the retries ended without a room whose id is greater than
                    // 0; if the re-check below fails instead, nothing is reported.
                    trackGuideStep("100-1")
                    ApmSdk.storage.trackEvent(
                        "/garden/game/guide",
                        "desc" to "server返回数据为空"
                    )
                    if (AppGlobals.isTestEnabled()) {
                        ToastUtils.showDebugText("debug:server没有返回推荐房间")
                    }
                }

                // 可弹窗
                canShowGuideInRoomDialog(fragment) -> {
                    // data is non-null here because the first branch took the null case, so the
                    // dialog always gets a room with id > 0.
                    val dialog = GardenGameGuideJoinRoomDialog.newInstance(data)
                    val manager = NavigatorHolder.getCurrentFragment()?.childFragmentManager
                    NavigatorHolder.showDialog(
                        dialog,
                        manager,
                        interval = ShowInterval().apply {
                            priority = 100
                            // 3600000 ms is one hour, handed to ShowInterval together with
                            // priority 100 and a count of 3.
                            intervalMillis = 3600000L
                            maxCount = 3
                        }
                    )
                    dialog.setDialogDestroyListener(object : DialogDestroyListener {
                        override fun onDialogDestroy() {
                            fragment.lifecycleScope.launch {
                                tryShowWeakGuideClaimTips()
                            }
                        }
                    })
                    guideDialogRef = WeakReference(dialog)
                    // The tip is removed while the dialog is up so the two cues are not on screen
                    // together.
                    dismissWeakGuideTips()
                }
            }
        }
    }

    /**
     * 是否可以显示「直接加入房间」引导弹窗
     */
    private fun canShowGuideInRoomDialog(fragment: MainFragment): Boolean {
        return false
    }

    private suspend fun requestRecommendLiveRoomWithRetry(type: String): RecommendRoomInfo.Item? {
        var retryCount = 0
        val maxRetry = 9  // 最大重试次数
        // retryCount runs from 0 to 9, so there are at most ten attempts. After each failed
        // attempt the wait grows by one second per retry: 1 s, 2 s, up to 9 s, about 45 s in all.
        while (retryCount <= maxRetry) {
            try {
                // Repeated on each attempt, so a grade that was still unloaded on an earlier try
                // gets another request.
                loadGameInfoIfNeeded()
                val data = GardenApi.create().recommendRoom(type)
                // A room counts as valid only with a positive id; a null body and id 0 both go
                // down the retry path.
                if (data != null && data.id > 0) {
                    // 请求成功并且数据有效，直接返回
                    if (retryCount > 0) {
                        ApmSdk.storage.trackEvent(
                            "/garden/game/guide",
                            "type" to "retry",
                            "desc" to "重试成功",
                            "retry_count" to retryCount.toString(),
                            "success" to "true",
                        )
                    }
                    return data
                } else {
                    // 如果达到最大重试次数，结束请求并退出
                    if (retryCount >= maxRetry) {
                        // Reached on the tenth empty result (retryCount 9); reports the give-up
                        // and returns null instead of waiting again.
                        ApmSdk.storage.trackEvent(
                            "/garden/game/guide",
                            "type" to "retry",
                            "desc" to "达到最大重试次数，放弃重试",
                            "retry_count" to retryCount.toString(),
                            "success" to "false",
                        )
                        return null
                    }
                    // Incremented before the event and the delay, so the reported retry_count and
                    // the wait both use the new value.
                    retryCount++
                    ApmSdk.storage.trackEvent(
                        "/garden/game/guide",
                        "type" to "retry",
                        "desc" to "数据为空，准备重试",
                        "retry_count" to retryCount.toString(),
                        "success" to "false",
                    )
                    // 在重试前稍微等待一会，防止频繁请求
                    delay(1000L * retryCount)
                }
            } catch (e: Exception) {
                // 捕获异常并上报
                if (retryCount >= maxRetry) {
                    ApmSdk.storage.trackEvent(
                        "/garden/game/guide",
                        "type" to "retry",
                        "desc" to "达到最大重试次数，抛出异常：${e.message}",
                        "retry_count" to retryCount.toString(),
                        "success" to "false",
                        "error" to e.message.toString(),
                    )
                    // On the tenth exception the error leaves this method, and the launchHttp
                    // block, instead of returning null.
                    throw e       // 重试次数用尽，抛出异常
                }
                retryCount++
                ApmSdk.storage.trackEvent(
                    "/garden/game/guide",
                    "type" to "retry",
                    "desc" to "请求异常，准备重试：${e.message}",
                    "retry_count" to retryCount.toString(),
                    "success" to "false",
                    "error" to e.message.toString(),
                )
                // 记录异常后稍微等待再重试
                delay(1000L * retryCount)
            }
        }
        return null
    }

    /**
     * 上报引导相关埋点
     *
     * @param step 步骤编码
     * @param roomId  房间id，可选，默认0，传 >0 时才会带上 room_id 字段
     */
    fun trackGuideStep(step: String, roomId: Int = 0) {
        // Sends one "garden_new_guide" event per call; room_id is added only for a positive
        // roomId, so the default 0 leaves it out.
        val event = AnalyticsEvent("garden_new_guide").apply {
            put("step", step)
            // 房间id >0 才上报
            if (roomId > 0) {
                put("room_id", roomId)
            }
        }
        // If no AnalyticsTracker service is available, the safe call skips tracking and the event
        // is dropped.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }
}
