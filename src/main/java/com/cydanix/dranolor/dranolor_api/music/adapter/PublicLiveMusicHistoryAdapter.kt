/*
 * Shows a mutable list of search-history strings as rows, each with a clear button and a row tap.
 * Deleting a row removes it from the adapter's own list, refreshes the whole list, and then
 * notifies the optional delete callback. Tapping a row only forwards the string to the optional
 * click callback. A null list counts as empty.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemSearchHistoryBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLiveMusicHistoryAdapter(
    var context: Context,
    var historyList: MutableList<String>?
) : RecyclerView.Adapter<PublicLiveMusicHistoryAdapter.MusicHistoryViewHolder>() {

    private var deleteListener: ((String) -> Unit)? = null
    private var itemClickListener: ((String) -> Unit)? = null

    class MusicHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemSearchHistoryBinding?
        init {
            binding = PublicLiveItemSearchHistoryBinding.bind(itemView)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MusicHistoryViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.public_live_item_search_history,
            parent,
            false
        )
        return MusicHistoryViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MusicHistoryViewHolder,
        position: Int
    ) {
        // The string is captured in both click handlers below. Handlers are replaced on every
        // bind, so a recycled holder always reports its current row.
        val history = historyList?.get(position) ?: ""
        holder.binding?.text_id?.text = history
        holder.binding?.clear_id?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // This removes the first equal string, not the row at this position. With
                // duplicate entries ["a","b","a"], clearing the third row removes index 0.
                historyList?.remove(history)
                // The whole list is refreshed, not a single removed row. The delete callback then
                // runs after the list has already shrunk.
                notifyDataSetChanged()
                deleteListener?.invoke(history)
            }

        })
        holder.itemView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(history)
            }

        })
    }

    fun setOnDeleteListener(listener: ((String) -> Unit)?) {
        deleteListener = listener
    }

    fun setOnItemClickListener(listener: ((String) -> Unit)?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        // A null history list shows zero rows rather than failing.
        return historyList?.size ?: 0
    }


}
