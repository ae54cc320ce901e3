/*
 * Binds user labels into rows that show an icon picked by the label's labelType and the label's
 * name as text. The labels list is nullable and is read on each bind, so changes to it show only
 * after the adapter is notified.
 */
package cn.com.elradex.member_detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member_detail.bean.UserLabelBean
import cn.com.elradex.member_detail.R
import cn.com.elradex.member_detail.databinding.DetailBaseInfoItemLayoutBinding
import shared.core.common.member.enums.LabelType

class CardBaseInfoListAdapter(val context: Context, val labels: MutableList<UserLabelBean>?) :
    RecyclerView.Adapter<CardBaseInfoListAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: DetailBaseInfoItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
                DetailBaseInfoItemLayoutBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                )
        )
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        return labels?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val label = labels?.get(position)
        holder.binding?.let {
            // labelType is compared with the type value of each of five LabelType entries; only
            // those five set an icon here, and any other value, or a null label, sets none.
            when (label?.labelType) {
                LabelType.LOCATION.type -> it.ivInfoType.setImageResource(R.drawable.home_card_info_wz_ic)
                LabelType.EDUCATION.type -> it.ivInfoType.setImageResource(R.drawable.ihome_card_info_xl_ic)
                LabelType.INDUSTRY.type -> it.ivInfoType.setImageResource(R.drawable.home_card_info_zy_ic)
                LabelType.HOUSE.type -> it.ivInfoType.setImageResource(R.drawable.home_card_info_fc_ic)
                LabelType.MARRY.type -> it.ivInfoType.setImageResource(R.drawable.home_card_info_jh_ic)
            }
            // A null label or name sets null text, which a TextView shows as empty.
            it.tvBaseInfo.text = label?.name
        }

    }
}
