/*
 * Lists room backgrounds for selection and marks as selected the item whose bg_id equals the
 * stored selectedBgId. A tap on an item's text only passes the item to the click callback. The
 * adapter never moves the selection itself, so the caller must call setSelectedBgId, or setData
 * again, for the highlight to move. If no bg_id matches, no row is marked.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveOwnRoomBgItemBean
import com.cydanix.dranolor.dranolor_api.databinding.ItemPublicLiveOwnRoomBackgroundBinding

class PublicLiveOwnRoomBackgroundAdapter : RecyclerView.Adapter<PublicLiveOwnRoomBackgroundAdapter.BackgroundViewHolder>() {

    private var onItemClickListener: ((PublicLiveOwnRoomBgItemBean) -> Unit)? = null

    private val items = mutableListOf<PublicLiveOwnRoomBgItemBean>()
    private var selectedBgId: Int = 0

    fun setData(list: List<PublicLiveOwnRoomBgItemBean>?, selectedBgId: Int) {
        // The adapter copies the entries into its own list, so later changes to the caller's list
        // are not shown until setData is called again; null gives an empty list.
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        this.selectedBgId = selectedBgId
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((PublicLiveOwnRoomBgItemBean) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setSelectedBgId(bgId: Int) {
        selectedBgId = bgId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
        val binding = ItemPublicLiveOwnRoomBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BackgroundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        // getOrNull skips binding for an out-of-range position instead of throwing.
        items.getOrNull(position)?.apply {
            val isSelected = this.bg_id== selectedBgId
            ImageLoader.loadImage(holder.binding.avatarImage, bg_url)
            // Selected state is set to true or false on every bind, so a recycled row does not
            // keep an old highlight.
            holder.binding.dividerView.isSelected = isSelected
            holder.binding.firstText.isSelected = isSelected
            // The same match test picks which of the two fixed labels is shown.
            holder.binding.firstText.text = if (isSelected) "使用中" else "选择"
            // Only the text view takes the tap, not the whole row. The callback is read when the
            // tap happens, so a listener set after binding still receives it.
            holder.binding.firstText.setOnClickListener {
                onItemClickListener?.invoke(this)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    class BackgroundViewHolder(val binding: ItemPublicLiveOwnRoomBackgroundBinding) : RecyclerView.ViewHolder(binding.root)
}
