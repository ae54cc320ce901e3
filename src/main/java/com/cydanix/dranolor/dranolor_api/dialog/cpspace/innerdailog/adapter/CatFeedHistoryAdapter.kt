/*
 * Binds feed history records to rows. Each row shows the operator's circular avatar, the nickname,
 * the message with its time, and the face value gained. Rows alternate between two background
 * colors. setData either replaces the list or appends to it, then redraws every row.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.OperationRecord
import com.cydanix.dranolor.dranolor_api.R
import java.text.SimpleDateFormat
import java.util.Date
import app.image2.ImageLoader

class CatFeedHistoryAdapter :
    RecyclerView.Adapter<CatFeedHistoryAdapter.FeedHistoryViewHolder>() {
    var records: List<OperationRecord> = emptyList()

    override fun onBindViewHolder(holder: FeedHistoryViewHolder, position: Int) {
        val item = records[position] ?: return
        holder.run {
            ImageLoader.loadImage(
                /* view = */ avatarView,
                /* url = */ item.operator_avatar,
                isCircle = true
            )
            nicknameView.text = item.operator_nickname
            // created_at is treated as seconds and converted to milliseconds, so 1700000000
            // becomes 1700000000000. A null value becomes 0, the epoch. Formatting uses the
            // device's default locale and time zone. Any failure yields an empty time.
            val twtName = try {
                SimpleDateFormat("MM.dd HH:mm").format(Date(
                    (item.created_at ?: 0L) * 1000
                ))
            } catch (e: Throwable) { "" }
            // The message and the time are placed on separate lines.
            messageView.text = "${item.msg}\n$twtName"
            // A null add_face_value is shown as +0.
            faceValueView.text = "颜值\n+${item.add_face_value?:0}"
            // Even positions get the light fill and odd positions are transparent. Both branches
            // set a color because recycled holders keep their previous background.
            if (position % 2 == 0) {
                rootView.setBackgroundColor(Color.parseColor("#FFF0C7"))
            } else {
                rootView.setBackgroundColor(Color.parseColor("#00000000"))
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedHistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FeedHistoryViewHolder(inflater.inflate(R.layout.item_feed_history, parent, false))
    }

    fun setData(data: List<OperationRecord>, isRefresh: Boolean) {
        // Appending builds a new concatenated list. Both paths then redraw the whole list rather
        // than only the new rows.
        records = if (isRefresh) { data } else { records + data }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return records.size
    }

    /**
     * Each view is looked up once per holder, not on every bind.
     */
    class FeedHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view.findViewById<View>(R.id.item_root)
        val avatarView: ImageView = view.findViewById(R.id.iv_avatar)
        val nicknameView = view.findViewById<TextView>(R.id.tv_nickname)
        val messageView = view.findViewById<TextView>(R.id.tv_msg)
        val faceValueView = view.findViewById<TextView>(R.id.tv_face_value)
    }

}
