/*
 * Shows a list of entry icons, one per TopEnterBean, each loaded from the bean's icon value
 * through ImageLoader. A tap reports the row's bean through itemClickListener, and a null bean
 * reports nothing. Both context and beans are set after construction, so the owner assigns them
 * and refreshes the adapter.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.feature.echo.echo_api.R
import com.cydanix.feature.echo.echo_api.bean.TopEnterBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class TopEnterAdapter : RecyclerView.Adapter<TopEnterAdapter.ItemTopEnterHolder>() {
    /**
     * Used by onCreateViewHolder for inflation, so it must be set before any row is created.
     */
    var context: Context? = null
    /**
     * While this is null the count is zero and no rows are shown.
     */
    var beans: MutableList<TopEnterBean>? = null
    var itemClickListener: ((bean: TopEnterBean?) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemTopEnterHolder, position: Int) {
        val bean = beans?.get(position)
        ImageLoader.load(holder.iconView, bean?.icon)

        // A new listener is attached on every bind, so a recycled row reports the bean it was
        // bound to last.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                bean?.let {
                    itemClickListener?.invoke(it)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTopEnterHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.echo_item_view_top_enter, parent, false)
        return ItemTopEnterHolder(view)
    }

    override fun getItemCount(): Int {
        return beans?.size ?: 0
    }

    class ItemTopEnterHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var iconView: ImageView = rootView.findViewById(R.id.icon)
    }
}
