/*
 * Holds the title TextView found by ViewIds.textView7 in a title row of a RecyclerView.
 */
package com.cydanix.feature.member.tags.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.ViewIds

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title = itemView.findViewById<TextView>(ViewIds.textView7)
}
