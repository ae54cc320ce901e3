/*
 * Shows interest tags as cards with an image, a name and a selection overlay, and passes each tap
 * to the action callback with the row position and tag. The adapter never changes selection
 * itself: the owner must update isChecked on the tags and notify the adapter before the overlay
 * changes.
 */
package com.briderix.square_peoplesearch.create_room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.databinding.ItemCreateRoomInterestBinding
import app.util7.ScreenUtils as DensityUtils
import app.image2.ScaleType as ImageScaleType
import app.image2.ImageLoader

class CreateRoomInterestListAdapter(
    private val context: Context?,
    private var mList: List<Tag>,
    private val action: (index: Int, tag: Tag) -> Unit
) :
    RecyclerView.Adapter<CreateRoomInterestListAdapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val tag: Tag = mList[position]
        val binding = holder.binding
        // A missing icon or name is shown as an empty string; the image is cropped to fill its
        // view, with corners rounded by 8dp converted to pixels.
        ImageLoader.load(binding.icon, tag.icon ?: "", radius = DensityUtils.dp2px(8), scaleType = ImageScaleType.CENTER_CROP)
        binding.name.text = tag.name ?: ""
        binding.selectedLayout.isVisible = tag.isChecked
        binding.container.setOnClickListener {
            action(position, tag)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemCreateRoomInterestBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int = mList.size


    class ItemViewHolder(val binding: ItemCreateRoomInterestBinding) : RecyclerView.ViewHolder(binding.root)


}
