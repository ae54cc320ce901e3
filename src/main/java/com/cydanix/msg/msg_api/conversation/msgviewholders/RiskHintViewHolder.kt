/*
 * Shows a message's risk hint as a title and message pair, in either an enabled or a disabled
 * look. bindRiskHint reads the hint from the message and picks the look from its enable flag. When
 * the hint is enabled, tapping the title switches it to disabled, writes it back onto the message
 * and calls onDismiss, while tapping the message text calls onReport.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.graphics.Color
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.databinding.MsgItemHolderRiskHintBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import res.RiskHintBackgrounds
import app.util7.JsonUtils as JsonUtil

class RiskHintViewHolder(var rootView: View) : BaseMsgViewHolder(rootView) {

    /**
     * Bound once in init from itemView, so it is set for the holder's whole life even though it is
     * typed nullable.
     */
    var binding: MsgItemHolderRiskHintBinding? = null

    init {
        binding = MsgItemHolderRiskHintBinding.bind(itemView)
    }

    /**
     * Read only when a tap happens, so it may be assigned after binding; when it is null, taps
     * still update the view but no callback runs.
     */
    var listener: RiskHintListener? = null

    interface RiskHintListener {
        fun onDismiss(msgId: String?)
        fun onReport(msgId: String?)
    }

    fun bindRiskHint(msgBean: MsgBeanImpl?) {
        // A null message or hint returns before any view change, so the views keep whatever state
        // they already had.
        if (msgBean == null || msgBean.riskHint == null) {
            return
        }
        binding?.detailLayout?.visibility = View.VISIBLE
        val riskHint = msgBean.riskHint
        // A null enable flag counts as disabled and takes the else branch.
        if (riskHint?.enable == true) {
            binding?.let {
                it.titleText.isEnabled = true
                it.messageText.isEnabled = true
                it.messageText.isClickable = true
                it.titleText.setBackgroundResource(RiskHintBackgrounds.titleEnabled)
                it.messageText.setBackgroundResource(RiskHintBackgrounds.messageEnabled)
                it.titleText.setTextColor(Color.parseColor("#303030"))
            }
            // Disables the hint, stores the updated state on the message and shows the disabled look
            binding?.titleText?.setOnClickListener { view ->
                val hint = msgBean.riskHint
                hint?.enable = false
                // Serializes the edited hint back onto the message, so the message carries enable
                // = false and not only this view.
                msgBean.setRiskHint(JsonUtil.toJson(hint))
                binding?.let {
                    it.titleText.isEnabled = false
                    it.messageText.isEnabled = false
                    it.titleText.setBackgroundResource(RiskHintBackgrounds.titleDisabled)
                    it.messageText.setBackgroundResource(RiskHintBackgrounds.messageDisabled)
                    it.titleText.setTextColor(Color.WHITE)
                }
                listener?.onDismiss(msgBean.msgId)
                // Click tracking runs after the listener callback on every tap.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            binding?.messageText?.setOnClickListener { view ->
                listener?.onReport(msgBean.msgId)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        } else {
            binding?.let {
                it.titleText.isEnabled = false
                it.messageText.isEnabled = false
                it.titleText.setBackgroundResource(RiskHintBackgrounds.titleDisabled)
                it.titleText.setTextColor(Color.WHITE)
                it.messageText.setBackgroundResource(RiskHintBackgrounds.messageDisabled)
            }
        }
    }

}
