/*
 * Binds one seven-day sign-in reward row: update fills the holder's binding from a data bean,
 * outlines the row when its stage_id matches signBean's, and wires clicks for both the invite link
 * and the whole row. buildSignText supplies the progress line, tinting only the current day count.
 * Listeners are reassigned on every bind, so a recycled row never keeps the previous item's
 * callback.
 */
package com.quararo.game.game_redpackage.ui.adapter.viewholder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import router.Router
import app.display.dpToPx
import com.quararo.game.game_redpackage.databinding.ItemRedPackageWithdrawSevenDayListBinding
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.cydanix.makeVisible
import com.cydanix.setVisibleOrGone
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.common.listeners.NoDoubleClickListener

class RedPackageSevenDaySignViewHolder(
    val binding: ItemRedPackageWithdrawSevenDayListBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun update(
        holder: RedPackageSevenDaySignViewHolder,
        data: GameRedPackageWithdrawBean,
        signBean: GameRedPackageWithdrawBean?,
        onItemClick: (GameRedPackageWithdrawBean) -> Unit
    ) {
        // Writes through the holder argument's binding rather than this instance's, so callers
        // must pass the holder being bound.
        with(holder.binding) {
            statusText.text = "${data.money_name}"
            val isSelect = data.stage_id == signBean?.stage_id
            contentLayout.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
            // The stroke colour is always set, so a zero width is what hides the outline on
            // unselected rows.
            val strokeWidth = if (isSelect) dpToPx(1) else 0
            contentLayout.setStateStrokeWidth(strokeWidth, strokeWidth, strokeWidth)
            val strokeColor = Color.parseColor("#0095FF")
            contentLayout.setStateStrokeColor(strokeColor, strokeColor, strokeColor)
            val totalDay = data.totalSignTime
            tvDesc.makeVisible()
            tvDesc.text =
                if (data.signTime == 0) "已断签" else buildSignText(data.signTime, totalDay)
            dayText.text = "连续签到${totalDay}天专享，断签或${totalDay}天后自动失效"
            // The threshold is a fixed 7, independent of totalDay.
            tvGotoInvite.setVisibleOrGone(data.signTime < 7)
            tvGotoInvite.setOnNoDoubleClickListener {
                Router.buildRoute("/zalvonor/cp_gift_package_gift_dialog/immediate").navigate()
            }
            contentLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onItemClick(data)
                }
            })
        }
    }

    fun buildSignText(signTime: Int, totalSignTime: Int): CharSequence {
        val text = "已连续签到$signTime/$totalSignTime" + "天"
        // The prefix contains no digits, so the first match is signTime itself. For signTime 3 and
        // total 7, "已连续签到3/7天" gives span 5 to 6.
        val startSignTime: Int = text.indexOf(signTime.toString(), 0, false)
        val endSignTime = startSignTime + signTime.toString().length
        val signTextBuilder = SpannableString(text)
        val colorSpanSignTime = ForegroundColorSpan(Color.parseColor("#FF0095FF"))
        signTextBuilder.setSpan(
            colorSpanSignTime,
            startSignTime,
            endSignTime,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return signTextBuilder
    }
}
