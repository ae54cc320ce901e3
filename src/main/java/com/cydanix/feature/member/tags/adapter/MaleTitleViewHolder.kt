/*
 * Title row holder for MaleUserTagsAdapter; on bind, titleView gets the group's name and title
 * color, and it stays null if the layout lacks the id.
 */
package com.cydanix.feature.member.tags.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.ViewIds

class MaleTitleViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    var titleView: TextView? = itemView.findViewById(ViewIds.textView7)
}
