/*
 * Lists interest tags, each with a rounded icon and a name, and marks a tag with imageSameInterest
 * when myTags holds a tag with the same id and isSelf is false. tags and myTags are both nullable;
 * a null tags list gives zero rows, and a null entry hides its row base. context must be set
 * before views are created.
 */
package cn.com.elradex.member_detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.member_detail.databinding.DetailItemInfoInterestsBinding
import app.util7.dp
import app.image2.ScaleType as ImageScaleType
import lib.common.base.ui.image.load

class DetailInterestsAdapter : RecyclerView.Adapter<DetailInterestsAdapter.ItemViewHolder>() {
    /**
     * Used only for comparison: tags match this list by id alone.
     */
    var myTags: ArrayList<Tag>? = null
    var tags: MutableList<Tag>? = null
    var isSelf = false
    lateinit var context: Context

    inner class ItemViewHolder(val binding: DetailItemInfoInterestsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
                DetailItemInfoInterestsBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                )
        )
    }

    override fun getItemCount(): Int {
        return if (tags == null) 0 else tags!!.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val tag = tags?.get(position)
        holder.binding.run {
            if (tag == null) {
                detailInterestsItemBase.visibility = View.GONE
            } else {
                // A null icon or name falls back to an empty string, so nothing null is passed to
                // load or to the text.
                detailInterestsItemIconIv.load(
                        tag.icon ?: "",
                        cornerRadius = 10.dp,
                        scaleType = ImageScaleType.CENTER_CROP
                )
                detailInterestsItemNameTv.text = tag.name ?: ""
                detailInterestsItemBase.visibility = View.VISIBLE
                // Reset to GONE before matching because the holder is recycled; only a match turns
                // the marker back on.
                imageSameInterest.visibility = View.GONE
                // 与自己相同的兴趣显示标记
                myTags?.run {
                    // With myTags ids {3, 8} and a tag of id 8, the marker shows when isSelf is
                    // false and stays hidden when it is true. The loop keeps running after a
                    // match, but the result is the same.
                    if (!isEmpty() && !isSelf) {
                        for (it in this) {
                            if (it.id == tag.id) {
                                imageSameInterest.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }
}
