/*
 * Renders an incoming card that asks the reader to restore a relationship, showing a title, a
 * subtitle, a three-column grid of benefits and a live countdown until the offer lapses. bindData
 * reads the card's status and expiry, works out what to display, starts a CountDownTimer and wires
 * the two buttons, which report back through ActionListener with the message and its apply id. The
 * timer and the button handlers share remainingMs, so a click is refused once the countdown
 * reaches zero, even if the card was open when bound. When the timer finishes, it switches the
 * card to the expired look itself.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgItemHolderCpRecoverInviteLeftBinding
import com.cydanix.msg.msg_common.msg.bean.CpWinBackBenefitItem
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import com.cydanix.msg.msg_api.R
import app.common3.ToastUtils
import app.common.util.isNullish

class CpRecoverInviteViewHolderLeft(view: View) : BaseMsgViewHolder(view) {
    /**
     * Set once in init; every method returns early or does nothing when it is null.
     */
    private var binding: MsgItemHolderCpRecoverInviteLeftBinding? = null
    private val benefitAdapter = BenefitAdapter()
    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds left on the offer. Each bind and each timer tick overwrite it, and the click
     * handlers read it at click time.
     */
    private var remainingMs: Long = 48 * 3600 * 1000L
    private var actionListener: ActionListener? = null

    init {
        binding = MsgItemHolderCpRecoverInviteLeftBinding.bind(itemView)
        binding?.recyclerView?.layoutManager = GridLayoutManager(itemView.context, 3)
        binding?.recyclerView?.adapter = benefitAdapter
    }

    /**
     * A recycled holder can be bound again; each call replaces the texts, benefits and listeners
     * and restarts the timer.
     */
    fun bindData(msgBean: MsgBeanImpl?) {
        val cardMsg = msgBean?.cpWinBackCardMsg
        val binding = binding ?: return

        // 标题、副标题：接口返回优先，否则取默认文案
        binding.countText.text = cardMsg?.title ?: "TA 希望重新和你在一起"
        binding.noteText.text = cardMsg?.subtitle ?: "想和你一起继续我们的CP之旅\n可以再给我一次机会吗？"
        binding.actionText.text = "使用后恢复原有关系和权益，72小时内需选择回应"

        // Null benefits clear the grid instead of leaving items from an earlier bind.
        benefitAdapter.setItems(cardMsg?.benefits ?: emptyList())

        // A missing status counts as 0, the open state that still takes a response.
        val status = cardMsg?.status ?: 0
        // Only expire_at is passed, so the remaining time comes from it or falls back to 48 hours.
        val remainMs = resolveRemain(null, cardMsg?.expire_at)
        remainingMs = remainMs
        // 未处理但已无剩余时间时按已失效展示
        val isExpired = status == 3 || remainMs <= 0
        // Only an open card is relabelled as expired; for example, status 0 with remainMs 0
        // displays as 3, while status 1 or 2 keeps its own label.
        val displayStatus = if (isExpired && status == 0) 3 else status

        updateStatus(displayStatus)
        // The timer runs only for open cards; any other status just prints a zero time.
        startCountdown(if (status == 0) remainingMs else 0L)

        // A missing apply id is reported as 0.
        val applyId = cardMsg?.apply_id?.toLong() ?: 0L
        binding.secondText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Status is the value captured at bind time, but remainingMs is read live, so an
                // open card whose timer has run out shows the toast instead of calling the
                // listener.
                if (!canApply(status, remainingMs)) return
                actionListener?.onAccept(msgBean, applyId)
            }
        })
        binding.firstText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!canApply(status, remainingMs)) return
                actionListener?.onDecline(msgBean, applyId)
            }
        })
    }

    fun setContentLongClickListener(listener: View.OnLongClickListener?) {
        binding?.contentLayout?.setOnLongClickListener(listener)
    }

    fun setActionListener(listener: ActionListener?) {
        this.actionListener = listener
    }

    /**
     * Statuses 1 to 3 hide the button layout and show a fixed label for agreed, declined or
     * expired; any other value, including 0, shows the buttons and hides the label.
     */
    fun updateStatus(status: Int) {
        val binding = binding ?: return
        when (status) {
            1 -> {
                binding.layout.visibility = View.GONE
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.text = "已同意"
            }
            2 -> {
                binding.layout.visibility = View.GONE
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.text = "已拒绝"
            }
            3 -> {
                binding.layout.visibility = View.GONE
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.text = "已失效"
            }
            else -> {
                binding.layout.visibility = View.VISIBLE
                binding.statusText.visibility = View.GONE
            }
        }
    }

    private fun startCountdown(durationMs: Long) {
        // Cancelling first stops a recycled holder from running two timers that both write
        // nameText and remainingMs.
        countDownTimer?.cancel()
        if (durationMs <= 0) {
            binding?.nameText?.text = buildRemainText("00:00:00")
            return
        }
        val timer = object : CountDownTimer(durationMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMs = millisUntilFinished
                binding?.nameText?.text = buildRemainText(formatCountdown(millisUntilFinished))
            }

            // Marks the card expired on screen without changing the bound status; canApply still
            // rejects clicks because remainingMs is now 0.
            override fun onFinish() {
                remainingMs = 0
                binding?.nameText?.text = buildRemainText("00:00:00")
                updateStatus(3)
            }
        }
        timer.start()
        countDownTimer = timer
    }

    private fun formatCountdown(ms: Long): String {
        // Negative input is clamped to zero. Example: 90,061,000 ms is 90,061 s, which gives 25
        // hours, 1 minute and 1 second, or "25:01:01". Hours are not capped at 24.
        val totalSeconds = (ms / 1000).coerceAtLeast(0)
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * A positive explicit duration wins. Failing that, a positive expiry timestamp becomes the
     * time left from now, clamped at zero. With neither, the result is 48 hours.
     */
    private fun resolveRemain(expireMs: Long?, expireAtSec: Long?): Long {
        return when {
            expireMs != null && expireMs > 0 -> expireMs
            // Values below 100,000,000,000 are treated as seconds and multiplied by 1000, larger
            // ones as milliseconds; for example, 2,000,000 becomes 2,000,000,000 ms before the
            // current time is subtracted.
            expireAtSec != null && expireAtSec > 0 -> {
                // 秒级时间戳转为毫秒
                val ts = if (expireAtSec < 100_000_000_000L) expireAtSec * 1000 else expireAtSec
                (ts - System.currentTimeMillis()).coerceAtLeast(0)
            }
            else -> 48 * 3600 * 1000L
        }
    }

    private fun buildRemainText(time: String): SpannableString {
        val prefix = "剩余时间："
        val full = "$prefix$time"
        val spannable = SpannableString(full)
        // The label and the time get different colors, split at the prefix length.
        spannable.setSpan(ForegroundColorSpan(0xFF666666.toInt()), 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(0xFFAE48FF.toInt()), prefix.length, full.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * A card that is not open is refused silently; an open card with no time left shows a toast.
     */
    private fun canApply(status: Int, remain: Long): Boolean {
        if (status != 0) return false
        if (remain <= 0) {
            ToastUtils.showText("已超过48h有效期")
            return false
        }
        return true
    }

    /**
     * Both calls receive the bound message, which may be null, and the apply id taken at bind
     * time.
     */
    interface ActionListener {
        fun onAccept(msgBean: MsgBeanImpl?, applyId: Long)
        fun onDecline(msgBean: MsgBeanImpl?, applyId: Long)
    }

    private class BenefitAdapter : RecyclerView.Adapter<BenefitAdapter.VH>() {
        private val items = mutableListOf<CpWinBackBenefitItem>()

        /**
         * Replaces the whole list and redraws every cell.
         */
        fun setItems(list: List<CpWinBackBenefitItem>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.msg_item_cp_recover_benefit, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val iconView: ImageView = itemView.findViewById(R.id.iv_benefit_icon)
            private val descText: TextView = itemView.findViewById(R.id.tv_benefit_desc)
            fun bind(item: CpWinBackBenefitItem) {
                // A usable remote icon URL wins; otherwise a local drawable is chosen from the
                // description text.
                if (!item.icon.isNullish()) {
                    ImageLoader.loadUrl(iconView, item.icon)
                } else {
                    iconView.setImageResource(iconResFor(item.desc))
                }
                // The description is parsed as legacy-mode HTML, with null becoming empty text.
                descText.text = HtmlCompat.fromHtml(item.desc ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    companion object {
        /**
         * Keywords are checked in the order written and the first match wins, so a description
         * holding both the first and the fifth keyword gets the first icon. Null or no match gives
         * the default icon.
         */
        fun iconResFor(desc: String?): Int {
            return when {
                desc == null -> R.drawable.benefit_icon_default
                desc.contains("水晶") -> R.drawable.benefit_icon_crystal
                desc.contains("小窝") || desc.contains("小屋") -> R.drawable.benefit_icon_nest
                desc.contains("成就") -> R.drawable.benefit_icon_achievement
                desc.contains("猫") -> R.drawable.benefit_icon_cat
                desc.contains("打卡") -> R.drawable.benefit_icon_check_in
                else -> R.drawable.benefit_icon_default
            }
        }
    }
}
