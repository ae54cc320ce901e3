/*
 * Renders the one-day CP renewal card. bindData fills the title, body, button text and a fixed
 * tag, using built-in text wherever a card field is empty. It then sets enabled, whose setter
 * alone applies the usable or disabled look to cardFrame. The click handler checks the same flag
 * before passing msg to the listener registered through setOnMsgClickListener. Expiry and
 * remaining hours come from expire_at, in seconds.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.graphics.Color
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderContinueCpCardBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.common.util.isNullish

/**
 * 续约（一日CP）卡片 ViewHolder
 *
 * 支持禁用（按钮文字变为半透明白色，并关闭点击事件）
 */
class ContinueCpCardViewHolder(view: View) : BaseMsgViewHolder(view) {
    private var binding: MsgItemHolderContinueCpCardBinding? = MsgItemHolderContinueCpCardBinding.bind(itemView)

    /**
     * Read at click time, so it may be registered before or after bindData.
     */
    private var listener: OnMsgClickListener? = null

    /**
     * Assigned on every bind, so a recycled holder never keeps the previous message's state.
     */
    private var enabled: Boolean = true
        set(value) {
            field = value
            val b = binding ?: return
            b.cardFrame.isEnabled = value
            b.cardFrame.isClickable = value
            if (value) {
                // 可用样式：白色文字
                b.cardFrame.setBackgroundResource(R.drawable.button_enabled_bg)
                b.subtitle.setTextColor(Color.WHITE)
                b.name.setTextColor(Color.WHITE)
            } else {
                // 禁用样式：半透明白色文字
                b.cardFrame.setBackgroundResource(R.drawable.button_disabled_bg)
                val grey = disabledTextColor
                b.subtitle.setTextColor(grey)
                b.name.setTextColor(grey)
            }
        }

    fun bindData(msg: MsgBeanImpl?) {
        val card = msg?.oneDayCpCardMsg
        val b = binding ?: return

        // 标题：title 或默认文案
        b.tag.text = if (card?.title.isNullish()) "你和TA的1日CP体验即将结束" else card?.title

        // 正文内容：content 或默认文案（按剩余小时）
        val body = if (!card?.content.isNullish()) card?.content else run {
            // With a null or non-positive expire_at the body says 6h; otherwise hours round up,
            // e.g. 5401 s left gives (5401+3599)/3600 = 2.
            val hours = getRemainingHours(card?.expire_at) ?: 6
            "你和TA的一日CP体验还有${hours}h就结束啦～\n要不要继续和TA成为正式CP？"
        }
        b.score.text = body

        // 按钮文案：button_text 或默认文案
        b.subtitle.text = if (card?.button_text.isNullish()) "去续约" else card?.button_text

        // 小标签：固定文案
        b.name.text = "信物减免199金币"

        // 可用性：button_status=1 或过期时禁用
        val disabledByStatus = card?.button_status == 1
        val disabledByExpire = isExpired(card?.expire_at)
        // Disabled when button_status is 1 or expire_at has passed; a missing expire_at alone
        // never disables.
        enabled = !(disabledByStatus || disabledByExpire)

        // 点击
        b.cardFrame.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Checks the field as well as the view state, so a click on a disabled card never
                // reaches the listener.
                if (!enabled) return
                listener?.onClick(msg)
            }
        })
    }

    fun setOnMsgClickListener(listener: OnMsgClickListener?) {
        this.listener = listener
    }

    fun setLongClickListener(listener: View.OnLongClickListener?) {
        // Long presses go to infoLayout, while taps are handled on cardFrame.
        binding?.infoLayout?.setOnLongClickListener(listener)
    }

    interface OnMsgClickListener {
        fun onClick(msg: MsgBeanImpl?)
    }

    companion object {
        private val disabledTextColor = Color.parseColor("#99FFFFFF")

        /**
         * 判断是否过期，expireAtSec 为秒级时间戳
         */
        private fun isExpired(expireAtSec: Long?): Boolean {
            // Null or non-positive means no expiry; a timestamp equal to the current second
            // already counts as expired.
            if (expireAtSec == null || expireAtSec <= 0L) return false
            val now = System.currentTimeMillis() / 1000L
            return expireAtSec <= now
        }

        /**
         * 计算剩余小时（向上取整，至少为 1），expireAtSec 为秒级时间戳
         */
        private fun getRemainingHours(expireAtSec: Long?): Int? {
            if (expireAtSec == null || expireAtSec <= 0L) return null
            val now = System.currentTimeMillis() / 1000L
            val diffSec = expireAtSec - now
            // Division truncates toward zero, so past times give 0 or less, e.g. -7200 s gives -1,
            // which the max below shows as 1h.
            val hours = (diffSec + 3599) / 3600 // ceil
            return Math.max(1, hours.toInt())
        }
    }
}
