/*
 * Shows a list of user labels as rows of an optional icon and the label name, one row per
 * UserLabelBean. The host sets context and assigns labels directly, and the adapter keeps no copy.
 * onCreateViewHolder inflates a row binding, onBindViewHolder fills it from labels[position], and
 * getItemCount reports the list size. A new labels list reaches the screen only after RecyclerView
 * is notified of the change.
 */
package cn.com.elradex.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.elradex.home.R
import cn.com.elradex.home.common.bean.UserLabelBean
import cn.com.elradex.home.databinding.HomeTestCardInfoLableItemLayoutBinding

import shared.core.common.member.enums.LabelType as UserLabelType

/**
 *@描述 测试卡片基本信息适配器
 */
class CardBaseInfoAdapter : RecyclerView.Adapter<CardBaseInfoAdapter.ItemViewHolder>() {
    /**
     * This is lateinit, so it must be set before RecyclerView first calls onCreateViewHolder, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var context : Context
    /**
     * Null means no rows, because getItemCount then returns 0 and onBindViewHolder is never
     * called.
     */
    var labels : List<UserLabelBean>? = null

    class ItemViewHolder(val binding: HomeTestCardInfoLableItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val label = labels?.get(position)
        val viewBinding = holder.binding
        viewBinding.let {
            val type = label?.labelType
            // Only location, education and industry labels get an icon. A null label or any other
            // type clears the icon, but the name is still written.
            when{
                type == UserLabelType.LOCATION.type ->{
                    viewBinding.ivLabel.setImageResource(R.drawable.home_card_base_info_ic_wz)
                }
                type == UserLabelType.EDUCATION.type ->{
                    viewBinding.ivLabel.setImageResource(R.drawable.home_card_base_info_ic_xl)
                }
                type == UserLabelType.INDUSTRY.type ->{
                    viewBinding.ivLabel.setImageResource(R.drawable.home_card_base_info_ic_zy)
                }
                else ->{
                    // Holders are recycled, so a row that last showed a location icon would keep
                    // that icon if this branch did not clear it.
                    viewBinding.ivLabel.setImageDrawable(null)
                }
            }
            viewBinding.tvLabel.text = label?.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = HomeTestCardInfoLableItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return labels?.size ?:0
    }



}
