/*
 * Supplies item views, fall paths and animations for a falling-items view, one holder per data
 * position. Binding sets each image and a start delay staggered by position; createAnimation
 * builds a diagonal path from above the parent to its bottom, stores it on the holder's item, and
 * wraps it in a linear PathAnimation with random tilt and duration. Each setter recomputes
 * columnCount, which spaces those delays.
 */
package com.cydanix.dranolor.dranolor_api.view.peldetia.fallingview

import android.content.Context
import android.graphics.Path
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.view.peldetia.fallingview.FallingView.FallingViewHolder
import app.util7.ScreenUtils
import app.log6.LogFacade
import app.peldetia.PeldeTiaItem
import app.peldetia.PathAnimation
import java.util.Random

class PeldeTiaFallingAdapter(private val context: Context) : FallingView.FallingViewAdapter<PeldeTiaItem>(context) {

    private val tag = "MyFallingAdapter"
    private val random = Random()
    private var fallDuration = 3000L
    private var columnCount = 20
    private var spawnInterval: Long = 20000L
    val columns = ArrayList<PathSegment>();

    fun createFallPath(parent: ViewGroup, position: Int, child: View): Path {
        val path = Path()
        // Specs of 0 mean UNSPECIFIED, so the measured size is valid even before layout.
        child.measure(0, 0)
        var fallWidth = parent.width - child.measuredWidth
        var fallHeight = parent.height
        // A parent not yet laid out reports 0, so the screen size is used instead.
        if (fallWidth <= 0) {
            fallWidth = ScreenUtils.getScreenWidth(context) - child.measuredWidth
        }
        if (fallHeight <= 0) {
            fallHeight = ScreenUtils.getScreenHeight(context)
        }
        val width = fallWidth / 3f
        // The pool holds three horizontal thirds; each call removes one at random, so three calls
        // in a row draw each third once before the pool is refilled.
        if (columns.isEmpty()) {
            columns.add(PathSegment(child.measuredWidth / 2f, width))
            columns.add(PathSegment(width, width * 2))
            columns.add(PathSegment(width * 2, parent.width - child.measuredWidth / 2f))
        }
        val startX = if (columns.size == 1) {
            columns.get(0)
        } else {
            columns.get(random.nextInt(columns.size))
        }
        columns.remove(startX);

        LogFacade.info(tag, "width:${fallWidth},parent.width=${parent.width},view.measuredWidth=${child.measuredWidth}")
        // Example: fallWidth 900 gives startX2 from 0 to 1798, and endX is 900 less, so each item
        // drifts left by fallWidth while falling.
        val startX2 = random.nextInt(fallWidth) * 2f

        val endX = startX2 - fallWidth
        path.moveTo(startX2, -child.measuredHeight.toFloat()) // 初始位置在屏幕上方
        path.lineTo(endX, fallHeight.toFloat())
        return path
    }

    override fun createAnimation(parent: ViewGroup, holder: FallingViewHolder): Animation {
        val path = createFallPath(parent, holder.position, holder.view)
        holder.item.path = path
        val endRotation = if (random.nextInt(2) == 0) {
            30 * random.nextFloat()
        } else {
            -30 * random.nextFloat()
        }
        val animation = PathAnimation(path, endRotation, holder.view)
        animation.interpolator = LinearInterpolator()
        val nextInt = random.nextInt(4);
        // nextInt(4) yields 0 to 3, so times is 0.6 to 0.9; with the default 3000 ms the fall
        // lasts 1800 to 2700 ms.
        val times = nextInt * 0.1 + 0.6
        animation.duration = (fallDuration * times).toLong()
        return animation
    }

    override fun onBindViewHolder(parent: ViewGroup, holder: FallingViewHolder) {
        // When data is null the item is null and the default image is used.
        val item = data?.get(holder.position)
        val view = holder.view as ImageView
        view.setImageResource(item?.imgRes ?: ResourceIds.defaultItemImage)
        // Long integer division: with 3000 ms and 20 columns each position waits 150 ms more, so
        // position 4 starts at 600 ms.
        holder.item.startDelay = holder.position * (fallDuration / columnCount)

        holder.view.setOnClickListener { view ->
            this@PeldeTiaFallingAdapter.onItemClick(holder, item, view)
        }
    }

    private fun onItemClick(holder: FallingViewHolder, item: PeldeTiaItem?, view: View) {
        val position = holder.position
        Log.i(tag, "点击 position = ${position}, name = ${item?.name}")
        listener?.onItemClick(item, holder)
    }


    override fun createItemView(): View {
        val image = ImageView(context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        image.layoutParams = layoutParams
        return image
    }

    fun setSpawnInterval(spawnInterval: Long) {
        this.spawnInterval = spawnInterval
        updateColumnCount()
    }

    fun setFallDuration(fallDuration: Long) {
        this.fallDuration = fallDuration
        updateColumnCount()
    }

    fun setData(data: List<PeldeTiaItem>) {
        updateData(data)
        updateColumnCount()
    }

    fun updateColumnCount() {
        val dataSize = data?.size ?: 0
        // Integer division: 20000 / 3000 gives 6, so 40 items yield columnCount 40 / 6 = 6; if
        // spawnInterval is below fallDuration the ratio is 0 and the old count is kept.
        val maxMominiInterval = (spawnInterval / fallDuration).toInt()
        if (dataSize == 0 || maxMominiInterval == 0) {
            return
        }
        // At least one column, so the start delay in onBindViewHolder never divides by zero
        columnCount = (dataSize / maxMominiInterval).coerceAtLeast(1)
    }


    interface OnItemClickListener {
        fun onItemClick(item: PeldeTiaItem?, holder: FallingViewHolder)
    }

    var listener: OnItemClickListener? = null


    class PathSegment(val start: Float, val end: Float)
}
