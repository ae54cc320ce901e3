/*
 * Shows a full-screen, non-cancelable matching screen for one game type and keeps asking the
 * server for a room until a room is found, the user closes it or a timeout passes. Creating the
 * view sends the first match request (type 0) and arms the timeout, and each reply that has no
 * room but carries a next page schedules another poll on the main-thread handler. A room id from a
 * poll, a RoomModeEvent from the event bus, or a room from the timeout's fallback lookup leads to
 * the live route with a LiveParamsBean. Destroying the dialog removes both runnables and sends a
 * cancel request (type 1). The mIsRequest flag is shared by all of these requests, so only one
 * runs at a time.
 */
package com.cydanix.feature.echo.echo_api.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.api4.RetrofitProvider
import app.common.request.request
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event.bus.RoomModeEvent
import app.image2.ImageLoader
import com.cydanix.feature.echo.echo_api.R
import app.router.config.Router
import app.session.AuthSession
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.databinding.DialogMatchGameRoomBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import echo.api.EchoApi
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 游戏房间开始匹配页
 * */
class StartMatchGameFullScreenDialog : BaseDialogFragment() {


    companion object {
        const val BUNDLE_KEY_CLICK_TIMESTAMP = "click_timestamp"
        const val BUNDLE_KEY_GAME_TYPE = "game_type"

        /**
         * A null click timestamp is stored as 0L, so onCreate always reads a non-null value back.
         */
        fun newInstance(gameType: Int, clickTimeStamp: Long?): StartMatchGameFullScreenDialog {
            val dialog = StartMatchGameFullScreenDialog()
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.fullScreenStyle)
            val bundle = Bundle()
            bundle.putInt(BUNDLE_KEY_GAME_TYPE, gameType)
            bundle.putLong(BUNDLE_KEY_CLICK_TIMESTAMP, clickTimeStamp ?: 0L)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var mBinding: DialogMatchGameRoomBinding? = null
    private var mGameType = 0 // 游戏类型
    private var mIsRequest = false // 防止重复请求，前次请求未结束，不会发送新请求
    private var mMatchPage = 0 // 分页请求换一批跳转用于分页请求，默认0，接口返回分页参数为0则表示匹配完毕
    private var mClickTimeStamp: Long? = 0 // 点击时间戳
    /**
     * Maps mGameType to the enter_type used by the fallback lookup; a type missing here, such as
     * 8, falls back to "quick_enter".
     */
    private val mEnterMap by lazy {
        // 埋点对应关系
        mapOf(
            -4 to "wangzhe_icon",
            -3 to "peace_icon",
            -2 to "listen_icon",
            -1 to "sing_icon",
            1 to "cat_icon",
            2 to "umo_icon",
            3 to "wodi_icon",
            4 to "xiaoxiaole_icon",
            5 to "wolf_icon",
            6 to "billiard_icon",
            7 to "shopping_icon",
            9 to "five_game",
            10 to "fly_game"
        )
    }

    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Each scheduled poll reuses the page stored in mMatchPage. If a request is still in flight
     * when it runs, requestMatch returns at once and nothing reschedules the poll.
     */
    private val mMatchRunnable = Runnable {
        requestMatch(0)
    }
    /**
     * Runs once, mTimeout seconds after the view is created, unless a found room, a close click or
     * onDestroy removes it first.
     */
    private val mTimeoutRunnable = Runnable {
        // 超时结束操作
        mHandler.removeCallbacks(mMatchRunnable)
        dismissAllowingStateLoss()
        defaultGameMatch()
    }
    private var mRequestInterval = 5 // 轮询请求时间间隔，单位秒
    /**
     * Also in seconds; onCreate replaces both values from the remote configuration.
     */
    private var mTimeout = 10 // 超时时间

    override fun getWindowAnim(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProxy.register(this)
        mGameType = this.arguments?.getInt(BUNDLE_KEY_GAME_TYPE, 0) ?: 0
        mClickTimeStamp = this.arguments?.getLong(BUNDLE_KEY_CLICK_TIMESTAMP, 0L) ?: 0L
        // A missing configuration or a missing game_player_match section keeps the defaults of 5
        // and 10 seconds.
        val configuration = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
        mRequestInterval = configuration?.game_player_match?.request_match_interval ?: 5
        mTimeout = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.game_player_match?.match_loading_duration ?: 10
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is built only once per instance, so the first match request and the timeout
        // are started only once even if the view is created again.
        if (null == mBinding) {
            mBinding = DialogMatchGameRoomBinding.inflate(inflater, container, false)
            // The content stays hidden until a match reply arrives without a room.
            mBinding?.contentLayout?.visibility = View.INVISIBLE
            initView()
            this.view?.fitsSystemWindows = false
            requestMatch(0)
            // With the default mTimeout of 10, this posts the timeout 10000 ms after the first
            // request.
            mHandler.postDelayed(mTimeoutRunnable, mTimeout * 1000L)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        mHandler.removeCallbacks(mMatchRunnable)
        mHandler.removeCallbacks(mTimeoutRunnable)
        // The mIsRequest guard is cleared for this cancel request (type 1), so it is sent even
        // while a poll or the fallback lookup is still in flight.
        mIsRequest = false
        requestMatch(1)
    }

    override fun onStart() {
        super.onStart()
        // 去除背景灰色
        dialog?.window?.attributes?.dimAmount = 0.0f
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // -1 is MATCH_PARENT for both width and height. With setCancelable(false) the back key
        // does not close the dialog, which leaves the stateText click as the user's way out.
        dialog?.window?.setLayout(-1, -1)
        dialog?.setCancelable(false)
    }

    override fun onResume() {
        super.onResume()
        mBinding?.svgaImage?.setmLoops(-1)
        mBinding?.svgaImage?.showEffect("game_match_loading.svga", null)
    }

    private fun initView() {
        ImageLoader.loadImage(mBinding?.coverImage, AuthSession.store.user.realAvatar)
        // Closing by hand stops the polling and the timeout, so no fallback lookup runs; onDestroy
        // still sends the cancel request afterwards.
        mBinding?.stateText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mHandler.removeCallbacks(mMatchRunnable)
                mHandler.removeCallbacks(mTimeoutRunnable)
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Holds mIsRequest for the whole lookup, so any polling requestMatch call made meanwhile
     * returns false at once. The dialog is dismissed on every outcome, whether or not a room id
     * came back.
     */
    private fun defaultGameMatch() {
        mIsRequest = true
        RetrofitProvider.getInstanceForClass(EchoApi::class.java).findGameRoom(mGameType).request(false){
            onSuccess = { _, data ->
                val roomId = data?.room?.id
                if (null != roomId) {
                    Router.buildRoute("/friend/live")
                        .addParameter(
                            "live_params",
                            LiveParamsBean().apply {
                                this.room_id = data?.room?.id
                                this.n_type = 1
                                // Only room type 50001 sets come_from; other rooms keep the bean's
                                // default.
                                if (data?.room?.room_type == 50001) {
                                    this.come_from = "entry_rec"
                                }
                                // For example, game type 5 gives "wolf_icon".
                                this.enter_type = mEnterMap[mGameType] ?: "quick_enter"
                                this.clickTopRecommendTimeStamp = mClickTimeStamp
                                this.game_try = mGameType
                            })
                        .navigation()
                }
                mIsRequest = false
                dismissAllowingStateLoss()
            }
            onError = { _, _ ->
                mIsRequest = false
                dismissAllowingStateLoss()
            }
            onFailure = { _, _ ->
                mIsRequest = false
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     *
     *@param requestType 请求类型：0 定时请求，开启匹配；1 取消匹配
     */
    private fun requestMatch(requestType: Int, callBack: ((isSuccess : Boolean) -> Unit )? = null) {
        // When a request is already in flight, the call reports false and sends nothing.
        if (mIsRequest) {
            callBack?.invoke(false)
            return
        }
        mIsRequest = true
        RetrofitProvider.getInstanceForClass(EchoApi::class.java).startMatchGameRoom(mGameType, requestType, mMatchPage).request(false){
            onSuccess = { _, data ->
                mIsRequest = false
                val roomId = data?.room_id
                if (null != roomId && roomId > 0) {
                    // A positive room id ends matching. Both runnables are removed before leaving,
                    // so neither a later poll nor the fallback lookup runs.
                    mHandler.removeCallbacks(mMatchRunnable)
                    mHandler.removeCallbacks(mTimeoutRunnable)
                    this@StartMatchGameFullScreenDialog.dismissAllowingStateLoss()
                    Router.buildRoute("/friend/live")
                        .addParameter(
                            "live_params",
                            LiveParamsBean().apply {
                                this.room_id = data?.room_id
                                this.n_type = 1
                                this.come_from = "game_player"
                                this.clickTopRecommendTimeStamp = mClickTimeStamp
                                this.game_try = mGameType
                            })
                        .navigation()
                } else {
                    mBinding?.contentLayout?.visibility = View.VISIBLE
                    // 如果还没匹配完成，则进行下次请求
                    if (requestType == 0 && (data?.next_page ?: 0) > 0) {
                        // Only polling requests (type 0) continue, and only when next_page is
                        // above 0. A reply with next_page 3 stores page 3 and posts the next poll
                        // after mRequestInterval seconds, which is 5000 ms by default. A next_page
                        // of 0 or null stops polling and leaves the timeout to end the dialog.
                        mMatchPage = data?.next_page ?: 0
                        mHandler.postDelayed(mMatchRunnable, mRequestInterval * 1000L)
                    }
                    // true here means a reply arrived without a room, not that a room was found.
                    callBack?.invoke(true)
                }
            }
            // A server error with code 2 switches straight to the fallback lookup. Other errors
            // and network failures only release the guard and schedule no further poll.
            onError = { _, result ->
                mIsRequest = false
                callBack?.invoke(false)
                if (result?.code == 2) {
                    defaultGameMatch()
                }
            }
            onFailure = { _, _ ->
                mIsRequest = false
                callBack?.invoke(false)
            }
        }
    }

    /**
     * Called on the main thread for each RoomModeEvent while the dialog is registered, from
     * onCreate to onDestroy. It stops matching and enters the event's room directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(roomModeEvent: RoomModeEvent) {
        mHandler.removeCallbacks(mMatchRunnable)
        mHandler.removeCallbacks(mTimeoutRunnable)
        dismissAllowingStateLoss()
        val mode = roomModeEvent.mode
        Router.buildRoute("/friend/live")
            .addParameter(
                "live_params",
                LiveParamsBean().apply {
                    this.room_id = roomModeEvent.room_id
                    this.n_type = 1
                    // A null or 0 mode leaves the bean's own mode unchanged.
                    if (mode != null && mode != 0) {
                        this.mode = mode
                    }
                    this.come_from = "game_player"
                    this.clickTopRecommendTimeStamp = mClickTimeStamp
                    this.game_try = mGameType
                })
            .navigation()
    }
}
