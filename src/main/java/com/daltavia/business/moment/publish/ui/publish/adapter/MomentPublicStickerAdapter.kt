/*
 * Shows a list of sticker image URLs. Each cell loads its URL with a placeholder, rounded corners
 * and automatic caching. When stickers is null, the item count is zero and nothing binds.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.CacheType
import app.image2.ImageLoader
import app.util7.ScreenUtils
class MomentPublicStickerAdapter : RecyclerView.Adapter<MomentPublicStickerAdapter.ItemViewHolder>() {

    private var context: Context? = null
    private var stickers: ArrayList<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        val root: View = inflater.inflate(R.layout.sticker_item_layout, parent, false)
        return ItemViewHolder(root)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The corner radius converts 9dp to pixels through ScreenUtils using the adapter's
        // context. The false argument is passed by position before the named ones.
        ImageLoader.loadUrl(
            holder.stickerImage, stickers?.get(position),
            R.drawable.moment_sticker_placeholder,
            false,
            cornerRadius = ScreenUtils.dip2px(context,9f),
            cacheType = CacheType.AUTO
        )
        // An empty listener replaces any click listener a recycled view may still carry.
        holder.itemView?.setOnClickListener {}
    }

    override fun getItemCount(): Int {
        return stickers?.size ?: 0
    }

    inner class ItemViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {

        val itemRoot: View = view
        var stickerImage: ImageView = view.findViewById(R.id.stickerImage)
    }
}
