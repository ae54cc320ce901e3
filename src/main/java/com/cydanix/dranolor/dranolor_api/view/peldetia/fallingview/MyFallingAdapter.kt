/*
 * Supplies FallingView with ImageView items. Each item gets a straight diagonal path from above
 * the top edge to the bottom, a linear PathAnimation with a random rotation ratio and duration,
 * and a start delay that staggers items by position. The delay depends on itemCount, which
 * updateItemCount recomputes from the data size and from totalDuration divided by duration. That
 * recomputation runs whenever the data, the duration or the total duration changes. A click on an
 * item is logged and then passed to the OnItemClickListener set through setListener.
 */
package com.cydanix.dranolor.dranolor_api.view.peldetia.fallingview

import app.peldetia.PeldeTiaItem
import app.peldetia.PathAnimation
import app.log6.LogUtil as DebugLog
import app.util7.ScreenUtils
import com.cydanix.dranolor.dranolor_api.R
import android.content.Context
import android.graphics.Path
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import java.util.Random

class MyFallingAdapter(private val context: Context) : FallingView.FallingViewAdapter<PeldeTiaItem>(context) {
    private val tag = "MyFallingAdapter"
    private val random = Random()
    /**
     * Base fall time in ms. Each animation takes 60–90% of this value, and it also sets the step
     * between start delays.
     */
    private var duration = 3000L
    private var itemCount = 20
    private var totalDuration = 20000L
    private var listener: OnItemClickListener? = null
    /**
     * Pool of horizontal thirds. It is refilled with three intervals when empty, and each
     * createPath call removes one.
     */
    private val animIntervals = arrayListOf<AnimInterval>()

    fun updateItemCount() {
        val dataCount = data?.size ?: 0
        // With the defaults this is 20000/3000 = 6. Then 30 data items give an itemCount of 5, and
        // fewer than 6 items give the minimum of 1.
        val itemTotal = (totalDuration / duration).toInt()
        if (dataCount != 0 && itemTotal != 0) {//相除，不能为0
            itemCount = (dataCount / itemTotal).coerceAtLeast(1)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: PeldeTiaItem?, holder: FallingView.FallingViewHolder?)
    }

    override fun createAnimation(parent: ViewGroup, holder: FallingView.FallingViewHolder): Animation {
        val path = createPath(parent, holder.position, holder.view)
        holder.item.path = path
        //比例，控制旋转角度
        val ratio = if (random.nextInt(2) == 0) {
            30 * random.nextFloat()
        } else {
            -30 * random.nextFloat()
        }
        val animation = PathAnimation(path, ratio, holder.view)
        animation.interpolator = LinearInterpolator()
        // 时间控制
        animation.duration = (duration * (0.6 + random.nextInt(4) * 0.1)).toLong() //运用一个随机数使得每个item掉落的时间长短不一
        return animation
    }

    override fun onBindViewHolder(parent: ViewGroup, holder: FallingView.FallingViewHolder) {
        val data = data?.get(holder.position)
        val imageView = holder.view as ImageView
        imageView.apply {
            // 绑定数据 imnageIcon
            setImageResource(data?.imgRes ?: R.drawable.public_live_packet_rain_redpacket_item)
        }

        // Items start in batches by position. With a duration of 3000 and an itemCount of 5 the
        // step is 600 ms, so position 7 starts after 4200 ms.
        holder.item.startDelay = holder.position * (duration / itemCount) //延迟动画的开始
        holder.view.setOnClickListener {
            Log.i(tag, "点击 position = ${holder.position}, name = ${data?.name}")
            listener?.onItemClick(data, holder)
        }
    }

    override fun createItemView(): View {
        val imageView = ImageView(context)
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageView.layoutParams = lp
        return imageView
    }

    class AnimInterval(val start: Float, val end: Float)
    fun createPath(parent: ViewGroup, position: Int, itemView: View): Path {
        val path = Path()
        /**
         * Measuring with UNSPECIFIED gives the image's natural size. That size is subtracted from
         * the width and used to start the item fully above the top edge.
         */
        itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        var drawWidth = 0
        var drawHeight = 0
        /**
         * Falls back to the screen width when the parent is not wider than the item, for example
         * when the parent's width is still 0.
         */
        if (parent.width - itemView.measuredWidth <= 0) {
            drawWidth = ScreenUtils.screenWidth(context) - itemView.measuredWidth
        } else {
            drawWidth = parent.width - itemView.measuredWidth
        }
        /**
         * A parent height of 0 or less is replaced by the screen height, so the path still reaches
         * the bottom.
         */
        drawHeight = if (parent.height <= 0) {
            ScreenUtils.screenHeight(context)
        } else {
            parent.height
        }
        val intervalWidth = drawWidth / 3f
        //三个区间
        if (animIntervals.isEmpty()) {
            // Together the intervals span from half an item width to the parent width less half an
            // item width.
            animIntervals.add(AnimInterval(itemView.measuredWidth.div(2f), intervalWidth))
            animIntervals.add(AnimInterval(intervalWidth, intervalWidth * 2))
            animIntervals.add(AnimInterval(intervalWidth * 2, parent.width - itemView.measuredWidth.div(2f)))
        }
        /**
         * Picks a random remaining interval and removes it, so three successive calls use each
         * third once before the pool refills.
         */
        var animInterval = if(animIntervals.size == 1){
            animIntervals[0]
        }
        else {
            animIntervals[random.nextInt(animIntervals.size)]
        }
        animIntervals.remove(animInterval)
        DebugLog.d(tag, "width:$drawWidth,parent.width=${parent.width},view.measuredWidth=${itemView.measuredWidth}")
        /**
         * Start x lies in [0, 2*drawWidth) and the end x is drawWidth further left. With a
         * drawWidth of 1000, an item starting at x 1500 reaches the bottom edge at x 500.
         */
        val randomX = random.nextInt(drawWidth) * 2
        path.moveTo(randomX.toFloat(), -itemView.measuredHeight.toFloat()) // float x, float y使用这个方法其实是设置了赛贝尔曲线对象的起始点
        path.lineTo(randomX - drawWidth.toFloat(), drawHeight.toFloat()) // 设置终点
        return path
    }

    fun setTotalDuration(totalDuration: Long) {
        this.totalDuration = totalDuration
        updateItemCount()
    }

    /**
     * 设置执行一次动画的时间
     */
    fun setDuration(duration: Long) {
        this.duration = duration
        updateItemCount()
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * itemCount is recomputed after the data is replaced because it depends on the data size.
     */
    fun setData(datas: List<PeldeTiaItem>) {
        updateData(datas)
        updateItemCount()
    }

}
