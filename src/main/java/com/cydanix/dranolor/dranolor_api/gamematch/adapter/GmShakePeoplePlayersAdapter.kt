/*
 * Shows a RecyclerView of mixed entries, one row per element of list, with each row inflated from
 * the waiting-list item binding. Callers fill list directly. The adapter never calls a notify
 * method itself, so the caller must do so after changing list.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.adapter

import app.image2.ImageLoader
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.ItemRvShakePeopleWaitingListBinding

class GmShakePeoplePlayersAdapter : RecyclerView.Adapter<GmShakePeoplePlayersAdapter.ItemHolder>() {
    /**
     * Holds members and placeholder entries in one list, which is why it is typed Any. Row order
     * follows list order.
     */
    var list = ArrayList<Any>()

    class ItemHolder(var binding: ItemRvShakePeopleWaitingListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemRvShakePeopleWaitingListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        // Any entry that is not a DranoLorMember is drawn as a placeholder row with a fixed icon
        // and label.
        if (item is DranoLorMember) {
            ImageLoader.load(holder.binding.avatar, item.avatar, circle = true)
            // The safe call skips the label when the binding has no nickname view.
            holder.binding.nickname?.text = item.nickname
        } else {
            holder.binding.avatar.setImageResource(R.drawable.public_live_ic_apply_black_room)
            holder.binding.nickname?.text = "正在进入"
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until list.size. onBindViewHolder
     * only passes positions below getItemCount.
     */
    fun getItem(position: Int): Any {
        return list[position]
    }
}
