/*
 * Shows one row per certification bean, choosing the icon, status text and "go certify" prompt
 * from the bean's type and whether it is already certified. Each bind gives the row a new click
 * listener that holds that bean. Tapping a row opens the matching certification route only when
 * the bean is not certified, so certified rows ignore taps. A null list gives zero rows.
 */
package cn.com.elradex.mine.editInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.mine.editInfo.R
import cn.com.elradex.mine.editInfo.bean.MineCertificationBean
import cn.com.elradex.mine.editInfo.databinding.MineCertificationItemLayoutBinding
import shared.core.common.member.enums.CertificationType
import app.router.config.Router
/**
 * 卡片设置的认证 Adapter
 */
class CardCertificationListAdapter(private val context: Context, private val beans: List<MineCertificationBean>?) : RecyclerView.Adapter<CardCertificationListAdapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The bean is read again on every bind, so a recycled holder shows and routes for its
        // current position.
        val bean = beans?.get(position)
        val type = bean?.type
        val binding = holder.binding
        if (binding != null) {
            // A null type changes no view, and the row keeps whatever the views already showed.
            when (type) {
                CertificationType.REAL_NAME -> {
                    binding.typeIcon.setImageResource(R.drawable.home_card_info_smrz_ic)
                    // Only an explicit true counts as certified, and then the prompt is hidden;
                    // otherwise the prompt is shown and the description text stays the same.
                    if (bean?.isHasCertification == true) {
                        binding.tvCertificationValue.text = "已实名认证"
                        binding.tvCertificationDes.text = "认证方式：居民身份证"
                        binding.tvToCertification.visibility = View.GONE
                    } else {
                        binding.tvCertificationValue.text = "未完成实名认证"
                        binding.tvCertificationDes.text = "认证方式：居民身份证"
                        binding.tvToCertification.visibility = View.VISIBLE
                    }
                }
                CertificationType.REAL_AVATAR -> {
                    binding.typeIcon.setImageResource(R.drawable.home_card_info_zrrz_ic)
                    if (bean?.isHasCertification == true) {
                        binding.tvCertificationValue.text = "已认证头像为本人"
                        binding.tvCertificationDes.text = "认证方式：与本人人脸比对"
                        binding.tvToCertification.visibility = View.GONE
                    } else {
                        binding.tvCertificationValue.text = "未完成真人认证"
                        binding.tvCertificationDes.text = "认证方式：与本人人脸比对"
                        binding.tvToCertification.visibility = View.VISIBLE
                    }
                }
                null -> {}
            }
            // The listener is replaced on each bind so a tap always acts on the bean just bound.
            binding.root.setOnClickListener(CardCertificationClickListener(bean, holder))
        }
    }

    class CardCertificationClickListener(private val bean: MineCertificationBean?, holder: ItemViewHolder) : View.OnClickListener {

        override fun onClick(v: View?) {
            // A null bean also has a null type and hits the empty branch, so in practice only
            // uncertified beans navigate.
            if (bean == null || bean.isHasCertification.not()) {
                when (bean?.type) {
                    // Real-name items and real-avatar items go to different routes.
                    CertificationType.REAL_NAME -> Router.build("/chat/auth/real_name").navigate()
                    CertificationType.REAL_AVATAR -> Router.build("/auth/auth_center").navigate()
                    null -> {}
                }
            }
        }
    }

    class ItemViewHolder(val binding: MineCertificationItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = beans?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The row is inflated without attaching, because RecyclerView adds it to the parent
        // itself.
        val binding = MineCertificationItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }
}
