/*
 * Shows an endless, self-advancing carousel of ad images with a row of dot indicators in the
 * bottom end corner. When there is more than one item, the adapter reports Int.MAX_VALUE pages and
 * maps each position back with modulo. setData places the pager near the middle of that range and
 * starts a main-thread coroutine that moves forward one page each interval. Touches on the pager's
 * inner RecyclerView pause the loop and restart it on release. Detaching, a new setData call or a
 * pause cancels the single job in autoScrollJob.
 */
package com.cydanix.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.IconResIds
import app.image2.ImageLoader
import app.router.DeepLinkRouter
import com.cydanix.dpToPx
import com.cydanix.ads.bean.AdInfo
import com.cydanix.ads.databinding.ItemBannerPartyTopBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AutoScrollBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val viewPager = ViewPager2(context)
    private val indicatorLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }

    private var scrollInterval = 3000L
    private val infiniteRatio = Int.MAX_VALUE
    /**
     * The divisor that maps a page position to its dot. setData assigns it before the adapter is
     * attached.
     */
    private var realItemCount = 0
    /**
     * Holds at most one loop. Starting a loop cancels the previous one, so two loops never both
     * advance the pager.
     */
    private var autoScrollJob: Job? = null

    private var isUserInteracting = false // 是否正在滑动

    init {
        // 配置ViewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicators(position % realItemCount)
            }
        })

        // -1 is MATCH_PARENT, so the pager fills the frame. The indicators are added later and
        // draw on top of it.
        addView(viewPager, -1, -1)

        // 指示器（固定在底部）
        val indicatorParams = LayoutParams(
            -2, -2
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.END
            bottomMargin = dpToPx(8)
            marginEnd = dpToPx(12)
        }
        addView(indicatorLayout, indicatorParams)

        // 监听滑动状态
        viewPager.getChildAt(0)?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isUserInteracting = true
                    pauseAutoScroll()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isUserInteracting = false
                    resumeAutoScroll()
                }
            }
            // Returning false leaves the event unconsumed, so the pager still handles the swipe.
            false
        }
    }

    // 暂停自动滚动
    private fun pauseAutoScroll() {
        autoScrollJob?.cancel()
    }

    // 恢复自动滚动
    private fun resumeAutoScroll() {
        // After a pause the job is cancelled and no longer active, so releasing the touch starts a
        // new loop that waits a full interval before it moves.
        if (autoScrollJob == null || !autoScrollJob!!.isActive) {
            startAutoScroll()
        }
    }

    private fun setupIndicators(count: Int) {
        indicatorLayout.removeAllViews()
        for (i in 0 until count) {
            View(context).apply {
                setBackgroundResource(IconResIds.iconResId)
                layoutParams = LinearLayout.LayoutParams(dpToPx(6), dpToPx(6)).apply {
                    marginEnd = dpToPx(6)
                }
                // The first dot starts selected because the start position in setData maps to item
                // 0.
                isSelected = i == 0
                indicatorLayout.addView(this)
            }
        }
    }

    private fun updateIndicators(position: Int) {
        repeat(indicatorLayout.childCount) { index ->
            indicatorLayout.getChildAt(index).isSelected = index == position
        }
    }

    private fun startAutoScroll() {
        autoScrollJob?.cancel()
        // The scope is not tied to the view's lifecycle. The loop stops only when the job is
        // cancelled.
        autoScrollJob = CoroutineScope(Dispatchers.Main)
            .launch {
                while (isActive) {
                    delay(scrollInterval)
                    if (!isUserInteracting) {
                        // The next page is always the current page plus one. With Int.MAX_VALUE
                        // pages and a start in the middle, the pager does not reach the end during
                        // normal use.
                        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                    }
                }
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoScrollJob?.cancel() // 释放定时任务
    }

    fun setData(items: List<AdInfo>, scrollInterval: Long = 3000L) {
        realItemCount = items.count()
        this.scrollInterval = scrollInterval
        // The old loop and dots are cleared before the adapter is swapped. With zero or one item,
        // no dots are shown and no loop starts.
        autoScrollJob?.cancel()
        indicatorLayout.removeAllViews()
        viewPager.adapter = BannerAdapter(items)
        if (realItemCount > 1) {
            // 初始定位到中间位置（确保能无限滑动）
            val startPosition = infiniteRatio / 2 - (infiniteRatio / 2 % realItemCount)
            viewPager.setCurrentItem(startPosition, false)

            // 配置指示灯
            setupIndicators(realItemCount)
            startAutoScroll()
        }
    }

    inner class BannerAdapter(
        private val items: List<AdInfo>
    ) : RecyclerView.Adapter<BannerAdapter.VH>() {

        override fun getItemCount(): Int =
            if (items.size > 1) infiniteRatio else items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(
                ItemBannerPartyTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        override fun onBindViewHolder(holder: VH, position: Int) {
            // Page positions repeat over items. With 3 items, pages 5 and 8 both show item 2.
            val realPos = position % items.size
            val info = items[realPos]
            ImageLoader.loadUrlDefault(holder.binding.partyImage, info.picUrl)

            // A new listener is set on each bind, because holders are recycled across positions.
            holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    DeepLinkRouter.handleJumpPath(info.routePath)
                }

            })
        }

        inner class VH(
            val binding: ItemBannerPartyTopBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }
}
