/*
 * Shows SyviNexContentBean items in a RecyclerView, each with an icon, a name, the days left until
 * expiry and a wear or take-off button. Callers load items with addItems and register one callback
 * via setClickListener, which receives an action code, the bound position and the item. Selection
 * and in-use state are stored on the item objects. selectItem and a container tap rewrite these
 * flags across the whole list and redraw every row, so positions captured at bind time stay
 * current.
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
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dpToPxInt
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import app.util7.DateUtils

class SyviNexPendantAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<SyviNexContentBean>()

    // Callback (action, position, item): 1 wear, 2 take off, 3 select
    private var clickListener: ((Int, Int, SyviNexContentBean) -> Unit)? = null

    companion object

    /**
     * Appends list, or replaces everything when clear is true; a null list with clear true empties
     * the adapter.
     */
    fun addItems(list: List<SyviNexContentBean>?, clear: Boolean) {
        if (clear) {
            items.clear()
        }
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): SyviNexContentBean {
        return items[position]
    }

    /**
     * Applies the same single-choice rule as the mount list: only the item at position ends up
     * selected and in use, and an out-of-range position clears all of them.
     */
    fun selectItem(position: Int) {
        var i = 0
        for (item in items) {
            val flag = i == position
            item.selected = flag
            item.is_using = flag
            i++
        }
        notifyDataSetChanged()
    }

    fun setClickListener(listener: (Int, Int, SyviNexContentBean) -> Unit) {
        this@SyviNexPendantAdapter.clickListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(h: ItemHolder, item: SyviNexContentBean, position: Int) {
        // Forces each card to 104dp wide; if the params are not MarginLayoutParams, the safe cast
        // yields null and the inflated width stays.
        val lp = h.container.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.let {
            it.width = 104.dpToPxInt()
            h.container.layoutParams = it
        }

        ImageLoader.loadImage(h.icon, item.icon_url)
        h.nameText.setText(item.name ?: "")
        // package_gift_expire is compared with the current time in seconds, so t is the remaining
        // seconds, e.g. an expiry 172800 seconds ahead gives t = 172800; DateUtils.getDayCount
        // turns t into the number shown before the suffix.
        val t = item.package_gift_expire-System.currentTimeMillis()/1000
        h.expireText.setText(DateUtils.getDayCount(t).toString()+"天到期")
        // Both the label and the background are set in each branch, because recycled holders would
        // otherwise keep another item's state.
        if (item.is_using) {
            h.actionButton.setText("摘下")
        } else {
            h.actionButton.setText("佩戴")
        }
        if (item.selected) {
            h.container.setBackgroundResource(R.drawable.pendant_item_selected)
        } else {
            h.container.setBackgroundResource(R.drawable.pendant_item_normal)
        }
        // Sends 2 when the item is in use and 1 otherwise; the tap itself changes no state and
        // leaves that to the callback.
        h.actionButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (item.is_using) {
                    clickListener?.invoke(2, position, item)
                } else {
                    clickListener?.invoke(1, position, item)
                }
            }
        })
        // Reports action 3, then highlights only this row; is_using is not touched, so the button
        // label stays as it was. The loop variable shadows the bound item, but the callback above
        // has already received the tapped one.
        h.container.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickListener?.invoke(3, position, item)
                var i = 0
                for (item in items) {
                    val flag = i == position
                    item.selected = flag
                    i++
                }
                notifyDataSetChanged()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.pendant_item, parent, false)
        return ItemHolder(inflate)
    }


    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container = itemView.findViewById<FrameLayout>(R.id.pendantContainer)
        val icon = itemView.findViewById<ImageView>(R.id.pendantIcon)
        val nameText = itemView.findViewById<TextView>(R.id.pendantName)
        val expireText = itemView.findViewById<TextView>(R.id.expireText)
        val actionButton = itemView.findViewById<TextView>(R.id.actionButton)
    }

}
