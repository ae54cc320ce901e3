/*
 * Shows a member contribution ranking in which each row gets a position badge, an avatar or
 * empty-seat image, and rank text. `updateMembers` fills the shared `members` list and pads it to
 * at least three entries with blank `Member()` objects, then redraws every row. `onBindViewHolder`
 * reads that list by position and uses `isMine` to decide which of the two text views is shown.
 */
package com.cydanix.dranolor.dranolor_api.pk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemPkContributionRankListBinding
import app.image2.ImageLoader

class PKContributionRankListAdapter(var isMine: Boolean = true) :
    RecyclerView.Adapter<PKContributionRankListAdapter.PKSelectFamilyListViewHolder>() {

    var members: MutableList<Member>? = mutableListOf()

    class PKSelectFamilyListViewHolder(var itemBinding: ItemPkContributionRankListBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    fun updateMembers(members: List<Member>?) {

        // A null argument keeps the current contents, but the padding and the redraw below still
        // run.
        members?.let {
            this.members?.clear()
            this.members?.addAll(it)
        }
        // Pad the list to three entries so empty slots are still shown
        val count = 3 - (this.members?.size ?: 0)
        // When there are three or more members, the count is zero or negative and nothing is
        // added. For example, one member gives a count of 2, so two blank placeholders follow it.
        for (i in 0 until count){
            this.members?.add(Member())
        }
        notifyDataSetChanged()
    }



    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    override fun onBindViewHolder(holder: PKSelectFamilyListViewHolder, position: Int) {

        val member = members?.getOrNull(position)
        // Positions 0 to 2 get the first, second and third badges, and any later position reuses
        // the third badge.
        val resId =
            when (position) {
                0 -> ResourceIds.rankFirstBadge
                1 -> ResourceIds.rankSecondBadge
                2 -> ResourceIds.rankThirdBadge
                else -> ResourceIds.rankThirdBadge
            }
        var textView: TextView? = null
        // Rows are recycled, so both visibilities are set on every bind. Only the text view chosen
        // here receives the text.
        if (isMine) {
            holder.itemBinding.secondText.visibility = View.VISIBLE
            holder.itemBinding.firstText.visibility = View.GONE
            textView = holder.itemBinding.secondText
        } else {
            holder.itemBinding.secondText.visibility = View.GONE
            holder.itemBinding.firstText.visibility = View.VISIBLE
            textView = holder.itemBinding.firstText
        }

        holder.itemBinding.secondImage.setImageResource(resId)
        // A missing member or an empty `avatar_url` hides the circle avatar, shows the empty-seat
        // image and shows placeholder text instead of a rank.
        if (member?.avatar_url.isNullOrEmpty()) {
            holder.itemBinding.circleAvatar?.visibility = View.GONE
            holder.itemBinding.firstImage?.setImageResource(ResourceIds.emptySeatAvatar)
            textView?.text = "虚位以待"
        } else {
            holder.itemBinding.circleAvatar?.visibility = View.VISIBLE
            // A rank above 999999 is shown capped as "999999+", and a null rank is shown as 0.
            ImageLoader.loadImage(holder.itemBinding.firstImage, member?.avatar_url, isCircle = true)
            textView?.text =
                if ((member?.member_rank ?: 0) > 999999) {
                    "999999+"
                } else {
                    (member?.member_rank ?: 0).toString()
                }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PKSelectFamilyListViewHolder {
        // Inflates with the parent for layout params without attaching, since RecyclerView
        // attaches rows itself.
        val binding: ItemPkContributionRankListBinding =
            ItemPkContributionRankListBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    DranolorApiResourceIds.itemPkContributionRankList, parent, false
                )
            )
        return PKSelectFamilyListViewHolder(binding)
    }


}
