/*
 * Shows interest types as a single-choice list and remembers the selected row's binding and
 * position. updateItemState styles a row as selected or unselected, with a white tint when
 * selected and green otherwise, and writes the same state into the tag at that position. Binding a
 * selected tag, or tapping a row that is not current, first clears the old selection and then
 * marks the new one. A tap also reports the position to action. The first and last rows show extra
 * edge blocks.
 */
package cn.com.elradex.mine.editInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.mine.editInfo.R
import cn.com.elradex.mine.editInfo.databinding.InterestItemTypeViewBinding
import app.image2.ImageLoader
/**
 * 兴趣标签类型
 */
class InterestTypeAdapter(
    private val context: Context?,
    private val tags: MutableList<Tag>?,
    private val action: (position: Int) -> Unit
) :
    RecyclerView.Adapter<InterestTypeAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(val binding: InterestItemTypeViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A value of -1 means no selection; updateItemState changes only views, not tags, for -1.
     */
    private var selectedPosition = -1
    /**
     * This binding is compared by reference to tell whether a bound or tapped row is the current
     * selection.
     */
    private var selectedBinding: InterestItemTypeViewBinding? = null

    override fun getItemCount(): Int = tags?.size ?: 0

    /**
     * 选中状态
     * position 当为 -1 时，表示只传了一个 binding，更新这个 binding
     */
    private fun updateItemState(
        binding: InterestItemTypeViewBinding?,
        position: Int,
        selected: Boolean
    ) {
        binding?.let {
            it.interestTypeItemBase.isSelected = selected
            // Without a context the tint is skipped, but the selected flags are still set.
            if (context != null) {
                it.icon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        if (selected) R.color.interest_white else R.color.interest_green
                    )
                )
            }
            it.interestTypeNameTv.isSelected = selected
        }

        val itemIsLegal = position != -1

        if (itemIsLegal) {
            // For example, with 3 tags, positions 0 to 2 update tag.selected, and position 3 or
            // above changes only the views.
            val targetIsLegal = position in 0 until (tags?.size ?: 0)
            if (targetIsLegal) {
                tags?.get(position)?.selected = selected
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val tag = tags?.get(position)
        val binding = holder.binding
        binding.apply {
            // A list with one item shows both blocks. For a null list, lastIndex is null, so the
            // right block stays hidden.
            interestTypeItemLeftBlock.visibility = if (position == 0) View.VISIBLE else View.GONE
            interestTypeItemRightBlock.visibility = if (position == tags?.lastIndex) View.VISIBLE else View.GONE

            interestTypeItemBase.setOnClickListener(
                InterestTypeClickListener(
                    binding,
                    position,
                    this@InterestTypeAdapter,
                    position,
                    tag
                )
            )
        }

        if (tag == null) {
            // For a null entry the write to the tag is skipped, because the entry itself is null.
            updateItemState(binding, position, false)
            binding.interestTypeItemBase.visibility = View.GONE
        } else {
            ImageLoader.load(binding.icon, tag.icon ?: "")
            binding.interestTypeNameTv.text = tag.name ?: ""
            updateItemState(binding, position, tag.selected)
            if (tag.selected) {
                // Example: if row 2 was selected and a selected tag is now bound at position 5
                // into another holder, row 2's views and tag are cleared and position 5 becomes
                // the selection.
                if (selectedBinding != binding) {
                    updateItemState(selectedBinding, selectedPosition, false)
                    selectedBinding = binding
                    selectedPosition = position
                }
            } else if (selectedBinding == binding) {
                selectedBinding = null
            }
            binding.interestTypeItemBase.visibility = View.VISIBLE
        }
    }

    class InterestTypeClickListener(
        private val binding: InterestItemTypeViewBinding,
        private val selectedPosition: Int,
        private val adapter: InterestTypeAdapter,
        private val position: Int,
        tag: Tag?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Tapping the row that is already selected does nothing, and action is not called.
            if (adapter.selectedBinding != binding) {
                adapter.updateItemState(
                    adapter.selectedBinding,
                    adapter.selectedPosition,
                    false
                )
                adapter.updateItemState(binding, position, true)
                adapter.selectedBinding = binding
                // selectedPosition equals position, because the bind step passes the same value
                // for both.
                adapter.selectedPosition = selectedPosition
                adapter.action(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            InterestItemTypeViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }
}
