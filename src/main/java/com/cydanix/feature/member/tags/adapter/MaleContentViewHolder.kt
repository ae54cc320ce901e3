/*
 * Content row holder for MaleUserTagsAdapter, which attaches one group's tag adapter to
 * recyclerView on bind.
 */
package com.cydanix.feature.member.tags.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.ViewIds

class MaleContentViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    var recyclerView: RecyclerView? = itemView.findViewById(ViewIds.recyclerView)
}
