/*
 * Runs a falling round. startFalling asks the adapter for one view, one binding and one animation
 * for each data item, adds each view, and starts its animation after that item's startDelay. The
 * holders of the running round are kept, so stopFalling can clear every animation and remove all
 * children. onStop fires only when a round was running. setAdapter and startFalling both stop the
 * current round first, and detaching from the window stops it too.
 */
package com.cydanix.dranolor.dranolor_api.view.peldetia.fallingview

import android.content.Context
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout

/**
 * 红包雨掉落容器：为适配器的每个数据项建一个子 View，按适配器给出的动画和延迟依次落下。
 */
class FallingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var adapter: FallingViewAdapter<*>? = null
    private var fallingListener: FallingStateListener? = null
    private val holders = ArrayList<FallingViewHolder>()
    /**
     * Set by startFalling and cleared by stopFalling, so onStop fires once per started round even
     * if stopFalling is called again.
     */
    private var isFalling = false

    fun setAdapter(adapter: FallingViewAdapter<*>?) {
        stopFalling()
        this.adapter = adapter
    }

    fun setOnFallingListener(listener: FallingStateListener?) {
        fallingListener = listener
    }

    /**
     * Starts a new round: the items of the previous one are removed first.
     */
    fun startFalling() {
        val currentAdapter = adapter ?: return
        stopFalling()
        isFalling = true
        // An adapter with null or empty data still starts a round. It adds no views, but onStart
        // fires, and onStop fires later.
        for (position in 0 until currentAdapter.fallingCount) {
            val itemView = currentAdapter.createItemView()
            addView(itemView)
            val holder = FallingViewHolder(position, itemView, FallingItem(itemView))
            // The adapter binds before createAnimation, so it can set the item's path and
            // startDelay. startDelay is read only after both calls.
            currentAdapter.onBindViewHolder(this, holder)
            val animation = currentAdapter.createAnimation(this, holder)
            animation.startOffset = holder.item.startDelay
            holders.add(holder)
            itemView.startAnimation(animation)
        }
        fallingListener?.onStart()
    }

    fun stopFalling() {
        holders.forEach { it.view.clearAnimation() }
        holders.clear()
        removeAllViews()
        if (isFalling) {
            isFalling = false
            fallingListener?.onStop()
        }
    }

    override fun onDetachedFromWindow() {
        stopFalling()
        super.onDetachedFromWindow()
    }

    /** One falling item: its view, the path it falls along and the delay before it starts. */
    class FallingItem(val view: View) {
        var path: Path? = null
        var startDelay: Long = 0L
    }

    class FallingViewHolder(val position: Int, val view: View, val item: FallingItem)

    interface FallingStateListener {
        fun onStart()
        fun onStop()
    }

    abstract class FallingViewAdapter<T>(context: Context) {
        var data: List<T>? = null
            private set

        val fallingCount: Int
            get() = data?.size ?: 0

        fun updateData(data: List<T>?) {
            this.data = data
        }

        abstract fun createItemView(): View

        abstract fun onBindViewHolder(parent: ViewGroup, holder: FallingViewHolder)

        abstract fun createAnimation(parent: ViewGroup, holder: FallingViewHolder): Animation
    }
}
