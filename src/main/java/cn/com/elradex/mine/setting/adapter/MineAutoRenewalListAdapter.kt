/*
 * Shows auto-renewal subscription rows. onBindViewHolder picks the title and button text from each
 * item's pro_type and hides rows with an unrecognised type. A tap on the button hands a
 * MineCancelAutoRenewalBean, built from the item's agreement_method and pro_type, to the action
 * lambda, so the caller decides what the tap does.
 */
package cn.com.elradex.mine.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.mine.commom.base.MineBaseViewHolder
import cn.com.elradex.mine.commom.bean.AutoRenewalItemBean
import cn.com.elradex.mine.commom.bean.MineCancelAutoRenewalBean
import cn.com.elradex.mine.setting.databinding.MineAutoRenewalItemLayoutBinding
import app.view.click.DebouncedClickListener
class MineAutoRenewalListAdapter(private val dataList: ArrayList<AutoRenewalItemBean>, private val context: Context?, private val action: (item: MineCancelAutoRenewalBean) -> Unit) :
    RecyclerView.Adapter<MineBaseViewHolder<MineAutoRenewalItemLayoutBinding>>() {
    override fun onBindViewHolder(holder: MineBaseViewHolder<MineAutoRenewalItemLayoutBinding>, position: Int) {
        val item = dataList[position]
        with(holder.binding) {
            // For example, "svip" shows the SVIP title with the "关闭续费" button, and "default" shows
            // the not-enabled title with "开通自动续费". Any other value, including null, sets the base
            // layout GONE.
            when (item.pro_type) {
                "vip" -> {
                    this?.clayoutBase?.visibility = View.VISIBLE
                    this?.tvTitle?.text = "VIP自动续费开启中"
                    this?.tvCancelAutoRenewal?.text = "关闭续费"
                }
                "svip" -> {
                    this?.clayoutBase?.visibility = View.VISIBLE
                    this?.tvTitle?.text = "SVIP自动续费开启中"
                    this?.tvCancelAutoRenewal?.text = "关闭续费"
                }
                "default" -> {
                    this?.clayoutBase?.visibility = View.VISIBLE
                    this?.tvTitle?.text = "自动续费未开启"
                    this?.tvCancelAutoRenewal?.text = "开通自动续费"
                }
                else -> {
                    this?.clayoutBase?.visibility = View.GONE
                }
            }
            // The listener is set for every type, hidden rows included. It is replaced on each
            // bind, so a recycled holder reports the item it is currently bound to.
            this?.tvCancelAutoRenewal?.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    action.invoke(MineCancelAutoRenewalBean(item.agreement_method, item.pro_type))
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineBaseViewHolder<MineAutoRenewalItemLayoutBinding> {
        // Inflates with the context passed to the constructor rather than the parent's context.
        val binding = MineAutoRenewalItemLayoutBinding.inflate(
            LayoutInflater.from(context)
            , parent
            , false
        )
        return MineBaseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
