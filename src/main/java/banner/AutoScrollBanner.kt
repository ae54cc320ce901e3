/*
 * Advances a ViewPager2 by one page every intervalMillis on the main thread, until stop is called.
 */
package banner

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.quararo.game.game_redpackage.util.ViewPager2SlowScroller

class AutoScrollBanner(
      private val viewPager: ViewPager2,
      private val intervalMillis: Long) /** 轮播间隔时间 */{
    
    private val handler = Handler(Looper.getMainLooper())
    private val slowScroller = ViewPager2SlowScroller(viewPager, 400)

    /**
     * With 3 items and current item 2, next is 0, so the task jumps back with setCurrentItem,
     * while other steps go through the slow scroller. A missing adapter or fewer than two items
     * returns before rescheduling, which ends the loop.
     */
    private val scrollTask = object : Runnable {
        override fun run() {
            val adapter = viewPager.adapter ?: return
            val itemCount = adapter.itemCount
            if (itemCount <= 1) return

            val nextItem = (viewPager.currentItem + 1) % itemCount
            if (nextItem == 0) {
                // 回到第一页时切换
                viewPager.setCurrentItem(nextItem, true)
            } else {
                slowScroller.smoothScrollToItem(nextItem)
            }

            // 继续下一次自动切换
            handler.postDelayed(this, intervalMillis)
        }
    }

    fun start() {
        // Removing any pending task before posting keeps a second start call from running two
        // loops at once.
        handler.removeCallbacks(scrollTask)
        handler.postDelayed(scrollTask, intervalMillis)
    }

    fun stop() {
        handler.removeCallbacks(scrollTask)
    }
    
}
