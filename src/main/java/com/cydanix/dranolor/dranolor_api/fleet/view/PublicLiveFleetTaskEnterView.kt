/*
 * Shows a fleet task entry that, when tapped, fetches the current room's fleet panel and shows the
 * result in a popup. A tap goes through NoDoubleClickListener to showTaskInfoPopup. That method
 * reads the room from the room store and requests the panel by its numeric id. The success
 * callback then builds a new PopupWindow holding today's driving time, a task list, the total
 * score with rank, and a gap description. Nothing is cached, so each tap sends a new request and
 * builds a new popup.
 */
package com.cydanix.dranolor.dranolor_api.fleet.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fleet.api.FleetApi
import app.dranolor.state.RoomRepository as FriendLiveRoomStore
import app.api4.RetrofitProvider
import network.request
import app.common3.AppGlobals
import app.util7.ScreenUtils
import app.display.dpToPx
import app.util7.AppUtils
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFleetTaskEnterViewBinding
import com.cydanix.dranolor.dranolor_api.fleet.adapter.PublicLiveFleetTaskListAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLiveFleetTaskEnterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /**
     * Inflating with attachToParent true adds the layout as a child of this frame right away, so
     * no addView call is needed.
     */
    private val mBinding: PublicLiveFleetTaskEnterViewBinding =
        PublicLiveFleetTaskEnterViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // If the listener gets a null view, this frame itself becomes the popup anchor.
                showTaskInfoPopup(view ?: this@PublicLiveFleetTaskEnterView)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun showTaskInfoPopup(anchorView: View) {
        val room = FriendLiveRoomStore.getCurrentRoom()
        if (room == null) {
            return
        }
        // A null id, or one that does not parse as an integer such as "12a", ends the method
        // quietly and no request is sent.
        val roomId: String = room.id ?: return
        val roomIdInt = roomId.toIntOrNull() ?: return
        val call = RetrofitProvider.getInstanceForClass(FleetApi::class.java)
            .fetchMotorcadePanel(roomIdInt)
        // The success block runs after the request returns, so the view or its context may be gone
        // by then; the guards below cover both.
        call.request {
            setOnSuccess { _, info ->
                // 确保Context还活着
                if (!AppUtils.isContextAlive(context)) {
                    return@setOnSuccess
                }

                // 创建弹窗视图
                val popupView = LayoutInflater.from(this@PublicLiveFleetTaskEnterView.getContext())
                    .inflate(DranolorApiResourceIds.fleetTaskInfoPopupLayout, null)

                // 计算弹窗宽度（屏幕宽度 - 92dp）
                val screenWidth = ScreenUtils.getScreenWidth(this@PublicLiveFleetTaskEnterView.getContext())
                // For example, a 1080px screen at density 3 gives 1080 - 276 = 804px.
                val popupWidth = screenWidth - dpToPx(92)

                // 创建PopupWindow
                val popupWindow = PopupWindow(popupView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                popupWindow.contentView = popupView
                // 设置透明背景
                popupWindow.setBackgroundDrawable(
                    ColorDrawable(0x00000000)
                )
                // Being focusable and outside-touchable together lets a touch outside the popup
                // close it.
                popupWindow.isOutsideTouchable = true
                popupWindow.isFocusable = true

                // 设置时长信息
                val durationTextView =
                    popupView.findViewById<TextView>(DranoLorApiConstants.tvDuration)
                // A null info shows "0/" with an empty maximum; current 30 and maximum 120 show
                // "30/120分钟".
                val currentDuration = info?.motercade_cur_duration ?: 0
                val maxDuration = info?.motercade_max_duration?.toString() ?: ""
                durationTextView.text = "今日已开车时长： $currentDuration/${maxDuration}分钟"

                // 设置任务列表RecyclerView
                val recyclerView =
                    popupView.findViewById<RecyclerView>(DranoLorApiConstants.rvTaskList)
                recyclerView.layoutManager = LinearLayoutManager(
                    this@PublicLiveFleetTaskEnterView.getContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                // The task list is passed through as it is, even when info is null.
                val adapter = PublicLiveFleetTaskListAdapter(
                    info?.task_detail
                )
                recyclerView.adapter = adapter

                // 设置总分信息
                val scoreTextView =
                    popupView.findViewById<TextView>(DranoLorApiConstants.tvTotalScore)
                // A total of 85 with rank "3" shows "总分（排名）：85分（3）"; a null info shows 0 and an
                // empty rank.
                val totalScore = info?.total_score ?: 0
                val currentRank = info?.cur_rank ?: ""
                scoreTextView.text = "总分（排名）：${totalScore}分（${currentRank}）"

                // 设置分差描述文本
                val gapScoreTextView =
                    popupView.findViewById<TextView>(DranoLorApiConstants.tvGapScoreDesc)
                val gapDescription = info?.gap_score_desc ?: ""
                gapScoreTextView.text = gapDescription

                // 应用在前台时显示弹窗
                if (AppGlobals.isForeground() && anchorView.isAttachedToWindow) {
                    // The popup is placed against the bottom of the anchor's window, not next to
                    // the anchor, shifted 36dp left and 50dp up.
                    popupWindow.showAtLocation(
                        anchorView,
                        Gravity.BOTTOM,
                        -dpToPx(36),
                        dpToPx(50)
                    )
                }
            }
        }
    }
}
