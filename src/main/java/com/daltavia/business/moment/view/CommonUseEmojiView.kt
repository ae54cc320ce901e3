/*
 * Shows a horizontal strip of commonly used emoji taken from the moment config, spacing eight 26dp
 * emoji evenly across the screen width. Every constructor calls initData, which reads the list
 * once and, if it is null or empty, leaves the FrameLayout with no child. Otherwise the spacing is
 * computed first and the RecyclerView is built afterwards, because the inner Adapter reads both
 * mEmojiList and mAverageSpacing when it binds items. Clicks go to whatever OnItemClickListener is
 * set when the tap happens, so the listener can be attached after construction.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources3.LogHolder
import app.util7.ScreenUtils
import app.tracking3.MomentConfigLoader
import com.daltavia.core.uikit.emoji.view.UiKitEmojiconTextView

class CommonUseEmojiView : FrameLayout {
    private val TAG = "CommonUseEmojiView"
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Filled only once, by initView, and read by the Adapter for both count and content.
     */
    private val mEmojiList = ArrayList<String>()
    /**
     * Start margin in pixels between neighbouring emoji; it stays 0 when initData returns early.
     */
    private var mAverageSpacing = 0

    constructor(context: Context) : super(context) {
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initData()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initData()
    }

    /**
     * Emoji平均间距
     */
    private fun initAverageSpacing() {
        // Example at a density of 3 on a 1080px-wide screen: padding is 48px, each emoji is 78px
        // and the eight together take 624px. The remainder is 1080 - 96 - 624 = 360, and 360 / 7
        // gives 51px after integer division.
        val leftRightPadding = ScreenUtils.dp2px(16f)
        val emojiWidth = ScreenUtils.dp2px(26f)
        //8格
        val emojiTotalWidth = emojiWidth * 8
        val remainingSpacing =
            ScreenUtils.getScreenWidth(context) - (leftRightPadding * 2) - emojiTotalWidth
        // Seven gaps separate eight emoji, so the divisor is one less than the emoji count.
        mAverageSpacing = remainingSpacing / 7
    }

    private fun initData() {
        val emojiList = MomentConfigLoader.loadConfig()?.common_use_emoji
        LogHolder.logger.i(TAG, "initData:: emojiList -> $emojiList")
        // A missing config or an empty list leaves the view empty and skips the spacing
        // calculation.
        if (emojiList.isNullOrEmpty()) {
            return
        }

        // This must run before initView so the spacing is ready when the first items are bound.
        initAverageSpacing()
        initView(emojiList)
    }

    private fun initView(emojiList: ArrayList<String>) {
        mEmojiList.addAll(emojiList)
        val recyclerView = RecyclerView(context)
        val momentUseEmojiAdapter = Adapter()
        val layoutManage = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recyclerView.adapter = momentUseEmojiAdapter
        recyclerView.layoutManager = layoutManage
        momentUseEmojiAdapter.notifyDataSetChanged()
        recyclerView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(recyclerView)
    }

    /**
     * EmojiItem点击
     * @param onItemClickListener OnItemClickListener
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Each row is one emoji text view, built in code with no layout inflation.
     */
    inner class Adapter : RecyclerView.Adapter<Adapter.ItemViewHolder>() {
        override fun onBindViewHolder(
            holder: ItemViewHolder,
            position: Int
        ) {
            val content = mEmojiList[position]
            holder.emojiView.text = content
            val params = holder.emojiView.layoutParams as RecyclerView.LayoutParams
            // The first emoji sits flush at the start and every later one is offset by the
            // computed gap. This replaces the 18dp margin set in onCreateViewHolder.
            if (position == 0) {
                params.marginStart = 0
            } else {
                params.marginStart = mAverageSpacing
            }
            holder.emojiView.layoutParams = params
            // The position and content are captured at bind time. A null listener makes taps do
            // nothing.
            holder.emojiView.setOnClickListener {
                mOnItemClickListener?.onItemClick(position, content)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The start margin is always overwritten in onBindViewHolder, so only the bottom
                // margin lasts.
                marginStart = ScreenUtils.dp2px(18f)
                bottomMargin = ScreenUtils.dp2px(9f)
            }.let { params ->
                val uiKitEmojiTextView = UiKitEmojiconTextView(context)
                uiKitEmojiTextView.layoutParams = params
                // This 26dp size matches the emoji width used in initAverageSpacing, which keeps
                // the gaps even.
                uiKitEmojiTextView.setEmojiconSize(ScreenUtils.dp2px(26f))
                ItemViewHolder(uiKitEmojiTextView)
            }
        }

        override fun getItemCount(): Int {
            return mEmojiList.size
        }

        inner class ItemViewHolder(view: UiKitEmojiconTextView) : RecyclerView.ViewHolder(view) {
            val emojiView: UiKitEmojiconTextView

            init {
                emojiView = view
            }
        }
    }

    interface OnItemClickListener {
        /**
         * Emoji点击事件
         * @param position Int
         * @param content String
         */
        fun onItemClick(position: Int, content: String)
    }
}
