/*
 * Shows sweet-house decoration items in a RecyclerView in one of two modes: a buy list when rank
 * is 0, and an owned list for any other rank. setItems replaces the data and the mode together.
 * onBindViewHolder passes the item, the mode and the current click listener into Holder.bind. bind
 * then fills in the name, the icon, the wall-rank art and the mode's price, expiry and action
 * text. Taps on a row's frame go through NoDoubleClickListener to the listener given by
 * setItemClickListener.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.SweetHouseItem
import com.daltavia.core.common.listeners.NoDoubleClickListener
import clock.ServerClock

/**
 * CP 甜蜜小屋装修商城列表适配器（购买/使用）。
 */
class CpTelroZoDressMallAdapter :
    RecyclerView.Adapter<CpTelroZoDressMallAdapter.Holder>() {

    /**
     * The adapter owns this list, and setItems copies callers' lists into it, so later changes to
     * those lists don't show until setItems is called again.
     */
    private val items = mutableListOf<SweetHouseItem>()
    /**
     * Stays null until setItemClickListener is called; rows bound while it is null do nothing when
     * tapped.
     */
    private var itemClickListener: ((SweetHouseItem) -> Unit)? = null
    // 0 表示购买列表，其他值表示已拥有（使用）列表
    private var rankType = 0

    /**
     * The mode and the items are replaced together and the whole list is redrawn, because a mode
     * change alters every row's layout, not only changed items.
     */
    fun setItems(list: List<SweetHouseItem>, rank: Int) {
        rankType = rank
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The listener is read at bind time, so rows already on screen keep the old one until they are
     * rebound; set it before setItems so the first bind sees it.
     */
    fun setItemClickListener(listener: (SweetHouseItem) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = kotlin.run {
            LayoutInflater.from(parent.context).let { inf ->
                com.cydanix.dranolor.dranolor_api.databinding.ItemCpTelroZoDressBinding.inflate(
                    inf,
                    parent,
                    false
                )
            }
        }
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Passes the adapter's current rankType and listener down on each bind, so Holder keeps no
        // reference to the adapter.
        holder.bind(items[position], rankType, itemClickListener)
    }

    class Holder(
        val binding: com.cydanix.dranolor.dranolor_api.databinding.ItemCpTelroZoDressBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each call rewrites every view it touches, because holders are recycled between rows and
         * modes; a null name shows as empty text.
         */
        fun bind(
            item: SweetHouseItem,
            rankType: Int,
            onActionClick: ((SweetHouseItem) -> Unit)?
        ) {
            binding.levelText.text = item.name ?: ""
            bindIcon(item)
            bindWallRank(item.wall_rank)
            bindActionState(item, rankType)

            // A new listener is set on each bind so it captures this row's item; reusing the old
            // one would report the previously bound item.
            binding.frameLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onActionClick?.invoke(item)
                }
            })
        }

        /**
         * Used only in owned mode, with server time in seconds compared against expire_at. When
         * there is no live expiry, the time text is hidden rather than keeping a stale value from
         * a recycled buy row.
         */
        private fun bindRemainDays(item: SweetHouseItem) {
            val remainDays =
                item.resolveRemainDays(ServerClock.currentTimeMillis() / 1000L)

            if (remainDays == null) {
                binding.timeText.visibility = View.GONE
            } else {
                binding.timeText.text = "剩余${remainDays}天"
                binding.timeText.visibility = View.VISIBLE
            }
        }

        private fun bindIcon(item: SweetHouseItem) {
            // Prefers icon_small and falls back to icon; blank strings count as missing.
            val url = (item.icon_small?.takeIf { it.isNotBlank() })
                ?: (item.icon?.takeIf { it.isNotBlank() })
            if (!url.isNullOrBlank()) {
                // Clears any placeholder color left by a recycled row that had no icon.
                binding.avatarImage.background = null
                ImageLoader.loadUrl(binding.avatarImage, url)
            } else {
                // Drops a previous row's image so that the fixed placeholder color shows.
                binding.avatarImage.setImageDrawable(null)
                binding.avatarImage.setBackgroundColor(0xCC7149D5.toInt())
            }
        }

        private fun bindWallRank(wallRank: Int) {
            // Ranks 1 and 3 have their own art; every other value, including 2, 0 or a negative,
            // uses the default pair.
            when (wallRank) {
                1 -> {
                    binding.closeIcon.setImageResource(ResourceIds.wallRank1Close)
                    binding.centerIcon.setImageResource(ResourceIds.wallRank1Center)
                }

                3 -> {
                    binding.closeIcon.setImageResource(ResourceIds.wallRank3Close)
                    binding.centerIcon.setImageResource(ResourceIds.wallRank3Center)
                }

                else -> {
                    binding.closeIcon.setImageResource(ResourceIds.wallRankDefaultClose)
                    binding.centerIcon.setImageResource(ResourceIds.wallRankDefaultCenter)
                }
            }
        }

        private fun bindActionState(item: SweetHouseItem, rankType: Int) {
            // Only 0 selects buy mode; any other value, not just 1, is treated as owned mode.
            when (rankType) {
                0 -> {
                    binding.infoLayout.visibility = View.VISIBLE
                    // Price shows as the raw number, and the validity as period_days, both taken
                    // straight from the item.
                    binding.priceText.text = item.price.toString()
                    binding.timeText.text = "有效期${item.period_days}天"
                    binding.timeText.visibility = View.VISIBLE
                    binding.descText.visibility = View.GONE
                    binding.leftIcon.setImageResource(ResourceIds.leftIconNormal)
                    binding.actionText.visibility = View.VISIBLE
                    binding.actionText.text = "购买"
                    // Re-enabled explicitly because a recycled holder may come from a disabled
                    // in-use row.
                    binding.frameLayout.isClickable = true
                    binding.frameLayout.isEnabled = true
                }

                else -> {
                    binding.infoLayout.visibility = View.GONE
                    bindRemainDays(item)
                    binding.descText.visibility = View.VISIBLE

                    binding.actionText.visibility = View.VISIBLE
                    // The item in use gets a disabled frame, so taps on it do not reach the
                    // listener; other owned items show the use action instead.
                    if (item.is_using) {
                        binding.descText.text = "使用中"
                        binding.leftIcon.setImageResource(ResourceIds.leftIconUsing)
                        binding.actionText.text = "使用中"
                        binding.frameLayout.isClickable = false
                        binding.frameLayout.isEnabled = false
                    } else {
                        binding.descText.text = "未使用"
                        binding.leftIcon.setImageResource(ResourceIds.leftIconNormal)
                        binding.actionText.text = "使用"
                        binding.frameLayout.isClickable = true
                        binding.frameLayout.isEnabled = true
                    }
                }
            }
        }
    }

    companion object
}
