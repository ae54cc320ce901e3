/*
 * Shows life photos as center-cropped images with 8 dp rounded corners and reports the tapped
 * position through onItemClick. The host sets context, onItemClick and pictures as properties.
 * Context is read when rows are created, and onItemClick is read only when a photo is tapped.
 */
package cn.com.elradex.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.elradex.home.databinding.HomeCardLifePhotoItemLayoutBinding
import cn.com.elradex.member.bean.Picture

import app.util7.ScreenUtils as DensityUtils
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
import app.view.click.DebouncedClickListener
/**
 *@描述  生活照列表适配器
 */
@Suppress("unused")
class CardLifePhotoListAdapter : RecyclerView.Adapter<CardLifePhotoListAdapter.ItemViewHolder>() {
    lateinit var context: Context
    /**
     * If this is unset, a tap throws UninitializedPropertyAccessException. It receives the
     * position captured when the row was bound.
     */
    lateinit var onItemClick : ((Int) -> Unit)
    /**
     * Null gives zero rows, and a null picture path is passed to ImageLoader as it is.
     */
    var pictures : MutableList<Picture>? = null
    /**
     * The holder is inner, so each holder keeps a reference to this adapter.
     */
    inner class ItemViewHolder(val binding: HomeCardLifePhotoItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val picture = pictures?.get(position)
        val viewBinding = holder.binding
        ImageLoader.load(viewBinding.ivLifePhoto, picture?.path, radius = DensityUtils.dp2px(8), scaleType = ImageScaleType.CENTER_CROP)
        /**
         * A new debounced listener replaces the old one on each bind, so a recycled view reports
         * the position it was last bound to.
         */
        viewBinding.ivLifePhoto.setOnClickListener( object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                onItemClick.invoke(position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding =
            HomeCardLifePhotoItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return pictures?.size ?: 0
    }

}
