/*
 * Binds members to rows with a round avatar, a nickname and a shared-tag label, and opens the
 * member detail route for the tapped member. The label number is sameTagOffset plus
 * SameTagUtils.countSameTags against currentMember. Calling resetSameTagOffset therefore raises
 * the count on every row bound afterwards.
 */
package com.briderix.square_peoplesearch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import feature.main.module.member.utils.SameTagUtils
import app.image2.ImageLoader
import cn.com.elradex.member.bean.BaseMemberBean
import com.briderix.square_peoplesearch.databinding.SquareTagForPersonItemLayoutBinding
import app.router.config.Router
import app.view.click.DebouncedClickListener

class SquareTagForPersonAdapter(
    private val mContext: Context?,
    private val mList: List<BaseMemberBean>,
    private var currentMember: BaseMemberBean?
) : RecyclerView.Adapter<SquareTagForPersonAdapter.ItemViewHolder>() {

    //共同点偏移量（自己）
    private var sameTagOffset: Int = 0

    /**
     * Sets the offset to 1, not 0. Rows already on screen keep their old label until they are
     * bound again.
     */
    fun resetSameTagOffset() {
        sameTagOffset = 1
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val member = mList[position]

        holder.binding?.apply {
            ImageLoader.load(ivAvatar, member.avatar, circle = true)

            tvName.text = member.nickname

            (sameTagOffset+SameTagUtils.countSameTags(currentMember, member)).also { sameTagCount ->
                if (sameTagCount > 0) {
                    tvSameTagNum.apply {
                        visibility = View.VISIBLE
                        text = "共同点$sameTagCount"
                    }
                } else tvSameTagNum.visibility = View.GONE
            }


            rootLayout.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    // A null member id is sent to the detail route as an empty string.
                    val request = Router.build("/detail/member_detail")
                    request.withString("id", member.id ?: "")
                    request.navigate()
                }
            })
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = SquareTagForPersonItemLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ItemViewHolder(val binding: SquareTagForPersonItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
