/*
 * Shows a centered popup that invites the user into a live room for a game, either as a plain
 * invite or, when mIsGameBell is set, as a reply to a game match request. newInstance copies the
 * caller's values into fields, onCreateView builds the views from them and starts a timeout, and
 * the confirm button, close button, cancel, timeout or a matching UserEvent each dismiss the
 * popup. In bell mode those paths also send the server an accept (operate type 1) or decline
 * (operate type 2) through responseMatch, and the room is joined only after a successful accept.
 * The event bus registration in onCreate is undone in onDestroy, which also removes any pending
 * timeout.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.analytics3.AnalyticsSdk
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event.bus.UserEvent
import app.image2.ImageLoader
import app.router.config.Router
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.DialogJoinPlayGameBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublicLiveJoinOrCreateGameDialog : BaseDialogFragment() {
    private var mBinding: DialogJoinPlayGameBinding? = null
    private var mMember: Member? = null
    private var mContentShow: String? = null
    private var mBtnText: String? = null
    /**
     * Room id, mode and game id are nullable and start at 0; joinRoom treats both null and 0 as
     * having no room to open.
     */
    private var mJumpRoomId: Int? = 0
    private var mRoomMode: Int? = 0
    private var mGameId: Long? = 0
    private var mGameIcon: String? = null
    private var mIntegral = 0
    private var mIsGameBell = false
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * On timeout the popup closes, a failed close click is logged and a decline (type 2) is sent
     * whatever mIsGameBell is, with the server result ignored.
     */
    private val mTimeOutRunnable = Runnable {
        dismissAllowingStateLoss()
        sensorPopupClick("close", false)
        responseMatch(mGameId ?: 0L, 2) {
        }
    }

    companion object {
        fun newInstance(
            member: Member?, contentShow: String?, btnText: String?, jumpRoomId: Int?, roomMode: Int?, gameId: Long?, gameIcon: String?, integral: Int, isGameBell: Boolean
        ) = PublicLiveJoinOrCreateGameDialog().apply {
            // The values live only in fields, not in fragment arguments, so they exist only on the
            // instance built here.
            bindData(member, contentShow, btnText, jumpRoomId, roomMode, gameId, gameIcon, integral, isGameBell)
        }
    }

    private fun bindData(
        member: Member?, contentShow: String?, btnText: String?, jumpRoomId: Int?, roomMode: Int?, gameId: Long?, gameIcon: String?, integral: Int, isGameBell: Boolean
    ) {
        mMember = member
        mBtnText = btnText
        mContentShow = contentShow
        mJumpRoomId = jumpRoomId
        mRoomMode = roomMode
        mGameId = gameId
        mGameIcon = gameIcon
        mIntegral = integral
        mIsGameBell = isGameBell
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProxy.register(this)
        // A recreated instance has none of the values set by newInstance, so it closes at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        // The window is set up before super.onStart: centered, full width, content height, no
        // background drawable and no decor padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = LinearLayout.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Cancelable with outside touches, so back or a tap outside reaches onCancel.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding and timeout are set up once; if the view is requested again, the old binding is
        // reused and no second timeout is posted.
        if (null == mBinding) {
            mBinding = DialogJoinPlayGameBinding.inflate(inflater, container, false)
            initView()
            var waitTime = 20
            val configuration: AppConfiguration? = ConfigManager.getModuleConfigHolder().get()
            val gamePlayerMatch = configuration?.game_player_match
            // The wait comes from config when present, else 20 seconds; a configured 15 posts the
            // timeout after 15 * 1000 = 15000 ms.
            if (configuration != null && gamePlayerMatch != null && gamePlayerMatch.match_loading_duration != null) {
                waitTime = gamePlayerMatch.match_loading_duration ?: 20
            }
            mHandler.postDelayed(mTimeOutRunnable, waitTime * 1000L)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        // Removing the callback stops the timeout from running against a destroyed dialog.
        mHandler.removeCallbacks(mTimeOutRunnable)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.apply {
            ImageLoader.loadImage(secondImage, mGameIcon)
            ImageLoader.loadImage(firstImage, mMember?.realAvatar, circle = true)
            secondText.text = mContentShow
            fourthText.text = mBtnText
            // Points are shown only when positive; 30 gives "+30积分", while 0 or less hides the
            // text.
            if (mIntegral > 0) {
                thirdText.visibility = View.VISIBLE
                thirdText.text = "+${mIntegral}积分"
            } else {
                thirdText.visibility = View.GONE
            }
            fourthText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // In bell mode the accept goes to the server first; the popup closes on any
                    // outcome, but joinRoom runs only on success, and the click is logged with
                    // that result.
                    if (mIsGameBell) {
                        responseMatch(mGameId ?: 0L, 1) { isSuccess ->
                            dismissAllowingStateLoss()
                            if (isSuccess) {
                                joinRoom()
                                sensorPopupClick("go_play", true)
                            } else {
                                sensorPopupClick("go_play", false)
                            }
                        }
                    } else {
                        // A plain invite needs no server call, so it logs success and joins at
                        // once.
                        sensorPopupClick("go_play", true)
                        dismissAllowingStateLoss()
                        joinRoom()
                    }
                }
            })
            firstText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The close click is logged before any server reply; in bell mode dismissal
                    // waits for the callback, which also runs on error or failure.
                    sensorPopupClick("close", false)
                    if (mIsGameBell) {
                        responseMatch(mGameId ?: 0L, 2) {
                            dismissAllowingStateLoss()
                        }
                    } else {
                        dismissAllowingStateLoss()
                    }
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCancelEvent(event: UserEvent) {
        // Closes when the event names the same user as the member shown in the popup.
        if (event.userId == mMember?.id) {
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        sensorExpose()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or an outside tap counts as a decline in bell mode, with the result ignored.
        if (mIsGameBell) {
            responseMatch(mGameId ?: 0L, 2) {
            }
        }
    }

    private fun sensorExpose() {
        // title and popupType always get the same value for a given mode.
        val title = if (mIsGameBell) "game_bell_popup" else "game_invite_popup"
        val popupType = if (!mIsGameBell) "game_invite_popup" else "game_bell_popup"
        val event =
            AnalyticsEvent("popup_expose").put("\$title", title).put("popup_type", popupType).put("attachment_id", mMember?.member_id)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    internal fun sensorPopupClick(buttonContent: String, isSuccess: Boolean) {
        val title = if (mIsGameBell) "game_bell_popup" else "game_invite_popup"
        val popupType = if (!mIsGameBell) "game_invite_popup" else "game_bell_popup"
        val event = AnalyticsEvent("popup_click").put("\$title", title).put("popup_type", popupType).put("button_content", buttonContent)
            .put("click_is_success", isSuccess).put("attachment_id", mMember?.member_id)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    internal fun joinRoom() {
        // Navigation happens only for a non-null, non-zero room id; otherwise nothing is opened.
        if (mJumpRoomId != null && mJumpRoomId != 0) {
            Router.buildRoute("/friend/live")
                .addParameter("live_params", LiveParamsBean().apply {
                    room_id = mJumpRoomId
                    n_type = 1
                    // The mode is passed only when it is non-null and non-zero, and come_from is
                    // set only in bell mode.
                    if (mRoomMode != null && mRoomMode != 0) {
                        mode = mRoomMode
                    }
                    if (mIsGameBell) {
                        come_from = "game_player"
                    }
                    // The game id is passed as autoStartGameId even when it is null.
                    autoStartGameId = mGameId
                }).build()
        }
    }

    /**
     * Sends the member's answer for gameId and reduces the outcome to a Boolean: success gives
     * true, while both an error result and a failure give false.
     */
    private fun responseMatch(gameId: Long, operateType: Int, callBack: (Boolean) -> Unit) {
        HttpLauncher.launch(RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .respondGameMatch(mMember?.member_id, gameId, operateType), false) {
            setOnSuccess { call, body -> callBack(true) }
            setOnError { call, result -> callBack(false) }
            setOnFailure { call, throwable -> callBack(false) }
        }
    }
}
