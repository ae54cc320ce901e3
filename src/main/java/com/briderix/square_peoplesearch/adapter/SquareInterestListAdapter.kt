/*
 * Binds Tag items to rows that show a rounded, center-cropped icon and a name. A click flips the
 * tag's selection flags in place and passes the Tag to onItemClick; the adapter does not redraw
 * the row itself.
 */
package com.briderix.square_peoplesearch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util7.ScreenUtils as DensityUtils
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.databinding.SquareInterestItemListViewBinding

class SquareInterestListAdapter(
    val mContext: Context?,
    private var tags: List<Tag>?,
    private val onItemClick: (Tag) -> Unit
) : RecyclerView.Adapter<SquareInterestListAdapter.ItemViewHolder>() {

    private val TAG = this.javaClass.simpleName

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null tags list gives a count of 0, so get is only reached when there is a list. A null
        // element hides the row.
        val tag = tags?.get(position)

        holder.binding.apply {
            if (tag == null) {
                root.visibility = View.GONE
            } else {
                icon.let {
                    ImageLoader.load(it, tag.icon
                        ?: "", radius = DensityUtils.dp2px(8), scaleType = ImageScaleType.CENTER_CROP)
                }

                name.text = tag.name ?: ""

                root.visibility = View.VISIBLE
            }

            // The listener is set even on hidden rows, where a null tag changes nothing. A null
            // selected becomes false and a null isNewSelected becomes true. For example,
            // selected=true and isNewSelected=false flip to false and true.
            root.setOnClickListener {
                tag?.selected = !(tag?.selected ?: true)
                tag?.isNewSelected = !(tag?.isNewSelected ?: false)
                tag?.also { onItemClick(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = SquareInterestItemListViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int = tags?.size ?: 0

    inner class ItemViewHolder(val binding: SquareInterestItemListViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
