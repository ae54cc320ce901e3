/*
 * Shows a game-match invitation with a member's avatar, a game icon and texts, and sends a decline
 * to the server when the user closes it, cancels it or lets it time out. newInstance stores the
 * values in fields. onCreateView inflates and fills the view once and starts a main-thread timer
 * whose length comes from the app configuration. onDestroy stops both the timer and the event
 * subscription. The play button posts a SceneEvent instead of replying to the server, and a
 * UserEvent for the same member closes the dialog without any reply.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.room.DranoLorApi
import app.config6.ConfigManager
import app.event.model.SceneEvent
import app.event.bus.EventBusProxy
import app.event.bus.UserEvent
import http.request
import app.image2.ImageLoader
import app.api4.RetrofitProvider
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.DialogJoinPlayGameBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublicLiveJoinGameMatchDialog : BaseDialogFragment() {

    /**
     * Bound to the main looper so the timeout can act on the dialog; the pending callback is
     * removed in onDestroy.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Fires once when the match window runs out: it closes the dialog and replies with status 2,
     * the same status the close button and cancel send; the reply's result is ignored.
     */
    private var mTimeOutRunnable = Runnable {
        dismissAllowingStateLoss()
        sensorPopupClick("close", false)
        responseMatch(mGameId ?: 0L, 2) {

        }
    }

    /**
     * A null value is sent to the server as 0.
     */
    private var mGameId: Long? = 0L
    private var mContentShow: String? = null
    private var mMember: Member? = null
    private var mBinding: DialogJoinPlayGameBinding? = null
    private var mBtnText: String? = null
    private var mGameIcon: String? = null
    private var mIntegral: Int = 0
    private var mGameTy: Int = 0
    private var mSceneId: Long = 0L

    /**
     * Called only from newInstance, before the fragment is attached; initView reads these fields
     * later, when the view exists.
     */
    private fun bindData(
        member: Member?,
        contentText: String?,
        btnText: String?,
        gameId: Long,
        gameIcon: String?,
        integral: Int,
        scene: Int,
        sceneId: Long
    ) {
        this.mMember = member
        this.mContentShow = contentText
        this.mBtnText = btnText
        this.mGameId = gameId
        this.mGameIcon = gameIcon
        this.mIntegral = integral
        this.mGameTy = scene
        this.mSceneId = sceneId
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        ImageLoader.loadImage(mBinding?.secondImage, mGameIcon)
        ImageLoader.loadImage(mBinding?.firstImage, mMember?.realAvatar, isCircle = true)
        mBinding?.secondText?.text = mContentShow
        mBinding?.fourthText?.text = mBtnText
        if (mIntegral > 0) {
            mBinding?.thirdText?.visibility = View.VISIBLE
            mBinding?.thirdText?.text = "+$mIntegral" + "积分"
        } else {
            mBinding?.thirdText?.visibility = View.GONE
        }

        mBinding?.thirdText?.visibility = View.GONE
        // The play path sends no reply to the server; it only hands the game type and scene id to
        // event subscribers, then closes.
        mBinding?.fourthText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                sensorPopupClick("go_play", true)
                EventBusProxy.post(SceneEvent(mGameTy, mSceneId))
                dismissAllowingStateLoss()
            }
        })
        mBinding?.firstText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                sensorPopupClick("close", false)
                // Dismissing in code does not trigger onCancel, so this path sends its own status
                // 2 reply, and only once.
                dismissAllowingStateLoss()
                responseMatch(mGameId ?: 0L, 2) {

                }
            }
        })
    }

    /**
     * Sends the member's member_id, the game id and the status. Success maps to true, while both
     * failure and error map to false in the callback.
     */
    private fun responseMatch(gameId: Long, status: Int, success: (Boolean) -> Unit) {
        RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
            .respondGameMatch(mMember?.member_id, gameId, status)
            .request {
                onSuccess { _, _ ->
                    success.invoke(true)
                }
                onFailure { _, _ ->
                    success.invoke(false)
                }
                onError { _, _ ->
                    success.invoke(false)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProxy.register(this)
        // A recreated instance has none of the values set by newInstance, so it closes at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is recreated, so the view is filled and the timer
        // posted only the first time.
        if (mBinding == null) {
            mBinding = DialogJoinPlayGameBinding.inflate(inflater, container, false)
            initView()
            val configurationPath =
                ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
            val timeout = configurationPath?.game_player_match?.match_loading_duration?:20
            mHandler.postDelayed(mTimeOutRunnable, timeout * 1000L)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        // Removing the callback keeps a pending timeout from dismissing or replying after the
        // fragment is gone.
        mHandler.removeCallbacks(mTimeOutRunnable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCancelEvent(event: UserEvent) {
        val userId = event.userId
        if (userId == mMember?.id) {
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        sensorExpose()
    }

    /**
     * Reached on a back press or an outside touch, both enabled in onStart; it sends the status 2
     * decline that the in-code dismiss paths send themselves.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sensorPopupClick("close", false)
        responseMatch(mGameId ?: 0L, 2) {

        }
    }

    private fun sensorExpose() {
    }

    private fun sensorPopupClick(elementContent: String, isStartGame: Boolean) {
    }

    /**
     * The window attributes are set before super.onStart shows the dialog: full width, content
     * height, centered, with no background and no decor padding.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }


    companion object {
        /**
         * The values are kept in fields, not in fragment arguments, so an instance recreated by
         * the system starts with the defaults and onCreate closes it.
         */
        fun newInstance(
            member: Member?,
            contentShow: String?,
            btnText: String?,
            gameId: Long,
            gameIcon: String?,
            integral: Int,
            gameType: Int,
            sceneId: Long
        ): PublicLiveJoinGameMatchDialog {
            return PublicLiveJoinGameMatchDialog().apply {
                bindData(
                    member,
                    contentShow,
                    btnText,
                    gameId,
                    gameIcon,
                    integral,
                    gameType,
                    sceneId
                )
            }
        }
    }
}
