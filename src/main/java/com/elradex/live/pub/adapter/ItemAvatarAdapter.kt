/*
 * Shows a preview of up to five cells for a photo list: the first four load images, and the fifth
 * shows how many photos are left. getItemCount caps the count at five, and onBindViewHolder picks
 * the cell kind from the position. A null list gives zero cells.
 */
package com.elradex.live.pub.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
import app.spine.dp as dp2Px
import com.elradex.live.pub.databinding.Live1v1ItemAvatarBinding

internal class ItemAvatarAdapter(
    private val context: Context?,
    private val photos: List<String>?
) : RecyclerView.Adapter<ItemAvatarAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: Live1v1ItemAvatarBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            Live1v1ItemAvatarBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val url = photos?.get(position)
        val binding = holder.binding
        when {
            // Both views are switched on each bind because recycled holders may have been used for
            // the count cell.
            position <= 3 -> {
                binding.run {
                    imageAvatar.visibility = View.VISIBLE
                    textAlbumPartCount.visibility = View.GONE
                    ImageLoader.loadImage(
                        imageAvatar,
                        url,
                        cornerRadius = 6.dp2Px(),
                        scaleType = ImageScaleType.CENTER_CROP
                    )
                }
            }
            position == 4 -> {
                binding.run {
                    imageAvatar.visibility = View.GONE
                    textAlbumPartCount.visibility = View.VISIBLE
                    // Example: with 9 photos the count is 5, cells 0 to 3 show images, and cell 4
                    // reads "+5".
                    textAlbumPartCount.text = "+" + ((photos?.size ?: 0) - 4)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Lists of four or fewer photos show every photo and no count cell.
        return if ((photos?.size ?: 0) > 4) {
            5
        } else {
            photos?.size ?: 0
        }
    }
}
