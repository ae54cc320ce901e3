/*
 * Shows family shop commodities in a RecyclerView, with every item sized to the fixed width and
 * height passed to the constructor. The caller fills it through setData, which copies the list
 * into the adapter's own items and redraws every row. The caller also registers one click callback
 * through setOnItemClickListener. Each bound row then reports its commodity to that callback, with
 * clicks filtered by NoDoubleClickListener.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyShopCommodityBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader

class FamilyShopListAdapter(private val itemWith: Int, private val itemHeight: Int) :
    RecyclerView.Adapter<FamilyShopListAdapter.FamilyShopCommodityViewHolder>() {
    /**
     * The adapter owns this list, and setData copies entries into it, so later changes to the
     * caller's list do not show until setData is called again.
     */
    private val items: MutableList<FamilyShopCommodityBean> = mutableListOf()
    private var onItemClick: ((bean: FamilyShopCommodityBean?) -> Unit)? = null


    /**
     * The size is set on every bind because a recycled holder gets no size at creation. The click
     * listener is replaced each time and captures the item for this position, so a click reports
     * what this row last showed.
     */
    override fun onBindViewHolder(holder: FamilyShopCommodityViewHolder, position: Int) {
        holder.container.layoutParams.width = itemWith
        holder.container.layoutParams.height = itemHeight
        val item = items.getOrNull(position)
        ImageLoader.loadUrl(holder.iconView, item?.icon)
        holder.nameView.text = item?.name
        holder.costView.text = item?.cost.toString()
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onItemClick?.invoke(item)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyShopCommodityViewHolder {
        return FamilyShopCommodityViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(DranolorApiResourceIds.item_family_shop_list, parent, false)
        )
    }

    fun setOnItemClickListener(listener: ((bean: FamilyShopCommodityBean?) -> Unit)?) {
        onItemClick = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null list empties the shop, and notifyDataSetChanged rebinds all rows rather than working
     * out which ones changed.
     */
    fun setData(list: List<FamilyShopCommodityBean>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }


    class FamilyShopCommodityViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        val container: ConstraintLayout = v.findViewById(DranoLorApiConstants.cl_container)
        val iconView: ImageView = v.findViewById(DranoLorApiConstants.iv_icon)
        val nameView: TextView = v.findViewById(DranoLorApiConstants.tv_name)
        val costView: TextView = v.findViewById(DranoLorApiConstants.tv_cost)
    }
}
