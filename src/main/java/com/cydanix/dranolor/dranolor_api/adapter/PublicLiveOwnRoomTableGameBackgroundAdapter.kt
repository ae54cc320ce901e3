/*
 * Lists table decorations as a picker, matching it to the background picker beside it: the entries
 * are copied in by setData, and a single selected id marks the item whose table_decoration_id
 * equals it. Taps on the text only hand the item to the click callback. Moving the highlight is up
 * to the caller, through setSelectedTableDecorationId or another setData, and either one redraws
 * every row. An id that matches no item leaves every row unselected.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveOwnRoomTableDecorationItemBean
import com.cydanix.dranolor.dranolor_api.databinding.ItemPublicLiveOwnRoomTableGameBackgroundBinding

class PublicLiveOwnRoomTableGameBackgroundAdapter : RecyclerView.Adapter<PublicLiveOwnRoomTableGameBackgroundAdapter.TableDecorationViewHolder>() {

    private var onItemClickListener: ((PublicLiveOwnRoomTableDecorationItemBean) -> Unit)? = null

    private val items = mutableListOf<PublicLiveOwnRoomTableDecorationItemBean>()
    private var selectedTableDecorationId: Int = 0

    fun setData(list: List<PublicLiveOwnRoomTableDecorationItemBean>?, selectedTableDecorationId: Int) {
        // The adapter keeps its own copy of the entries, so the caller's list can change without
        // affecting the rows shown until the next setData. Passing null clears the list.
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        this.selectedTableDecorationId = selectedTableDecorationId
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((PublicLiveOwnRoomTableDecorationItemBean) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setSelectedTableDecorationId(tableDecorationId: Int) {
        selectedTableDecorationId = tableDecorationId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableDecorationViewHolder {
        val binding = ItemPublicLiveOwnRoomTableGameBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TableDecorationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TableDecorationViewHolder, position: Int) {
        // An index past the end is skipped by getOrNull rather than throwing.
        items.getOrNull(position)?.apply {
            val isSelected = table_decoration_id == selectedTableDecorationId
            ImageLoader.loadImage(holder.binding.imageView, table_decoration_url)
            // The selected flag is written both ways on each bind so that recycled rows lose a
            // previous highlight.
            holder.binding.bottomView.isSelected = isSelected
            holder.binding.textView.isSelected = isSelected
            holder.binding.textView.text = if (isSelected) "使用中" else "选择"
            // The whole row is not clickable, only textView. The listener is looked up at tap
            // time, and the bean captured during this bind is passed to it.
            holder.binding.textView.setOnClickListener {
                onItemClickListener?.invoke(this)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    class TableDecorationViewHolder(val binding: ItemPublicLiveOwnRoomTableGameBackgroundBinding) : RecyclerView.ViewHolder(binding.root)
}
