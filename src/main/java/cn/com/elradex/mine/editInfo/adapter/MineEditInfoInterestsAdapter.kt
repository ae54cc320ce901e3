/*
 * Shows interest tags where position 0 is always drawn as an add button that runs action, and
 * every other position shows a tag's icon and name. The Tag at index 0 is read but never
 * displayed, so dataList needs a leading entry for the button, and an empty list shows no add
 * button at all. Every view's visibility is set in both branches so that recycled holders switch
 * cleanly between the two looks.
 */
package cn.com.elradex.mine.editInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.mine.commom.base.MineBaseViewHolder
import cn.com.elradex.mine.editInfo.databinding.MineEditInfoInterestItemLayoutBinding
import app.util7.ScreenUtils as DensityUtils
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
class MineEditInfoInterestsAdapter(private val dataList: List<Tag>, private val context: Context?, private val action: (() -> Unit)) : RecyclerView.Adapter<MineBaseViewHolder<MineEditInfoInterestItemLayoutBinding>>() {
    override fun onBindViewHolder(holder: MineBaseViewHolder<MineEditInfoInterestItemLayoutBinding>, position: Int) {
        val tag = dataList[position]
        holder.binding.apply {
            // The first item is the "add interest" entry
            if (position == 0) {
                ivAddInterestBg.visibility = View.VISIBLE
                ivAddInterest.visibility = View.VISIBLE
                ivInterestMask.visibility = View.GONE
                ivInterestIcon.visibility = View.GONE
                tvLabelName.visibility = View.GONE
                // Only the add entry gets this listener. Recycled views may keep it, but
                // ivAddInterestBg is GONE on other rows, so it cannot be tapped there.
                ivAddInterestBg.setOnClickListener {
                    action.invoke()
                }
            } else {
                ivAddInterestBg.visibility = View.GONE
                ivAddInterest.visibility = View.GONE
                ivInterestIcon.visibility = View.VISIBLE
                tvLabelName.visibility = View.VISIBLE
                ivInterestMask.visibility = View.VISIBLE
                // A null icon becomes an empty string, and the remaining arguments are passed to
                // ImageLoader unchanged.
                ImageLoader.loadImage(
                    ivInterestIcon,
                    tag.icon ?: "",
                    -1,
                    false,
                    DensityUtils.dp2px(10),
                    scaleType = ImageScaleType.CENTER_CROP
                )
                tvLabelName.text = tag.name ?: ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineBaseViewHolder<MineEditInfoInterestItemLayoutBinding> {
        // Inflates through the generated binding class directly, without DataBindingUtil and
        // without a layout id.
        return MineBaseViewHolder(MineEditInfoInterestItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
