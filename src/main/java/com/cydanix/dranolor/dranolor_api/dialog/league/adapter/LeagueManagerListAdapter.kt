/*
 * Shows league managers through view binding, one row per DranoLorMember, with the avatar,
 * nickname, family name and family role. setMembers replaces the list and redraws every row. A tap
 * on a row's left button passes that row's member to itemClickListener, which does nothing until
 * the owner replaces it.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemLeagueManagerListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class LeagueManagerListAdapter : RecyclerView.Adapter<LeagueManagerListAdapter.LeagueSelectFamilyListViewHolder>() {
    /**
     * The setter is given a different JVM name. Without it, both it and setMembers(List?) would
     * compile to setMembers(List) and the signatures would clash.
     */
    @set:JvmName("setMembersValue") var members = mutableListOf<DranoLorMember>()
    var itemClickListener: (DranoLorMember?) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueSelectFamilyListViewHolder {
        val itemBinding = ItemLeagueManagerListBinding.bind(LayoutInflater.from(parent.context).inflate(DranolorApiResourceIds.itemLeagueManagerList, parent,false))
        return LeagueSelectFamilyListViewHolder(binding = itemBinding)
    }

    override fun getItemCount(): Int = members.size

    override fun onBindViewHolder(holder: LeagueSelectFamilyListViewHolder, position: Int) {
        // getOrNull gives null for an out-of-range position. The row then shows empty texts and
        // passes null to the listener.
        val member = members.getOrNull(position)

        val binding = holder.binding
        ImageLoader.loadImage(binding.iconImage, member?.avatar_url, isCircle = true)
        binding.subtitleText.text = member?.nickname
        binding.rightButton.text = member?.belong_family?.family_role_name
        // The template with the elvis fallback turns a missing family name into "" instead of the
        // text "null".
        binding.titleText.text = "${member?.belong_family?.family_name ?: ""}"

        binding.leftButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                itemClickListener.invoke(member)
            }
        })

    }

    class LeagueSelectFamilyListViewHolder(var binding: ItemLeagueManagerListBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * The list is always cleared first, so passing null empties the adapter.
     */
    fun setMembers(list: List<DranoLorMember>?) {
        members.clear()
        if (list != null) {
            members.addAll(list)
        }
        notifyDataSetChanged()
    }
}
