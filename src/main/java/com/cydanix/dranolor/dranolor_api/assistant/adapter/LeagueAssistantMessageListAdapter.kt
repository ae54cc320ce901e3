/*
 * Feeds a RecyclerView of league messages. Rows whose user_id matches the signed-in member's id
 * get a right-side layout, and all other rows get a left-side layout. getItemViewType picks the
 * side from the shared dataList, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills in the text, an optional horizontal image strip and a click handler. The
 * callback passed to setClickListener receives the bound item and a flag that is true for left
 * rows and false for right rows. setData replaces the list, addData appends to it, and both redraw
 * every row.
 */
package com.cydanix.dranolor.dranolor_api.assistant.adapter

import app.session.AuthSession as AccountManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class LeagueAssistantMessageListAdapter : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Read on first use and then cached for the adapter's lifetime, so a later change of signed-in
     * member does not change which rows go right.
     */
    private val currentMemberId by lazy { AccountManager.getInstance().getCurrentMember().member_id }
    private var clickListener: ((LeagueFormBean, Boolean) -> Unit)? = null
    private var dataList = mutableListOf<LeagueFormBean>()
    private val leftViewType = 0
    private val rightViewType = 1

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val leagueBean = dataList[position]
        // user_id is turned into text before comparing, so user_id 42 matches a member id of "42"
        // and gives the right layout, while any other id gives the left one.
        return if (leagueBean.user_id.toString() == currentMemberId) {
            rightViewType
        } else {
            leftViewType
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        i: Int
    ) {
        val data = dataList[i] ?: return
        if (holder is LeagueAssistantMessageListRightHolder) {
            // 右边布局填充
            holder.title.text = data.title
            holder.content.text = data.content
            holder.publishDate.text = data.getPublishDateStr()
            holder.notifyUsers.text = data.notifyUsersStr
            holder.statusImage.setImageResource(data.getStatusImgRes())
            // Without images the strip is hidden and the content may use up to 4 lines; with
            // images the content shrinks to 1 line to leave room for the strip.
            if (data.images.isNullOrEmpty()) {
                holder.imageList.visibility = View.GONE
                holder.content.maxLines = 4
            } else {
                holder.imageList.visibility = View.VISIBLE
                holder.content.maxLines = 1
                // The layout manager and image adapter are created only on a holder's first bind
                // and reused when the holder is recycled, so later binds only push new data
                // through setData.
                if (holder.imageList.adapter == null) {
                    holder.imageList.layoutManager =
                        LinearLayoutManager(holder.imageList.context, RecyclerView.HORIZONTAL, false)
                    holder.imageList.adapter = LeagueAssistantImageListAdapter<String>(false)
                }
                // Touches on the image strip are passed to the row container, so a tap on the
                // images acts like a tap on the row; the container's return value decides whether
                // the strip consumes the event.
                holder.imageList.setOnTouchListener { _, event ->
                    return@setOnTouchListener holder.container.onTouchEvent(event)
                }
                (holder.imageList.adapter as? LeagueAssistantImageListAdapter<String>)?.setData(data.images)
            }
            // The listener reads clickListener when the click happens, not at bind time, so a
            // listener set after binding is still called.
            val self = this
            holder.container.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // false marks a click on a right-side row.
                    self.clickListener?.invoke(data, false)
                }
            })
        } else if (holder is LeagueAssistantMessageListLeftHolder) {
            // 左边布局填充
            holder.title.text = data.title
            holder.content.text = data.content
            holder.publishDate.text = data.getPublishDateStr()
            // Same filling as the right side, minus the status image and notified users, which
            // this layout lacks.
            if (data.images.isNullOrEmpty()) {
                holder.imageList.visibility = View.GONE
                holder.content.maxLines = 4
            } else {
                holder.imageList.visibility = View.VISIBLE
                holder.content.maxLines = 1
                if (holder.imageList.adapter == null) {
                    holder.imageList.layoutManager =
                        LinearLayoutManager(holder.imageList.context, RecyclerView.HORIZONTAL, false)
                    holder.imageList.adapter = LeagueAssistantImageListAdapter<String>(false)
                }
                holder.imageList.setOnTouchListener { _, event ->
                    return@setOnTouchListener holder.container.onTouchEvent(event)
                }
                (holder.imageList.adapter as? LeagueAssistantImageListAdapter<String>)?.setData(data.images)
            }
            val self = this
            holder.container.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // true marks a click on a left-side row.
                    self.clickListener?.invoke(data, true)
                }
            })
        }

    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): ViewHolder {
        val viewHolder: ViewHolder
        // i is the type returned by getItemViewType; any value other than rightViewType falls
        // through to the left layout.
        if (i == rightViewType) {
            val rootView: View = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.dranolor_api_assistant_message_list_item2, viewGroup, false)
            viewHolder = LeagueAssistantMessageListRightHolder(rootView)
        } else {
            val rootView: View = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.dranolor_api_assistant_message_list_item, viewGroup, false)
            viewHolder = LeagueAssistantMessageListLeftHolder(rootView)
        }
        return viewHolder
    }

    /**
     * A null list just empties the adapter.
     */
    fun setData(list: List<LeagueFormBean>?) {
        dataList.clear()
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(list: List<LeagueFormBean>?) {
        // A null list leaves the data unchanged but still redraws every row.
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own backing list, so its contents follow later setData and addData
     * calls.
     */
    fun getDataList(): List<LeagueFormBean> {
        return dataList
    }

    fun getClickListener(): ((LeagueFormBean, Boolean) -> Unit)? {
        return clickListener
    }

    fun setClickListener(listener: ((LeagueFormBean, Boolean) -> Unit)?) {
        clickListener = listener
    }

    /**
     * Left rows show only the date, title, content and images.
     */
    class LeagueAssistantMessageListLeftHolder(itemView: View) : ViewHolder(itemView) {
        val container = itemView.findViewById<ViewGroup>(R.id.DranoLor_container)
        val publishDate: TextView = itemView.findViewById(R.id.DranoLor_publish_date)
        val title: TextView = itemView.findViewById(R.id.DranoLor_title)
        val content: TextView = itemView.findViewById(R.id.DranoLor_content)
        val imageList: RecyclerView = itemView.findViewById(R.id.DranoLor_image_list)
    }

    /**
     * Right rows also show a status icon and the notified users.
     */
    class LeagueAssistantMessageListRightHolder(itemView: View) : ViewHolder(itemView) {
        val container = itemView.findViewById<ViewGroup>(R.id.DranoLor_container)
        val publishDate: TextView = itemView.findViewById(R.id.DranoLor_publish_date)
        val statusImage: ImageView = itemView.findViewById(R.id.DranoLor_status_image)
        val title: TextView = itemView.findViewById(R.id.DranoLor_title)
        val content: TextView = itemView.findViewById(R.id.DranoLor_content)
        val imageList: RecyclerView = itemView.findViewById(R.id.DranoLor_image_list)
        val notifyUsers: TextView = itemView.findViewById(R.id.DranoLor_notify_users)
    }
}
