/*
 * Binds members to rows with a round avatar, the name of their first interest tag, their nickname
 * with age, and a count of tags shared with the session's current member. Tapping a row opens the
 * member detail route with that member's id.
 */
package com.briderix.square_peoplesearch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.session.AuthSession as AppSession
import feature.main.module.member.utils.SameTagUtils
import app.image2.ImageLoader
import cn.com.elradex.member.bean.BaseMemberBean
import com.briderix.square_peoplesearch.databinding.SquareRecentPersonItemLayoutBinding
import app.router.config.Router
import app.view.click.DebouncedClickListener

class SquareRecentPersonAdapter(
    private val mContext: Context?,
    val mList: List<BaseMemberBean>
) : RecyclerView.Adapter<SquareRecentPersonAdapter.ItemViewHolder>() {

    /**
     * Read from AppSession once, on the first bind, and reused for every later row, so a later
     * change of current member is not picked up.
     */
    private val currentMember: BaseMemberBean? by lazy { AppSession.getInstance().getCurrentMember() }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val member = mList[position]

        holder.binding.apply {
            ImageLoader.load(avatar, member.avatar, circle = true)

            // An empty or missing tag list shows an empty string instead of indexing into it.
            timeText.text = member.interest?.tags?.takeIf { it.isNotEmpty() }?.get(0)?.name ?: ""

            contentText.text = "${member.nickname} ${member.age}岁"

            // Taps are handled in onDebouncedClick. A null member id is sent as an empty string.
            root.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    val request = Router.build("/detail/member_detail")
                    request.withString("id", member.id ?: "")
                    request.navigate()
                }
            })

            //共同标签
            SameTagUtils.countSameTags(currentMember, member).also {
                // A count of 0 hides the label; a count of 3, for example, shows 共同点3.
                if (it == 0) {
                    nameText.visibility = View.GONE
                } else {
                    nameText.visibility = View.VISIBLE
                    nameText.text = "共同点$it"
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = SquareRecentPersonItemLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int = mList.size

    inner class ItemViewHolder(val binding: SquareRecentPersonItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
