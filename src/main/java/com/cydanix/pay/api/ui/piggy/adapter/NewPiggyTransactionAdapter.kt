/*
 * Lists transaction records in a RecyclerView using the newer row layout. Callers push batches of
 * beans through updateItems, which either appends them or replaces the list, then redraws. Each
 * row shows the bean's description, its formatted creation time and its signed amount.
 */
package com.cydanix.pay.api.ui.piggy.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.PiggyTransactionDetailBean
import com.cydanix.pay.api.databinding.PiggyTransactionItemRecordNewBinding
import app.util7.DateUtils

class NewPiggyTransactionAdapter(private var pageType: Int) :
    RecyclerView.Adapter<NewPiggyTransactionAdapter.ItemHolder>() {
    
    /**
     * This is the backing list for getItem and getItemCount; inside this class only updateItems
     * changes it.
     */
    val items: ArrayList<PiggyTransactionDetailBean> = ArrayList()
    
    @SuppressLint("SetTextI18n")
    fun bindItem(holder: ItemHolder, bean: PiggyTransactionDetailBean, position: Int) {
        val binding = holder.binding
        // The description goes into amountText, and a null createdTs falls back to 0 before
        // seconds become milliseconds, e.g. 1500 becomes 1500000.
        binding.amountText.text = bean.desc
        // Timestamps are in seconds
        binding.timeText.text = DateUtils.formatTimestamp((bean.createdTs ?: 0L) * 1000L)
        // A null amount shows as +0, non-negative amounts get an explicit plus, and negatives keep
        // their own minus, e.g. 25 shows +25 and -7 shows -7.
        val amount = bean.amount ?: 0
        if (amount >= 0) {
            binding.titleText.text = "+$amount"
        } else {
            binding.titleText.text = "$amount"
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = PiggyTransactionItemRecordNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }
    
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        bindItem(holder, getItem(position), position)
    }
    
    override fun getItemCount(): Int = items.size
    
    fun getItem(index: Int): PiggyTransactionDetailBean {
        return items[index]
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<PiggyTransactionDetailBean>?, clearExist: Boolean) {
        // When clearExist is true the new batch replaces the list; otherwise it is appended for
        // paging, and the whole list is redrawn rather than just the added range.
        if (clearExist) items.clear()
        list?.let {
            items.addAll(it)
            notifyDataSetChanged()
        }
    }
    
    class ItemHolder(val binding: PiggyTransactionItemRecordNewBinding) : RecyclerView.ViewHolder(binding.root)
}
