/*
 * Shows a fixed list of Tag items as RecyclerView rows, one row per tag, displaying only its name.
 * onCreateViewHolder inflates the row binding, the holder keeps that binding, and onBindViewHolder
 * writes the name of the tag at the given position. The row count follows the list passed in, so a
 * changed list needs a notify call before it shows.
 */
package com.brimenia.live.api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.Tag
import com.brimenia.live_api.databinding.LiveCallInterestTagItemAdapterBinding

class LiveCallInterestTagAdapter(private val context: Context, private val dataList: List<Tag>) :
    RecyclerView.Adapter<LiveCallInterestTagAdapter.ItemViewHolder>() {
    class ItemViewHolder(val binding: LiveCallInterestTagItemAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val tag = dataList[position]
        holder.binding.tagName.text=tag.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemBinding = LiveCallInterestTagItemAdapterBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )

        return ItemViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
