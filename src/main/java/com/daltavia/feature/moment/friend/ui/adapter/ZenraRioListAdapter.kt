/*
 * Shows Moment items in a RecyclerView using the item_close_friend_moment layout. Callers pass
 * each page to updateMoments, which replaces or extends the shared moments list and then redraws
 * every row. Each bind shows either the first image or the text with default_image, and sends taps
 * to itemListener. updateLikeState copies like fields from an outside Moment onto matching
 * entries.
 */
package com.daltavia.feature.moment.friend.ui.adapter

import com.daltavia.feature.moment.friend.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.Moment
import app.image2.ImageLoader

/**
 *   密友动态list适配器
 */
class ZenraRioListAdapter : RecyclerView.Adapter<ZenraRioListAdapter.ZenraRioListViewHolder>() {

    /**
     * Image taps go to onItemClick, and onLikeClick fires only for moments that are not yet liked.
     */
    interface OnItemClickListener {
        fun onItemClick(item: Moment)
        fun onLikeClick(item: Moment)
    }

    /**
     * Backing list used by binding, lastMoment and like updates, and adapter positions index
     * straight into it.
     */
    val moments = arrayListOf<Moment>()
    var itemListener: OnItemClickListener? = null

    /**
     * Null when the list is empty, so callers need not check the size first.
     */
    val lastMoment: Moment?
        get() =
            if (moments.isEmpty()) null else moments.last()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZenraRioListViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_close_friend_moment, parent, false).let { ZenraRioListViewHolder(it) }
    }

    override fun onBindViewHolder(holder: ZenraRioListViewHolder, position: Int) {
        initItem(holder, position)
    }

    /**
     * When isRefresh is true the list is cleared first, and a null list still redraws, so a
     * refresh with null empties the view.
     */
    fun updateMoments(list: List<Moment>?, isRefresh: Boolean) {
        if (isRefresh) {
            moments.clear()
        }
        list?.let { moments.addAll(it) }
        notifyDataSetChanged()
    }

    fun initItem(holder: ZenraRioListViewHolder, position: Int) {
        val moment = moments[position]
        val imageCnt = moment.moment_images?.size ?: 0
        // With images, the text is hidden and the first image URL is loaded; with none, the
        // content text shows and default_image is loaded instead.
        val imageUrl = when {
            imageCnt > 0 -> {
                holder.contentText.visibility = View.GONE
                moment.moment_images?.firstOrNull()?.url
            }
            else -> {
                holder.contentText.visibility = View.VISIBLE
                holder.contentText.text = moment.content
                moment.default_image ?: ""
            }
        }

        ImageLoader.load(holder.momentImage, imageUrl, R.drawable.moment_image_placeholder)
        holder.nicknameText.text = moment.member?.nickname

        holder.likeIcon.setImageResource(if (moment.is_like) R.drawable.icon_liked else R.drawable.icon_like)
        // The multi-image marker shows only for two or more images: 3 images show it, 1 hides it.
        holder.multiImageIcon.visibility = if (imageCnt > 1) View.VISIBLE else View.GONE
        holder.timeText.text = moment.time_desc

        // Listeners are set again on each bind, so they capture this position's moment and replace
        // those left on a recycled holder.
        holder.momentImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                itemListener?.onItemClick(moment)
            }
        })

        holder.likeArea?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Taps on an already-liked moment are ignored, so this list offers no way to
                // unlike.
                if (!moment.is_like) {
                    itemListener?.onLikeClick(moment)
                }
            }
        })
    }

    /**
     * Entries are matched by moment_id and the list redraws on each match; a null argument changes
     * nothing.
     */
    fun updateLikeState(toMoment: Moment?) {
        if (toMoment == null) return
        moments.forEach {
            if (it.moment_id == toMoment.moment_id) {
                it.is_like = toMoment.is_like
                it.like_count = toMoment.like_count
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return moments.size
    }

    class ZenraRioListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentText: TextView = itemView.findViewById(R.id.tv_content)
        val nicknameText: TextView = itemView.findViewById(R.id.tv_content)
        val momentImage: ImageView = itemView.findViewById(R.id.iv_moment_image)
        val likeIcon: ImageView = itemView.findViewById(R.id.iv_like)
        val multiImageIcon: ImageView = itemView.findViewById(R.id.iv_multi_image)
        val timeText: TextView = itemView.findViewById(R.id.tv_time)
        /**
         * Looked up as nullable, so binding sets no like listener when the layout lacks
         * layout_like.
         */
        val likeArea: View? = itemView.findViewById(R.id.layout_like)
    }
}
