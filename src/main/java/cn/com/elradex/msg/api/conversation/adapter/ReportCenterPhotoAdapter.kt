/*
 * Shows picked bitmaps plus an add-photo slot and reports taps to a listener. The bitmaps list
 * passed in is read on each bind, and a null in the last place marks the add slot. The add slot
 * calls onAddClick. On photo rows, the photo view calls onDeleteClick and the delete icon calls
 * onImageClick, each with the bound position.
 */
package cn.com.elradex.msg.api.conversation.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.databinding.MsgItemReportCenterPhotoBinding

class ReportCenterPhotoAdapter(val context: Context?, private val bitmaps: ArrayList<Bitmap?>) : RecyclerView.Adapter<ReportCenterPhotoAdapter.ItemViewHolder>() {

    var listener: OnPhotoActionListener? = null

    private var editMode = false

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        // The trailing null entry is the "add photo" slot
        if (position == bitmaps.size - 1 && bitmaps[position] == null) {
            holder.binding.imageDelete.visibility = View.GONE
            holder.binding.imagePhoto.setImageResource(R.drawable.msg_icon_add)
            holder.binding.imagePhoto.setOnClickListener {
                listener?.onAddClick()
            }
        } else {
            // Holders are reused, so the delete icon's visibility and the photo view's listener
            // are set again on every bind rather than kept from an earlier row.
            holder.binding.imageDelete.visibility = View.VISIBLE
            holder.binding.imagePhoto.setOnClickListener(null)
            holder.binding.imagePhoto.setImageBitmap(bitmaps[position])
            holder.binding.imagePhoto.setOnClickListener {
                listener?.onDeleteClick(position)
            }
        }

        holder.binding.imageDelete.setOnClickListener {
            if (listener != null) {
                listener!!.onImageClick(position)
                editMode = false
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val msgViewItemReportCenterPhotoBinding = MsgItemReportCenterPhotoBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(msgViewItemReportCenterPhotoBinding.root)
    }

    override fun getItemCount(): Int {
        return bitmaps.size
    }

    interface OnPhotoActionListener {
        fun onAddClick()
        fun onDeleteClick(position: Int)
        fun onImageClick(position: Int)
    }

    class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding = MsgItemReportCenterPhotoBinding.bind(view)
    }
}
