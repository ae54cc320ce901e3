/*
 * Shows a chat card that offers a win-back for a coin cost. bindMsg reads the card message, fills
 * in the cost and a three-column grid of benefits, turns the expiry into remaining time, and
 * starts a one-second countdown. On each tick the countdown timer writes the shared
 * remainingMillis and the time label, and it disables the card when it ends. A tap reaches the
 * listener only while recoverEnabled is true; setRecoverEnabled keeps that flag in step with the
 * button's look. refreshCard and reset disable the card from outside, and reset also stops the
 * timer.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.image2.ImageLoader
import app.log6.LogFacade
import res.ViewIds as Ids
import res.LayoutIds as Layouts
import com.cydanix.msg.msg_api.databinding.MsgItemHolderCpRecoverCardBinding
import com.cydanix.msg.msg_common.msg.bean.CpWinBackBenefitItem
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener

class CpRecoverCardViewHolder(view: View) : BaseMsgViewHolder(view) {

    /**
     * Created once per holder and reused on every bind; submit replaces its whole list.
     */
    private val benefitAdapter = BenefitAdapter()

    private var binding: MsgItemHolderCpRecoverCardBinding? = null
    private var recoverListener: OnRecoverClickListener? = null

    init {
        binding = MsgItemHolderCpRecoverCardBinding.bind(view)
        binding?.recyclerView?.layoutManager = GridLayoutManager(view.context, 3)
        binding?.recyclerView?.adapter = benefitAdapter
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * Read at tap time and passed to the listener, so it must track the live countdown. Ticks,
     * finish, bind and reset all overwrite it.
     */
    private var remainingMillis: Long = DEFAULT_COUNTDOWN_MS
    /**
     * Written only through setRecoverEnabled; the click listener checks it on each tap.
     */
    private var recoverEnabled: Boolean = true
    fun bindMsg(msg: MsgBeanImpl?) {
        val cpRecoverCardMsg = msg?.cpWinBackCardMsg
        val b = binding ?: return

        // A missing message or cost falls back to 5200 coins, shown with a fixed text suffix.
        val coin = cpRecoverCardMsg?.cost_coin ?: 5200L
        b.countText.text = "$coin"+"金币"
        val benefits = cpRecoverCardMsg?.benefits
        benefitAdapter.submit(benefits ?: emptyList())
        // startCountDown runs before setRecoverEnabled, so the status check below sets the final
        // enabled state. An already expired card stays disabled because remainingMillis is 0.
        remainingMillis = expireToRemainingMillis(cpRecoverCardMsg?.expire_at)
        startCountDown(remainingMillis)
        val status = cpRecoverCardMsg?.status ?: 0
        setRecoverEnabled(status == 0 && remainingMillis > 0L)

        // The listener is set again on each bind and checks the flag at tap time, so a card that
        // expires after binding stops sending taps.
        b.frame.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!recoverEnabled) return
                recoverListener?.onRecoverClick(msg, remainingMillis)
            }
        })
    }

    fun setOnRecoverClickListener(listener: OnRecoverClickListener) {
        recoverListener = listener
    }

    fun setLongClickListener(listener: View.OnLongClickListener) {
        binding?.layout?.setOnLongClickListener(listener)
    }

    /**
     * The split point is the prefix length, so the prefix and time parts each get their own colour
     * span.
     */
    private fun countdownText(time: String): SpannableString {
        val prefix = "剩余时间："
        val fullText = "$prefix$time"
        val spannableString = SpannableString(fullText)
        val prefixColor = ForegroundColorSpan(0xFF666666.toInt())
        val timeColor = ForegroundColorSpan(0xFFAE48FF.toInt())
        spannableString.setSpan(prefixColor, 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(timeColor, prefix.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun formatCountdown(ms: Long): String {
        // Negative input clamps to 0, and hours are not wrapped at 24. For example, 3,725,999 ms
        // gives 3725 s, which formats as 01:02:05, and the 3-day default shows 72:00:00.
        val seconds = (ms / 1000).coerceAtLeast(0L)
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60
        return String.format("%02d:%02d:%02d", h, m, s)
    }

    private fun startCountDown(millis: Long) {
        // Cancelling first means a rebound holder never has two timers writing the same label.
        countDownTimer?.cancel()
        if (millis <= 0L) {
            binding?.timeText?.text = countdownText("00:00:00")
            setRecoverEnabled(false)
            return
        }
        // The label is not set here; the timer's ticks fill it in.
        countDownTimer = RecoverCountDown(millis, this).also { it.start() }
    }

    private fun expireToRemainingMillis(expireAt: Long?): Long {
        // A missing or non-positive expiry gives the 3-day default, not zero, so such cards start
        // out active.
        if (expireAt == null || expireAt <= 0L) return DEFAULT_COUNTDOWN_MS
        // Values below 1e11 are taken as seconds, larger ones as milliseconds
        val abs = if (expireAt < 100_000_000_000L) expireAt * 1000 else expireAt
        // For example, expireAt 5000 is read as seconds, giving 5,000,000 ms. That lies in the
        // past, so the result clamps to 0.
        return (abs - System.currentTimeMillis()).coerceAtLeast(0L)
    }
    private fun setRecoverEnabled(enabled: Boolean) {
        // The flag is stored before the binding check so taps are still gated when no binding
        // exists.
        recoverEnabled = enabled
        val b = binding ?: return
        b.frame.isEnabled = enabled
        b.frame.isClickable = enabled
        if (enabled) {
            b.spacer.setBackgroundResource(R.drawable.recover_button_bg)
            b.subtitleText.setTextColor(0xFFFFFFFF.toInt())
            b.countText.setTextColor(0xFFFFDD29.toInt())
        } else {
            b.spacer.setBackgroundResource(R.drawable.recover_button_bg_disabled)
            b.subtitleText.setTextColor(0xFFFFFFFF.toInt())
            b.countText.setTextColor(0xB3FFFFFF.toInt())
        }
    }

    /** The win-back request is sent: the card stops taking taps until a later bindMsg. */
    fun refreshCard() = setRecoverEnabled(false)

    /**
     * Puts the card into the expired state: the timer is stopped and discarded, the time is zero,
     * the label reads 00:00:00, and taps are off.
     */
    fun reset() {
        countDownTimer?.cancel()
        countDownTimer = null
        remainingMillis = 0L
        binding?.timeText?.text = countdownText("00:00:00")
        setRecoverEnabled(false)
    }

    /**
     * Holds the holder and writes its private state directly; it fires once per 1000 ms.
     */
    class RecoverCountDown(
        millisInFuture: Long,
        private val holder: CpRecoverCardViewHolder,
    ) : CountDownTimer(millisInFuture, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            holder.remainingMillis = millisUntilFinished
            holder.binding?.timeText?.text =
                holder.countdownText(holder.formatCountdown(millisUntilFinished))
        }
        override fun onFinish() {
            holder.remainingMillis = 0L
            holder.binding?.timeText?.text = holder.countdownText("00:00:00")
            holder.setRecoverEnabled(false)
        }
    }

    class BenefitAdapter : RecyclerView.Adapter<BenefitAdapter.VH>() {
        private val items = mutableListOf<CpWinBackBenefitItem>()

        fun submit(list: List<CpWinBackBenefitItem>) {
            LogFacade.info("testuser", "submit list = ${list.size}")
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val itemView = LayoutInflater.from(parent.context).inflate(Layouts.itemCpRecoverBenefit, parent, false)
            return VH(itemView)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(items[position])
        }

        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val iconView: ImageView = itemView.findViewById(Ids.benefitIcon)
            private val descText: TextView = itemView.findViewById(Ids.benefitDesc)

            fun bind(item: CpWinBackBenefitItem) {
                // A non-empty icon URL wins; otherwise a local drawable is picked by matching
                // keywords in desc.
                if (!item.icon.isNullish()) {
                    ImageLoader.loadUrl(iconView, item.icon)
                } else {
                    iconView.setImageResource(iconResOf(item.desc))
                }
                // A null desc renders as empty text; the text is parsed as HTML in legacy mode.
                descText.text = HtmlCompat.fromHtml(item.desc ?: "",HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    companion object {
        /**
         * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
         */
        private const val DEFAULT_COUNTDOWN_MS = (3L * 24 * 60 * 60 * 1000)

        @DrawableRes
        fun iconResOf(desc: String?): Int {
            val d = desc ?: return R.drawable.benefit_icon_default
            // The first matching keyword in this order decides the icon, and text with none of
            // them gets the default icon.
            return when {
                d.contains("水晶") -> R.drawable.benefit_icon_crystal
                d.contains("小窝") -> R.drawable.benefit_icon_nest
                d.contains("小屋") -> R.drawable.benefit_icon_nest
                d.contains("成就") -> R.drawable.benefit_icon_achievement
                d.contains("猫") -> R.drawable.benefit_icon_cat
                d.contains("打卡") -> R.drawable.benefit_icon_check_in
                else -> R.drawable.benefit_icon_default
            }
        }
    }

    /**
     * msg is the value given to bindMsg and may be null; remainingMillis is the countdown value at
     * the moment of the tap.
     */
    interface OnRecoverClickListener {
        fun onRecoverClick(msg: MsgBeanImpl?, remainingMillis: Long)
    }
}
