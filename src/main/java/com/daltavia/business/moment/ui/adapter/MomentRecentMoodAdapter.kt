/*
 * Draws a recent-mood card: the icon and colored text of the most frequent mood, the count of
 * recorded moods, and a grid with one colored cell per mood. The most frequent mood is the
 * label_ids entry whose label_id equals most_mood_id. A cell without its own color takes the color
 * of the label_ids entry with the same label_id. Lists shorter than seven are padded with grey
 * cells, and lists over fifteen wrap at fifteen cells per row.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.image2.ImageLoader
import app.recycler.base.RecyclerItem
import app.util7.ScreenUtils
import com.cydanix.dpToPx
import com.google.android.flexbox.FlexboxLayout
import com.daltavia.business.moment.bean.MomentRecentMoodWrapper
import com.daltavia.feature.moment.common.bean.MoodBean

/**
 * 最近心情卡片
 */
class MomentRecentMoodAdapter(data: MomentRecentMoodWrapper) : RecyclerItem<MomentRecentMoodWrapper, RecyclerView.ViewHolder>(data) {

    val wrapper = data

    override fun getItemViewType(): Int = R.layout.moment_recent_mood_item

    override fun onBindView(holder: RecyclerView.ViewHolder, i: Int) {

        val mood = wrapper.label_ids?.firstOrNull { it.label_id == wrapper.most_mood_id }

        ImageLoader.loadUrl(holder.itemView.findViewById<ImageView>(R.id.moodIcon), mood?.label_icon)

        holder.itemView.findViewById<TextView>(R.id.moodRecordCount)?.let {
            it.text = "最近记录${wrapper.mood_list?.size}次心情："
        }

        holder.itemView.findViewById<TextView>(R.id.mostMoodText)?.let {
            it.text = wrapper.most_mood_text
            if (!mood?.color.isNullish()) {
                it.setTextColor(Color.parseColor(mood?.color))
            }
        }

        val flexboxLayout = holder.itemView.findViewById<FlexboxLayout>(R.id.moodGrid)
        // Recycled holders still hold the previous bind's cells, so the grid is emptied before new
        // cells are added.
        flexboxLayout?.removeAllViews()

        val context = holder.itemView.context

        // The gap is 10dp for up to seven moods and 5dp above that; the corner radius uses the
        // same seven cut-off.
        val margin = (if ((wrapper.mood_list?.size ?: 0) <= 7) 10 else 5).dpToPx()
        val viewList = ArrayList<MoodBean>().apply {
            wrapper.mood_list?.let {
                addAll(it)
            }
            // For example, 3 moods get 4 placeholder cells colored #EEEEEE, making 7; seven or
            // more moods get none.
            if ((wrapper.mood_list?.size ?: 0) < 7) {
                for (index in 1..7 - (wrapper.mood_list?.size ?: 0)) {
                    MoodBean().let {
                        it.color = "#EEEEEE"
                        add(it)
                    }
                }
            }
        }


        viewList.forEachIndexed { index, moodBean ->
            val view = View(context)

            var c = moodBean.color
            if (c == null) {
                c = wrapper.label_ids?.firstOrNull { it.label_id == moodBean.label_id }?.color
            }

            // A cell with no color from either source keeps no background.
            if (!c.isNullish()) {
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = (if (viewList.size <= 7) 8 else 4).dpToPx().toFloat()
                    setColor(Color.parseColor(c))
                    view.background = this
                }
            }

            // Up to fifteen moods share one row, splitting evenly the screen width minus the 16dp
            // and 12dp insets on each side and the gaps. On a 1080px screen at density 3 with 7
            // cells and 30px gaps, (1080 - 96 - 72 - 180) / 7 gives 104px, and the last cell has
            // no end gap.
            if ((wrapper.mood_list?.size ?: 0) <= 15) {
                val width = (ScreenUtils.getScreenWidth(context) - 16.dpToPx() * 2 - 12.dpToPx() * 2 - margin * (viewList.size - 1)) / viewList.size
                FlexboxLayout.LayoutParams(width, width).apply {
                    this.marginEnd = if (index == viewList.size - 1) 0 else margin
                    view.layoutParams = this
                }
            } else {
                // Above fifteen moods, cells use a fixed fifteen-per-row width. Every fifteenth
                // cell drops its end gap so the row fits, and a bottom gap separates rows.
                val sevenWidth = (ScreenUtils.getScreenWidth(context) - 16.dpToPx() * 2 - 12.dpToPx() * 2 - margin * 14) / 15
                FlexboxLayout.LayoutParams(sevenWidth, sevenWidth).apply {
                    this.marginEnd = if ((index + 1) % 15 == 0) 0 else margin
                    this.bottomMargin = margin
                    view.layoutParams = this
                }
            }
            flexboxLayout?.addView(view)
        }
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        super.onViewAttached(holder)
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        super.onViewDetached(holder)
    }
}
