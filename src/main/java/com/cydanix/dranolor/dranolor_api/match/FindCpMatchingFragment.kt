/*
 * Shows a waiting screen while the server searches for a CP match, and keeps the request alive
 * until a match arrives or the user leaves. When the view is created, a polling loop re-sends the
 * match request every 30 s. Members with anchor_role 0 also get a 30 s timeout loop that stops
 * polling and asks whether to keep waiting. Match notifications come over the WebSocket through
 * two registered handlers, and both lead to onHandleMsg, which cancels both loops and any open
 * dialogs. Every way out cancels the loops, sends request type 1 and reports "leave"; all timers
 * share one main-looper handler.
 */
package com.cydanix.dranolor.dranolor_api.match

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import app.analytics3.AnalyticsSdk
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import http.request
import app.util7.JsonUtils
import app.api.room.DranoLorApi
import app.event2.OrderMemberInfo
import matchevent.MatchPageClosedEvent
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import router.Router
import app.session.AuthSession
import app.common.util.isNullish
import app.task3.Threads
import analytics.event2.AnalyticsEvent
import app.core.log.PermissionApi
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.FindCpMatchResult
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFindCpMatchBinding
import com.cydanix.dranolor.dranolor_api.dialog.doublegame.PublicLiveDoubleGameCommonDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.component.UiKitCommonDialogFragment
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.wss.bean.WssResponseMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import wss.WssClient
import wss.state.WssEventListener
import app.im.wss.WssMessageHandler
import java.text.DecimalFormat

class FindCpMatchingFragment : BaseImmersiveFragment() {

    /**
     * State shared across instances so other code can see whether a matching page is open, and
     * with which game type and click time. onCreate sets it, and it is reset 200 ms after
     * onDestroy.
     */
    companion object {
        /**
         * 是否正在 匹配中
         */
        @JvmField
        var isShowing = false

        /**
         * Nullable because it is read with arguments?.getInt, so it becomes null when the fragment
         * has no arguments; otherwise it defaults to 0.
         */
        private var mGameTy: Int? = 0

        /**
         * 记录最近点击的时间戳
         */
        private var mClickTopItemTimestamp: Long? = 0L

        val gameTy: Int?
            get() = mGameTy

        val clickTopItemTimestamp: Long?
            get() = mClickTopItemTimestamp
    }

    private val TAG: String = "FindCpMatchingFragment"
    /**
     * Sent unchanged with every matchTrystCp call, including the quit request.
     */
    private var mEventSource = ""

    /**
     * Created on first timeout and then reused, so later timeouts show the same dialog;
     * onDestroyView drops it.
     */
    private var mWaitTimeOutDialog: PublicLiveDoubleGameCommonDialog? = null

    private val mMatchRunnable = MatchRunnable()

    private val mTimeOutRunnable = TimeOutRunnable()

    private var mMember: Member? = null

    private var mBinding: FragmentFindCpMatchBinding? = null
    /**
     * Request type for every poll. Types 0 and 3 are the ones that may reveal the speed card; type
     * 1 is sent on quit.
     */
    private var mRequestType = 0
    /**
     * Zero means matching never started, and getDurationFormat then returns an empty string.
     */
    private var mStartMatchTime: Long = 0

    /**
     * Set only after a successful speed-up payment; after that, further speed-up taps are ignored
     * for this fragment's life.
     */
    private var mHasSpeed: Boolean = false

    /**
     * True while clearPayMark is in flight, so a second tap cannot start a second payment.
     */
    private var mIsPaying: Boolean = false

    /**
     * Both runnables post here, so they run on the main thread and can touch views and dialogs.
     */
    private var mHandler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRequestType = arguments?.getInt("request_type", 0) ?: 0
        mEventSource = arguments?.getString("event_source") ?: ""
        mGameTy = arguments?.getInt("game_ty", 0)
        mClickTopItemTimestamp = arguments?.getLong("click_timestamp", 0L)
        isShowing = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup runs only while mBinding is null. onDestroyView never clears it, so a view
        // recreated from the back stack reuses the old root without restarting matching or
        // re-registering handlers.
        if (mBinding == null) {
            mBinding = FragmentFindCpMatchBinding.inflate(inflater, container, false)
            EventBusProxy.post(OrderMemberInfo(0, null, false))
            initLocalData()
            initView()
            initListener()
            startMatch()
            registerWssObserver()
            // Back presses open the quit confirmation instead of leaving directly, so the server
            // is always told about the quit.
            setOnBackListener {
                quitMatch()//阻断退出
            }
        }
        return mBinding?.root
    }

    private fun initListener() {
        mBinding?.secondImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                quitMatch()
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun registerWssObserver() {
        WssClient.registerMessageObserver(wssObserver, wssMsgReceiver)
    }

    @SuppressLint("CheckResult")
    private val wssObserver = object : WssEventListener<WssResponseMessage> {
        @SuppressLint("CheckResult")
        override fun onEvent(message: WssResponseMessage) {
            if (
                (message.type == "Intimate" ||
                        message.type == "IntimateRoom") &&
                message.data is ByteArray
            ) {
                // 在 io 线程解析消息，主线程处理结果
                Observable.create<FindCpMatchResult> { emitter ->
                    try {
                        val content = String((message.data as ByteArray), Charsets.UTF_8)
                        // A null parse result emits nothing. A parse exception is only printed, so
                        // the stream neither completes nor errors.
                        JsonUtils.fromJson(content, FindCpMatchResult::class.java)
                            ?.let {
                                emitter.onNext(it)
                            }
                        emitter.onComplete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Only notify_match results end the wait; other message types are dropped
                        // after parsing.
                        if(it.msgType == "notify_match") {
                            onHandleMsg(it)
                        }
                    }
            }
        }
    }

    /**
     * Second delivery path, for messages already decoded to a string. accepts() applies the same
     * type and msgType filter before handleMessage is called.
     */
    private val wssMsgReceiver = object : WssMessageHandler {
        override fun getName(): String {
            return "DranoLorManagerEvent"
        }

        override fun accepts(type: String, msgType: String): Boolean {
            return (type == "Intimate" || type == "IntimateRoom") &&
                    msgType == "notify_match"
        }

        override fun handleMessage(content: String, wssMsg: WssMsgWrapper) {
            val msg = JsonUtils.fromJson(content, FindCpMatchResult::class.java) ?: return
            // Moved to the main thread because onHandleMsg is @MainThread and touches the handler
            // and dialogs.
            Threads.runOnMainDelayed {
                onHandleMsg(msg)
            }
        }
    }


    /**
     * Sends the request and then re-posts itself, so polling repeats until removed. Started 1 s
     * after setup, it sends at about 1 s, 31 s and 61 s.
     */
    inner class MatchRunnable : Runnable {
        override fun run() {
            startOrQuitMatch(mRequestType, mEventSource)
            mHandler.postDelayed(this, 30_000)
        }
    }

    /**
     * Stops polling, asks the user, and re-arms every 30 s. showWaitTimeOutDialog returns early
     * while the dialog is visible, so repeated firings do not stack dialogs.
     */
    inner class TimeOutRunnable : Runnable {
        override fun run() {
            mHandler?.removeCallbacks(mMatchRunnable)
            showWaitTimeOutDialog()
            mHandler.postDelayed(this, 30_000)
        }
    }

    @MainThread
    fun onHandleMsg(msg: FindCpMatchResult) {
        mWaitTimeOutDialog?.dismissAllowingStateLoss()
        mWaitTimeOutDialog = null
        mHandler.removeCallbacks(mMatchRunnable)
        mHandler.removeCallbacks(mTimeOutRunnable)
        dismissClosePageDialog()
        val currentId = AuthSession.getUserId()
        val roomId = msg.room?.room_id
        val cpId = msg.members?.find { it.id != currentId }?.id
        reportGameStatus("match_success", roomId, cpId, getDurationFormat(mStartMatchTime))
    }


    fun safePopBack() {
        // Deferred to the main thread, and skipped if the fragment is detached, its state is
        // saved, or it has no activity, so no navigation happens after state loss.
        Threads.runOnMainDelayed {
            if (!isAdded || isStateSaved || activity == null)
                return@runOnMainDelayed
            NavigatorHolder.popBack()
        }
    }

    private var closePageDialog: UiKitCommonDialogFragment? = null
    fun dismissClosePageDialog() {
        // Dismisses only a dialog that is still attached to a fragment manager.
        if (closePageDialog?.fragmentManager != null) {
            closePageDialog?.dismissAllowingStateLoss()
        }
    }

    private fun initLocalData() {
        val member = AuthSession.getInstance().getMember()
        mMember = member
    }

    private fun initView() {
        mBinding?.svgImage?.setmLoops(-1)
        mBinding?.svgImage?.showEffect("find_cp_match.svga")

    }

    override fun onDestroy() {
        super.onDestroy()
        // 退出匹配
        mHandler.removeCallbacks(mMatchRunnable)
        mHandler.removeCallbacks(mTimeOutRunnable)
        unregisterWssObserver()
        EventBusProxy.post(MatchPageClosedEvent())
        // The reset is delayed 200 ms, so during that time the companion still reports the old
        // page as showing.
        Threads.runOnMainDelayed(200) {
            isShowing = false
            mGameTy = 0
            mClickTopItemTimestamp = 0L
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses only a dialog that is attached and visible. The reference is cleared anyway,
        // so the next timeout builds a fresh dialog.
        if (mWaitTimeOutDialog?.isAdded == true && mWaitTimeOutDialog?.dialog?.isShowing == true) {
            mWaitTimeOutDialog?.dismissAllowingStateLoss()
        }
        mWaitTimeOutDialog = null
    }

    private fun unregisterWssObserver() {
        WssClient.unregisterMessageObserver(wssObserver, wssMsgReceiver)
    }

    /**
     * The first request goes out after 1 s. Only anchor_role 0 members get the timeout prompt;
     * others keep polling with no prompt. "wait" is reported with an empty duration.
     */
    private fun startMatch() {
        mHandler.postDelayed(mMatchRunnable, 1000)
        if (AuthSession.getInstance().getMember().anchor_role == 0) {
            mHandler.postDelayed(mTimeOutRunnable, 30_000L)
        }
        mStartMatchTime = System.currentTimeMillis()
        reportGameStatus("wait", null, null, "")
    }

    private fun startOrQuitMatch(requestType: Int, eventSource: String) {
        RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
            .matchTrystCp(requestType, eventSource).request {
                // Success needs no action here, because the match result arrives over the
                // WebSocket.
                setOnSuccess { _, _ -> }
                setOnError { _, result ->
                    if ((result?.code ?: 0) > 10000) {
                        dismissClosePageDialog()
                        safePopBack()
                    }

                    // 仅发起匹配
                    if ((requestType == 0 || requestType == 3) && (result?.code == 8500 || result?.code == 8600)) {
                        //显示加速卡操作界面
                        showSpeedCard()
                    }
                }
            }
    }

    /**
     * Can run after every failed poll, which re-sets the same listener. The price comes from
     * config and falls back to 9 when the config or the field is missing.
     */
    fun showSpeedCard() {
        //设置按钮文字
        mBinding?.contentLayout?.visibility = View.VISIBLE
        mBinding?.fourthText?.let {
            val speed = (ConfigManager.getInstance().get() as AppConfiguration?)?.pay_speed_match_price ?: 9
            it.text = "$speed)"
        }
        mBinding?.thirdImage?.let {
            it.setImageResource(ResourceIds.speedCardIconRes)
        }
        //加速点击
        mBinding?.thirdImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (mIsPaying) {
                    return
                }
                if (mHasSpeed) {
                    return
                }
                // On success, polling restarts at once with a fresh 30 s timeout, and the icon
                // switches to the paid state.
                speedMatch { success ->
                    if (success) {
                        mHandler.removeCallbacks(mMatchRunnable)
                        mHandler.removeCallbacks(mTimeOutRunnable)
                        mHandler.postDelayed(mTimeOutRunnable, 30_000L)
                        mHandler.post(mMatchRunnable)
                        mBinding?.thirdImage?.setImageResource(ResourceIds.speedPaidIconRes);
                    }
                }
            }
        })
    }

    /**
     * onResult runs before the flags change. mHasSpeed becomes true only on success, so a failed
     * or erroring payment can be tried again.
     */
    private fun speedMatch(onResult: (Boolean) -> Unit) {
        mIsPaying = true;
        RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
            .clearPayMark().request {
                setOnSuccess { _, _ ->
                    onResult.invoke(true)
                    mIsPaying = false;
                    mHasSpeed = true;
                }
                setOnError { _, _ ->
                    onResult.invoke(false)
                    mIsPaying = false;
                }
                setOnFailure { _, _ ->
                    onResult.invoke(false)
                    mIsPaying = false;
                }
            }
    }

    /**
     * The dialog is built once with three buttons and cannot be cancelled; each call shows the
     * cached instance again through NavigatorHolder.
     */
    private fun showWaitTimeOutDialog() {
        if (mWaitTimeOutDialog?.dialog?.isShowing == true) {
            return
        }
        if (null == mWaitTimeOutDialog) {
            mWaitTimeOutDialog = PublicLiveDoubleGameCommonDialog()
            mWaitTimeOutDialog?.setTitle("是否继续等待CP？")
            // Same exit steps as the quit confirmation: cancel both loops, pop, send request type
            // 1, and report "leave" with the elapsed minutes.
            mWaitTimeOutDialog?.setNegativeBtn("残忍拒绝") {
                mHandler.removeCallbacks(mMatchRunnable)
                mHandler.removeCallbacks(mTimeOutRunnable)
                NavigatorHolder.popBack()
                startOrQuitMatch(1, mEventSource)
                reportGameStatus("leave", null, null, getDurationFormat(mStartMatchTime))
            }
            // Polling must be restarted here because TimeOutRunnable removed it. The next request
            // goes out in 1 s and the next prompt comes in 30 s.
            mWaitTimeOutDialog?.setPositiveBtn("继续等待", "") {
                mHandler.removeCallbacks(mTimeOutRunnable)
                mHandler.postDelayed(mTimeOutRunnable, 30_000)
                mHandler.postDelayed(mMatchRunnable, 1_000)
            }
            mWaitTimeOutDialog?.setMiddleBtn("去组CP") {
                // Only the timeout is cancelled. Polling was already stopped when the dialog
                // appeared.
                mHandler.removeCallbacks(mTimeOutRunnable)
                Router.buildRoute("/match/room/by_type")
                    .putParameter("room_mode", 24)
                    .putParameter("enter_type", "from_Trystcp")
                    .build()
            }
            mWaitTimeOutDialog?.isCancelable = false
        }
        mWaitTimeOutDialog?.let {
            NavigatorHolder.navigateTo(it)
        }
    }

    fun reportGameStatus(
        status: String,
        room_id: Int? = null,
        mutual_object_id: String?,
        durationFormat: String = ""
    ) {
        // room_id is added only when non-null, and mutual_object_id and duration only when not
        // nullish, so "wait" events carry just the title and status.
        val event = AnalyticsEvent("game_status").apply {
            put("\$title", "ActivityTryst2CP")
            put("status", status)
            if (room_id != null) {
                put("room_id", room_id)
            }

            if (!mutual_object_id.isNullish()) {
                put("mutual_object_id", mutual_object_id)
            }
            if (!durationFormat.isNullish()) {
                put("duration", durationFormat)
            }
        }

        AnalyticsSdk.getService(PermissionApi::class.java)?.handleEvent(event)
    }

    fun getDurationFormat(startTime: Long): String {
        // Elapsed minutes, formatted with up to two decimals. 90 000 ms gives "1.5" and 100 000 ms
        // gives "1.67". DecimalFormat uses the default locale, so the decimal separator can
        // differ.
        val duration = (System.currentTimeMillis() - startTime).toFloat() / 1000 / 60
        var durationFormat = DecimalFormat("0.##").format(duration)
        if (startTime == 0L) {
            durationFormat = ""
        }
        return durationFormat;
    }

    private fun quitMatch() {
        // Kept in closePageDialog so that a match arriving while it is open can dismiss it. Its
        // confirm button runs the same exit steps as the timeout dialog's refuse button.
        this.closePageDialog = DialogFactory.showCommonDialog {
            setTitle("是否确定退出匹配？")
            setHint("否")
            setPlaceholder("是")
            setOnBigBtn1Click {
                mHandler.removeCallbacks(mMatchRunnable)
                mHandler.removeCallbacks(mTimeOutRunnable)
                NavigatorHolder.popBack()
                startOrQuitMatch(1, mEventSource)
                reportGameStatus("leave", null, null, getDurationFormat(mStartMatchTime))
            }
        }
    }

}
