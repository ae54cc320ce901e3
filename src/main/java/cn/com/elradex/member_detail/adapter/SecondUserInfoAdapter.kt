/*
 * Shows info rows of two texts each, a type label and its content, taken from SecondUserInfoBean
 * items. The context and the list are not passed in the constructor. The caller must set both
 * after creating the adapter.
 */
package cn.com.elradex.member_detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member_detail.bean.SecondUserInfoBean
import cn.com.elradex.member_detail.databinding.DetailItemSecondUserInfoBinding

class SecondUserInfoAdapter : RecyclerView.Adapter<SecondUserInfoAdapter.ItemViewHolder>() {
    lateinit var context: Context
    /**
     * getItemCount reads this list too, so it must be set before the RecyclerView first asks for a
     * count. Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var infoList: List<SecondUserInfoBean>

    class ItemViewHolder(val binding: DetailItemSecondUserInfoBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ItemViewHolder {
        val binding = DetailItemSecondUserInfoBinding.inflate(
                LayoutInflater.from(context), parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: ItemViewHolder,
            position: Int
    ) {
        val info = infoList[position]
        holder.binding.infoType.text = info.infoType
        holder.binding.infoContent.text = info.infoContent
    }

    override fun getItemCount(): Int = infoList.size
}
