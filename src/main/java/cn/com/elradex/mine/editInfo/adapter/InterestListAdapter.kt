/*
 * Shows interest tags as tappable rows with an icon and name, plus an overlay that appears while
 * the tag's selected flag is true. A tap flips the flags on the shared Tag object and redraws only
 * that row's overlay, with no adapter notification. It then hands the tag to the action callback.
 * Swapping the public tags list does not redraw rows on its own.
 */
package cn.com.elradex.mine.editInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.mine.editInfo.databinding.InterestItemListViewBinding
import app.util7.ScreenUtils as DensityUtils
import app.log6.LogUtil
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
/**
 * 兴趣标签
 */
class InterestListAdapter(private val context: Context?, var tags: List<Tag>?, private val action: (tag: Tag?) -> Unit) :
        RecyclerView.Adapter<InterestListAdapter.ItemViewHolder>() {

    private val logTag = InterestListAdapter::class.java.simpleName

    inner class ItemViewHolder(val binding: InterestItemListViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 选中状态
     */
    private fun updateSelectedState(binding: InterestItemListViewBinding?, tag: Tag?) {
        LogUtil.d(logTag, "notifyViewWithSelected ::\tag = $tag")
        binding?.selectedContainer?.visibility = if (tag?.selected == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val tag = tags?.get(position)
        val binding = holder.binding
        // A null entry clears the overlay and hides the row.
        if (tag == null) {
            updateSelectedState(binding, tag)
            binding.interestListItemBase.visibility = View.GONE
        } else {
            // A null icon is passed as an empty string, and the image is loaded with 8dp rounded
            // corners and center crop.
            ImageLoader.load(binding.icon, tag.icon
                    ?: "", radius = DensityUtils.dp2px(8), scaleType = ImageScaleType.CENTER_CROP)

            binding.interestListItemNameTv.text = tag.name ?: ""
            updateSelectedState(binding, tag)
            binding.interestListItemBase.visibility = View.VISIBLE
        }
        // The listener holds this binding and tag, and it is replaced on every bind, so it always
        // matches the current item.
        binding.interestListItemBase.setOnClickListener(InterestItemClickListener(binding, this, tag))
    }

    class InterestItemClickListener(private val binding: InterestItemListViewBinding, private val adapter: InterestListAdapter, val tag: Tag?) : View.OnClickListener {
        override fun onClick(v: View?) {
            tag?.apply {
                // Both flags flip on each tap, so a second tap undoes the first. The change is
                // made on the Tag object the caller's list also holds.
                selected = !selected
                isNewSelected = !isNewSelected
            }
            // Only this row's overlay is updated, so the view stays in step with the tag without a
            // rebind.
            adapter.updateSelectedState(binding, tag)
            adapter.action.invoke(tag)
        }
    }

    override fun getItemCount(): Int = tags?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = InterestItemListViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }
}
