/*
 * Shows a list of Gift rows with mount data in a RecyclerView, in one of two modes fixed at
 * construction: mall mode offers buying, and the other mode offers wearing or taking off. Callers
 * fill the list through addGifts and register one callback with setClickListener. Each button or
 * select-area tap is reported through that callback as an action code plus position and gift.
 * Selection state lives on the Gift objects themselves: selectItem or a select-area tap rewrites
 * the flags across the whole list, then redraws every row.
 */
package com.cydanix.dress_up_mall.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.dpToPxInt
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader

class SyviNexMountAdapter(private val mallPage: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter; addAll copies references, so the Gift objects are shared
     * with the caller and flag changes made here are visible to it.
     */
    private val gifts = ArrayList<Gift>()

    // Callback (action, position, gift): 1 wear, 2 take off, 3 select, 4 buy
    private var clickListener: ((Int, Int, Gift) -> Unit)? = null

    companion object

    /**
     * Appends list, or replaces the contents when clear is true; a null list with clear true
     * empties the adapter, and a null list with clear false only redraws.
     */
    fun addGifts(list: List<Gift>?, clear: Boolean) {
        if (clear) {
            gifts.clear()
        }
        if (list != null) {
            gifts.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun getGift(position: Int): Gift {
        return gifts[position]
    }

    fun isMallPage(): Boolean {
        return mallPage
    }

    /**
     * Leaves exactly one gift both selected and in use, e.g. position 2 in a list of four leaves
     * only index 2 true; a position outside the list clears every flag, and gifts without a mount
     * only get selected changed.
     */
    fun selectItem(position: Int) {
        var i = 0
        for (gift in gifts) {
            val flag = i == position
            gift.selected = flag
            gift.mount?.is_using = flag
            i++
        }
        notifyDataSetChanged()
    }

    fun setClickListener(listener: (Int, Int, Gift) -> Unit) {
        this@SyviNexMountAdapter.clickListener = listener
    }

    /**
     * Only one view type exists, though onBindViewHolder still checks for ItemHolder before
     * binding.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gift = getGift(position)
        if (holder is ItemHolder) {
            bindItem(holder, gift, position)
        }
    }

    fun bindItem(h: ItemHolder, gift: Gift, position: Int) {
        // Clears the recycled image first, so an earlier row's background does not show while the
        // new one loads.
        h.itemBackground.setImageResource(0)
        ImageLoader.loadImage(h.itemBackground, gift.mount?.mount_mall_item_bg)
        if (gift.selected) {
            h.itemBackground.setBackgroundResource(R.drawable.mount_item_selected)
            // The 5dp padding insets the image so the selected drawable shows as a frame around
            // it; the else branch resets it to zero because holders are reused.
            h.itemBackground.setPadding(5.dpToPxInt(),5.dpToPxInt(),5.dpToPxInt(),5.dpToPxInt())
        } else {
            h.itemBackground.setBackgroundResource(0)
            h.itemBackground.setPadding(0.dpToPxInt(),0.dpToPxInt(),0.dpToPxInt(),0.dpToPxInt())
        }
        ImageLoader.loadImage(h.icon, gift.icon_url)
        h.nameText.text = gift.name
        val desc = gift.source_desc
        h.sourceDesc.text = desc ?: ""

        // hintText and sourceDesc carry the same text; the mode branches below decide which one is
        // visible.
        h.hintText.text = desc ?: ""

        // In mall mode only buyable mounts get the buy button plus description, and the rest hide
        // the button and show the hint; outside the mall the button always shows, with its label
        // following is_using.
        if (mallPage) {
            if (gift.mount?.can_buy == true) {
                h.actionButton.visibility = View.VISIBLE
                h.hintText.visibility = View.GONE
                h.sourceDesc.visibility = View.VISIBLE
                h.actionButton.text = "购买"
            } else {
                h.actionButton.visibility = View.GONE
                h.hintText.visibility = View.VISIBLE
                h.sourceDesc.visibility = View.GONE
            }
        }else{
            h.hintText.visibility = View.GONE
            h.sourceDesc.visibility = View.VISIBLE
            h.actionButton.visibility = View.VISIBLE
            if (gift.mount?.is_using == true) {
                h.actionButton.text = "摘下"
            } else {
                h.actionButton.text = "佩戴"
            }
        }
        // The listener uses the gift and position captured at this bind; every state change calls
        // notifyDataSetChanged, so rows are rebound and these captures stay current.
        h.actionButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Action 4 is sent only for buyable mounts in mall mode, otherwise the button is
                // hidden; outside the mall, action 2 or 1 depends on is_using, and the actual
                // state change is left to the callback owner.
                if (isMallPage()) {
                    if (gift.mount?.can_buy == true) {
                        h.actionButton.visibility = View.VISIBLE
                        h.actionButton.setText("购买")
                        clickListener?.invoke(4, position, gift)
                    } else {
                        h.actionButton.visibility = View.GONE
                    }
                } else {
                    if (gift.mount?.is_using == true) {
                        clickListener?.invoke(2, position, gift)
                    } else {
                        clickListener?.invoke(1, position, gift)
                    }
                }
            }
        })
        // Reports action 3 first, then moves the highlight to this row; unlike selectItem it
        // leaves is_using untouched, so the wear or take-off label stays the same.
        h.selectArea.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickListener?.invoke(3, position, gift)
                var i = 0
                for (item in gifts) {
                    item.selected = i == position
                    i++
                }
                notifyDataSetChanged()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.mount_item, parent, false)
        return ItemHolder(inflate)
    }

    /**
     * Looks up each child view once per holder, so binds reuse the fields instead of calling
     * findViewById again.
     */
    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val itemBackground = itemView.findViewById<ImageView>(R.id.itemBackground)
        val selectArea = itemView.findViewById<LinearLayout>(R.id.selectArea)
        val icon = itemView.findViewById<ImageView>(R.id.mountIcon)
        val nameText = itemView.findViewById<TextView>(R.id.mountName)
        val sourceDesc = itemView.findViewById<TextView>(R.id.sourceDesc)
        val actionButton = itemView.findViewById<TextView>(R.id.actionButton)
        var hintText = itemView.findViewById<TextView>(R.id.hintText)
    }
}
