/*
 * Carries out route-triggered actions for the moment feature from one singleton: each method reads
 * its Route's parameters, remote config and persistent storage, then makes network calls and
 * either navigates through Router, enqueues a dialog, posts an event or tracks analytics. Results
 * arrive asynchronously, so callers receive them through callbacks, a LiveResult or navigation
 * rather than return values. requestCheckEmoji, fromPushEnter and pendingMomentAction are shared,
 * mutable state: the first blocks overlapping close-friend checks, the second is read once and
 * then cleared by the emoji unlock checks, and the third is set by openAddMoment and later
 * reported and cleared by trackPendingMomentAction.
 */
package app.resources3

import album.FileSaver
import analytics.AnalyticsTracker
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import api.MomentApi
import io.reactivex.Observable
import retrofit2.Callback
import retrofit2.Response
import com.daltavia.business.moment.bean.ReplyNotificationUnReadCount
import com.daltavia.business.moment.welvelor.GameRoomFragment
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.DialogController.DialogEnqueueManager
import com.daltavia.feature.moment.common.bean.FriendListBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentQueryFriends
import com.daltavia.feature.moment.common.bean.RecommendMoment
import com.daltavia.feature.moment.friend.bean.FriendsListBean
import com.daltavia.feature.moment.friend.ui.fragment.SystemDailyRecommendZenraRioFragment
import com.daltavia.mvvm.ApiObserver
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import analytics.event2.AnalyticsEvent
import app.event.bus.EventBusProxy
import app.heartbeat.FlagHolder
import api2.ApiService
import app.common.request.request
import java.io.File
import result.LiveResult
import io.reactivex.android.schedulers.AndroidSchedulers
import moment.config.MomentTabHolder
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import app.bean.UnReadReply
import app.analytics.timed.EventBuilder
import app.permission.PermissionModule
import app.recommend.RecommendProvider
import app.route2.Route
import app.router.config.Router
import io.reactivex.schedulers.Schedulers
import app.game.seat.MomentImHandler
import app.game.seat.PushNotifier
import app.analytics3.AnalyticsSdk
import app.session.AuthSession
import app.storage2.StorageManager
import network.transform.ResultTransformer as ResponseTransformer

object MomentRouteActions {
    // True while a close-friend check for the emoji unlock is in flight.
    private var requestCheckEmoji = false
    /**
     * Set outside this object; checkDailyRecommendZenraRio and checkHasZenraRio reset it to false
     * after reading it, so a true value suppresses at most one emoji unlock check.
     */
    var fromPushEnter = false
    /**
     * An empty string means nothing is pending; only "add_moment" and "mood_dialog" produce an
     * analytics event, and any other value is simply cleared.
     */
    var pendingMomentAction: String = ""

    /**
     * Registers the IM handler before asking for push permission.
     */
    @JvmStatic
    fun initialize(context: Context) {
        MomentImHandler.register()
        PushNotifier.requestPushPermission()
    }

    /**
     * Stores today's date under a key that includes the user id, so each account records its own
     * last showing, and then opens the web dialog with the configured task URL.
     */
    fun openDailyTaskDialog(route: Route) {
        val dailyTaskUrl =
            ConfigManager.moduleConfigHolder.get()?.daily_task_setting?.task_url
        StorageManager.notClearStorage.putString(
            "show_daily_task_ts" + AuthSession.userId,
            com.luck.picture.lib.tools.DateUtils.today()
        )
        Router.buildRoute("/webview_dialog")
            .addParameter("url", dailyTaskUrl).build()
    }

    /**
     * Reports only the global flag held by FlagHolder.
     */
    fun isRecommendEnabled(route: Route): Boolean {
        return FlagHolder.getEnabled()
    }

    /**
     * Decides on two independent popups. The daily recommend popup needs d_popup to be true and a
     * stored check time that is not today. The emoji unlock check needs its A/B switch on, the
     * animation not yet shown, no check already in flight and no push entry. Either, both or
     * neither may run.
     */
    fun checkDailyRecommendZenraRio(route: Route) {
        val isOpenDailyPopup =
            ConfigManager.moduleConfigHolder.get()?.recommend_function?.d_popup
        // The timestamp is overwritten with the current time on every call, even when nothing is
        // shown. A call at 09:00 after a 23:00 check the day before passes; a second call at 10:00
        // the same day sees isToday true and skips the popup.
        val isToday = DateUtils.isToday(
            StorageManager.notClearStorage
                .getLong("check_daily_recommend_friend")
        )
        StorageManager.notClearStorage
            .putLong("check_daily_recommend_friend", System.currentTimeMillis())

        val isABEmojiOpen =
            ConfigManager.moduleConfigHolder.get()?.tt_ab_switch?.ab_emoji_interact?.is_switch_on
        val isShowed = StorageManager.notClearStorage
            .getBoolean("showed_emoji_unlock_animation", false)
        val enableCheckRecommendDaily = isOpenDailyPopup == true && !isToday
        val enableUnlockEmojin =
            isABEmojiOpen == true && !isShowed && !requestCheckEmoji && !fromPushEnter
        // Cleared right after it is read, so checkHasZenraRio, reached below, never sees a push
        // entry left over from this call.
        fromPushEnter = false
        // When both popups are due, a single stream runs the recommend request and then the
        // friends-result request. The in-flight flag is raised first so that a concurrent call
        // cannot start a second check.
        if (enableCheckRecommendDaily && enableUnlockEmojin) {
            requestCheckEmoji = true
            RetrofitProvider.getInstanceForClass(ApiService::class.java)
                .getSecondDegreeRecommend()
                .subscribeOn(Schedulers.io())
                .flatMap { friendResponse: ResponseBaseBean<FriendsListBean> ->
                    if (friendResponse.isSuccess) {
                        if (friendResponse.data?.recommender != null) {
                            DialogEnqueueManager
                                .enqueue(SystemDailyRecommendZenraRioFragment(Bundle().apply {
                                    putSerializable(
                                        "friend_list",
                                        friendResponse.data
                                    )
                                }))
                        }
                        return@flatMap RetrofitProvider
                            .getInstanceForClass(MomentApi::class.java).getMomentFriendsResult()
                    } else {
                        return@flatMap Observable.error(Throwable())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiObserver<ResponseBaseBean<MomentQueryFriends>>(null) {
                    // All three outcomes (fail, success and error) clear the in-flight flag;
                    // otherwise every later emoji check would stop at the requestCheckEmoji guard.
                    override fun onFail(baseBean: ResponseBaseBean<MomentQueryFriends>) {
                        super.onFail(baseBean)
                        requestCheckEmoji = false
                    }

                    override fun onSuccess(baseBean: ResponseBaseBean<MomentQueryFriends>) {
                        super.onSuccess(baseBean)
                        requestCheckEmoji = false
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        requestCheckEmoji = false
                    }
                })
        } else if (enableCheckRecommendDaily) {
            requestFriendsList { it: FriendsListBean? ->
                if (it?.recommender != null) {
                    DialogEnqueueManager
                        .enqueue(SystemDailyRecommendZenraRioFragment(Bundle().apply {
                            putSerializable(
                                "friend_list",
                                it
                            )
                        }))
                }
            }
        } else if (enableUnlockEmojin) {
            checkHasZenraRio(route)
        }
    }

    /**
     * Sends the second-degree recommend request through ResponseTransformer. Only the success path
     * invokes the callback, and it may pass null data; failures never reach the callback.
     */
    fun requestFriendsList(onSuccess: (FriendsListBean?) -> Unit) {
        RetrofitProvider.getInstanceForClass(ApiService::class.java)
            .getSecondDegreeRecommend()
            .compose(ResponseTransformer())
            .subscribe(object :
                ApiObserver<ResponseBaseBean<FriendsListBean>>(null) {
                @SuppressLint("CheckResult")
                override fun onSuccess(baseBean: ResponseBaseBean<FriendsListBean>) {
                    super.onSuccess(baseBean)
                    onSuccess.invoke(baseBean.data)
                }
            })
    }

    /**
     * Checks the guards in order: A/B switch, animation already shown, then a check in flight.
     * fromPushEnter is consumed only when those earlier guards pass. The friends response is not
     * read here; each outcome only clears the in-flight flag.
     */
    fun checkHasZenraRio(route: Route) {
        val isABEmojiOpen =
            ConfigManager.moduleConfigHolder.get()?.tt_ab_switch?.ab_emoji_interact?.is_switch_on
        if (isABEmojiOpen != true) {
            return
        }
        val isShowed = StorageManager.notClearStorage
            .getBoolean("showed_emoji_unlock_animation", false)
        if (isShowed || requestCheckEmoji) {
            return
        }
        if (fromPushEnter) {
            fromPushEnter = false
            return
        }
        requestCheckEmoji = true
        val apiCall = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
            .getMomentFriends()
        apiCall.request {
            onSuccess { _, _ ->
                requestCheckEmoji = false
            }
            onFailure { _, _ ->
                requestCheckEmoji = false
            }
            onError { _, _ -> requestCheckEmoji = false }
        }
    }

    /**
     * Returns the LiveResult at once and fills it when the self moment list for target_id and
     * moment_id comes back.
     */
    fun fetchMomentImageUrls(route: Route): LiveResult<List<String>> {
        val targetId = route.getString("target_id")
        val momentId = route.getString("moment_id")
        val liveData = LiveResult<List<String>>()
        val apiCall = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
            .getMomentList("self", targetId, momentId)
        apiCall.request {
            onSuccess { _, recommendMoment: RecommendMoment? ->
                val urlList: MutableList<String> = ArrayList<String>()
                // A null image or URL is added as "", so positions follow the images. Two moments
                // with images [u1, null] and [u3] give ["u1", "", "u3"].
                if (recommendMoment != null) {
                    for (moment in recommendMoment.moment_list ?: emptyList()) {
                        if (moment.moment_images != null) {
                            for (image in moment.moment_images!!) {
                                urlList.add(image?.url ?: "")
                            }
                        }
                    }
                }
                liveData.setValue(urlList)
            }
            // An error or failure posts an empty list, so an empty list can mean either a failed
            // request or a list with no images.
            onError { _, _ ->
                liveData.setValue(ArrayList<String>())
            }
            onFailure { _, _ ->
                liveData.setValue(ArrayList<String>())
            }
        }
        return liveData
    }

    /**
     * Copies the three route values into the fragment's arguments under the same keys and hands
     * the fragment to the navigator.
     */
    fun openGameRoom(route: Route) {
        val gameType = route.getInt("game_ty")
        val needShowGuide = route.getBoolean("need_show_guide")
        val autosit = route.getBoolean("auto_sit")
        val fragment: Fragment = GameRoomFragment()
        val bundle = Bundle()
        bundle.putInt("game_ty", gameType)
        bundle.putBoolean("need_show_guide", needShowGuide)
        bundle.putBoolean("auto_sit", autosit)
        fragment.setArguments(bundle)
        NavigatorHolder.navigateTo(fragment)
    }

    /**
     * Reads "game_type", which is a different key from the "game_ty" used by openGameRoom. It
     * returns false when the lobby config or its game list is missing, and true when any
     * configured entry's match accepts the type.
     */
    fun isLobbyGameMatched(route: Route): Boolean {
        val gameType = route.getInt("game_type")
        val lobbyGamesCfg =
            ConfigManager.moduleConfigHolder.get()?.lobby_games_cfg
        return lobbyGamesCfg?.games?.any { cfg -> cfg.match(gameType) } ?: return false
    }

    /**
     * Uses a plain Retrofit callback. An event is posted only for an HTTP success whose body code
     * is 0, with a null count posted as 0. The event is sticky, so subscribers that register later
     * still receive the latest count. Network failures post nothing.
     */
    fun fetchReplyUnreadCount() {
        RetrofitProvider.getInstanceForClass(MomentApi::class.java).getUnreadNotificationCount()
            .enqueue(object : Callback<ResponseBaseBean<ReplyNotificationUnReadCount>> {
                override fun onResponse(
                    call: retrofit2.Call<ResponseBaseBean<ReplyNotificationUnReadCount>>,
                    response: Response<ResponseBaseBean<ReplyNotificationUnReadCount>>
                ) {
                    if (response.isSuccessful() && response.body()?.code == 0) {
                        val replyCount = response.body()?.data?.count ?: 0
                        EventBusProxy.postSticky(UnReadReply(replyCount))
                    }
                }

                override fun onFailure(
                    call: retrofit2.Call<ResponseBaseBean<ReplyNotificationUnReadCount>>,
                    t: Throwable
                ) {
                }
            })
    }

    /**
     * Always opens the first main tab and chooses the second-tab index from the friends response.
     */
    fun refreshMomentFeed(route: Route) {
        val apiService = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
        apiService.getFriends()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response: ResponseBaseBean<FriendListBean> ->
                    // Opens the second moment tab only when the friend list is not empty.
                    val secondTabIndex =
                        if (response.isSuccess && (response.data?.list?.size ?: 0) > 0) 1 else 0
                    Router.buildRoute("/main/main_tab")
                        .addParameter("first_tab_index", 0)
                        .addParameter("second_tab_index", secondTabIndex)
                        .build()
                },
                {
                    Router.buildRoute("/main/main_tab")
                        .addParameter("first_tab_index", 0)
                        .addParameter("second_tab_index", 1)
                        .build()
                }
            )
    }

    /**
     * The recommend context falls back to "" when the provider service is absent. Nothing happens
     * when the route has no id.
     */
    fun openCommentDetail(route: Route) {
        val recommendProvider = AnalyticsSdk.getService(
            RecommendProvider::class.java
        )
        val page =
            recommendProvider?.getRecommendContext(EventBuilder().setPage("dt_blog"))
        val id = route.getString("id")
        val commentId = route.getString("comment_id")
        if (id != null) {
            RetrofitProvider.getInstanceForClass(MomentApi::class.java)
                .getMomentDetailResult(id, 0, page ?: "")
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Navigation happens only for a successful response with a body. The Moment
                    // passed on carries only the id, and the response body is not used. Errors are
                    // ignored.
                    if (it.isSuccessful() && it.body() != null) {
                        val moment = Moment().apply {
                            moment_id = id
                        }
                        Router.buildRoute("/moment/detail")
                            .addParameter("moment", moment)
                            .addParameter("dot_page", "push_notification")
                            .addParameter("comment_id", commentId)
                            .build()
                    }

                }, {
                })
        }
    }

    /**
     * Tracks the event for the pending action, then clears it unconditionally, so each pending
     * action is reported at most once.
     */
    fun trackPendingMomentAction(route: Route) {
        if (pendingMomentAction == "add_moment") {
            AnalyticsSdk.getService(
                AnalyticsTracker::class.java
            )
                ?.track(
                    AnalyticsEvent("app_click")
                        .put("\$element_content", "release_moment")
                        .put("tab", (MomentTabHolder.selectedTab?.tab_id ?: 0).toString())
                )
        } else if (pendingMomentAction == "mood_dialog") {
            val event = AnalyticsEvent("common_popup_click")
                .put("\$title", "mood_moment")
                .put("popup_button_content", "release")
                .put("attachment_id", "mood_moment")
            AnalyticsSdk.getService(AnalyticsTracker::class.java)
                ?.track(event)
        }
        pendingMomentAction = ""
    }

    /**
     * Tracks the nav-bar click, then an add_moment click tagged with the selected tab, and marks
     * the action as pending before routing by tab id.
     */
    fun openAddMoment() {
        AnalyticsSdk.getService(
            AnalyticsTracker::class.java
        )
            ?.track(
                AnalyticsEvent("app_click").put(
                    "\$element_content",
                    "nav_bar"
                )
            )

        val momentTab = MomentTabHolder.selectedTab
        // With no selected tab the id is 0, which leads to the type chooser.
        val tabId = momentTab?.tab_id ?: 0
        AnalyticsSdk.getService(AnalyticsTracker::class.java)
            ?.track(
                AnalyticsEvent("app_click")
                    .put("\$element_content", "add_moment")
                    .put("tab", tabId.toString())
            )

        pendingMomentAction = "add_moment"
        when (tabId) {
            0 -> {
                Router.buildRoute("/moment/type").build()
            }

            // Tabs 1 to 4 go straight to photo publishing and pass the sub-tab id; tab 5 opens the
            // chooser at index 0; every other id opens the plain chooser.
            1, 2, 3, 4 -> {
                Router.buildRoute("/moment/publish")
                    .addParameter("creat_moment_refer_page", "member_moment")
                    .addParameter("type", "photo")
                    .addParameter(
                        "moment_sub_tab_id",
                        MomentTabHolder.selectedTab?.tab_id ?: 0
                    )
                    .build()
            }

            5 -> {
                Router.buildRoute("/moment/type")
                    .addParameter("enter_tab_index", 0)
                    .build()
            }

            else -> {
                Router.buildRoute("/moment/type")
                    .build()
            }
        }
    }

    /**
     * Returns silently when path or filename is null or empty, or when the path is not an existing
     * regular file.
     */
    fun saveFileToAlbum(route: Route) {
        val path = route.getString("path")
        val filename = route.getString("filename")
        if (path.isNullOrEmpty() || filename.isNullOrEmpty()) return
        val sourceFile = File(path)
        if (!sourceFile.exists() || !sourceFile.isFile) return
        // On API 28 and below, saving to the album needs WRITE_EXTERNAL_STORAGE; newer versions
        // skip this block and save directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val context =
                AppGlobals.appContext
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Saves inside the grant callback and shows a toast on denial.
                PermissionModule.get().requestPermission(
                    context,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    onGranted {
                        FileSaver.saveToAlbum(
                            sourceFile,
                            AppGlobals.appContext,
                            filename,
                            null
                        )
                    }
                    onDenied {
                        ToastUtils.showText("需要存储权限才能保存到相册")
                    }
                }
                // Returns so that the file is not saved before permission is granted; a grant
                // saves it from the callback instead.
                return
            }
        }
        FileSaver.saveToAlbum(sourceFile, AppGlobals.appContext, filename, null)
    }

    // Intentionally does nothing with the route.
    fun handleNoop(route: Route) {
    }

}
