/*
 * Shows a member's guard ranking as one of three states chosen by bindData: not ranked (only a tip
 * text), ranked but below the threshold (a partial progress bar with a value label placed over the
 * fill point), or at or above the threshold (a full bar). Child views are shown or hidden on every
 * call, so each state fully replaces whatever an earlier bind displayed. getGuardStr shortens the
 * guard counts shown in these labels to "k" and "w" forms.
 */
package com.daltavia.business.gift.view.panel.memberpanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.cydanix.core.common.data.member.Member
import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.business.gift.view.panel.databinding.GiftGuardLevelViewBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

class GiftGuardLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var binding: GiftGuardLevelViewBinding? =
        GiftGuardLevelViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var member: Member? = null

    /**
     * Negative values are clamped to 0. At 10000 and above the value is shifted four decimal
     * places and given a "w" suffix, so 12345 becomes "1.2w". From 1000 to 9999 it is shifted
     * three places and given a "k" suffix, so 1999 becomes "1.9k". Below 1000 the value is printed
     * as is. The number format follows the default locale.
     */
    private fun getGuardStr(value: Long): String {
        var guarded = value
        if (guarded < 0) guarded = 0
        return if (guarded >= 10000) {
            val nf = NumberFormat.getNumberInstance()
            nf.maximumFractionDigits = 1
            // DOWN truncates instead of rounding, so 19999 shows as "1.9w" rather than "2w".
            nf.roundingMode = RoundingMode.DOWN
            "${nf.format(BigDecimal.valueOf(guarded, 4))}w"
        } else if (guarded >= 1000) {
            val nf = NumberFormat.getNumberInstance()
            nf.maximumFractionDigits = 1
            nf.roundingMode = RoundingMode.DOWN
            "${nf.format(BigDecimal.valueOf(guarded, 3))}k"
        } else {
            guarded.toString()
        }

    }

    @SuppressLint("SetTextI18n")
    fun bindData(rank: Int, guard: Long, maxGuard: Long) {
        // The threshold is raised to at least 999, so the progress division below never divides by
        // zero. For example, a maxGuard of 0 becomes 999.
        var mMaxGuard = maxGuard
        if (mMaxGuard <= 999) {
            mMaxGuard = 999
        }


        binding?.apply {
            when {
                //当前未上墙
                rank <= 0 -> {
                    makeVisible(this@GiftGuardLevelView)
                    gone(levelText)
                    gone(nameText)
                    gone(progressBar)
                    gone(countText)
                    gone(valueText)
                    gone(descText)
                    makeVisible(tipText)
                    tipText.text = "当前未上墙，还差99守护值即可上榜"

                }

                //上墙但进度达不到上一级
                guard < mMaxGuard -> {


                    // This state is reached when the member is ranked but guard is still below the
                    // threshold.
                    makeVisible(this@GiftGuardLevelView)
                    gone(tipText)
                    //当前排名
                    levelText.text = "当前排名：$rank"
                    makeVisible(levelText)
                    //距下一级还要多少
                    nameText.text = "还差${getGuardStr(mMaxGuard - guard)}守护值即可守护TA"
                    makeVisible(nameText)
                    //进度条
                    val progress: Float = guard.toFloat() / mMaxGuard
                    progressBar.max = 100
                    // For example, a guard of 500 against 999 gives 0.5005, which becomes 50.
                    // Results under 3, including those from a negative guard, are raised to 3 so
                    // the bar's fill stays visible.
                    val progressi = (100 * progress).toInt().let {
                        if (it < 3) 3 else it
                    }
                    progressBar.progress = progressi
                    makeVisible(progressBar)
                    //进度条上的数字
                    countText.text = "0"
                    makeVisible(countText)
                    valueText.text = "${getGuardStr(guard)}"
                    makeVisible(valueText)
                    descText.text = getGuardStr(mMaxGuard)
                    makeVisible(descText)

                    // These widths come from the last measure pass; on a bind before the first
                    // layout they are 0, and they do not yet reflect the texts set just above.
                    val countW: Int = countText.width
                    val valueW: Int = valueText.width
                    val progressW: Int = progressBar.width
                    val descW: Int = descText.width
                    // Centres valueText on the fill point, offset by the countText width to its
                    // left. For example, a 600 px bar at 0.5 with valueW 40 and countW 20 gives
                    // 300 − 20 − 20 = 260.
                    val left1: Double = progressW * progress - 0.5 * valueW - countW
                    // This is the largest margin that keeps valueText clear of descText, with a 3
                    // dp gap.
                    val tipW: Int = progressW - countW - valueW - descW - dpToPxInt(3)
                    val params = valueText.layoutParams as? ViewGroup.MarginLayoutParams
                    val leftInt = left1.toInt()

                    // The margin is clamped: values of 0 or below become 3 dp, values above tipW
                    // become tipW, and anything in between is used unchanged.
                    params?.leftMargin = if (leftInt <= 0) {
                        dpToPxInt(3)
                    } else if (leftInt in 0..tipW) {
                        leftInt
                    } else {
                        tipW
                    }
                    valueText.layoutParams = params
                }

                //上墙且可升下一级
                else -> {

                    // Here guard has reached the threshold: the bar is full, the value label is
                    // hidden, and descText shows the member's own guard instead of the threshold.
                    makeVisible(this@GiftGuardLevelView)
                    gone(tipText)
                    //当前排名
                    levelText.text = "当前排名：$rank"
                    makeVisible(levelText)
                    //距下一级还要多少
                    nameText.text = ""
                    makeVisible(nameText)
                    //进度条
                    progressBar.max = 100
                    progressBar.progress = 100
                    makeVisible(progressBar)
                    //进度条上的数字
                    countText.text = "0"
                    makeVisible(countText)
                    gone(valueText)
                    descText.text = getGuardStr(guard)
                    makeVisible(descText)

                }
            }
        }

    }
}
