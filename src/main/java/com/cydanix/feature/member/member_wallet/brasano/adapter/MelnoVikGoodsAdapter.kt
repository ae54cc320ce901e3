/*
 * Shows a list of exchangeable goods as cards and reports a tap on a card's exchange button
 * through onExchangeClick. setGoods replaces the whole list, and updateOptionState marks one sub
 * item of one goods entry as owned and redraws only that row. GoodsVH.bind draws a row from the
 * entry at its position in goodsList, and bindTags fills the tag strip with one inflated view per
 * tag. Goods with COMING_SOON status are drawn at half alpha with the disabled background, and
 * their button never calls the callback.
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
import app.melnovik.model.GoodsKind
import app.melnovik.model.GoodsStatus
import app.melnovik.model.MelnoVikGoods
import app.melnovik.model.MelnoVikTag
import com.cydanix.dpToPx
import com.google.android.flexbox.FlexboxLayout
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MelnoVikGoodsAdapter(
    private val onExchangeClick: (MelnoVikGoods) -> Unit
) : RecyclerView.Adapter<MelnoVikGoodsAdapter.GoodsVH>() {

    /**
     * The adapter keeps its own copy of the data. Change it only through setGoods and
     * updateOptionState, so the notify calls always match the list contents.
     */
    private val goodsList = mutableListOf<MelnoVikGoods>()

    /**
     * The entries are copied rather than the caller's list being kept, so later edits to that list
     * cannot change rows without a notify. Every row is rebound.
     */
    fun setGoods(list: List<MelnoVikGoods>) {
        goodsList.clear()
        goodsList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Finds the goods by serverGoodsId, not by position, and returns without change if nothing
     * matches; only the first match is touched. For example, if the goods at index 3 has sub item
     * 12 unowned, it is replaced by a copy whose item 12 has owned=true, and only row 3 is
     * rebound.
     */
    fun updateOptionState(serverGoodsId: Long, itemId: Long) {
        val index = goodsList.indexOfFirst { it.serverGoodsId == serverGoodsId }
        if (index < 0) return
        val goods = goodsList[index]
        val updatedSubItems = goods.subItems.map { item ->
            if (item.itemId == itemId) item.copy(owned = true) else item
        }
        goodsList[index] = goods.copy(subItems = updatedSubItems)
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.goods_item, parent, false)
        return GoodsVH(view)
    }

    override fun onBindViewHolder(holder: GoodsVH, position: Int) {
        holder.bind(goodsList[position])
    }

    override fun getItemCount(): Int = goodsList.size

    /**
     * This is an inner class so that bind can reach the adapter's onExchangeClick.
     */
    inner class GoodsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverImage = itemView.findViewById<ImageView>(R.id.coverImage)
        private val nameView = itemView.findViewById<TextView>(R.id.nameView)
        private val descView = itemView.findViewById<TextView>(R.id.descView)
        private val priceView = itemView.findViewById<TextView>(R.id.priceView)
        private val tagsLayout = itemView.findViewById<FlexboxLayout>(R.id.tagsLayout)
        private val exchangeButton = itemView.findViewById<TextView>(R.id.exchangeButton)
        private val badgeImage = itemView.findViewById<ImageView>(R.id.badgeImage)

        fun bind(goods: MelnoVikGoods) {
            // Only the goods with id room_bg_limited fills and crops its cover; every other cover
            // is scaled to fit whole.
            coverImage.scaleType = if (goods.id == "room_bg_limited") {
                ImageView.ScaleType.CENTER_CROP
            } else {
                ImageView.ScaleType.FIT_CENTER
            }
            // A serverGoodsId of zero or below uses the bundled iconRes. Server goods load
            // iconUrl, and an empty url clears the image so a reused holder does not keep the
            // previous row's picture.
            if (goods.serverGoodsId <= 0) {
                coverImage.setImageResource(goods.iconRes)
            } else if (goods.iconUrl.isEmpty()) {
                coverImage.setImageDrawable(null)
            } else {
                ImageLoader.loadUrl(coverImage, goods.iconUrl)
            }
            nameView.text = goods.name
            if (goods.desc.isEmpty()) {
                descView.visibility = View.GONE
            } else {
                descView.visibility = View.VISIBLE
                descView.text = goods.desc
            }
            // A null points value shows a full-width question mark in place of a number.
            priceView.text = if (goods.points != null) {
                goods.points.toString()
            } else {
                "？"
            }

            bindTags(goods.tags)

            // The flag is captured once per bind and read later by the click listener, so a tap
            // acts on the status from the last bind.
            val isComingSoon = goods.status == GoodsStatus.COMING_SOON
            val alpha = if (isComingSoon) 0.5f else 1f
            exchangeButton.alpha = alpha
            badgeImage.alpha = alpha
            priceView.alpha = alpha
            exchangeButton.setBackgroundResource(
                if (isComingSoon) {
                    R.drawable.exchangeDisabled
                } else {
                    R.drawable.exchangeEnabled
                }
            )
            // Disabling the button stops taps, and the check inside onNoDoubleClick guards the
            // same captured flag a second time.
            exchangeButton.isEnabled = !isComingSoon
            // Each bind sets a new listener in place of the one from the holder's previous row, so
            // a tap always reports the goods bound last.
            exchangeButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (!isComingSoon) {
                        onExchangeClick(goods)
                    }
                }
            })
        }

        /**
         * 无标签时隐藏标签区，但用 minimumHeight 保留 14dp 的高度。
         */
        private fun bindTags(tags: List<MelnoVikTag>) {
            // Tags from the holder's previous binding are cleared first, because holders are
            // reused.
            tagsLayout.removeAllViews()
            if (tags.isEmpty()) {
                tagsLayout.visibility = View.INVISIBLE
                tagsLayout.minimumHeight = 14.dpToPx()
                return
            }
            tagsLayout.visibility = View.VISIBLE
            // The minimum height is reset so that a holder which once showed no tags does not keep
            // the 14dp floor.
            tagsLayout.minimumHeight = 0

            val inflater = LayoutInflater.from(itemView.context)
            tags.forEach { tagData ->
                val tagView = inflater.inflate(R.layout.tag_item, tagsLayout, false) as TextView
                tagView.text = tagData.text
                // Tag styles other than the four listed keep the look that tag_item gives them.
                when (tagData.style) {
                    GoodsKind.CONSUMABLE -> {
                        tagView.setBackgroundResource(R.drawable.tagConsumable)
                        tagView.setTextColor(0xFFB9A0FF.toInt())   // 紫色
                    }
                    GoodsKind.ROOM_BG -> {
                        tagView.setBackgroundResource(R.drawable.tagRoomBg)
                        tagView.setTextColor(0xFFE5B483.toInt())
                    }
                    GoodsKind.LIMITED -> {
                        tagView.setBackgroundResource(R.drawable.tagLimited)
                        tagView.setTextColor(0xFFFF97EB.toInt())
                    }
                    GoodsKind.GEM -> {
                        tagView.setBackgroundResource(R.drawable.tagGem)
                        tagView.setTextColor(0xFFA0E7FF.toInt())   // 蓝色
                    }
                    else -> {}
                }
                tagsLayout.addView(tagView)
            }
        }
    }
}
