/*
 * Shows a centered dialog with two avatars and names, a gold price, a card-cost line, a
 * three-column grid of benefit items and a live countdown, with cancel, confirm and close buttons.
 * newInstance copies its arguments into fields. onCreateView inflates the binding once, and
 * initView pushes those fields into the views, wires the buttons and starts the countdown.
 * onDestroyView cancels the timer and drops the binding. Confirm either hands control to the
 * caller's callback or sends a win-back request through ChatApi itself. updateBenefits and
 * updateRemainMs let a caller change the grid and the timer after the dialog exists.
 */
package com.cydanix.msg.msg_api.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.chat.ChatApi
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.MsgDialogCpRecoverBinding
import com.cydanix.msg.msg_common.msg.bean.CpWinBackBenefitItem
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.Crypto
import app.image2.ImageLoader
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.router.config.Router
import app.common3.ToastUtils
import app.common.util.isNullish

class CpRecoverDialog : BaseDialogFragment() {

    private var mTargetId: String? = null
    private var mLeftAvatar: String? = null
    private var mLeftName: String? = null
    private var mRightAvatar: String? = null
    private var mRightName: String? = null
    /**
     * Kept at zero or above by newInstance and updateRemainMs, and read by initView each time the
     * view is built, so a recreated view restarts the countdown from this stored value rather than
     * from where the old timer stopped.
     */
    private var mRemainMs: Long = DEFAULT_REMAIN_MS
    private var mPriceGold: Int = DEFAULT_PRICE_GOLD
    private var mCardCost: Int = DEFAULT_CARD_COST
    private var mBenefits: List<CpWinBackBenefitItem> = emptyList()
    private var mOnCancelClick: (() -> Unit)? = null
    private var mOnConfirmClick: (() -> Unit)? = null
    private var mOnCloseClick: (() -> Unit)? = null

    /**
     * Created with the fragment rather than the view, so updateBenefits can feed it before
     * onCreateView or after onDestroyView without a null check.
     */
    private val mBenefitAdapter = BenefitAdapter()
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Non-null only between onCreateView and onDestroyView; every view write goes through it with
     * safe calls for that reason.
     */
    private var mBinding: MsgDialogCpRecoverBinding? = null

    companion object {
        /**
         * 3 days, that is 3 × 24 × 3600 × 1000 = 259,200,000 ms.
         */
        private const val DEFAULT_REMAIN_MS = 3L * 24 * 3600 * 1000L
        private const val DEFAULT_PRICE_GOLD = 5200
        private const val DEFAULT_CARD_COST = 1
        private const val COUNTDOWN_VALUE_COLOR = -0x51B701
        private const val COUNTDOWN_PREFIX_COLOR = -0x99999A
        private const val CARD_COST_HIGHLIGHT_COLOR = -0x51B701

        /**
         * Only remainMs is clamped here (for example −5 becomes 0); priceGold and cardCost are
         * stored exactly as given and later shown verbatim.
         */
        fun newInstance(
            targetId: String? = null,
            leftAvatar: String? = null,
            leftName: String? = null,
            rightAvatar: String? = null,
            rightName: String? = null,
            remainMs: Long = DEFAULT_REMAIN_MS,
            priceGold: Int = DEFAULT_PRICE_GOLD,
            cardCost: Int = DEFAULT_CARD_COST,
            benefits: List<CpWinBackBenefitItem> = emptyList(),
            onCancelClick: (() -> Unit)? = null,
            onConfirmClick: (() -> Unit)? = null,
            onCloseClick: (() -> Unit)? = null,
        ): CpRecoverDialog {
            return CpRecoverDialog().apply {
                this.mTargetId = targetId
                this.mLeftAvatar = leftAvatar
                this.mLeftName = leftName
                this.mRightAvatar = rightAvatar
                this.mRightName = rightName
                this.mRemainMs = remainMs.coerceAtLeast(0)
                this.mPriceGold = priceGold
                this.mCardCost = cardCost
                this.mBenefits = benefits
                this.mOnCancelClick = onCancelClick
                this.mOnConfirmClick = onConfirmClick
                this.mOnCloseClick = onCloseClick
            }
        }

        /**
         * 按 desc 中的关键词选取本地权益图标，desc 为空或无匹配时用默认图。
         */
        fun iconResFor(desc: String?): Int {
            // A null desc returns the default at once; an empty desc matches no keyword in the
            // when below and also falls through to the default.
            val d = desc ?: return R.drawable.msg_ic_cp_benefit_default
            // 优先级：水晶 > 小窝/小屋 > 成就 > 猫 > 打卡 > 默认
            return when {
                // The match runs on the raw desc, which bind renders as HTML, so a keyword inside
                // markup still selects its icon.
                d.contains("水晶") -> R.drawable.msg_ic_cp_benefit_crystal
                d.contains("小窝") -> R.drawable.msg_ic_cp_benefit_house
                d.contains("小屋") -> R.drawable.msg_ic_cp_benefit_house
                d.contains("成就") -> R.drawable.msg_ic_cp_benefit_achievement
                d.contains("猫") -> R.drawable.msg_ic_cp_benefit_cat
                d.contains("打卡") -> R.drawable.msg_ic_cp_benefit_check_in
                else -> R.drawable.msg_ic_cp_benefit_default
            }
        }
    }

    private fun formatRemainTime(ms: Long): String {
        // Worked example: 90,061,000 ms gives 90,061 s, so hour 25, minute 1, second 1, printed as
        // 25:01:01. Sub-second remainders are dropped, so 2,999 ms shows 00:00:02.
        val totalSeconds = (ms / 1000).coerceAtLeast(0)
        val hour = totalSeconds / 3600
        val minute = (totalSeconds % 3600) / 60
        val second = totalSeconds % 60
        // Hours never roll over into days, so the default 259,200,000 ms shows as 72:00:00, and a
        // hour count above 99 simply widens the field.
        return String.format("%02d:%02d:%02d", hour, minute, second)
    }

    private fun buildCountdownText(timeStr: String): SpannableString {
        val prefix = "剩余挽回时间："
        val full = prefix + timeStr
        val span = SpannableString(full)
        // The first span covers the prefix characters [0, prefix.length); the second covers
        // everything after it, so the two colours meet exactly at the time string.
        span.setSpan(ForegroundColorSpan(COUNTDOWN_PREFIX_COLOR), 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(COUNTDOWN_VALUE_COLOR), prefix.length, full.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    private fun startCountDown(ms: Long) {
        // Cancelling first ensures only one timer writes the countdown text, even when
        // updateRemainMs and initView both start one.
        mCountDownTimer?.cancel()
        // Zero (the lowest value clamping allows) shows a frozen 00:00:00 and creates no timer.
        if (ms <= 0) {
            mBinding?.tvCountdown?.text = buildCountdownText("00:00:00")
            return
        }
        val timer = object : CountDownTimer(ms, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The safe calls keep a tick that arrives after onDestroyView from touching a
                // released view.
                mBinding?.tvCountdown?.text = buildCountdownText(formatRemainTime(millisUntilFinished))
            }

            override fun onFinish() {
                mBinding?.tvCountdown?.text = buildCountdownText("00:00:00")
            }
        }.start()
        // Stored so onDestroyView and the next startCountDown call can cancel this timer.
        mCountDownTimer = timer
    }

    private fun buildCardCostText(cardCost: Int): SpannableString {
        val costStr = cardCost.toString()
        val fullText = "挽回需要消耗${costStr}张CP挽回卡"
        val span = SpannableString(fullText)
        // Worked example: cardCost 12 gives "12", so the highlight spans from the prefix length 6
        // up to 8, colouring just the two digits.
        val startIdx = "挽回需要消耗".length
        span.setSpan(ForegroundColorSpan(CARD_COST_HIGHLIGHT_COLOR), startIdx, startIdx + costStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    private fun applyCpWinback() {
        val raw = mTargetId
        // A null or empty target id returns silently: no toast and no request.
        if (raw.isNullOrEmpty()) return
        // 纯数字 id 先按 MEMBER 加密后再调用接口；加密失败则不发请求。
        val encryptedTargetId = when {
            // An all-digit id is encrypted with the MEMBER key. Any exception becomes null, and
            // anything else is sent unchanged.
            raw.all { it.isDigit() } -> try {
                Crypto.encrypt(raw, Crypto.CipherKey.MEMBER)
            } catch (e: Exception) {
                null
            }
            else -> raw // 非纯数字，直接透传
        }
        // A failed encryption, or an empty encrypted result, stops here with a toast, and the
        // dialog stays open.
        if (encryptedTargetId.isNullOrEmpty()) {
            ToastUtils.showShortText("参数异常，请稍后重试")
            return
        }
        HttpLauncher
            .enqueueResponse(
                RetrofitProvider.instance
                    .getInstanceForClass(ChatApi::class.java)
                    .applyCpWinback(encryptedTargetId),
            ) {
                setOnSuccess { _, _ ->
                    ToastUtils.showShortText("挽回请求已发送")
                    // Only the success path and the 50101 error path close the dialog; other
                    // errors and transport failures leave it open so the user can press confirm
                    // again.
                    dismissAllowingStateLoss()
                }
                setOnError { _, error ->
                    if (error?.code == 50101) {
                        Router.buildRoute("/pay/buy_rose_dialog").navigate()
                        dismissAllowingStateLoss()
                    } else {
                        ToastUtils.showShortText(error?.error ?: "服务错误，请稍后重试")
                    }
                }
                setOnFailure { _, e ->
                    ToastUtils.showShortText(e?.message ?: "服务错误，请稍后重试")
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is reused while it is alive, and initView runs only after a fresh inflate,
        // so listeners and the timer are not set up twice for one view.
        if (mBinding == null) {
            mBinding = MsgDialogCpRecoverBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        // The timer is cancelled before the binding is cleared, so no tick lands between the two
        // steps.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        mBinding = null
        super.onDestroyView()
    }

    override fun onStart() {
        // Window gravity, size, dim and padding are set before super.onStart, and the null
        // background leaves only the layout's own background visible.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    private fun initView() {
        val binding = mBinding ?: return

        binding.rvBenefits.layoutManager = GridLayoutManager(context, 3)
        binding.rvBenefits.adapter = mBenefitAdapter
        mBenefitAdapter.setItems(mBenefits)

        ImageLoader.loadImage(binding.ivLeftAvatar, mLeftAvatar, circle = true)
        ImageLoader.loadImage(binding.ivRightAvatar, mRightAvatar, circle = true)
        binding.tvLeftName.text = mLeftName.orEmpty()
        binding.tvRightName.text = mRightName.orEmpty()

        binding.tvPriceGold.text = "${mPriceGold}金币"
        binding.tvCardCost.text = buildCardCostText(mCardCost)

        binding.btnCancel.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The dialog is dismissed before the caller's callback runs; close below follows
                // the same order.
                dismissAllowingStateLoss()
                mOnCancelClick?.invoke()
            }
        })
        // 外部传入确认回调时交给上层处理，否则弹窗内直接发起挽回请求
        binding.btnConfirm.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // When a confirm callback is supplied, this listener neither dismisses the dialog
                // nor sends the request; both are left to the caller.
                if (mOnConfirmClick != null) {
                    mOnConfirmClick?.invoke()
                } else {
                    applyCpWinback()
                }
            }
        })

        binding.ivClose.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                mOnCloseClick?.invoke()
            }
        })

        // Started last, once the binding is assigned, so the timer's first write has a view to
        // land on.
        startCountDown(mRemainMs)
    }

    class BenefitAdapter : RecyclerView.Adapter<BenefitAdapter.VH>() {
        private val items = mutableListOf<CpWinBackBenefitItem>()

        /**
         * Replaces the whole list and redraws every row; an empty list leaves the grid blank.
         */
        fun setItems(list: List<CpWinBackBenefitItem>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.msg_item_cp_recover_benefit, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val iconView: ImageView = itemView.findViewById(R.id.iv_benefit_icon)
            private val descView: TextView = itemView.findViewById(R.id.tv_benefit_desc)

            fun bind(item: CpWinBackBenefitItem) {
                // 有服务端 icon 时加载网络图，否则按 desc 取本地图（见 iconResFor）
                if (!item.icon.isNullish()) {
                    ImageLoader.loadImage(iconView, item.icon)
                } else {
                    iconView.setImageResource(iconResFor(item.desc))
                }
                // desc is parsed as legacy-mode HTML, so markup in it styles the text; null
                // becomes an empty string.
                descView.text = HtmlCompat.fromHtml(item.desc.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    /**
     * Updates both the field and the adapter: the field covers a view built later through
     * initView, and the adapter covers one already on screen.
     */
    fun updateBenefits(benefits: List<CpWinBackBenefitItem>) {
        mBenefits = benefits
        mBenefitAdapter.setItems(benefits)
    }

    /**
     * If called before the view exists, the timer it starts writes nothing, and initView later
     * cancels it and restarts from the new mRemainMs.
     */
    fun updateRemainMs(ms: Long) {
        mRemainMs = ms.coerceAtLeast(0)
        startCountDown(mRemainMs)
    }
}
