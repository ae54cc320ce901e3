/*
 * Shows a popup anchored to the top that recommends a party room and covers the full screen width
 * and a third of its height. The caller sets the room through bindData before the view is created.
 * The first onCreateView inflates the binding, reports an exposure event and starts a countdown
 * that updates the close label and dismisses the popup when it ends. A close click records
 * analytics and dismisses. An accept click records analytics, routes to the live room screen and
 * then dismisses. onDestroy cancels the countdown.
 */
package com.cydanix.msg.msg_api.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.analytics3.AnalyticsSdk
import app.common3.CountDownController
import app.router.config.Router
import analytics.AnalyticsTracker as AnalyticsService
import analytics.event2.AnalyticsEvent
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.msg.msg_api.databinding.DialogTopRecomHallBinding
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.daltavia.core.uikit.containers.BaseDialogFragment

class TopHallRoomMatchDialog : BaseDialogFragment() {

    private var mData: RecomRoomPopInfo? = null
    /**
     * Never cleared in this class, so the one-time setup in onCreateView runs only once per
     * instance.
     */
    private var mBinding: DialogTopRecomHallBinding? = null

    private var mTimer: CountDownController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogTopRecomHallBinding.inflate(inflater, container, false)
            initView()
            sensorPopupExpose(mData?.room_id)
        }
        return mBinding?.root
    }

    private fun initView() {
        mTimer = CountDownController()
        // Runs for 10000 ms with 1000 ms ticks; each tick writes the value it receives into the
        // close label, and completion dismisses the popup.
        mTimer?.start(10000L, 1000L, {
            mBinding?.recomHallView?.getCloseTextView()?.setText("${it}s关闭")
        }, {
            dismissAllowingStateLoss()
        })
        mBinding?.recomHallView?.bindData(mData)
        // The first callback is the close action and the second the accept action, and both end by
        // dismissing.
        mBinding?.recomHallView?.setListener({
            sensorPopupClick("close", mData?.room_id)
            dismissAllowingStateLoss()
        }, {
            sensorPopupClick("accept", mData?.room_id)
            // The room id comes from the callback argument, not from mData; the other fields are
            // fixed tags telling the live screen how the user entered.
            val bean = LiveParamsBean().apply {
                room_id = it?.room_id
                n_type = 1
                come_from = "pop_top"
                enter_type = "upper_recommed_popup"
            }
            Router.buildRoute("/friend/live")
                .addParameter("live_params",bean)
                .build()
            dismissAllowingStateLoss()
        })
    }

    /**
     * A null room id is sent as 0, the same as in the exposure event.
     */
    private fun sensorPopupClick(buttonContent: String, room_id: Int?) {
        AnalyticsSdk.getService(AnalyticsService::class.java)?.track(
            AnalyticsEvent("inviting_popup_click").apply {
                put(
                    "popup_type", "upper_recomend_popup"
                )
                put(
                    "button_content", buttonContent
                )
                put(
                    "room_id", room_id ?: 0
                )
                put(
                    "room_type", "party_room"
                )
            }
        )
    }

    private fun sensorPopupExpose(room_id: Int?) {
        AnalyticsSdk.getService(AnalyticsService::class.java)?.track(
            AnalyticsEvent("inviting_popup_expose").apply {
                put(
                    "popup_type", "upper_recomend_popup"
                )
                put(
                    "room_id", room_id ?: 0
                )
                put(
                    "room_type", "party_room"
                )
            }
        )
    }

    private fun setDialogTheme() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setGravity(Gravity.TOP)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog?.window?.let {
            // Passing the same mask and value turns both layout flags on, and with the transparent
            // status bar and the stable fullscreen UI flags the content can draw behind the status
            // bar.
            it.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT

            it.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    private fun setDialogWidthAndHeight() {
        val params = dialog?.window?.attributes
        val density = context?.resources?.displayMetrics
        params?.width = density?.widthPixels ?: 0
        // Height is a third of the screen height by integer division, so 2400 px gives 800; with
        // no context both sizes fall back to 0.
        params?.height = (density?.heightPixels ?: 0) / 3

        dialog?.window?.attributes = params
    }

    override fun onStart() {
        super.onStart()
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    override fun onDestroy() {
        // Cancelling and nulling the timer before super.onDestroy stops later ticks and the final
        // dismiss from reaching a destroyed fragment.
        mTimer?.cancel()
        mTimer = null
        super.onDestroy()
    }

    /**
     * Must be called before show, because initView and the exposure event read mData when the view
     * is first created.
     */
    fun bindData(mData: RecomRoomPopInfo?) {
        this.mData = mData
    }
}
