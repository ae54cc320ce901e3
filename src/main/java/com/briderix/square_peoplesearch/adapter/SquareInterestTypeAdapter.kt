/*
 * Shows Tag types with a single tracked selection, kept in two places: the view state of
 * selectedBinding and each Tag's isChecked flag. Binding restores each row from isChecked and
 * adopts a checked row as the tracked selection. A click moves the selection and reports the new
 * position through onTypeSelected. Both tags and mContext are set from outside; mContext supplies
 * the inflater and the tint colors.
 */
package com.briderix.square_peoplesearch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.R
import com.briderix.square_peoplesearch.databinding.SquareInterestItemTypeViewBinding

class SquareInterestTypeAdapter(
    private var onTypeSelected: (Int) -> Unit
) : RecyclerView.Adapter<SquareInterestTypeAdapter.ItemViewHolder>() {

    var tags: List<Tag>? = null
    var mContext: Context? = null
    /**
     * Holds the binding currently drawn as selected, or null. It is compared by reference to tell
     * a click on a different row.
     */
    private var selectedBinding: SquareInterestItemTypeViewBinding? = null

    /**
     * Starts at 0 with no binding. So the first click on, say, position 3 runs
     * updateItemState(null, 0, false), which clears tags[0].isChecked.
     */
    private var selectedPosition: Int = 0

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val tag = tags?.get(position)

        val binding = holder.binding
        // A recycled holder that showed the selection may now hold another position. Dropping the
        // reference stops a later click from un-highlighting this unrelated row.
        if (selectedBinding == binding && selectedPosition != position) selectedBinding = null

        val itemLeftBlock = binding.leftBlock
        itemLeftBlock.visibility = if (position == 0) View.VISIBLE else View.GONE

        val itemRightBlock = binding.rightBlock
        // The right spacer shows only on the last item. When tags is null, minus yields null, the
        // comparison fails and the spacer stays hidden.
        itemRightBlock.visibility = if (position == tags?.size?.minus(1)) View.VISIBLE else View.GONE

        binding.base.setOnClickListener {
            //方便比对
            if (selectedBinding != binding) {
                updateItemState(selectedBinding, selectedPosition, false)
                updateItemState(binding, position, true)

                selectedBinding = binding
                selectedPosition = position

                onTypeSelected.invoke(position)
            }
        }

        if (tag == null) {
            updateItemState(binding, position, false)
            binding.base.visibility = View.GONE
        } else {
            binding.icon.let { ImageLoader.load(it, tag.icon ?: "") }

            binding.name.text = tag.name ?: ""

            updateItemState(binding, position, tag.isChecked)

            //重置默认的，保证只能选中一个
            if (tag.isChecked && selectedBinding != binding) {
                // The previous item is unchecked only when it is a different position.
                if (selectedPosition != position) updateItemState(selectedBinding, selectedPosition, false)
                selectedBinding = binding
                selectedPosition = position
            }
            binding.base.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the selected state of the row views and tints the icon white when checked or green
     * otherwise, skipping the tint while mContext is null. It then writes the flag to tags[i] only
     * when i is a valid index.
     */
    private fun updateItemState(binding: SquareInterestItemTypeViewBinding?, i: Int, isChecked: Boolean) {
        binding?.apply {
            base.isSelected = isChecked
            mContext?.also { icon.setColorFilter(ContextCompat.getColor(it, if (isChecked) R.color.interest_white else R.color.interest_green)) }
            name.isSelected = isChecked
        }
        tags?.takeIf { it.size > i && i >= 0 }?.get(i)?.isChecked = isChecked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = SquareInterestItemTypeViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int = tags?.size ?: 0

    inner class ItemViewHolder(val binding: SquareInterestItemTypeViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
