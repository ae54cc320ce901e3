/*
 * Renders a recycler list row that shows a text hint next to a grey-tinted icon and a grey-tinted
 * close button. Taps on the close button go to an optional OnCloseClickListener, which receives
 * the row's whole item view.
 */
package com.daltavia.business.moment.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.R
import app.recycler.base.RecyclerItem as BaseItemType

class DeleteCommentHintType(data: String, private val closeListener: OnCloseClickListener?) :
    BaseItemType<String, RecyclerView.ViewHolder>(data) {
    override fun getItemViewType(): Int = R.layout.moment_fragment_delete_comment_hint

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Null data shows as empty text rather than failing.
        holder.itemView.findViewById<TextView>(R.id.tv_delete_comment_hint_desc).text =
            data.orEmpty()
        holder.itemView.findViewById<ImageView>(R.id.iv_delete_comment_hint_close)
            .setColorFilter(Color.parseColor("#BFBFBF"))
        holder.itemView.findViewById<ImageView>(R.id.iv_delete_comment_hint_icon)
            .setColorFilter(Color.parseColor("#BFBFBF"))
        // The click listener is set again on every bind. With a null closeListener, the tap does
        // nothing.
        holder.itemView.findViewById<ImageView>(R.id.iv_delete_comment_hint_close)
            .setOnClickListener {
                closeListener?.onClose(holder.itemView)
            }

    }

    /**
     * The view passed to onClose is the row's root item view, not the close button itself.
     */
    interface OnCloseClickListener {
        fun onClose(view: View)
    }
}
