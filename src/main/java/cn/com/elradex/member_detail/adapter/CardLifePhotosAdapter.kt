/*
 * Shows the member's life photos in a list, loading each picture's path through Glide as a bitmap
 * into a LifePhotoTarget, which sets the photo's height from the bitmap's aspect ratio before
 * showing it. Taps on a photo call action with the row position, and a null list gives zero rows.
 */
package cn.com.elradex.member_detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.Picture
import cn.com.elradex.member_detail.databinding.DetailInfoPhotosListItemLayoutBinding
import com.bumptech.glide.Glide

class CardLifePhotosAdapter(
    val context: Context,
    val pictures: MutableList<Picture>?,
    val action: (position: Int) -> Unit
) : RecyclerView.Adapter<CardLifePhotosAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: DetailInfoPhotosListItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
                DetailInfoPhotosListItemLayoutBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                )
        )
    }

    override fun getItemCount(): Int {
        return pictures?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val picture = pictures?.get(position)
        holder?.binding?.run {
            ivLifePhoto.setOnClickListener {
                action(position)
            }
            // Fresh params are built on each bind with full width; the target replaces the height
            // once the bitmap arrives, so WRAP_CONTENT applies only until then.
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            // asBitmap is needed because LifePhotoTarget reads the bitmap's width and height, and
            // targeting ivLifePhoto lets Glide replace an earlier request on the same recycled
            // view.
            Glide.with(context)
                .asBitmap()
                .load(picture?.path)
                .into(LifePhotoTarget(this, params, ivLifePhoto))
        }
    }
}
