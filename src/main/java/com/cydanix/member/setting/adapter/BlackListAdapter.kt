/*
 * Shows blocked members in a RecyclerView. Each row loads the member's avatar, shows the nickname
 * and a block-time label, and sends taps on its subText view to one listener that is set from
 * outside. The list is fixed when the adapter is built, and a null list gives zero rows.
 */
package com.cydanix.member.setting.adapter

import com.cydanix.member.setting.adapter.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.setting.bean.BlockMemberWrapper
import com.cydanix.member.setting.databinding.ItemRvBlackListBinding
/**
 * The adapter has no setter for the list. To change the rows, build a new adapter, or change the
 * passed list and call a notify method.
 */
class BlackListAdapter(private val mContext: Context, private val blockMemberWrappers: List<BlockMemberWrapper>?) : RecyclerView.Adapter<BlackListAdapter.BlackListViewHolder>() {

    /**
     * This stays null until setItemClickListener is called, so taps before then do nothing.
     */
    private var itemClickListener: ((BlockMemberWrapper?) -> Unit)? = null

    override fun onBindViewHolder(holder: BlackListViewHolder, position: Int) {
        // This line only runs with a non-null list, and getItemCount limits position to its size.
        // A null wrapper or member makes the text fields receive null.
        val memberWrapper = blockMemberWrappers?.get(position)
        val member = memberWrapper?.member
        val itemRvBinding = holder.binding
        ImageLoader.loadImage(itemRvBinding.icon,
                member?.avatar_url,
                isCircle = true)
        itemRvBinding.actionText.text = member?.nickname
        // When time is null, the string template prints the literal text null after the label.
        itemRvBinding.nameText.text = "拉黑时间：${member?.time}"
        // A fresh listener is set on every bind and replaces the one left from a recycled row, so
        // the callback gets this position's wrapper.
        itemRvBinding.subText.setOnClickListener(
                object : NoDoubleClickListener(1000) {
                    override fun onNoDoubleClick(v: View) {
                        itemClickListener?.invoke(memberWrapper)
                    }
                }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackListViewHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rv_black_list, parent, false)
        return BlackListViewHolder(inflate)
    }

    fun setItemClickListener(listener: ((BlockMemberWrapper?) -> Unit)?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return blockMemberWrappers?.size ?: 0
    }


    class BlackListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created on first access and then reused for the life of the holder.
         */
        private val bindingLazy = lazy { ItemRvBlackListBinding.bind(itemView) }
        val binding: ItemRvBlackListBinding
            get() = bindingLazy.value
    }


}
