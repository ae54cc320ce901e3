/*
 * Shows a count as a horizontal row of images: a leading "x" image followed by one image per
 * decimal digit, capped at 9999. Each call to showNum rebuilds every child, sizes them, then plays
 * a short scale-up animation. showNum must set realNum before getMaxDigits and getDigitNum run,
 * because both read it.
 */
package com.daltavia.business.moment.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.daltavia.business.moment.R
import app.util7.dp2px

class EmojiCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the value after capping. showNum sets it, and the digit helpers read it.
     */
    private var realNum = 0

    init {
        orientation = HORIZONTAL
    }

    /**
     * Maps one character to its digit drawable. Any other string, such as the "x" passed for the
     * leading image, falls to the else drawable.
     */
    @DrawableRes
    private fun getDrawableRes(number: String) = when (number) {
        "0" -> R.drawable.business_ic_moment_emoji_count_0
        "1" -> R.drawable.business_ic_moment_emoji_count_1
        "2" -> R.drawable.business_ic_moment_emoji_count_2
        "3" -> R.drawable.business_ic_moment_emoji_count_3
        "4" -> R.drawable.business_ic_moment_emoji_count_4
        "5" -> R.drawable.business_ic_moment_emoji_count_5
        "6" -> R.drawable.business_ic_moment_emoji_count_6
        "7" -> R.drawable.business_ic_moment_emoji_count_7
        "8" -> R.drawable.business_ic_moment_emoji_count_8
        "9" -> R.drawable.business_ic_moment_emoji_count_9
        else -> R.drawable.business_ic_moment_emoji_count_x
    }

    private fun createImageView(number: String): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(getDrawableRes(number))
        return imageView
    }

    fun showNum(num: Int) {
        removeAllViews()
        // The "x" image is always child 0, so the digit images start at child index 1.
        addView(createImageView("x"))
        realNum = num
        // Example: showNum(12345) is capped to 9999, which gives the children x, 9, 9, 9, 9.
        if (realNum > SUPPORT_MAX_NUM) {
            realNum = SUPPORT_MAX_NUM
        }
        val count = getMaxDigits()
        for (i in 1..count) {
            addView(createImageView(getDigitNum(i)))
        }
        // The range 0..count covers the "x" image plus count digits, so all count+1 children
        // become 28×36 dp.
        for (i in 0..count) {
            val imageView = getChildAt(i)
            val params = imageView.layoutParams
            params.width = 28.dp2px()
            params.height = 36.dp2px()
            imageView.layoutParams = params
        }
        startAnim()
    }

    private fun startAnim() {
        // Scales the whole view from 80% to full size over 200 ms.
        val animatorX = ObjectAnimator.ofFloat(this, "scaleX", 0.8f, 1f)
        val animatorY = ObjectAnimator.ofFloat(this, "scaleY", 0.8f, 1f)
        val set = AnimatorSet()
        set.playTogether(animatorX, animatorY)
        set.duration = 200
        set.start()
    }

    /**
     * 获取要展示的最大数字的个数
     */
    private fun getMaxDigits() = realNum.toString().length

    /**
     * 获取每位的数字
     */
    private fun getDigitNum(index: Int): String {
        // The index is 1-based. For example, with realNum 407, index 2 returns '0'.
        val numArray = realNum.toString().toCharArray()
        return "${numArray[index - 1]}"
    }

    companion object {
        const val SUPPORT_MAX_NUM = 9999
    }

}
