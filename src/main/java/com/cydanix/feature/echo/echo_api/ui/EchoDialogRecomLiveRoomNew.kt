/*
 * Shows a centered dialog that presents one recommended user and room from a RecomRoomDialogInfo
 * passed in the fragment arguments, with a close label and a join button. onCreate reads the info,
 * and onCreateView builds the binding once. It then fills and styles the views by gender and
 * pop_target, wires the clicks, sends exposure analytics and posts a show event. If a remote
 * switch is on, it also starts a countdown on a main-thread Handler that dismisses the dialog.
 * Clicks report to two analytics channels and to BigRecomReporter, and a join routes to a live
 * page. onDismiss posts the hide event, and onDestroy cancels pending callbacks and reports
 * operation 3.
 */
package com.cydanix.feature.echo.echo_api.ui

import app.image2.ImageLoader

import com.cydanix.feature.echo.echo_api.ui.R

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.databinding.EchoDialogRecomLiveRoomCenterNewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.common.util.isNullish
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event2.ShowEvent
import behavior.BehaviorTrackService
import app.recom.BigRecomReporter
import router.Router
import app.tracking3.TrackEvent as SensorsEvent
import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk as ModuleServices
import java.util.UUID

class EchoDialogRecomLiveRoomNew: BaseDialogFragment() {
    companion object {
        /**
         * Argument key written by newInstance and read back in onCreate.
         */
        const val BUNDLE_KEY_ROOM_INFO = "bundle_key_room_info"
        const val ROOM_MODE_TWO = 0 //双人房
        const val ROOM_MODE_SIX = 1 // 六人群聊
        const val ROOM_MODE_SIX_GAME = 2 //六人麦位游戏房
        const val ROOM_MODE_NINE = 3 //九宫格
        const val ROOM_MODE_THREE = 4 //三人房

        /**
         * A null roomInfo is allowed. The dialog then shows empty texts and takes the non-male
         * styling and the default pop_target branch.
         */
        fun newInstance(roomInfo: RecomRoomDialogInfo?): EchoDialogRecomLiveRoomNew {
            val args = Bundle()
            args.putSerializable(BUNDLE_KEY_ROOM_INFO, roomInfo)
            val fragment = EchoDialogRecomLiveRoomNew()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created once in onCreateView and never reset, onDestroyView included, so later onCreateView
     * calls return the same root without running setup again.
     */
    private var mBinding: EchoDialogRecomLiveRoomCenterNewBinding? = null
    var mRoomInfo: RecomRoomDialogInfo? = null
    /**
     * Remaining ticks before auto-dismiss. The default of 10 is replaced from config just before
     * the countdown starts.
     */
    private var mCountDownSeconds = 10
    /**
     * Bound to the main looper, so the ticks and the dismissal run on the UI thread. onDestroy
     * clears every callback queued on it.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Generated once per fragment instance and shared by both BehaviorTrackService calls and the
     * join route's recom_id, so all three carry the same value.
     */
    private var mRecomId: String = UUID.randomUUID().toString()

    /**
     * Each run decrements and reschedules itself one second later while the counter is at least 0,
     * and it dismisses once the counter is negative. Example: starting at 10, runs at 0s to 10s
     * take it from 10 to -1, and the run at 11s dismisses. A start of 0 dismisses at 1s, and a
     * negative start dismisses on the first run.
     */
    private val dismissRunnable = object : Runnable {
        override fun run() {
            if (mCountDownSeconds >= 0) {
                mCountDownSeconds--
                mHandler.postDelayed(this, 1000)
            } else {
                // The state-loss variant lets the timed dismissal go through even after the host
                // has saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Called once from onCreateView, after initView, while mBinding is already set.
     */
    private fun initListener() {
        mBinding?.let {
            it.labelText2.setOnClickListener {
                // Both analytics events fire before dismissal. clickType 0 marks close and 1 marks
                // join.
                sensorPopupClick("close")
                sensorPopupClickNew(0)
                dismissAllowingStateLoss()

                // Unlike the behavior events, recom_id here carries the room id, not mRecomId.
                BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                    scene = 1
                    operation = 6
                    recom_id = mRoomInfo?.room_id
                })
            }

            it.effectView1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    sensorPopupClick("accept")
                    sensorPopupClickNew(1)
                    // Mode 100 selects the friend route, and any other or null mode selects the
                    // live join route.
                    val isFriend = mRoomInfo?.mode == 100
                    Router.buildRoute(if (isFriend) "/friend/live" else "/live/join")
                        .addParameter("live_params", LiveParamsBean().apply {
                            room_id = mRoomInfo?.room_id
                            n_type = 1
                            room_type = 20001
                            ensure_join = true
                            // Copied only when non-null, so LiveParamsBean keeps its own default
                            // mode otherwise.
                            mRoomInfo?.mode?.let { mode = it }
                            come_from = "pop_big"
                            enter_type = "avatar_recommed_popup"
                            recom_id = mRecomId
                        }).build()

                    BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                        scene = 1
                        operation = 4
                        recom_id = mRoomInfo?.room_id
                    })
                }
            })
        }
    }

    /**
     * Gender styling is applied first, and the pop_target branch at the end can override it. With
     * pop_target 4 the nickname turns white whatever the gender. pop_target 1 touches no text
     * colors, so the gender color stays.
     */
    private fun initView() {
        //区分性别
        val isMale = mRoomInfo?.isMale == true
        if (isMale) {
            mBinding?.decorImage5?.setImageResource(R.drawable.resource_id03)
            mBinding?.decorImage4?.setImageResource(R.drawable.resource_id33)

            mBinding?.effectView2?.setmLoops(-1)
            mBinding?.effectView2?.showEffect("big_avatar_wave_male.svga", null)
            mBinding?.effectView1?.setmLoops(-1)
            mBinding?.effectView1?.showEffect("btn_join_male.svga", null)
            mBinding?.labelText5?.setTextColor(Color.parseColor("#0BA5E6"))
        } else {
            mBinding?.decorImage5?.setImageResource(R.drawable.resource_id02)
            mBinding?.decorImage4?.setImageResource(R.drawable.resource_id36)

            mBinding?.effectView2?.setmLoops(-1)
            mBinding?.effectView2?.showEffect("big_avatar_wave_female.svga", null)
            mBinding?.effectView1?.setmLoops(-1)
            mBinding?.effectView1?.showEffect("btn_join_female.svga", null)
            mBinding?.labelText5?.setTextColor(Color.parseColor("#FE3EA5"))

        }
        //头像处理
        mBinding?.avatarView?.showAvatarWithPath(
            mRoomInfo?.avatar_url, mRoomInfo?.svga_name
        )
        //用户昵称
        mBinding?.labelText5?.text = mRoomInfo?.nickname ?: ""
        //身份
        mBinding?.labelText1?.text = mRoomInfo?.age_str ?: ""

        //填充标签
        if (mRoomInfo?.sub_icons.isNullOrEmpty() || mRoomInfo?.pop_target == 4) {
            // The icon row is hidden when there are no sub_icons or when pop_target is 4. The
            // pop_target 1 branch below hides it again regardless.
            mBinding?.itemLayout1?.gone()
        } else {
            mBinding?.itemLayout1?.makeVisible()
            // Only the first three icons are used. Each slot is hidden on its own when its entry
            // is missing or empty, so a list with one icon shows just decorImage1.
            val label1 = mRoomInfo?.sub_icons?.getOrNull(0)
            if (label1.isNullOrEmpty()) {
                mBinding?.decorImage1?.gone()
            } else {
                mBinding?.decorImage1?.makeVisible()
                ImageLoader.loadImage(mBinding?.decorImage1, label1)
            }

            val label2 = mRoomInfo?.sub_icons?.getOrNull(1)
            if (label2.isNullOrEmpty()) {
                mBinding?.decorImage2?.gone()
            } else {
                mBinding?.decorImage2?.makeVisible()
                ImageLoader.loadImage(mBinding?.decorImage2, label2)
            }

            val label3 = mRoomInfo?.sub_icons?.getOrNull(2)
            if (label3.isNullOrEmpty()) {
                mBinding?.decorImage3?.gone()
            } else {
                mBinding?.decorImage3?.makeVisible()
                ImageLoader.loadImage(mBinding?.decorImage3, label3)
            }
        }

        //设置背后文字标签
        val tagList = ArrayList<String>()
        // interest_tag comes before extra_tag, and each is added only when non-null. An empty
        // string is still added and shown as an empty chip.
        mRoomInfo?.interest_tag?.let { tagList.add(it) }
        mRoomInfo?.extra_tag?.let { tagList.add(it) }
        // All three chips are reset to GONE first, so only the filled indices become visible.
        mBinding?.buttonText1?.visibility = View.GONE
        mBinding?.buttonText2?.visibility = View.GONE
        mBinding?.buttonText3?.visibility = View.GONE
        tagList.take(3).forEachIndexed { index, s ->
            if (index == 0) {
                mBinding?.buttonText1?.visibility = View.VISIBLE
                mBinding?.buttonText1?.text = s

            }

            if (index == 1) {
                mBinding?.buttonText2?.visibility = View.VISIBLE
                mBinding?.buttonText2?.text = s
            }

            if (index == 2) {
                mBinding?.buttonText3?.visibility = View.VISIBLE
                mBinding?.buttonText3?.text = s
            }
        }

        //设置文案
        if (!mRoomInfo?.activity_content.isNullish()) {
            // activity_content takes priority and is parsed as HTML. API 24 and above use the flag
            // overload, and older releases use the one-argument form. Otherwise the plain content
            // is shown.
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //解析html文本
                Html.fromHtml(mRoomInfo?.activity_content ?: "", Html.FROM_HTML_MODE_LEGACY);
            } else {
                Html.fromHtml(mRoomInfo?.activity_content ?: "")
            }
            mBinding?.labelText4?.text = result
        } else {
            mBinding?.labelText4?.text = mRoomInfo?.content ?: ""
        }

        // pop_target 1 shows the card and hides the badge, tags and background, keeping the layout
        // margins from XML. pop_target 4, reported as ktv_room in analytics, uses white text and
        // chips with top margins of 40 and 100 dp. Every other value uses the default badge with
        // margins of 0 and 83 dp.
        if (mRoomInfo?.pop_target == 1) {
            mBinding?.badgeImage?.gone()
            mBinding?.cardView?.makeVisible()
            mBinding?.itemLayout1?.gone()
            mBinding?.backgroundImage?.gone()
        } else if (mRoomInfo?.pop_target == 4) {
            mBinding?.badgeImage?.makeVisible()
            mBinding?.cardView?.gone()
            mBinding?.avatarFrame?.let {
                val params = it.layoutParams as? ViewGroup.MarginLayoutParams
                params?.topMargin = 40.dpToPxInt()
                it.layoutParams = params
            }
            mBinding?.backgroundImage?.gone()
            mBinding?.badgeImage?.setImageResource(R.drawable.resource_id05)
            mBinding?.labelText5?.let {
                val params = it.layoutParams as? ViewGroup.MarginLayoutParams
                params?.topMargin = 100.dpToPxInt()
                it.layoutParams = params
            }
            mBinding?.labelText5?.setTextColor(Color.WHITE)
            mBinding?.labelText1?.setTextColor(Color.WHITE)
            mBinding?.labelText3?.setTextColor(Color.WHITE)
            mBinding?.labelText4?.setTextColor(Color.WHITE)
            mBinding?.labelText2?.setTextColor(Color.WHITE)
            mBinding?.buttonText1?.setNormalBackgroundColor(Color.WHITE)
            mBinding?.buttonText2?.setNormalBackgroundColor(Color.WHITE)
            mBinding?.buttonText3?.setNormalBackgroundColor(Color.WHITE)
        } else {
            mBinding?.badgeImage?.makeVisible()
            mBinding?.cardView?.gone()
            mBinding?.avatarFrame?.let {
                val params = it.layoutParams as? ViewGroup.MarginLayoutParams
                params?.topMargin = 0.dpToPxInt()
                it.layoutParams = params
            }
            mBinding?.backgroundImage?.makeVisible()
            mBinding?.badgeImage?.setImageResource(R.drawable.resource_id04)
            mBinding?.labelText5?.let {
                val params = it.layoutParams as? ViewGroup.MarginLayoutParams
                params?.topMargin = 83.dpToPxInt()
                it.layoutParams = params
            }
            mBinding?.labelText5?.setTextColor(Color.parseColor("#553C71"))
            mBinding?.labelText1?.setTextColor(Color.parseColor("#99000000"))
            mBinding?.labelText3?.setTextColor(Color.parseColor("#99000000"))
            mBinding?.labelText4?.setTextColor(Color.parseColor("#99000000"))
            mBinding?.labelText2?.setTextColor(Color.parseColor("#99000000"))
        }
    }

    /**
     * The room_type rule is shared with sensorPopupExpose: pop_target 4 wins, and otherwise
     * alert_type 0 to 4 is mapped. Any other alert_type leaves room_type out. A null room id is
     * sent as 0.
     */
    private fun sensorPopupClick(buttonContent: String) {
        val event = SensorsEvent("inviting_popup_click")
        event.put("popup_type", "avatar_recomend_popup")
        event.put("button_content", buttonContent)
        event.put("room_id", mRoomInfo?.room_id ?: 0)
        if (mRoomInfo?.pop_target == 4) {
            event.put("room_type", "ktv_room")
        } else {
            when (mRoomInfo?.alert_type) {
                0 -> event.put("room_type", "ActivityTryst2CP")
                4 -> event.put("room_type", "AudioTrystTriadic")
                1 -> event.put("room_type", "public_audio_social")
                2 -> event.put("room_type", "public_audio_game")
                3 -> event.put("room_type", "MakeFriends9")
            }
        }
        // The tracker is looked up on each call. If getService returns null, the event is silently
        // not sent.
        ModuleServices.getService(AnalyticsTracker::class.java)?.track(event)
    }

    /**
     * clickType is sent as a string, and roomId is null when there is no room id, rather than the
     * 0 used by the other channel.
     */
    private fun sensorPopupClickNew(clickType: Int) {
        BehaviorTrackService.track("popup", "center_dialog", mRecomId) {
            event = "popup"
            scene = "弹窗"
            operationType = "点击"
            this.clickType = clickType.toString()
            targetId = mRoomInfo?.target_id ?: ""
            targetSex = mRoomInfo?.sex
            roomId = mRoomInfo?.room_id?.let { "$it" }
        }
    }

    /**
     * Mirrors the room_type mapping in sensorPopupClick, so a change to one mapping needs the same
     * change in the other.
     */
    private fun sensorPopupExpose() {
        val event = SensorsEvent("inviting_popup_expose")
        event.put("popup_type", "avatar_recomend_popup")
        event.put("room_id", mRoomInfo?.room_id ?: 0)
        if (mRoomInfo?.pop_target == 4) {
            event.put("room_type", "ktv_room")
        } else {
            when (mRoomInfo?.alert_type) {
                0 -> event.put("room_type", "ActivityTryst2CP")
                4 -> event.put("room_type", "AudioTrystTriadic")
                1 -> event.put("room_type", "public_audio_social")
                2 -> event.put("room_type", "public_audio_game")
                3 -> event.put("room_type", "MakeFriends9")
            }
        }
        ModuleServices.getService(AnalyticsTracker::class.java)?.track(event)
    }

    /**
     * The exposure counterpart of sensorPopupClickNew. It uses the same mRecomId and sets no
     * clickType.
     */
    private fun sensorPopupExposeNew() {
        BehaviorTrackService.track("popup", "center_dialog", mRecomId) {
            event = "popup"
            scene = "弹窗"
            operationType = "曝光"
            targetId = mRoomInfo?.target_id ?: ""
            targetSex = mRoomInfo?.sex
            roomId = mRoomInfo?.room_id?.let { "$it" }
        }
    }

    private fun startDismissRunnable() {
        // post rather than postDelayed, so the first tick runs immediately and the total wait is
        // the configured count plus one second.
        mHandler.post(dismissRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast turns missing or wrongly typed arguments into null instead of throwing.
        mRoomInfo = arguments?.getSerializable(BUNDLE_KEY_ROOM_INFO) as? RecomRoomDialogInfo
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setup, exposure tracking and the countdown run only on the first view creation.
        if (mBinding == null) {
            mBinding = EchoDialogRecomLiveRoomCenterNewBinding.inflate(inflater, container, false)
            initView()
            initListener()
            sensorPopupExpose()
            sensorPopupExposeNew()
            // Paired with ShowEvent(false) in onDismiss.
            EventBusProxy.post(ShowEvent(true))
            // 埋点
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 1
                operation = 2
                recom_id = mRoomInfo?.room_id
            })

            // The countdown starts only when the switch is exactly true. A missing config or
            // switch leaves the dialog open until the user acts, and a missing countdown falls
            // back to 10.
            val b = ConfigManager.getConfiguration().get()?.recommend_room_pop_setting?.feature_dialog_cover_switch
            if (b == true) {
                mCountDownSeconds = ConfigManager.getConfiguration().get()?.recommend_room_pop_setting?.big_recom_dialog_countdown ?: 10
                startDismissRunnable()
            }
        }

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending countdown tick from dismissing a fragment that is already destroyed.
        mHandler.removeCallbacksAndMessages(null)
        // 埋点
        BigRecomReporter.reportBigRecom(BigRecomBody().apply {
            scene = 1
            operation = 3
            recom_id = mRoomInfo?.room_id
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBusProxy.post(ShowEvent(false))
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart, once the dialog window exists: centered, 300dp
        // wide, content height, no background or padding, and outside touches do not cancel it.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(300.dpToPxInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
