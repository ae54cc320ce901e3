/*
 * Page transformer that fades and shrinks each ViewPager2 page by its distance from the centre.
 * The centred page is at full size, a page one slot away is at half, and pages farther out are
 * hidden.
 */
package com.daltavia.business.moment.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class FriendStateTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> page.alpha = 0f
            position <= 0 -> { // [-1,0]
                // 根据动画位置达到放大缩小alpha不同效果
                val alpha = 0.5f + (position + 1) * 0.5f
                page.alpha = alpha
                page.scaleX = alpha
                page.scaleY = alpha
            }
            position <= 1 -> { // (0,1]
                // At position 0.5, this gives 0.75, mirroring the left side.
                page.alpha = 1 - position * 0.5f
                page.scaleX = 1 - position * 0.5f
                page.scaleY = 1 - position * 0.5f
            }
            else -> {
                page.alpha = 0f
            }
        }
    }
}
