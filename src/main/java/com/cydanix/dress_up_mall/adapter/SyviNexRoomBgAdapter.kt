/*
 * Binds SyviNexContentBean room backgrounds into cards that show an image, a name, the days until
 * expiry and a wear or take-off button, and passes button taps to itemClickListener. The caller
 * fills items with setItems, and after handling a tap it can mark the worn item with
 * setSelectedPosition, which rewrites the flags on every bean and rebinds all rows. The card
 * background and the button label both follow is_using only.
 */
package com.cydanix.dress_up_mall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.util7.ScreenUtils
import com.cydanix.dpToPx
import app.util7.DateUtils
import com.cydanix.dp2px
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateTextView

/**
 * Adapter for room background cards laid out three to a row. Selection and "in use" state live on
 * each SyviNexContentBean, so the items list is the single source of truth.
 */
class SyviNexRoomBgAdapter(var context: Context) : RecyclerView.Adapter<SyviNexRoomBgAdapter.RoomBgItemHolder>() {

    companion object

    var itemWidth: Int = dpToPx(104)
    var items: ArrayList<SyviNexContentBean> = ArrayList()

    // type: 1 佩戴，2 摘下
    var itemClickListener: ((type: Int, pos: Int, item: SyviNexContentBean) -> Unit)? = null


    init {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val itemPadding = dpToPx(16)
        val itemDecoration = dpToPx(8)
        // Screen width minus 16dp of padding on each side and two 8dp gaps, divided into three;
        // for example, 1080px at density 3 gives (1080 - 96 - 48) / 3 = 312px.
        itemWidth = (screenWidth - itemPadding * 2 - itemDecoration * 2) / 3
    }

    override fun onBindViewHolder(holder: RoomBgItemHolder, position: Int) {
        val item = items[position]


        // Changes the existing params in place so the image is itemWidth wide and twice as tall,
        // for example 312 by 624px.
        holder.icon.layoutParams.apply {
            width = itemWidth
            height = itemWidth * 2
        }
        ImageLoader.loadUrl(holder.icon, item.icon_url)
        holder.nameText?.text = item.name
        // Seconds left before package_gift_expire, measured against the current Unix time in
        // seconds; for example, expiry 1,000,086,400 with now at 1,000,000,000 leaves 86,400,
        // which goes to DateUtils.getDayCount.
        val time = item.package_gift_expire - System.currentTimeMillis() / 1000
        holder.expireText?.text = "${DateUtils.getDayCount(time)}天到期"
        if (item.is_using) {
            holder.actionText?.text = "摘下"
            holder.actionText?.setNormalStrokeWidth(dp2px(0.5))
            holder.container.setBackgroundResource(R.drawable.selected_bg)
        } else {
            holder.actionText?.text = "佩戴"
            holder.actionText?.setNormalStrokeWidth(dp2px(0.5))
            holder.container.setBackgroundResource(R.drawable.unselected_bg)
        }

        // The listener keeps this bind's item and position; a tap sends type 2 if the item is worn
        // and type 1 otherwise, and it changes no flags itself.
        holder.actionText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (item.is_using) {
                    itemClickListener?.invoke(2, position, item)
                } else {
                    itemClickListener?.invoke(1, position, item)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomBgItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.syvi_nex_room_bg_item, parent, false)
        return RoomBgItemHolder(view)
    }

    /**
     * With clear false the new data is appended; a null listData with clear true just empties the
     * list, and every row is rebound either way.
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


    /**
     * Leaves only the bean at position both selected and worn; a position outside the list, such
     * as -1, clears both flags on every bean.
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


    override fun getItemCount(): Int {
        return items.size
    }

    class RoomBgItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container = view.findViewById<ViewGroup>(R.id.roomBgContainer)
        val icon = view.findViewById<ImageView>(R.id.roomBgIcon)
        val nameText = view.findViewById<TextView>(R.id.roomBgNameText)
        val expireText = view.findViewById<TextView>(R.id.roomBgExpireText)
        val actionText = view.findViewById<StateTextView>(R.id.roomBgActionText)
    }
}
