/*
 * Lists privacy entries by title and reports taps to a single registered listener. setData swaps
 * in a new list and refreshes; each bind attaches a click handler that passes that row's bean to
 * the listener.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletItemPrivacyListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PrivacyListAdapter :
    RecyclerView.Adapter<PrivacyListAdapter.PrivacyListViewHolder>() {

    val items = arrayListOf<UserPrivacyBean>()

    /**
     * Null until setOnItemClickListener is called, so taps before then are ignored; a later call
     * replaces the earlier listener.
     */
    private var listener:OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: UserPrivacyBean?)
    }

    fun setOnItemClickListener(l: OnItemClickListener) {
        listener = l
    }

    /**
     * A null list leaves the current items and display unchanged, while an empty list clears them.
     */
    fun setData(list: List<UserPrivacyBean>?) {
        list?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }


    override fun onBindViewHolder(holder: PrivacyListViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding?.apply {
            privacyTitleText.text = item.title
            // A fresh listener is made on every bind and captures this position's item, so a
            // recycled row reports its new bean; taps reach the listener through
            // NoDoubleClickListener's onNoDoubleClick.
            root.setOnClickListener(object:NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    listener?.onItemClick(item)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivacyListViewHolder {
        val binding =
            MemberWalletItemPrivacyListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PrivacyListViewHolder(binding)
    }

    override fun getItemCount() = items.size

    inner class PrivacyListViewHolder(val binding: MemberWalletItemPrivacyListBinding) :
        RecyclerView.ViewHolder(binding.root)

}
