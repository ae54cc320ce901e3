/*
 * Binds a list of MemberVipRightBean to RecyclerView rows, each showing an image, a title and a
 * description. The adapter keeps the caller's list itself, not a copy, so edits to it show only
 * after the adapter is notified.
 */
package com.brivotra.mine.vip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.elradex.member.bean.MemberVipRightBean

import com.brivotra.mine.databinding.MineVipRightListItemLayoutBinding

class MineVipRightListAdapter(private val mContext: Context?, private var mList: MutableList<MemberVipRightBean>) : RecyclerView.Adapter<MineVipRightListAdapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val info = mList[position]
        holder.binding?.apply {
            // rightImg goes to setImageResource, so it must be a drawable resource id.
            ivRight.setImageResource(info.rightImg)
            title.text = info.rightTitle
            rightDes.text = info.rightDes
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = MineVipRightListItemLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Holds the binding so onBindViewHolder reaches the row's views directly.
     */
    inner class ItemViewHolder(val binding: MineVipRightListItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
