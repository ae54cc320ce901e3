/*
 * Binds each UserLabelBean to a row with a type icon and the label name, using five recognized
 * types and its own drawables. Context and list are fixed in the constructor, so showing a
 * different list needs a new adapter. onCreateViewHolder inflates the row from the given context,
 * and onBindViewHolder reads labels[position] on each bind.
 */
package cn.com.elradex.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.elradex.home.R
import cn.com.elradex.home.common.bean.UserLabelBean
import cn.com.elradex.home.databinding.HomeCardBaseInfoItemLayoutBinding

import shared.core.common.member.enums.LabelType as UserLabelType

/**
 * A null labels list gives zero rows. The list is read again on every bind, so its size must match
 * what RecyclerView was last told.
 */
class CardBaseInfoListAdapter(private val context : Context, private val labels : List<UserLabelBean>?) : RecyclerView.Adapter<CardBaseInfoListAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: HomeCardBaseInfoItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val label = labels?.get(position)
        val viewBinding = holder.binding
        viewBinding.let {
            // The when compares labelType with each enum's type value by equality. There is no
            // else branch, so a null label or an unmatched type leaves ivInfoType as it was.
            when (label?.labelType) {
                UserLabelType.LOCATION.type -> {
                    viewBinding.ivInfoType.setImageResource(R.drawable.home_card_info_wz_ic)
                }
                UserLabelType.EDUCATION.type -> {
                    viewBinding.ivInfoType.setImageResource(R.drawable.ihome_card_info_xl_ic)
                }
                UserLabelType.INDUSTRY.type -> {
                    viewBinding.ivInfoType.setImageResource(R.drawable.home_card_info_zy_ic)
                }
                UserLabelType.HOUSE.type -> {
                    viewBinding.ivInfoType.setImageResource(R.drawable.home_card_info_fc_ic)
                }
                UserLabelType.MARRY.type -> {
                    viewBinding.ivInfoType.setImageResource(R.drawable.home_card_info_jh_ic)
                }
            }
            // The name is written for matched and unmatched types alike, and a null label sets
            // null, which TextView shows as empty text.
            viewBinding.tvBaseInfo.text = label?.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding =
            HomeCardBaseInfoItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return labels?.size ?: 0
    }

}
