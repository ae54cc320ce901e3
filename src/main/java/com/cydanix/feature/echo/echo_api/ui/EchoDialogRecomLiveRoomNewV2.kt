/*
 * Shows a centered popup that recommends a live room, built from a PopupDialogInfo passed in the
 * arguments. onCreate reads the room info; onCreateView then inflates the layout and styles it by
 * the user's gender and by pop_target. It also wires the close and join clicks, sends exposure
 * analytics, posts ShowEvent(true) and reports operation 2. When a remote config switch is on, a
 * main-looper countdown dismisses the dialog by itself. Join routes into the room and reports 4,
 * close reports 6, onDestroy cancels the countdown and reports 3, and onDismiss posts
 * ShowEvent(false).
 */
package com.cydanix.feature.echo.echo_api.ui

import com.cydanix.feature.echo.echo_api.ui.R

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dpToPxInt
import com.cydanix.feature.echo.echo_api.bean.PopupDialogInfo
import com.cydanix.feature.echo.echo_api.databinding.EchoDialogRecomLiveRoomCenterNewBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event2.ShowEvent
import app.recom.BigRecomReporter
import app.router.config.Router
import behavior.BehaviorTrackService
import app.api4.RetrofitProvider as ServiceLocator
import java.util.UUID

class EchoDialogRecomLiveRoomNewV2 : BaseDialogFragment() {

    /**
     * Never set back to null, since onDestroyView does nothing, so onCreateView builds it and runs
     * all setup only on its first call.
     */
    private var mBinding: EchoDialogRecomLiveRoomCenterNewBinding? = null
    companion object {

        const val BUNDLE_KEY_ROOM_INFO: String = "bundle_key_room_info"
        const val ROOM_MODE_SIX: Int = 1
        const val ROOM_MODE_SIX_GAME: Int = 2
        const val ROOM_MODE_NINE: Int = 3
        const val ROOM_MODE_THREE: Int = 4
        const val ROOM_MODE_TWO: Int = 0


        /**
         * A null roomInfo is still stored; the dialog then shows empty texts and default styling,
         * and the analytics room_id falls back to 0.
         */
        fun newInstance(roomInfo: PopupDialogInfo?): EchoDialogRecomLiveRoomNewV2 {
            val dialog: EchoDialogRecomLiveRoomNewV2 = EchoDialogRecomLiveRoomNewV2()
            val bundle: Bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_ROOM_INFO, roomInfo)
            dialog.arguments = bundle
            return dialog
        }
    }
    var mRoomInfo: PopupDialogInfo? = null
    
    /**
     * Holds ticks left before auto-dismiss, not a time. It is overwritten from config in
     * onCreateView before the countdown starts.
     */
    private var mCountDownSeconds: Int = 10
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Generated once per dialog instance. It ties the exposure and click behavior events to the
     * recom_id sent with the join route, while BigRecomReporter uses room_id instead.
     */
    private var mRecomId: String = UUID.randomUUID().toString()

    /**
     * Runs on the main looper once per second. With a value of 10 it decrements at 0s through 10s
     * down to -1, then dismisses on the next tick, about 11 seconds after start. Each tick reposts
     * itself, so only removing callbacks stops it.
     */
    private var dismissRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mCountDownSeconds >= 0) {
                mCountDownSeconds--
                mHandler.postDelayed(this, 1000L)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initListener() {
        // labelText2 acts as the close control with a plain click listener. Analytics are sent
        // before dismissing; clickType 0 marks close.
        mBinding?.labelText2?.setOnClickListener { view ->
            sensorPopupClick("close")
            sensorPopupClickNew(0)
            dismissAllowingStateLoss()

            // 关闭直接上报
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                // Close is reported with the room id as recom_id, not mRecomId.
                scene = 1;operation = 6
                recom_id = mRoomInfo?.room_id
            })
        }

        // The join button is the animated effect view, guarded against double taps, so one tap
        // routes into the room once.
        mBinding?.effectView1?.setOnClickListener(object:
            NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                sensorPopupClick("accept")
                sensorPopupClickNew(1)

                // live_mode 100 selects the friend-live route. Any other value, or a null room
                // info, goes to the normal live join path.
                val is_friend_live = mRoomInfo?.live_mode == 100
                val path = if (is_friend_live) "/friend/live" else "/live/join"

                Router.buildRoute(path)
                    .addParameter("live_params", LiveParamsBean().apply {
                        room_id = mRoomInfo?.room_id
                        n_type = 1
                        room_type = 20001
                        ensure_join = true
                        // mode is left at the bean's default when live_mode is null.
                        mRoomInfo?.live_mode?.let { mode = it }
                        come_from = "pop_big"
                        enter_type = "avatar_recommed_popup"
                        recom_id = mRecomId
                    })
                    .build()

                // 点击直接上报
                BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                    scene = 1;operation = 4
                    recom_id = mRoomInfo?.room_id
                })
            }
        })
    }

    private fun initView() {
        // A missing material_user counts as not male, so the female resources and colors are used.
        val isMale = mRoomInfo?.material_user?.isMale == true
        if (isMale) {
            mBinding?.decorImage5?.setImageResource(R.drawable.shape_dialog_direct_in_room_man_bg_bg)

            mBinding?.decorImage4?.setImageResource(R.drawable.bg_invit_join_room_man_bg)
            mBinding?.effectView2?.setmLoops(-1)
            mBinding?.effectView2?.showEffect("big_avatar_wave_male.svga", null)

            mBinding?.effectView1?.setmLoops(-1)
            mBinding?.effectView1?.showEffect("btn_join_male.svga", null)

            // This gender color only survives for pop_target 1, because the other two branches
            // below set labelText5's color again.
            mBinding?.labelText5?.setTextColor(Color.parseColor("#0BA5E6"))
        } else {
            mBinding?.decorImage5?.setImageResource(R.drawable.shape_dialog_direct_in_room_lady_bg_bg)

            mBinding?.decorImage4?.setImageResource(R.drawable.bg_invit_join_room_lady_bg)
            mBinding?.effectView2?.setmLoops(-1)
            mBinding?.effectView2?.showEffect("big_avatar_wave_female.svga", null)

            mBinding?.effectView1?.setmLoops(-1)
            mBinding?.effectView1?.showEffect("btn_join_female.svga", null)

            mBinding?.labelText5?.setTextColor(Color.parseColor("#FE3EA5"))
        }

        mBinding?.avatarView?.showAvatarWithPath(mRoomInfo?.material_user?.avatar, "")
        mBinding?.labelText5?.text = mRoomInfo?.material_user?.nickname ?: ""
        mBinding?.labelText1?.text = mRoomInfo?.material_user?.age_label ?: ""

        mBinding?.buttonText1?.gone()
        mBinding?.buttonText2?.gone()
        mBinding?.buttonText3?.gone()
        // All three tag buttons are hidden first, so at most the first three tags show. For
        // example, two tags reveal buttonText1 and buttonText2, and null tags leave all three
        // hidden.
        val top3Tags = mRoomInfo?.tags?.let { tags ->
            tags.take(3)
        }
        top3Tags?.forEachIndexed { index, title ->
            if (index == 0) {
                mBinding?.buttonText1?.makeVisible()
                mBinding?.buttonText1?.text = title
            }
            if (index == 1) {
                mBinding?.buttonText2?.makeVisible()
                mBinding?.buttonText2?.text = title
            }
            if (index == 2) {
                mBinding?.buttonText3?.makeVisible()
                mBinding?.buttonText3?.text = title
            }
        }

        val inviteTxt = mRoomInfo?.invite_text ?: ""
        mBinding?.labelText4?.text = inviteTxt

        // 按 pop_target 适配不同样式
        if (mRoomInfo?.pop_target == 1) {
            mBinding?.badgeImage?.gone()
            mBinding?.cardView?.makeVisible()
            mBinding?.itemLayout1?.gone()
            mBinding?.backgroundImage?.gone()
        } else if (mRoomInfo?.pop_target == 4) {
            // ktv房间
            mBinding?.badgeImage?.setImageResource(R.drawable.icon_invit_popup_ktv_room_badge)
            mBinding?.badgeImage?.makeVisible()
            mBinding?.cardView?.gone()
            // The cast yields null when the params are not margin params, and that null is then
            // assigned back to the view.
            val avatarParams = (mBinding?.avatarFrame?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = dpToPxInt(40)
            }
            mBinding?.avatarFrame?.layoutParams = avatarParams

            mBinding?.backgroundImage?.gone()
            val nicknameParams = (mBinding?.labelText5?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = dpToPxInt(100)
            }
            mBinding?.labelText5?.layoutParams = nicknameParams
            mBinding?.labelText5?.setTextColor(Color.WHITE)
            mBinding?.labelText1?.setTextColor(Color.WHITE)
            mBinding?.labelText3?.setTextColor(Color.WHITE)
            mBinding?.labelText4?.setTextColor(Color.WHITE)
            mBinding?.labelText2?.setTextColor(Color.WHITE)
            mBinding?.buttonText1?.setNormalBackgroundColor(Color.WHITE)
            mBinding?.buttonText2?.setNormalBackgroundColor(Color.WHITE)
            mBinding?.buttonText3?.setNormalBackgroundColor(Color.WHITE)
        } else {
            mBinding?.badgeImage?.setImageResource(R.drawable.icon_invit_popup_room_badge)

            mBinding?.badgeImage?.makeVisible()
            mBinding?.cardView?.gone()
            val avatarParams = (mBinding?.avatarFrame?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = dpToPxInt(0)
            }
            mBinding?.avatarFrame?.layoutParams = avatarParams
            mBinding?.backgroundImage?.makeVisible()

            val nicknameParams = (mBinding?.labelText5?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = dpToPxInt(83)
            }
            mBinding?.labelText5?.layoutParams = nicknameParams
            mBinding?.labelText5?.setTextColor(Color.parseColor("#553C71"))
            mBinding?.labelText1?.setTextColor(Color.parseColor("#99000000"))
            mBinding?.labelText3?.setTextColor(Color.parseColor("#99000000"))
            mBinding?.labelText4?.setTextColor(Color.parseColor("#99000000"))
            mBinding?.labelText2?.setTextColor(Color.parseColor("#99000000"))
        }
    }

    private fun sensorPopupClick(content: String) {
        val event = AnalyticsEvent("inviting_popup_click").apply {
            put("popup_type", "avatar_recomend_popup")
            put("button_content", content)
            // room_id falls back to 0 when there is no room info. room_type depends only on
            // whether pop_target is 4.
            put("room_id", mRoomInfo?.room_id ?: 0)/// 房间id
            if (mRoomInfo?.pop_target == 4) {
                put("room_type", "ktv_room")
            } else {
                put("room_type", "AudioTrystTriadic")
            }
        }
        // If no tracker service is registered, the event is silently dropped.
        ServiceLocator.getService(AnalyticsTracker::class.java)?.track(event)
    }

    private fun sensorPopupClickNew(content:Int){
        BehaviorTrackService.track("popup", "center_dialog", mRecomId) {
            this.event = "popup"
            this.scene = "弹窗"
            this.operationType = "点击"
            // Carries the caller's code: 0 for close, 1 for join.
            this.clickType = content.toString()
            this.targetId = mRoomInfo?.material_user?.user_id ?: ""
            this.targetSex = mRoomInfo?.material_user?.sex
            this.roomId = mRoomInfo?.room_id?.toString()
        }
    }

    private fun sensorPopupExpose() {
        val event = AnalyticsEvent("inviting_popup_expose").apply {
            put("popup_type", "avatar_recomend_popup")
            put("room_id", mRoomInfo?.room_id ?: 0)/// 房间id
            if (mRoomInfo?.pop_target == 4) {
                put("room_type", "ktv_room")
            } else {
                put("room_type", "AudioTrystTriadic")
            }
        }
        ServiceLocator.getService(AnalyticsTracker::class.java)?.track(event)
    }

    private fun sensorPopupExposeNew(){
        BehaviorTrackService.track("popup", "center_dialog", mRecomId) {
            this.event = "popup"
            this.scene = "弹窗"
            this.operationType = "曝光"
            this.targetId = mRoomInfo?.material_user?.user_id ?: ""
            this.targetSex = mRoomInfo?.material_user?.sex
            this.roomId = mRoomInfo?.room_id?.toString()
        }
    }

    /**
     * Posting with no delay makes the first tick run right away, so the first decrement happens
     * before any wait.
     */
    private fun startDismissRunnable() {
        mHandler.post(dismissRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves mRoomInfo null if the argument is missing or of another type, and
        // it replaces any value set on the public property earlier.
        mRoomInfo = arguments?.getSerializable(BUNDLE_KEY_ROOM_INFO) as? PopupDialogInfo
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // This guard keeps exposure analytics, ShowEvent(true) and the operation 2 report to one
        // firing per fragment instance.
        if(mBinding == null){
            mBinding = EchoDialogRecomLiveRoomCenterNewBinding.inflate(inflater, container ,false)
            initView()
            initListener()
            sensorPopupExpose()
            sensorPopupExposeNew()

            EventBusProxy.post(ShowEvent(true))
            // BigRecomReporter
            BigRecomReporter.reportBigRecom(BigRecomBody().apply { scene = 1;operation = 2;recom_id= mRoomInfo?.room_id })

            // The countdown runs only when the config switch is exactly true. A null config or
            // setting skips it, while a missing countdown value falls back to 10.
            if (ConfigManager.getConfiguration().get()?.recommend_room_pop_setting?.feature_dialog_cover_switch == true){
                mCountDownSeconds = ConfigManager.getConfiguration().get()?.recommend_room_pop_setting?.big_recom_dialog_countdown ?:10
                startDismissRunnable()
            }
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the pending countdown tick so it cannot call dismiss after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
        BigRecomReporter.reportBigRecom(BigRecomBody().apply { scene = 1;operation = 3;recom_id = mRoomInfo?.room_id })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This pairs with ShowEvent(true) from onCreateView. It fires on every dismiss path:
        // close, join or countdown.
        EventBusProxy.post(ShowEvent(false))
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                attributes?.gravity = Gravity.CENTER
            }
            window?.setBackgroundDrawable(null)
            window?.decorView?.setPadding(0, 0, 0, 0)
            // Reapplied on every start: fixed 300dp width, wrapped height, and no cancel from
            // outside touches, so only the two buttons or the countdown close it.
            window?.setLayout(dpToPxInt(300), ViewGroup.LayoutParams.WRAP_CONTENT)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
