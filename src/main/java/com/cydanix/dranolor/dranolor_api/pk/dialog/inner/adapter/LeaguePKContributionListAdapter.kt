/*
 * Binds contribution members into RecyclerView rows, each showing a circular avatar, nickname,
 * rank and weekly contribution. setData copies the caller's list into the adapter's own ArrayList
 * and triggers a full refresh; getItemCount and onBindViewHolder then read that copy by position.
 * Views are found once per holder through ids from DranoLorApiConstants, so binding only sets
 * content.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog.inner.adapter

import com.cydanix.dranolor.dranolor_api.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.pk.bean.ContributionMember

class LeaguePKContributionListAdapter : RecyclerView.Adapter<LeaguePKContributionListAdapter.LeaguePKContributionListHolder>() {
    /**
     * Stays null until the first non-null setData call, and while null the adapter reports zero
     * rows.
     */
    var members: ArrayList<ContributionMember>? = null

    override fun onBindViewHolder(holder: LeaguePKContributionListHolder, position: Int) {
        members?.let {
            val data = it[position]
            data?.apply {
                ImageLoader.loadImage(holder.avatar, avatar_url, isCircle = true)
                holder.nickname.text = nickname
                holder.rank.setText(rank.toString())
                holder.weekContribution.text = week_contribution.toString()
            }
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): LeaguePKContributionListHolder {
        return LeaguePKContributionListHolder(LayoutInflater.from(p0.context).inflate(R.layout.dranolor_api_item_pk_league_contribution_list, p0, false))
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the contents are copied into a
     * fresh list, so later changes to the caller's list do not reach the adapter until setData is
     * called again.
     */
    fun setData(membersList: List<ContributionMember>?) {
        if (membersList != null) {
            this.members = arrayListOf()
            this.members!!.addAll(membersList)
            notifyDataSetChanged()
        }
    }

    class LeaguePKContributionListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView: View = itemView

        val rank: TextView = itemView.findViewById(DranoLorApiConstants.tv_rank)
        var container: ConstraintLayout = rootView.findViewById(DranoLorApiConstants.cl_contribution_item)
        val avatar: ImageView = rootView.findViewById(DranoLorApiConstants.iv_avatar)
        val nickname: TextView = rootView.findViewById(DranoLorApiConstants.tv_nickname)
        val weekContribution: TextView = rootView.findViewById(DranoLorApiConstants.tv_week_contribution)

    }
}
