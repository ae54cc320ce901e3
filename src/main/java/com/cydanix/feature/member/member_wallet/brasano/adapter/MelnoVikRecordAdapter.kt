/*
 * Shows a list of point records in a RecyclerView, one row per record. Callers fill the list with
 * replaceItems for a full reload or appendItems for a further page. Both change items first and
 * then notify the adapter, which binds each row by position through RecordVH. Row views are
 * inflated from one layout and recycled, so bind must set every field again.
 */
package com.cydanix.feature.member.member_wallet.brasano.adapter

import com.cydanix.feature.member.member_wallet.brasano.adapter.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.melnovik.model.MelnoVikRecord

class MelnoVikRecordAdapter : RecyclerView.Adapter<MelnoVikRecordAdapter.RecordVH>() {
    /**
     * Backing list read by onBindViewHolder and getItemCount; changing it without a matching
     * notify call leaves the RecyclerView out of step.
     */
    val items = mutableListOf<MelnoVikRecord>()

    fun replaceItems(newItems: List<MelnoVikRecord>) {
        items.clear()
        items += newItems
        notifyDataSetChanged()
    }

    fun appendItems(newItems: List<MelnoVikRecord>) {
        if (newItems.isEmpty()) return
        // The size is taken before adding so the range starts at the first new row: with 10 rows
        // and 5 new ones, rows 10 to 14 are announced.
        val start = items.size
        items += newItems
        notifyItemRangeInserted(start, newItems.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.melno_vik_record_item, parent, false)
        return RecordVH(view)
    }

    override fun onBindViewHolder(holder: RecordVH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class RecordVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView = itemView.findViewById<ImageView>(R.id.iconId)
        val titleView = itemView.findViewById<TextView>(R.id.titleId)
        val timeView = itemView.findViewById<TextView>(R.id.timeId)
        val detailView = itemView.findViewById<TextView>(R.id.detailId)
        val pointsView = itemView.findViewById<TextView>(R.id.pointsId)

        fun bind(record: MelnoVikRecord) {
            if (record.iconUrl.isNotEmpty()) {
                ImageLoader.loadUrlDefault(iconView, record.iconUrl)
            } else {
                // Clearing the image matters because the holder may be reused from a row that had
                // an icon.
                iconView.setImageDrawable(null)
            }
            titleView.text = record.title
            timeView.text = record.time
            detailView.text = record.desc
            // Only positive deltas get a plus sign; negatives already carry a minus from toString
            // and zero shows as 0, so 15 gives +15 and -3 gives -3.
            pointsView.text = if (record.pointsDelta > 0) "+${record.pointsDelta}" else record.pointsDelta.toString()
        }
    }
}
