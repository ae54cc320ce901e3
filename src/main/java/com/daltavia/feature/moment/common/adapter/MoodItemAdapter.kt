/*
 * Shows a horizontal-style list of mood chips, each with an icon, a name and a colored background,
 * and reports a tapped mood to one callback. Binding reads the mood at the row's position from
 * moodList, which may be null or hold null entries. Every row uses the shared size and textColor.
 * The callback must be set through setOnMoodClickListener, and taps are ignored until it is.
 */
package com.daltavia.feature.moment.common.adapter

import com.daltavia.feature.moment.common.R

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.image2.ImageLoader
import com.cydanix.dpToPx
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.MoodBean

class MoodItemAdapter(
        var mContext: Context,
        var moodList: List<MoodBean?>?,
        var size: Int = dpToPx(52),
        var textColor: Int = Color.WHITE,
) : RecyclerView.Adapter<MoodItemAdapter.MoodItemViewHolder>() {

    private var clickListener: ((MoodBean?) -> Unit)? = null

    class MoodItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView? = itemView.findViewById(R.id.common_mood_icon)
        val background: View? = itemView.findViewById(R.id.common_mood_bg)
        val label: TextView? = itemView.findViewById(R.id.common_mood_label)
        /**
         * This is captured once per holder, so a recycled row that was painted with a mood color
         * can later get back a fresh copy of the layout's own drawable.
         */
        val defaultBackground = background?.background?.constantState
    }

    override fun onBindViewHolder(holder: MoodItemViewHolder, position: Int) {
        // getOrNull gives null for an index out of range or a null list. The row is then still
        // bound, with no icon, no text and the default background.
        val mood = moodList?.getOrNull(position)
        // This forces every row to the same width, 52 dp unless the constructor is given another
        // size, whatever the layout declares.
        holder.itemView.layoutParams.width = size
        ImageLoader.load(holder.icon, mood?.label_icon)
        holder.label?.text = mood?.label_name
        holder.label?.setTextColor(textColor)
        // With no color the background goes back to the layout's own.
        if (!mood?.color.isNullish()) {
            // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for anything it cannot parse.
            holder.background?.setBackgroundColor(Color.parseColor(mood?.color))
        } else {
            holder.background?.background = holder.defaultBackground?.newDrawable()
        }
        // A new listener is attached on each bind, so a tap reports the mood captured by the
        // latest bind, which may be null.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View) {
                clickListener?.invoke(mood)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoodItemViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.common_item_mood, parent, false)
        return MoodItemViewHolder(view)
    }

    fun setOnMoodClickListener(listener: ((MoodBean?) -> Unit)?) {
        clickListener = listener
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return moodList?.size ?: 0
    }
}
