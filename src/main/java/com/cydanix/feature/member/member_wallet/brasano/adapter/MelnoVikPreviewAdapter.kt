/*
 * Shows a read-only list of preview items, each drawn as an image from iconUrl and a name.
 * setItems copies the list and redraws all rows. The adapter handles no clicks, so VH is a plain
 * nested class.
 */
package com.cydanix.feature.member.member_wallet.brasano.adapter

import com.cydanix.feature.member.member_wallet.brasano.adapter.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.melnovik.model.MelnoVikPreviewItem

class MelnoVikPreviewAdapter : RecyclerView.Adapter<MelnoVikPreviewAdapter.VH>() {

    private val items = mutableListOf<MelnoVikPreviewItem>()

    fun setItems(list: List<MelnoVikPreviewItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.preview_item, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverImage = itemView.findViewById<ImageView>(R.id.previewImage)
        private val titleView = itemView.findViewById<TextView>(R.id.nameView)
        fun bind(item: MelnoVikPreviewItem) {
            // An empty iconUrl clears the image so a reused holder does not keep the previous
            // picture.
            if (item.iconUrl.isNotEmpty()) {
                ImageLoader.loadUrl(coverImage, item.iconUrl)
            } else {
                coverImage.setImageDrawable(null)
            }
            titleView.text = item.name
            // An empty name removes the title from the layout rather than leaving a blank line.
            titleView.visibility = if (item.name.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
