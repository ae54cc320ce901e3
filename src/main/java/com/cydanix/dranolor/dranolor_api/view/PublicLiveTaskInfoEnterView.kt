/*
 * A tappable frame that either opens a configured award page through a webview dialog route or
 * fetches the public live task info and shows it in a popup. The constructor inflates the layout
 * and installs the click handler. The configuration is read again on each tap, so a changed URL
 * takes effect on the next click. The popup path is asynchronous: the success callback checks the
 * context, fills every text row from the bean with defaults, measures the content and anchors the
 * popup to the tapped view only while the app is in the foreground.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import http.enqueue
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.router.config.Router
import app.util7.ScreenUtils
import app.display.dpToPx
import app.util7.isContextAlive
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveTaskInfoBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTaskInfoEnterViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLiveTaskInfoEnterView : FrameLayout {
    private var mBinding: PublicLiveTaskInfoEnterViewBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Passing this view as parent with attach set to true adds the inflated root as a child of
        // this frame.
        mBinding = PublicLiveTaskInfoEnterViewBinding.inflate(LayoutInflater.from(context), this, true)
        this.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The cast is to a nullable type, so a missing configuration gives a null URL and
                // leads to the popup branch.
                val appConfiguration = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
                val url = appConfiguration?.tt_ab_switch?.live_anchor_task_award_url
                // Without a configured award page, fall back to the local task info popup
                if (url.isNullOrEmpty()) {
                    showTaskInfoPopup(v)
                } else {
                    // The configured URL is passed under the "url" parameter of the
                    // "/webview_dialog" route.
                    Router.buildRoute("/webview_dialog")
                        .addParameter("url", url)
                        .build()
                }
            }
        })
    }

    private fun showTaskInfoPopup(anchor: View?) {
        // All work happens in the success callback. No failure handler is set here, so a failed
        // request shows nothing.
        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).getPublicLiveTaskInfo().enqueue {
            setOnSuccess { _, bean: PublicLiveTaskInfoBean? ->
                if (!context.isContextAlive()) return@setOnSuccess
                val view = LayoutInflater.from(context).inflate(DranolorApiResourceIds.publicLiveTaskInfoPopup, null)
                // Example: on a 1080px-wide screen at density 3, the width is 1080 - 270 = 810px.
                val width = ScreenUtils.getScreenWidth(context) - dpToPx(90)
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                val popupWindow = PopupWindow(view, width, height)
                popupWindow.contentView = view
                // With a background set and the popup focusable, touches outside it and the back
                // key dismiss it.
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.isOutsideTouchable = true
                popupWindow.isFocusable = true

                val tvLiveDuration = view.findViewById<TextView>(DranoLorApiConstants.tvLiveDuration)
                // Every missing field falls back to 0, or to an empty tips string, so even a null
                // bean fills all rows.
                val liveDuration = bean?.live_duration_minutes ?: 0
                val limitMinutes = bean?.live_duration_minutes_tips ?: ""
                tvLiveDuration.text = "有效开播时长：${liveDuration}\n${limitMinutes}分钟"

                val tvCpCount = view.findViewById<TextView>(DranoLorApiConstants.tvCpCount)
                tvCpCount.text = "组CP对数：${bean?.cp_count ?: 0}对"
                val tvCpCountScore = view.findViewById<TextView>(DranoLorApiConstants.tvCpCountScore)
                tvCpCountScore.text = "得分：${bean?.cp_count_score ?: 0}分"
                val tvNonNewbiesCount = view.findViewById<TextView>(DranoLorApiConstants.tvNonNewbiesCount)
                tvNonNewbiesCount.text = "非萌新玩伴数量：${bean?.non_newbies_count ?: 0}个"
                val tvNonNewbiesCountScore = view.findViewById<TextView>(DranoLorApiConstants.tvNonNewbiesCountScore)
                tvNonNewbiesCountScore.text = "得分：${bean?.non_newbies_count_score ?: 0}分"
                val tvNewbiesCount = view.findViewById<TextView>(DranoLorApiConstants.tvNewbiesCount)
                tvNewbiesCount.text = "萌新玩伴数量：${bean?.newbies_count ?: 0}个"
                val tvNewbiesCountScore = view.findViewById<TextView>(DranoLorApiConstants.tvNewbiesCountScore)
                tvNewbiesCountScore.text = "得分：${bean?.newbies_count_score ?: 0}分"
                val tvFirstCpBoxCount = view.findViewById<TextView>(DranoLorApiConstants.tvFirstCpBoxCount)
                tvFirstCpBoxCount.text = "第一个CP盒子数量：${bean?.first_cp_box_count ?: 0}个"
                val tvFirstCpBoxCountScore = view.findViewById<TextView>(DranoLorApiConstants.tvFirstCpBoxCountScore)
                tvFirstCpBoxCountScore.text = "得分：${bean?.first_cp_box_count_score ?: 0}分"
                val tvAccumulatedScore = view.findViewById<TextView>(DranoLorApiConstants.tvAccumulatedScore)
                tvAccumulatedScore.text = "已获得奖励：${bean?.accumulated_total_score ?: 0}积分"
                val tvTotalRank = view.findViewById<TextView>(DranoLorApiConstants.tvTotalRank)
                val totalScore = bean?.total_score ?: 0
                val rank = bean?.rank ?: 0
                // The score and rank are shown only when both are positive. For example, a score
                // of 120 and a rank of 3 give "120分（3名）"; any zero gives "未上榜".
                tvTotalRank.text =
                    "主播榜总得分（排名）：" + if (totalScore > 0 && rank > 0) "${totalScore}分（${rank}名）" else "未上榜"
                val tvDistanceToPrev = view.findViewById<TextView>(DranoLorApiConstants.tvDistanceToPrev)
                tvDistanceToPrev.text = "距上一名还差${bean?.distance_to_prev_score ?: 0}分"
                // Measuring with unspecified specs gives the content's natural height. If that
                // height is still 0, a fixed 262dp is used instead.
                view.measure(0, 0)
                val measuredHeight = view.measuredHeight
                // Show the popup to the left of and above the anchor
                if (AppGlobals.instance.isForeground()) {
                    // The x offset moves the popup its own width plus 6dp left of the anchor's
                    // left edge (810 + 18 = 828px in the example above). The y offset lifts it by
                    // its height, which aligns its bottom with the anchor's bottom.
                    popupWindow.showAsDropDown(
                        anchor,
                        -width + -dpToPx(6),
                        -(if (measuredHeight <= 0) dpToPx(262) else measuredHeight)
                    )
                }
            }
        }
    }

}
