/*
 * Binds a list of SyviNexContentBean entries into square cells of itemSize pixels, each with an
 * icon, a name, an expiry text and a 佩戴 or 摘下 label chosen by is_using. Taps go to one listener
 * with a click type: the label sends USE when the item is in use and ACTION otherwise, and a tap
 * on the cell sends ITEM, then moves the selected flag to that row. is_using changes only through
 * setSelectedPosition, which marks one row both selected and in use. updateItems replaces or
 * appends entries, and each change redraws the whole list.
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
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 酷名列表 Adapter。
 *
 */
class SyviNexCoolNameAdapter(private val itemSize: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Click handlers and setSelectedPosition change the selected and is_using flags on these beans
     * in place, so callers holding the same objects see the changes.
     */
    private var items: ArrayList<SyviNexContentBean> = arrayListOf()
    private var itemClickListener: ((type: Int, position: Int, bean: SyviNexContentBean) -> Unit)? = null

    companion object {
        private const val CLICK_TYPE_ACTION = 1 // 佩戴
        private const val CLICK_TYPE_USE = 2    // 摘下
        private const val CLICK_TYPE_ITEM = 3   // 点击条目
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every row uses the same ItemHolder, so the view type is constant.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.syvi_nex_cool_name_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as? ItemHolder)?.bindItem(item, position)
    }

    fun getItem(position: Int): SyviNexContentBean = items[position]

    @SuppressLint("SetTextI18n")
    fun ItemHolder.bindItem(item: SyviNexContentBean, position: Int) {
        // The cell is made square at itemSize; if the params are not MarginLayoutParams, the cast
        // yields null and the size is left unchanged.
        val lp = itemLayout.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.width = itemSize
        lp?.height = itemSize
        ImageLoader.loadUrl(icon, item.icon_url)
        nameText.text = item.name ?: ""
        // Seconds between package_gift_expire and the current epoch second, negative once past;
        // DateUtils.getDayCount turns this into the number shown.
        val day = item.package_gift_expire - System.currentTimeMillis() / 1000
        expireText.text = "${DateUtils.getDayCount(day)}天到期"

        if (item.is_using) {
            actionText.text = "摘下"
        } else {
            actionText.text = "佩戴"
        }

        if (item.selected) {
            itemLayout.setBackgroundResource(R.drawable.selected_background)
        } else {
            itemLayout.setBackgroundResource(R.drawable.normal_background)
        }

        // position and item are captured at bind time; each change calls notifyDataSetChanged,
        // which rebinds the rows and refreshes these captures.
        actionText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (item.is_using) {
                    itemClickListener?.invoke(CLICK_TYPE_USE, position, item)
                } else {
                    itemClickListener?.invoke(CLICK_TYPE_ACTION, position, item)
                }
            }
        })
        itemLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(CLICK_TYPE_ITEM, position, item)
                // Selection moves here but is_using stays the same, so the label does not change
                // until setSelectedPosition or new data changes it.
                items.forEachIndexed { index, bean ->
                    bean.selected = index == position
                }
                notifyDataSetChanged()
            }
        })
    }

    /**
     * A position outside the list clears selected and is_using on every bean.
     */
    fun setSelectedPosition(position: Int) {
        items.forEachIndexed { index, bean ->
            if (index == position) {
                bean.selected = true
                bean.is_using = true
            } else {
                bean.selected = false
                bean.is_using = false
            }
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (type: Int, position: Int, bean: SyviNexContentBean) -> Unit) {
        this.itemClickListener = listener
    }

    /**
     * Views refresh when newItems is non-null or the list was cleared.
     */
    fun updateItems(newItems: List<SyviNexContentBean>?, clear: Boolean) {
        // Cases: clear with null notifies once for the emptied list, clear with a list notifies
        // once after adding, no clear with null does nothing, and no clear with a list appends and
        // notifies.
        if (clear) {
            this.items.clear()
            if (newItems == null) {
                notifyDataSetChanged()
            }
        }
        newItems?.let {
            this.items.addAll(it)
            notifyDataSetChanged()
        }
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemLayout: FrameLayout = itemView.findViewById(R.id.itemLayout)
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val nameText: TextView = itemView.findViewById(R.id.nameText)
        val expireText: TextView = itemView.findViewById(R.id.expireText)
        val actionText: TextView = itemView.findViewById(R.id.actionText)
    }
}
