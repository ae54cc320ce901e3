/*
 * Shows entry icons three to a row and passes the tapped TopEnterBean to itemClickListener. The
 * icon width is computed once at construction from the screen width. Each bind applies that width,
 * a fixed 104:60 aspect ratio, and a start margin that depends on the icon's column.
 */
package com.cydanix.feature.echo.echo_api.adapter

import com.cydanix.feature.echo.echo_api.adapter.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.util7.ScreenUtils
import app.display.dpToPx
import com.cydanix.feature.echo.echo_api.bean.TopEnterBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class EchoGameListAdapter(
    private val context: Context,
    private val items: List<TopEnterBean>?
) : RecyclerView.Adapter<EchoGameListAdapter.ItemTopEnterHolder>() {
    class ItemTopEnterHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val iconView: ImageView = rootView.findViewById(R.id.iv_icon)
    }

    var itemClickListener: ((TopEnterBean) -> Unit)? = null

    private var itemWidth = dpToPx(160) // item 宽度

    init {
        // 根据屏幕宽度(dp换算) 重新计算 item 宽度
        itemWidth = (ScreenUtils.getScreenWidth(context).minus(dpToPx(16) * 2).minus(dpToPx(8) * 2)).div(3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTopEnterHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_top_enter, parent, false);
        return ItemTopEnterHolder(view)
    }

    /**
     * item 数量
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemTopEnterHolder, position: Int) {
        // 设置 item 宽高
        holder.iconView.layoutParams.width = itemWidth
        // Keeps a 104:60 ratio, so a 312px width gives 312 / 104 * 60 = 180px of height.
        holder.iconView.layoutParams.height = (itemWidth.div(104F)).times(60).toInt()

        // 调整 item 间距
        val params = holder.iconView.layoutParams
        (params as? RecyclerView.LayoutParams)?.apply {
            // Positions 0, 3, 6 and so on start a row and get no margin; all others get 4dp. This
            // applies only when the params are RecyclerView.LayoutParams.
            this.marginStart = if (position % 3 == 0) dpToPx(0) else dpToPx(4)
        }
        val item = items?.get(position)
        ImageLoader.load(holder.iconView, item?.icon)
        // Each bind sets a new listener, so the callback gets this position's item. Nothing fires
        // when the item is null.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                item?.let {
                    itemClickListener?.invoke(it)
                }
            }
        })
    }


}
