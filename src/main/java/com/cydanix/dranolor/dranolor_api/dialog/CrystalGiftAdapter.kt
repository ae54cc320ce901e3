/*
 * Binds a list of CrystalGiftItem into rows whose width, icon size and end margin are shared
 * across the adapter. updateSizes replaces these sizes and rebinds every row. Each row shows the
 * gift's icon and name and a count whose format depends on the item's type. Only collect-card rows
 * are clickable, and their taps go to onCollectCardClick.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveCrystalGiftOpenItemBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.util7.ScreenUtils as DensityUtils
import app.image2.ImageLoader

class CrystalGiftAdapter(
    private val data: List<CrystalGiftItem>,
    private val onCollectCardClick: () -> Unit
) :
    RecyclerView.Adapter<CrystalGiftAdapter.ViewHolder>() {

    /**
     * Default pixel sizes converted from dp. They apply until updateSizes supplies others.
     */
    private var itemWidth: Int = DensityUtils.dp2px(80)
    private var itemIconSize: Int = DensityUtils.dp2px(80)
    private var itemMarginEnd: Int = DensityUtils.dp2px(16)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PublicLiveCrystalGiftOpenItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun updateSizes(itemWidth: Int, iconSize: Int, itemMarginEnd: Int) {
        this.itemWidth = itemWidth
        this.itemIconSize = iconSize
        this.itemMarginEnd = itemMarginEnd
        // A full refresh is needed because every bound row uses these values, not just particular
        // positions.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            data[position],
            itemWidth,
            itemIconSize,
            if (position == data.lastIndex) 0 else itemMarginEnd
        )
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(private val binding: PublicLiveCrystalGiftOpenItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The bottomMargin argument is applied as the root's end margin.
         */
        fun bind(item: CrystalGiftItem, itemWidth: Int, iconSize: Int, bottomMargin: Int) {

            // If the root's params are not MarginLayoutParams, the width and margin are not
            // applied, but the icon is still sized.
            val layoutParams = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
            if (layoutParams != null) {
                layoutParams.width = itemWidth
                layoutParams.marginEnd = bottomMargin
                binding.root.layoutParams = layoutParams
            }

            // icon size
            val iconParams = binding.iconImage.layoutParams
            iconParams.width = iconSize
            iconParams.height = iconSize
            binding.iconImage.layoutParams = iconParams

            ImageLoader.loadImage(binding.iconImage, item.gift.icon_url)
            binding.titleText.text = item.gift.name

            val isCollectCard = item.type == GiftType.COLLECT_CARD
            // Other types get a null listener and isClickable false, which clears a collect-card
            // listener left on a recycled holder.
            val onClickListener = if (isCollectCard) {
                object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        onCollectCardClick.invoke()
                    }

                }
            } else null

            if (isCollectCard) {
                // Collect cards show giftImage, so the title is 16dp narrower. For example, 240px
                // minus 48px at a 3x density gives 192. coerceAtLeast(1) keeps the max width
                // positive when itemWidth is small.
                binding.titleText.maxWidth = (itemWidth - DensityUtils.dp2px(16)).coerceAtLeast(1)
            } else {
                binding.titleText.maxWidth = itemWidth.coerceAtLeast(1)
            }
            binding.giftImage.visibility = if (isCollectCard) View.VISIBLE else View.GONE
            binding.root.setOnClickListener(onClickListener)
            binding.root.isClickable = onClickListener != null
            // With gift_count 5 this shows "5" with the count icon for NORMAL_GIFT, "+5" for
            // FACE_VALUE and COLLECT_CARD, and "次数+5" for MAGIC. The non-normal branches clear
            // drawables so a recycled row does not keep the icon.
            when (item.type) {
                GiftType.NORMAL_GIFT -> {
                    binding.countText.text = item.gift.gift_count.toString()
                    binding.countText.setCompoundDrawablesWithIntrinsicBounds(
                        ResourceIds.countIconRes, 0, 0, 0
                    )
                    binding.countText.compoundDrawablePadding = DensityUtils.dp2px(4)
                }
                GiftType.FACE_VALUE, GiftType.COLLECT_CARD -> {
                    binding.countText.text = "+${item.gift.gift_count}"
                    binding.countText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                GiftType.MAGIC -> {
                    binding.countText.text = "次数+${item.gift.gift_count}"
                    binding.countText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                else -> {
                }
            }
        }
    }
}
