/*
 * Shows a gift grid whose contents depend on whether the user is single, and tracks one selected
 * gift. filterGifts rebuilds the list, dropping intimate-only gifts when isSingle is true and
 * CP-only gifts otherwise. Each bound row sets selection colours, icon, name, a price label by
 * cost_type, at most one status tag and an optional intimacy requirement. A tap selects only that
 * row and sends its Gift to the listener. markZalvonorOwned sets a zalvonor_status of 2 by id,
 * which changes the row's tag to owned.
 */
package com.cydanix.zalvonor.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ZalvonorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var gifts: ArrayList<Gift> = arrayListOf()
    private var onItemClickListener: ((bean: Gift) -> Unit)? = null

    /***
     * 显示礼物列表
     */
    fun filterGifts(list: List<Gift>?, isSingle: Boolean) {
        // The list is rebuilt on every call. A null list leaves the grid empty.
        gifts.clear()
        list?.forEach {
            val isCpOnly = it.extra?.only_for_cp == true
            val isIntimateOnly = it.extra?.only_for_intimate == true
            // isSingle 为 true 时去掉密友专属礼物，否则去掉 cp 专属礼物
            val isExclusive = if (isSingle) isIntimateOnly else isCpOnly
            // A gift carrying both flags is dropped in either mode. A gift with neither flag, or
            // with a null extra, is always kept.
            if (!isExclusive) {
                gifts.add(it)
            }
        }
        notifyDataSetChanged()
    }

    fun getGift(index: Int): Gift {
        return gifts[index]
    }

    /**
     * Every gift sharing the id is marked and refreshed. If a matching gift has a null extra, its
     * status stays unchanged, but its row is still refreshed.
     */
    fun markZalvonorOwned(bean: Gift) {
        gifts.forEachIndexed { index, gift ->
            if (gift.id == bean.id) {
                gift.extra?.zalvonor_status = 2
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes bypass adapter
     * notifications.
     */
    fun getGifts(): ArrayList<Gift> {
        return gifts
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Always holds, because onCreateViewHolder only ever creates ZalvonorViewHolder.
        val holder = viewHolder as ZalvonorViewHolder
        val bean: Gift = getGift(position)
        // Colour strings with eight hex digits carry alpha first, so #D9000000 is a partly
        // transparent black.
        if (bean.selected) {
            holder.itemLayout.setBackgroundResource(R.drawable.selected_bg)
            holder.nameView.setTextColor(Color.parseColor("#4D5AD5"))
            holder.priceView.setTextColor(Color.parseColor("#4D5AD5"))
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.unselected_bg)
            holder.nameView.setTextColor(Color.parseColor("#D9000000"))
            holder.priceView.setTextColor(Color.parseColor("#999999"))
        }
        ImageLoader.loadUrl(holder.iconView, bean.icon_url)
        holder.nameView.text = bean.name

        // Cost types other than 0 and 1 show an empty price text.
        if (bean.cost_type == 0) {
            holder.priceView.text = "${bean.price}金币"
        } else if (bean.cost_type == 1) {
            holder.priceView.text = "${bean.price}小猪券"
        } else {
            holder.priceView.text = ""
        }

        // Only one tag shows, in priority order: owned, then CP-exclusive, then
        // intimate-exclusive. For example, an owned CP-only gift shows 已拥有. With no tag the view
        // is gone and takes no space.
        val isZalvonorOwned = bean.extra?.zalvonor_status == 2
        val isCpExclusive = bean.extra?.only_for_cp == true
        val isIntimateExclusive = bean.extra?.only_for_intimate == true
        if (isZalvonorOwned) {
            holder.tagView.setBackgroundResource(R.drawable.owned)
            holder.tagView.text = "已拥有"
            holder.tagView.makeVisible()
        } else if (isCpExclusive) {
            holder.tagView.setBackgroundResource(R.drawable.cp_exclusive)
            holder.tagView.text = "cp专属"
            holder.tagView.makeVisible()
        } else if (isIntimateExclusive) {
            holder.tagView.setBackgroundResource(R.drawable.intimate_exclusive)
            holder.tagView.text = "密友专属"
            holder.tagView.makeVisible()
        } else {
            holder.tagView.gone()
        }

        // A null extra or a score of 0 or less hides the line. A score of 50 shows 需50亲密度.
        if ((bean.extra?.intimacy_score ?: 0) > 0) {
            holder.intimacyView.makeVisible()
            holder.intimacyView.text = "需${bean.extra?.intimacy_score ?: 0}亲密度"
        } else {
            holder.intimacyView.gone()
        }

        // The position and bean are captured at bind time. Every row is redrawn, and so rebound,
        // after a tap.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 只选中被点击的项
                gifts.forEachIndexed { index, item ->
                    item.selected = position == index
                    notifyDataSetChanged() // 通知适配器数据集已更改
                }
                // The listener receives the bean even if it was already selected, because nothing
                // here skips repeat taps.
                onItemClickListener?.invoke(bean)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.zalvonor_item, parent, false)
        return ZalvonorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    class ZalvonorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout: FrameLayout = itemView.findViewById(R.id.itemLayout)
        val iconView: ImageView = itemView.findViewById(R.id.iconView)
        val nameView: TextView = itemView.findViewById(R.id.nameView)
        val priceView: TextView = itemView.findViewById(R.id.priceView)
        val tagView: TextView = itemView.findViewById(R.id.tagView)
        val intimacyView: TextView = itemView.findViewById(R.id.intimacyView)
    }

    /**
     * Only one listener is held, so each call replaces the previous one.
     */
    fun setOnItemClickListener(listener: (bean: Gift) -> Unit) {
        onItemClickListener = listener
    }
}
