/*
 * Binds SyviNexContentBean cue items into fixed-width cards and reports three kinds of tap through
 * the listener set with setOnItemClickListener: wear, take off, and card selection. Selection and
 * wearing are separate flags here, because a card tap moves only selected, which sets the
 * background, while the button label follows is_using. setSelectedPosition moves both flags
 * together, so the caller can use it to mark a card as worn after handling a tap.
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
import app.image2.ImageLoader
import app.util7.DateUtils
import com.cydanix.dpToPxInt
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class SyviNexTableGameCueAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    var items: ArrayList<SyviNexContentBean> = ArrayList()

    // type: 1 佩戴，2 摘下，3 选中条目
    private var itemClickListener: ((type: Int, pos: Int, item: SyviNexContentBean) -> Unit)? = null


    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container = v.findViewById<FrameLayout>(R.id.cueContainer)
        val icon = v.findViewById<ImageView>(R.id.cueIcon)
        val actionText = v.findViewById<TextView>(R.id.cueActionText)
        val nameText = v.findViewById<TextView>(R.id.cueNameText)
        val expireText = v.findViewById<TextView>(R.id.cueExpireText)
    }


    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, item: SyviNexContentBean, position: Int) {


        (holder.container.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            width = dpToPxInt(160)
            holder.container.layoutParams = this
        }

        ImageLoader.loadUrl(holder.icon, item.icon_url)

        holder.nameText.text = item.name ?: ""

        // Seconds left before package_gift_expire, measured against the current Unix time in
        // seconds and turned into a day count by DateUtils.getDayCount.
        val time = item.package_gift_expire - System.currentTimeMillis() / 1000
        holder.expireText.text = "${DateUtils.getDayCount(time)}天到期"

        holder.actionText.text = if (item.is_using) "摘下" else "佩戴"

        val background = if (item.selected) {
            R.drawable.selected_bg
        } else {
            R.drawable.unselected_bg
        }
        holder.container.setBackgroundResource(background)
        // Sends type 2 if the item is worn and type 1 otherwise, and leaves every flag as it is.
        holder.actionText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (item.is_using) {
                    itemClickListener?.invoke(2, position, item)
                } else {
                    itemClickListener?.invoke(1, position, item)
                }
            }

        })

        // The listener gets type 3 before the flags move, so during that callback the bean
        // selected before is still marked; afterwards only this position is selected, and is_using
        // stays the same.
        holder.container.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(3, position, item)

                items.forEachIndexed { index, syviNexContentBean ->
                    syviNexContentBean.selected = index == position
                }
                notifyDataSetChanged()

            }

        })
    }


    /**
     * Sets selected and is_using only at position and clears both everywhere else; a position
     * outside the list clears every bean.
     */
    fun setSelectedPosition(position: Int) {
        items.forEachIndexed { index, syviNexContentBean ->
            if (index == position) {
                syviNexContentBean.selected = true
                syviNexContentBean.is_using = true
            } else {
                syviNexContentBean.selected = false
                syviNexContentBean.is_using = false
            }
        }
        notifyDataSetChanged()

    }


    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    fun getItem(position: Int): SyviNexContentBean {
        return items[position]
    }

    fun setOnItemClickListener(listener: (type: Int, pos: Int, item: SyviNexContentBean) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Appends unless clear is true; a null listData still lets clear empty the list.
     */
    fun setItems(listData: List<SyviNexContentBean>?, clear: Boolean) {
        if (clear) {
            items.clear()
        }
        if (listData != null) {
            items.addAll(listData)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every row has the same view type, so onCreateViewHolder ignores viewType and
     * onBindViewHolder only ever gets an ItemHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ItemHolder -> bindItem(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.syvi_nex_table_game_cue_item, parent, false)
        return ItemHolder(view)
    }
}
