/*
 * Draws a count as a row of digit images led by a plus-sign image, in orange or pink. showNum
 * stores the colour, clears the row and clamps the number. It then adds one ImageView per
 * character of the number's decimal form. The private helpers read the stored type and number, so
 * they only give meaningful results during or after a showNum call.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.cydanix.dranolor.dranolor_api.R

class BaoJunImageNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read by getDrawableRes, so showNum must set it before any image is created.
     */
    private var type = TYPE_ORANGE
    private var realNum = 0

    init {
        orientation = HORIZONTAL
    }

    private fun createImageView(ch: String): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(getDrawableRes(ch))
        return imageView
    }

    @DrawableRes
    private fun getDrawableRes(series: String): Int {
        if (type == TYPE_ORANGE) {
            return when (series) {
                "0" -> R.drawable.baojun_number_orange_0
                "1" -> R.drawable.baojun_number_orange_1
                "2" -> R.drawable.baojun_number_orange_2
                "3" -> R.drawable.baojun_number_orange_3
                "4" -> R.drawable.baojun_number_orange_4
                "5" -> R.drawable.baojun_number_orange_5
                "6" -> R.drawable.baojun_number_orange_6
                "7" -> R.drawable.baojun_number_orange_7
                "8" -> R.drawable.baojun_number_orange_8
                "9" -> R.drawable.baojun_number_orange_9
                else -> R.drawable.baojun_number_orange_plus
            }
        } else {
            return when (series) {
                "0" -> R.drawable.baojun_number_pink_0
                "1" -> R.drawable.baojun_number_pink_1
                "2" -> R.drawable.baojun_number_pink_2
                "3" -> R.drawable.baojun_number_pink_3
                "4" -> R.drawable.baojun_number_pink_4
                "5" -> R.drawable.baojun_number_pink_5
                "6" -> R.drawable.baojun_number_pink_6
                "7" -> R.drawable.baojun_number_pink_7
                "8" -> R.drawable.baojun_number_pink_8
                "9" -> R.drawable.baojun_number_pink_9
                else -> R.drawable.baojun_number_pink_plus
            }
        }

    }

    /**
     * The index is 1-based: for realNum 305, digit 2 gives "0".
     */
    private fun getDigitNum(digit: Int): String {
        return realNum.toString().toCharArray()[digit - 1].toString()
    }

    private fun getMaxDigits(): Int {
        return realNum.toString().length
    }

    fun showNum(rNum: Int, type: Int = TYPE_ORANGE) {
        this.type = type
        this.removeAllViews()
        addView(createImageView("+"))
        // Only the upper bound is clamped: 123456789 shows as a plus and eight 9s, while -5
        // becomes "-5", whose "-" is also drawn as a plus.
        realNum = if (rNum > SUPPORT_MAX_NUM) SUPPORT_MAX_NUM else rNum
        val maxDigits = getMaxDigits()
        for (i in 1..maxDigits) {
            addView(createImageView(getDigitNum(i)))
        }
        gravity = Gravity.BOTTOM
    }

    companion object {
        const val TYPE_ORANGE = 0
        const val TYPE_PINK = 1
        const val SUPPORT_MAX_NUM = 99999999//最大支持展示8位数
    }
}
