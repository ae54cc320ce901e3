/*
 * Renders the renewal card shown after the one-day CP trial has ended. Its flow matches the
 * renewal card: bindData fills text with fallbacks, sets enabled to restyle cardFrame, and
 * installs a click handler that forwards msg to the registered listener only while the card is
 * enabled. Its fallback texts differ, the default body uses 72h, and the hour count drops to 0
 * once expire_at has passed.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.graphics.Color
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderContinueCpEndCardBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.common.util.isNullish

/**
 * 一日CP体验结束后的续约卡片 ViewHolder
 *
 * 支持禁用（按钮文字变为半透明白色，并关闭点击事件）
 */
class ContinueCpEndCardViewHolder(view: View) : BaseMsgViewHolder(view) {
    private var binding: MsgItemHolderContinueCpEndCardBinding? = MsgItemHolderContinueCpEndCardBinding.bind(itemView)

    /**
     * Looked up when the card is clicked, so registration order relative to bindData does not
     * matter.
     */
    private var listener: OnMsgClickListener? = null

    /**
     * Every bind sets this, which resets cardFrame's clickability and colours for the message now
     * shown.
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

        // 标题：title 或默认文案（结束卡）
        b.tag.text = if (card?.title.isNullish()) "你和TA的1日CP体验已经结束啦～" else card?.title

        // 正文内容：content 或默认文案（按剩余小时，缺省为 72h）
        val body = if (!card?.content.isNullish()) card?.content else run {
            // 72 is used when expire_at is missing or non-positive; a passed expire_at yields 0,
            // so the body reads 0h.
            val hours = getRemainingHours(card?.expire_at) ?: 72
            "${hours}h内和TA成为正式CP立享优惠"
        }
        b.score.text = body

        // 按钮文案：button_text 或默认兜底（结束卡用“立即转永久”）
        b.subtitle.text = if (card?.button_text.isNullish()) "立即转永久" else card?.button_text

        // 小标签：固定文案
        b.name.text = "信物减免199金币"

        // 可用性：button_status=1 或过期时禁用
        val disabledByStatus = card?.button_status == 1
        val disabledByExpire = isExpired(card?.expire_at)
        // Either a button_status of 1 or a passed expire_at disables the button.
        enabled = !(disabledByStatus || disabledByExpire)

        // 点击
        b.cardFrame.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A disabled card drops the click here, so the listener only sees clicks on usable
                // cards.
                if (!enabled) return
                listener?.onClick(msg)
            }
        })
    }

    fun setOnMsgClickListener(listener: OnMsgClickListener?) {
        this.listener = listener
    }

    fun setLongClickListener(listener: View.OnLongClickListener?) {
        // Only infoLayout gets the long-press listener; cardFrame keeps its own tap handler.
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
            // Treats a missing or non-positive timestamp as never expiring; equal to now counts as
            // expired.
            if (expireAtSec == null || expireAtSec <= 0L) return false
            val now = System.currentTimeMillis() / 1000L
            return expireAtSec <= now
        }

        /**
         * 计算剩余小时（向上取整），expireAtSec 为秒级时间戳
         */
        private fun getRemainingHours(expireAtSec: Long?): Int? {
            if (expireAtSec == null || expireAtSec <= 0L) return null
            val now = System.currentTimeMillis() / 1000L
            val diffSec = expireAtSec - now
            // Past or current expiry returns 0 here, so the rounding below only sees positive
            // differences.
            if (diffSec <= 0) return 0
            // Rounds up, e.g. 100 s gives 1 and 3601 s gives (3601+3599)/3600 = 2.
            val hours = (diffSec + 3599) / 3600 // ceil
            return Math.max(1, hours.toInt())
        }
    }
}
