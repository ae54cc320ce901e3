/*
 * Holds state for moment publishing and wraps the network calls that feed it. The state is a
 * fast-moment flag, a replaceable Config and a take-shot flag that callers can only read. Each
 * network helper gets MomentApi from RetrofitProvider and acts only when the HTTP call succeeds
 * and the body's code is 0. queryCloseFriends and checkAddFriendDialog write their results onto
 * the stored member through saveMember2. checkAddFriendDialog reads the close-friend count that an
 * earlier save left there, and fetchMomentReward hands its result back through a LiveResult.
 */
package app.moment.publish

import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import app.common.request.ResponseCallback
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event2.NoPayloadEventD
import app.dranolor.dialog.NavigatorHolder
import result.LiveResult
import app.log6.LogFacade
import app.moment.api.MomentApi
import app.common.request.enqueue
import app.route2.Route
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import app.task3.Threads
import com.luck.picture.lib.tools.DateUtils
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.business.moment.publish.ui.publish.dialog.AddZenraRioGuideDialogFragment
import com.daltavia.business.moment.publish.ui.publish.dialog.PublishMomentRewardDetailDialog
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.DialogController.DialogQueueManager
import com.daltavia.feature.moment.common.bean.MomentRewardBean
import retrofit2.Call

object MomentPublishManager {

    val TAG: String = MomentPublishManager::class.java.simpleName
    val momentPublishLogger = LogFacade.newModule("moment-publish")
    /**
     * Looked up from AnalyticsSdk on every read rather than cached, so it can be null.
     */
    val momentService: AnalyticsTracker?
        get() = AnalyticsSdk.getService(AnalyticsTracker::class.java)

    /**
     * Changed only through setFastMomentEnabled, or reset to false by queryCloseFriends when the
     * friend list has entries.
     */
    private var fastMomentEnabled: Boolean = false
    var config: Config = Config()

    // True while a route opens the take-shot page; MainActivity skips the clipboard check then.
    private var routeTakeShot: Boolean = false

    fun isRouteTakeShot(): Boolean = routeTakeShot

    fun checkRoute(route: Route) {
    }

    fun queryCloseFriends(requireRoute: Route) {
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).getMomentFriends().enqueue {
            onResponse { call, response ->
                if (response.isSuccessful) {
                    val resData = response.body()
                    if (resData != null && resData.code == 0) {
                        AuthSession.store.apply {
                            AuthSession.store.member?.apply {
                                // The count saved is the size of the returned list, or 0 when the
                                // body, data or list is missing; for example, three friends store
                                // 3.
                                AuthSession.store.saveMember2(this.apply { check_close_friend_sum = response.body()?.data?.list?.size ?: 0 })
                            }
                        }
                        // A null or empty list opens /moment/type. Otherwise the fast-moment flag
                        // is cleared and NoPayloadEventD is posted. A failed response or a nonzero
                        // code does neither.
                        if (response.body()?.data?.list.isNullOrEmpty()) {
                            Router.buildRoute("/moment/type").navigate()
                        } else {
                            fastMomentEnabled = false
                            EventBusProxy.post(NoPayloadEventD())
                        }
                    }
                }
            }
        }
    }

    fun checkAddFriendDialog(requireRoute: Route) {
        // Read before the request starts, so this is the count from the last saved member, or 0
        // when there is no member.
        val zenraRioSum = AuthSession.store.member?.check_close_friend_sum ?: 0
        val openB = ConfigManager.moduleConfigHolder.get()?.recommend_function?.b_popup
        val dailyPop = ConfigManager.moduleConfigHolder.get()?.tt_ab_switch?.popup_switch?.daily_popup_switch

        // The request is sent only when the user is logged in and the time stored under this key
        // does not fall on today.
        val lastShowDate = StorageManager.defaultStorage.getLong("user_has_show_dialog")
        val isTodayShow = DateUtils.isToday(lastShowDate)
        if (AuthSession.isLoggedIn() && !isTodayShow) {
            RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).hasInvited().enqueue {
                onResponse { call, response ->
                    if (response.isSuccessful) {
                        val resData = response.body()
                        if (resData != null && resData.code == 0) {
                            AuthSession.store.apply {
                                AuthSession.store.member?.apply {
                                    AuthSession.store.saveMember2(this.apply { has_invited = response.body()?.data?.has_invited ?: false })
                                }
                            }
                            // Read back from the member that was just saved, so it matches the
                            // response's has_invited, which falls back to false.
                            val hasInvite = AuthSession.store.member?.has_invited ?: false
                            // 获取实验配置, 是否展示
                            if (openB != true && (dailyPop != true || (dailyPop == true && !hasInvite))) {
                                // Only members with 0 or 1 close friends get the guide; a count of
                                // 2 or more skips it.
                                if (zenraRioSum < 2) {
                                    // The dialog is queued on the main thread after a 1000 ms
                                    // delay, not shown at once.
                                    Threads.runOnMainDelayed(1000) {
                                        DialogQueueManager.enqueue(AddZenraRioGuideDialogFragment.newInstance())
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun isFastMomentEnabled(): Boolean = fastMomentEnabled

    fun setFastMomentEnabled(enabled: Boolean) {
        fastMomentEnabled = enabled
    }

    /**
     * Returns the LiveResult before the call finishes. Success sets it to the bean, while an error
     * or a failure sets it to null, so a null value can't tell a failure from an empty reward.
     */
    fun fetchMomentReward(requireRoute: Route): LiveResult<MomentRewardBean?> =
        LiveResult<MomentRewardBean?>().also { liveResult ->
            val apiService = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            apiService.getMomentAwardPromote().enqueue(object :
                ResponseCallback<MomentRewardBean>() {

                override fun onSuccess(
                    call: Call<ResponseBaseBean<MomentRewardBean>>,
                    bean: MomentRewardBean?
                ) {
                    liveResult.value = bean
                }

                override fun onError(
                    call: Call<ResponseBaseBean<MomentRewardBean>>,
                    result: ApiResult?
                ) {
                    liveResult.value = null
                }

                override fun onFail(call: Call<ResponseBaseBean<MomentRewardBean>>, t: Throwable) {
                    liveResult.value = null
                }
            })
        }

    fun showRewardDetailDialog(requireRoute: Route) {
        // The four route strings go to bindData in this order without checks.
        val previewUrl = requireRoute.getString("preview_url")
        val rewardName = requireRoute.getString("reward_name")
        val rewardTime = requireRoute.getString("reward_time")
        val rewardDesc = requireRoute.getString("reward_desc")

        val dialog = PublishMomentRewardDetailDialog()
        dialog.bindData(
            previewUrl, rewardName, rewardTime, rewardDesc
        )

        NavigatorHolder.showDialog(dialog)
    }

    /**
     * Optional strategy callback, null by default.
     */
    data class Config(
        var fastMomentStrategy: (() -> Boolean)? = null
    )
}
