/*
 * Shows gift rows either as a mall listing or as an owned-items listing, depending on isMallPage,
 * and reports taps through one callback. Rows come from the gifts list, which setGifts fills. The
 * selected and in-use flags live on the Gift objects themselves. selectGift, applyUsingSelection
 * or a row tap change those flags, and each change redraws the whole list. bindItem draws text and
 * backgrounds from the flags, and loadEffect chooses between a static icon and a looping effect
 * file, starting a download when the file is not ready. Attach and detach restart or stop the
 * effect, using the file path stored in the effect view's tag.
 */
package com.cydanix.dress_up_mall.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.gift.download2.GiftDownloadManager
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.router.DeepLinkRouter
import app.util7.DateUtils
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.business.gift.common.bean.GiftResCompatDownloadBean
import com.daltavia.core.uikit.view.effect.EffectView
import java.io.File

/**
 * isMallPage is a val, so the labels, price text and click outcomes it selects stay fixed for the
 * adapter's lifetime.
 */
class SyviNexGiftAvatarAdapter(val isMallPage: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setGifts adds references to this list, and the flag methods change those Gift objects in
     * place, so anyone else holding the same objects sees the new flags.
     */
    private var gifts: java.util.ArrayList<Gift> = java.util.ArrayList()

    /**
     * Arguments are (action type, adapter position, gift), with the type taken from the constants
     * below; while this is null, taps do nothing.
     */
    private var itemClickListener: ((Int, Int, Gift) -> Unit)? = null

    /**
     * The mall action button sends TYPE_DOWNLOAD, the owned action button sends TYPE_USE or
     * TYPE_UNUSE, and a tap on the row body sends TYPE_CHANGE.
     */
    companion object {
        const val TYPE_DOWNLOAD = 0
        const val TYPE_USE = 1
        const val TYPE_UNUSE = 2
        const val TYPE_CHANGE = 3
    }

    fun setItemClickListener(listener: (Int, Int, Gift) -> Unit) {
        this.itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.gift_item, parent, false)
        return ItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gift = this.getGift(position)
        if (holder is ItemHolder) {
            bindItem(holder, gift, position)
        }
    }

    fun getGift(pos: Int): Gift = gifts[pos]

    /**
     * currentId is compared with list positions, so it works as an index. The matching item
     * becomes selected and in use. Other items only lose selection and keep their is_using value,
     * unlike in applyUsingSelection. An index outside the list deselects every row.
     */
    fun selectGift(currentId: Int) {
        for (position in gifts.indices) {
            if (position == currentId) {
                gifts[position].selected = true
                gifts[position].is_using = true
            } else {
                gifts[position].selected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * This uses the same index matching as selectGift, but every other item is also marked not in
     * use, so at most one gift ends up in use. An out-of-range index clears both flags on all
     * items.
     */
    fun applyUsingSelection(targetId: Int) {
        var index = 0
        gifts.forEach {
            if (index == targetId) {
                it.selected = true
                it.is_using = true
            } else {
                it.selected = false
                it.is_using = false
            }
            index += 1
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    /**
     * notifyDataSetChanged runs when items is non-null or the list was cleared.
     */
    fun setGifts(items: List<Gift>?, clear: Boolean) {
        // Example: clear=true with items=null empties the list and refreshes once. clear=false
        // with items=null changes nothing and skips the refresh.
        if (clear) {
            this.gifts.clear()
            if (items == null) {
                notifyDataSetChanged()
            }
        }
        if (items != null) {
            gifts.addAll(items)
            notifyDataSetChanged()
        }
    }

    /**
     * There is only one view type, so every row is inflated from gift_item.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_USE
    }

    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container = v.findViewById<FrameLayout>(R.id.giftContainer)
        val icon = v.findViewById<ImageView>(R.id.giftIcon)
        val svgaGift = v.findViewById<EffectView>(R.id.giftSvga)
        val nameText = v.findViewById<TextView>(R.id.giftName)
        val priceText = v.findViewById<TextView>(R.id.giftPrice)
        val wearTimeText = v.findViewById<TextView>(R.id.giftWearTime)
        val actionText = v.findViewById<TextView>(R.id.giftAction)
    }

    /**
     * The effect-or-icon choice is made before the text is filled in. On mall rows, sell_type 1
     * shows source_desc instead of a price and hides the action button. Other mall rows show the
     * price plus a suffix chosen by cost_type (0 or 1; any other value adds no suffix). For
     * example, price 50 with cost_type 0 gives "50金币".
     */
    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: Gift, position: Int) {

        loadEffect(holder, item)

        ImageLoader.loadImage(holder.icon, item.icon_url)

        holder.nameText.text = item.name
        if (isMallPage) {
            if (item.sell_type == 1) {
                holder.priceText.text = item.source_desc ?: ""
            } else {
                val costType = when {
                    item.cost_type == 0 -> "金币"
                    item.cost_type == 1 -> "小猪券"
                    else -> ""
                }
                holder.priceText.text = "${item.price}$costType"
            }

            if (item.wear_time > 0) {
                holder.wearTimeText.visibility = View.VISIBLE
                holder.wearTimeText.text = "${item.wear_time}天有效"
            } else {
                holder.wearTimeText.visibility = View.GONE
            }

        } else {
            holder.wearTimeText.visibility = View.GONE
            // currentTimeMillis is divided by 1000 before the subtraction, so package_gift_expire
            // is treated as seconds and the remainder passed to getDayCount is in seconds.
            val timeStamp = item.package_gift_expire - System.currentTimeMillis() / 1000
            val dayCount = DateUtils.getDayCount(timeStamp)
            holder.priceText.text = "${dayCount}天到期"
        }
        // Mall rows always show the purchase label. Owned rows show remove when is_using is true
        // and wear when it is false, and the click handler below repeats the same is_using test to
        // send TYPE_UNUSE or TYPE_USE.
        if (isMallPage) {
            holder.actionText.text = "购买"
        } else {
            if (item.is_using) {
                holder.actionText.text = "摘下"
            } else {
                holder.actionText.text = "佩戴"
            }
        }

        // Each branch sets the background and visibility explicitly because holders are recycled;
        // without this a row could keep the previous row's state.
        if (item.selected) {
            holder.container.setBackgroundResource(R.drawable.selected_bg)
        } else {
            holder.container.setBackgroundResource(R.drawable.unselected_bg)
        }
        if (item.sell_type == 1) {
            holder.actionText.visibility = View.INVISIBLE
        } else {
            holder.actionText.visibility = View.VISIBLE
        }

        // position and item are captured at bind time. Every flag change calls
        // notifyDataSetChanged, which rebinds the rows and replaces these listeners.
        holder.actionText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (isMallPage) {
                    itemClickListener?.invoke(TYPE_DOWNLOAD, position, item)
                } else {
                    if (item.is_using) {
                        itemClickListener?.invoke(TYPE_UNUSE, position, item)
                    } else {
                        itemClickListener?.invoke(TYPE_USE, position, item)
                    }
                }
            }
        })

        // The callback runs first with TYPE_CHANGE. Then selection moves to this row alone,
        // leaving is_using untouched, and the list redraws. For sell_type 1 items the tap also
        // navigates via jump_path.
        holder.container.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                itemClickListener?.invoke(TYPE_CHANGE, position, item)
                gifts.forEachIndexed { index, value ->
                    value.selected = index == position
                }

                notifyDataSetChanged()

                if (item.sell_type == 1) {
                    DeepLinkRouter.handleJumpPath(item.jump_path)
                }

            }
        })
    }

    /**
     * Mall rows that are not avatar frames always use the static icon. Other rows look for a local
     * effect file named from the gift id; for example, id 42 gives avatar_gift_id_42.svga under
     * svga_res. If the downloader reports the file ready, the effect view is shown and plays the
     * file, with its path kept in the tag. Otherwise the icon is shown and a download of the
     * gift's URLs and digests is requested, so a later bind may find the file ready.
     */
    @SuppressLint("SetTextI18n")
    fun loadEffect(holder: ItemHolder, gift: Gift) {
        val context = holder.container.context
        if (isMallPage && gift.category != Gift.categoryAvatarFrame) {
            holder.icon.visibility = View.VISIBLE
            holder.svgaGift.visibility = View.GONE
        } else {
            val fileName = "avatar_gift_id_${gift.id}.svga"
            val filePath = GiftResUtil.getResFilePath(context, "svga_res${File.separator}$fileName")
            val downloader = GiftDownloadManager.resDownloader
            val isGiftResReady = downloader.isGiftResReady(gift.id.toString())
            if (isGiftResReady) {
                holder.icon.visibility = View.GONE
                holder.svgaGift.visibility = View.VISIBLE
                holder.svgaGift.mLoopCount = 0
                // The tag is set even when filePath is null, and onViewAttachedToWindow then skips
                // playback because the path is empty.
                holder.svgaGift.tag = filePath
                filePath?.apply {
                    holder.svgaGift.showEffectWithFile(File(this))
                }
            } else {
                holder.icon.visibility = View.VISIBLE
                holder.svgaGift.visibility = View.GONE
                val bean = GiftResCompatDownloadBean(
                    gift.id.toString(),
                    gift.special_effects_url,
                    gift.h265Url,
                    digest = gift.digest,
                    h265Digest = gift.h265Digest,
                    compress_lower_url = gift.compress_lower_url,
                    compress_lower_digest = gift.compress_lower_digest
                )
                downloader.downSingleGiftRes(bean, true, null)
            }
        }
    }

    /**
     * Playback restarts only when the effect view is visible, which means loadEffect last chose
     * the effect for this holder. A missing or non-String tag skips the restart.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ItemHolder) {
            val loadEffect = holder.svgaGift.visibility == View.VISIBLE
            // 重新展示礼物svga
            if (loadEffect) {
                holder.svgaGift.mLoopCount = 0
                val tag = holder.svgaGift.tag
                val path = tag as? String
                if (!path.isNullish()) {
                    holder.svgaGift.showEffectWithFile(File(path!!))
                }
            }
        }
    }

    /**
     * Playback stops when a visible effect row leaves the screen, and onViewAttachedToWindow
     * restarts it when the row returns.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ItemHolder) {
            // svga 停止动画
            val stopLoadEffect = holder.svgaGift.visibility == View.VISIBLE
            if (stopLoadEffect) {
                holder.svgaGift.stopEffect()
            }
        }
    }
}
