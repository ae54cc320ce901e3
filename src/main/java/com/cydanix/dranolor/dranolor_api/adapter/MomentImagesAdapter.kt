/*
 * Displays a list of image URLs as square thumbnails with a 40 dp side, loading each one through
 * ImageLoader. Every thumbnail shares one click callback that takes no arguments, so the caller
 * learns only that some image was tapped, not which. Clicks are wrapped in NoDoubleClickListener,
 * whose onNoDoubleClick triggers the callback.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.spine.dp as dp2px
import app.image2.ImageLoader

class MomentImagesAdapter(var context: Context, var imageList: List<String>?) :
    RecyclerView.Adapter<MomentImagesAdapter.ImageHolder>() {
    /**
     * Converted from dp to pixels when the adapter is created and applied to both width and height
     * in onBindViewHolder.
     */
    private var imageSize: Int = 40.dp2px()
    private var onClickListener: (() -> Unit)? = null

    init {
        imageSize = 40.dp2px()
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.imageView.layoutParams.width = imageSize
        holder.imageView.layoutParams.height = imageSize
        // Only reached for positions below getItemCount, which is 0 when imageList is null.
        val url = imageList?.get(position)
        ImageLoader.loadImage(holder.imageView, url)
        holder.itemView?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                onClickListener?.invoke()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.public_live_layout_moment_image_item, parent, false)
        return ImageHolder(view)
    }

    /**
     * Passing null removes the callback, and taps on thumbnails then do nothing.
     */
    fun setOnImageClickListener(listener: (() -> Unit)?) {
        this.onClickListener = listener
    }

    override fun getItemCount(): Int {
         return imageList?.size ?: 0
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv_image)
    }
}
