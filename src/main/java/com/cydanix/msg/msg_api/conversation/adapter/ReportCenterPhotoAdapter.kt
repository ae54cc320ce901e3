/*
 * Shows report photos as bitmap thumbnails with a delete badge, where a null bitmap in the final
 * slot acts as the add button. Taps are routed to OnPhotoActionListener as add, view or delete,
 * and view and delete carry the bound position. The listener owns changes to the photos list. The
 * constructor keeps the caller's list reference, so the caller edits that list and then notifies
 * the adapter.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.MsgItemReportCenterPhotoBinding

class ReportCenterPhotoAdapter(
    val context: Context?,
    private val photos: ArrayList<Bitmap?>
) : RecyclerView.Adapter<ReportCenterPhotoAdapter.ItemViewHolder>() {

    var listener: OnPhotoActionListener? = null
    /**
     * Reset to false each time a delete tap is handed to a listener.
     */
    var deleting = false

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ItemViewHolder {
        val itemView = MsgItemReportCenterPhotoBinding.inflate(LayoutInflater.from(context), parent, false).root
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
        // A null last entry is the "add photo" slot
        if (i == photos.size - 1 && photos[i] == null) {
            // The add slot has no delete badge; with photos [a, b, null], only index 2 shows the
            // add image.
            holder.binding.imDel.visibility = View.GONE
            holder.binding.imPhoto.setImageResource(R.drawable.msg_ic_report_photo_add)
            holder.binding.imPhoto.setOnClickListener { view ->
                listener?.onAddClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        } else {
            holder.binding.imDel.visibility = View.VISIBLE
            holder.binding.imPhoto.setOnClickListener(null)
            // A null bitmap in any position other than the last lands here and shows no image.
            holder.binding.imPhoto.setImageBitmap(photos[i])
            holder.binding.imPhoto.setOnClickListener { view ->
                listener?.onPhotoClick(i)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        // This is set in both branches, but it can only be tapped on photo rows, because the add
        // slot hides the badge.
        holder.binding.imDel.setOnClickListener { view ->
            listener?.let {
                it.onDeleteClick(i)
                deleting = false
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    interface OnPhotoActionListener {
        fun onDeleteClick(position: Int)
        fun onPhotoClick(position: Int)
        fun onAddClick()
    }


    class ItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        var binding = MsgItemReportCenterPhotoBinding.bind(rootView)
    }
}
