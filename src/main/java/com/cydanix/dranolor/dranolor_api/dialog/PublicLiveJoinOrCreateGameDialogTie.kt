/*
 * Shows a centered dialog that invites the user into a live-room game, either as a game-bell match
 * that must be answered on the server or as a plain invite. create builds the instance and stores
 * every input in fields through bindData. onCreateView then inflates the layout once, fills it
 * from those fields and starts a timeout that closes the dialog and declines. The join button,
 * close button, avatar, back or outside cancel and timeout each close the dialog, and in bell mode
 * each sends respondGameMatch with status 1 or 2. A UserEvent for the same member also closes it.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event.bus.UserEvent
import app.common3.formatDecadeLabel
import http.enqueue
import app.image2.ImageLoader
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import res.R
import router.Router
import app.analytics3.AnalyticsSdk
import analytics.event2.AnalyticsEvent
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogJoinPlayGameTieBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublicLiveJoinOrCreateGameDialogTie : BaseDialogFragment() {
    private var mBinding: DialogJoinPlayGameTieBinding? = null
    private var mMember: Member? = null
    private var mContentShow: String? = null
    private var mBtnText: String? = null
    /**
     * Null and 0 both mean "no value" here; joinRoom skips routing when the room id is either, and
     * leaves the mode unset in the same cases.
     */
    private var mJumpRoomId: Int? = 0
    private var mRoomMode: Int? = 0
    private var mGameId: Long? = 0L
    private var mIntegral: Int = 0
    private var mIsGameBell: Boolean = false
    private var mData: DranoLorIMBean? = null
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Fires after the configured delay, closes the dialog, logs a close and sends a decline. It
     * does this in both modes and sends game id 0 when none was given.
     */
    private val mTimeOutRunnable = Runnable {
        dismissAllowingStateLoss()
        sensorPopupClick("close", false)
        responseMatch(mGameId ?: 0, 2) {}
    }
    private var mGameIcon: String? = null

    companion object {
        fun create(
            member: Member?,
            content: String?,
            btnText: String?,
            jumpRoomId: Int?,
            roomMode: Int?,
            gameId: Long?,
            icon: String?,
            integral: Int,
            isGameBell: Boolean,
            data: DranoLorIMBean
        ): PublicLiveJoinOrCreateGameDialogTie {
            // bindData runs before the fragment is shown, so the fields are filled before
            // onCreateView reads them. They are kept only in fields and not in fragment arguments.
            val dialog = PublicLiveJoinOrCreateGameDialogTie()
            dialog.bindData(
                member,
                content,
                btnText,
                jumpRoomId,
                roomMode,
                gameId,
                icon,
                integral,
                isGameBell,
                data
            )
            return dialog
        }
    }

    private fun bindData(
        member: Member?,
        content: String?,
        btnText: String?,
        jumpRoomId: Int?,
        roomMode: Int?,
        gameId: Long?,
        gameIcon: String?,
        integral: Int,
        isGameBell: Boolean,
        data: DranoLorIMBean
    ) {
        this.mMember = member
        this.mContentShow = content
        this.mBtnText = btnText
        this.mJumpRoomId = jumpRoomId
        this.mRoomMode = roomMode
        this.mGameId = gameId
        this.mGameIcon = gameIcon
        this.mIntegral = integral
        this.mIsGameBell = isGameBell
        this.mData = data
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        initViewTie()

        ImageLoader.loadImage(mBinding?.secondImage, mMember?.realAvatar, 0, true)
        mBinding?.fourthText?.text = mContentShow
        mBinding?.thirdStateText?.text = mBtnText
        // A positive value shows the label, so 5 gives "+5积分". A value of 0 or below hides the
        // label entirely.
        if (mIntegral > 0) {
            mBinding?.fifthText?.visibility = View.VISIBLE
            mBinding?.fifthText?.text = "+" + mIntegral + "积分"
        } else {
            mBinding?.fifthText?.visibility = View.GONE
        }
        mBinding?.thirdStateText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // In bell mode the dialog waits for the server reply before closing. It joins the
                // room only when the reply is a success, and the analytics success flag follows
                // that result.
                if (mIsGameBell) {
                    responseMatch(mGameId ?: 0, 1) {
                        dismissAllowingStateLoss()
                        if (it) {
                            joinRoom()
                            sensorPopupClick("go_play", true)
                        } else {
                            sensorPopupClick("go_play", false)
                        }
                    }
                } else {
                    // An invite needs no server answer, so the click is logged as a success and
                    // the room is joined at once.
                    sensorPopupClick("go_play", true)
                    dismissAllowingStateLoss()
                    joinRoom()
                }
            }
        })
        mBinding?.secondStateText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The close is logged as unsuccessful before any server call. In bell mode the
                // dialog stays open until the decline request returns, whatever the outcome.
                sensorPopupClick("close", false)
                if (mIsGameBell) {
                    responseMatch(mGameId ?: 0, 2) {
                        dismissAllowingStateLoss()
                    }
                } else {
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    @SuppressLint("UseKtx", "SetTextI18n")
    private fun initViewTie() {
        mData?.game_show?.let { game ->
            mBinding?.stateImage?.let {
                ImageLoader.loadImage(it, game.game_bg_url)
            }
            mBinding?.secondText?.text = game.name
            mBinding?.firstText?.text = game.total_num.toString()
            // win_rate is treated as a fraction and truncated, so 0.456 becomes 45 and shows
            // "45%".
            mBinding?.sixthText?.text = (game.win_rate * 100).toInt().toString() + "%"
        }
        mData?.member?.let { member ->
            mBinding?.thirdText?.text = member.nickname
            mBinding?.firstStateText?.text = member.age.formatDecadeLabel()
            // The icon is chosen by isFemale. Its bounds are set to its intrinsic size because
            // setCompoundDrawables draws nothing for a drawable that has no bounds.
            val bitmaDrawable = BitmapDrawable(context?.resources, BitmapFactory.decodeResource(context?.resources, if (member.isFemale()) R.drawable.ic_gender_female else R.drawable.ic_gender_male))
            bitmaDrawable.setBounds(0, 0, bitmaDrawable.intrinsicWidth, bitmaDrawable.intrinsicHeight)
            mBinding?.firstStateText?.setCompoundDrawables(bitmaDrawable, null, null,  null)
            // Tapping the avatar sends a decline in bell mode but closes the dialog immediately,
            // without waiting for the reply.
            mBinding?.firstImage?.setOnNoDoubleClickListener {
                if (mIsGameBell) {
                    responseMatch(mGameId ?: 0, 2) {}
                }
                dismissAllowingStateLoss()
            }
        }
    }

    internal fun joinRoom() {
        // Builds live parameters for the "/friend/live" route only when a nonzero room id exists.
        // The mode is added only if it is nonzero, and come_from is set only for bell matches. The
        // game id is passed as autoStartGameId even when it is null.
        if (mJumpRoomId != null && mJumpRoomId != 0) {
            val builder = Router.buildRoute("/friend/live")
            val params = LiveParamsBean()
            params.room_id = mJumpRoomId
            params.n_type = 1
            if (mRoomMode != null && mRoomMode != 0) {
                params.mode = mRoomMode
            }
            if (mIsGameBell) {
                params.come_from = "game_player"
            }
            params.autoStartGameId = mGameId
            builder.addParameter("live_params", params).build()
        }
    }

    // status: 1 accepts the match, 2 declines it
    private fun responseMatch(gameId: Long, status: Int, op: (Boolean) -> Unit) {
        // Turns the three request outcomes into one boolean for op. A success gives true; a server
        // error and a transport failure both give false. The member id sent is member_id and may
        // be null.
        RetrofitProvider.getInstanceForClass(DranoLorApi::class.java).respondGameMatch(mMember?.member_id, gameId, status).enqueue {
            onSuccess { data, raw ->
                op(true)
            }
            onError { data, raw ->
               op(false)
            }
            onFailure { _, _ ->
                op(false)
            }
        }
    }

    private fun sensorExpose() {
        // The title and popup_type carry the same mode-dependent value.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
            AnalyticsEvent("popup_expose")
                .put("\$title", if (mIsGameBell) "game_bell_popup" else "game_invite_popup")
                .put("popup_type", if (mIsGameBell) "game_bell_popup" else "game_invite_popup")
                .put("attachment_id", mMember?.member_id)
        )
    }

    internal fun sensorPopupClick(text: String, isSuccess: Boolean) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
            AnalyticsEvent("popup_click")
                .put("\$title", if (mIsGameBell) "game_bell_popup" else "game_invite_popup")
                .put("popup_type", if (mIsGameBell) "game_bell_popup" else "game_invite_popup")
                .put("button_content", text)
                .put("click_is_success", isSuccess)
                .put("attachment_id", mMember?.member_id)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregistration in onDestroy, so events arrive for the
        // fragment's whole lifetime.
        EventBusProxy.register(this)
        // A recreated instance has none of the values set by create, so it closes at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The null check keeps the binding across view recreation. initView and the timeout
        // therefore run only on the first inflate, and the timer is never armed twice.
        if (mBinding == null) {
            mBinding = DialogJoinPlayGameTieBinding.inflate(inflater, container, false)
            initView()
            // The duration is read in seconds and falls back to 20 when the config or its field is
            // missing. For example, 20 becomes a delay of 20000 ms.
            val delay = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.game_player_match?.match_loading_duration?.let {
                it
            } ?: 20
            mHandler.postDelayed(mTimeOutRunnable, delay.toLong() * 1000)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        // Removing the runnable stops the timeout from dismissing, logging or declining after the
        // fragment is destroyed.
        mHandler.removeCallbacks(mTimeOutRunnable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCancelEvent(event: UserEvent) {
        // Matches the event's userId against the member's id field, not member_id. On a match the
        // dialog closes without logging or sending any server response.
        if (event.userId == mMember?.id) {
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so an exposure event is sent again each time the dialog returns to
        // the foreground.
        sensorExpose()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only for back presses and outside touches, which onStart enables. Calls to
        // dismissAllowingStateLoss do not reach this method, so their own paths send the decline.
        if (mIsGameBell) {
            responseMatch(mGameId ?: 0, 2) {}
        }
    }

    override fun onStart() {
        // The window is set up before super.onStart, which shows the dialog. The null background
        // and zero padding let the layout fill the full width.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
