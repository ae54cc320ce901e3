/*
 * Renders a list of CertificationType values as rows with an icon, a status line and a description
 * line. Context and list come from the constructor. onBindViewHolder looks up the value at the
 * position and fills all three views only for REAL_NAME and REAL_AVATAR. Other values and null
 * entries leave the row's views as they were.
 */
package cn.com.elradex.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.elradex.home.R
import cn.com.elradex.home.databinding.HomeCardInfoCertificationItemLayoutBinding

import shared.core.common.member.enums.CertificationType

class CardCertificationListAdapter(private val context: Context, private val certifications : List<CertificationType>?) : RecyclerView.Adapter<CardCertificationListAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: HomeCardInfoCertificationItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val certification = certifications?.get(position)
        val viewBinding = holder.binding
        /**
         * A null entry skips binding entirely, so the row keeps whatever its recycled views last
         * held.
         */
        certification?.let {value ->
            viewBinding?.let {
                // The texts are fixed strings for each type, because the data carries nothing
                // beyond the enum value itself.
                when(value){
                    CertificationType.REAL_NAME ->{
                        viewBinding.ivCertificationType.setImageResource(R.drawable.home_card_info_smrz_ic)
                        viewBinding.tvCertificationValue.text = "已实名认证"
                        viewBinding.tvCertificationDes.text = "认证方式：居民身份证"
                    }
                    CertificationType.REAL_AVATAR ->{
                        viewBinding.ivCertificationType.setImageResource(R.drawable.home_card_info_zrrz_ic)
                        viewBinding.tvCertificationValue.text = "已认证头像为本人"
                        viewBinding.tvCertificationDes.text = "认证方式：与本人人脸比对"
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = HomeCardInfoCertificationItemLayoutBinding.inflate(LayoutInflater.from(context), parent,false)
        return ItemViewHolder(viewBinding)
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount() = certifications?.size ?:0

}
