/*
 * Shows a list of info rows, each an icon taken from a drawable resource id and a text from a
 * FirstUserInfoBean. infos and context are lateinit and must be set before the RecyclerView asks
 * for the count or for views.
 */
package cn.com.elradex.member_detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member_detail.bean.FirstUserInfoBean
import cn.com.elradex.member_detail.databinding.DetailItemFirstUserInfoBinding

class FirstUserInfoAdapter : RecyclerView.Adapter<FirstUserInfoAdapter.ItemViewHolder>() {
    lateinit var infos: List<FirstUserInfoBean>
    lateinit var context: Context

    class ItemViewHolder(val binding: DetailItemFirstUserInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(
                DetailItemFirstUserInfoBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                )
        )
    }

    override fun getItemCount() = infos.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Every row is rebound from scratch, setting both the icon and the text, so a recycled
        // view keeps nothing from its last bind.
        val bean = infos[position]
        holder.binding.run {
            ivInfoIcon.setImageResource(bean.drawableId)
            tvInfoContent.text = bean.infoContent
        }
    }
}
