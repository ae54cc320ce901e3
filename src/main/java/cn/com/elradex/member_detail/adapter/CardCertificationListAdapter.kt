/*
 * Renders the member's certifications as rows, each with an icon and two fixed Chinese texts
 * chosen by certification type. A null list gives no rows, and a null entry in the list leaves its
 * row unchanged. Texts are hard-coded here rather than taken from string resources.
 */
package cn.com.elradex.member_detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member_detail.R
import cn.com.elradex.member_detail.databinding.DetailInfoCertificationItemLayoutBinding
import shared.core.common.member.enums.CertificationType

class CardCertificationListAdapter(
    val context: Context,
    val certifications: List<CertificationType>?
) : RecyclerView.Adapter<CardCertificationListAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: DetailInfoCertificationItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
                DetailInfoCertificationItemLayoutBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                )
        )
    }

    override fun getItemCount(): Int {
        return certifications?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // get(position) is only reached when the list is non-null, since getItemCount returned
        // zero otherwise.
        val certification = certifications?.get(position)
        val certificationBinding = holder?.binding
        // Both checks must pass before anything is set, so a null entry binds nothing.
        if (certificationBinding != null && null != certification) {
            // Only REAL_NAME and REAL_AVATAR set the icon and texts; used as a statement, the when
            // needs no branch for any other value.
            when (certification) {
                CertificationType.REAL_NAME -> {
                    certificationBinding.ivCertificationType.setImageResource(R.drawable.home_card_info_smrz_ic)
                    certificationBinding.tvCertificationValue.text = "实名认证已认证"
                    certificationBinding.tvCertificationDes.text = "认证方式：居民身份证"
                }
                CertificationType.REAL_AVATAR -> {
                    certificationBinding.ivCertificationType.setImageResource(R.drawable.home_card_info_zrrz_ic)
                    certificationBinding.tvCertificationValue.text = "头像为本人已认证"
                    certificationBinding.tvCertificationDes.text = "认证方式：与本人人脸比对"
                }
            }
        }
    }
}
