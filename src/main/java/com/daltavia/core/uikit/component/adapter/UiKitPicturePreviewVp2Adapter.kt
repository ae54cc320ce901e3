/*
 * Shows a list of image URLs, one per item view, loading each URL into the holder's image view and
 * reporting taps through itemClickCallback with the item's position. The caller sets items and
 * context, and context must be set before any view holder is created.
 */
package com.daltavia.core.uikit.component.adapter

import com.daltavia.core.uikit.R

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welridor.library.PhotoView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.loadUrl
import app.refresh.ResIdsGroupC

class UiKitPicturePreviewVp2Adapter : RecyclerView.Adapter<UiKitPicturePreviewVp2Adapter.PreviewViewHolder>() {

    // region 公开 API（Public）
    var items: List<String>? = null
    /**
     * Gets the position captured when the holder was bound. While it is null, taps do nothing.
     */
    var itemClickCallback: ((position: Int) -> Unit)? = null
    // endregion

    // region 上下文（Context）
    var context: Context? = null
    // endregion

    // region 重写方法（Override）
    override fun onViewRecycled(holder: PreviewViewHolder) {
        super.onViewRecycled(holder)
        // Drops the listener so a recycled holder keeps no closure over its old position until it
        // is bound again.
        holder.itemView.setOnClickListener(null)
    }

    /**
     * A null items list or an index past its end hands loadUrl a null URL. enable runs only when
     * the inflated view really is a PhotoView.
     */
    override fun onBindViewHolder(holder: PreviewViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // 加载链接
        holder.imageView.loadUrl(items?.getOrNull(position))
        (holder.imageView as? PhotoView)?.enable()
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickCallback?.invoke(position)
            }
        })
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): PreviewViewHolder {
        // Inflation uses the context property rather than the parent's context, which is why
        // context must be set first.
        val view = LayoutInflater.from(context).inflate(ResIdsGroupC.resIdGroupC24, viewGroup, false)
        return PreviewViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null items list counts as empty, so nothing is bound.
        return items?.size ?: 0
    }
    // endregion

    // region 持有者（Holder）
    class PreviewViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * The inflated layout must contain an ImageView with id previewImage, or creating the
         * holder fails.
         */
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.previewImage)
    }
    // endregion
}
