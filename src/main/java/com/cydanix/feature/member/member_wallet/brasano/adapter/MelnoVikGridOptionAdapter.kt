/*
 * Shows a grid of purchasable options and keeps at most one selected, tracked by itemId in
 * selectedId. submitItems loads the list and sets the starting selection. Tapping a cell that is
 * neither owned nor already selected moves the selection, redraws the old and new cells, then
 * calls onSelect. Owned options are drawn at half alpha, and tapping one only shows a toast.
 * getSelectedItem looks the selection up again in the current list.
 */
package com.cydanix.feature.member.member_wallet.brasano.adapter

import com.cydanix.feature.member.member_wallet.brasano.adapter.R

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.common3.ToastUtils
import app.melnovik.model.MelnoVikGridOption
import com.cydanix.dpToPx
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MelnoVikGridOptionAdapter(
    private val onSelect: (MelnoVikGridOption) -> Unit
) : RecyclerView.Adapter<MelnoVikGridOptionAdapter.VH>() {

    private val items = mutableListOf<MelnoVikGridOption>()
    /**
     * Null means nothing is selected. Because an itemId is stored rather than a position, the
     * selection matches nothing after a submitItems whose list lacks that id.
     */
    private var selectedId: Long? = null

    /**
     * By default the first option not yet owned is selected. For example, owned flags [true,
     * false, false] select the second item, while an empty or fully owned list leaves the
     * selection null. onSelect is not called here.
     */
    fun submitItems(list: List<MelnoVikGridOption>, defaultSelectedId: Long? = list.firstOrNull { !it.owned }?.itemId) {
        items.clear()
        items.addAll(list)
        selectedId = defaultSelectedId
        notifyDataSetChanged()
    }

    /**
     * Returns null when nothing is selected or the id is absent from the list; if ids repeat, the
     * first match wins.
     */
    fun getSelectedItem(): MelnoVikGridOption? = items.firstOrNull { it.itemId == selectedId }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.grid_option_item, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * This is an inner class so that a tap can change the adapter's selectedId and notify rows.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverView = itemView.findViewById<ImageView>(R.id.coverView)
        private val frameView = itemView.findViewById<ImageView>(R.id.frameView)
        private val titleView = itemView.findViewById<TextView>(R.id.titleView)
        private val subtitleView = itemView.findViewById<TextView>(R.id.nameView)
        private val priceView = itemView.findViewById<TextView>(R.id.priceView)
        fun bind(item: MelnoVikGridOption) {
            // An empty url clears the frame image so a reused holder does not show the previous
            // option's picture.
            if (item.iconUrl.isNotEmpty()) {
                ImageLoader.loadUrl(frameView, item.iconUrl)
            } else {
                frameView.setImageDrawable(null)
            }
            subtitleView.text = item.name
            priceView.text = item.points.toString()
            if (item.durationTag.isNotEmpty()) {
                titleView.visibility = View.VISIBLE
                titleView.text = item.durationTag
            } else {
                titleView.visibility = View.GONE
            }
            // 已拥有的选项半透明显示
            itemView.alpha = if (item.owned) 0.5f else 1f
            // The selected look is worked out from selectedId on every bind, so notifyItemChanged
            // on a row is enough to update it.
            setSelectedState(item.itemId == selectedId)
            itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (item.owned) {
                        ToastUtils.showToastDefault("已拥有该背景")
                        return
                    }
                    // Tapping the cell that is already selected does nothing and does not call
                    // onSelect again.
                    if (selectedId == item.itemId) return
                    val old = selectedId
                    selectedId = item.itemId
                    // The old row is found by id because its position is not stored; the result is
                    // -1 when the selection was null or is no longer in the list.
                    val oldIndex = items.indexOfFirst { it.itemId == old }
                    val newIndex = adapterPosition
                    if (oldIndex >= 0) notifyItemChanged(oldIndex)
                    // If the holder has no position, for example during removal, only the old row
                    // is redrawn, but the selection still moves and onSelect still runs.
                    if (newIndex != RecyclerView.NO_POSITION) notifyItemChanged(newIndex)
                    onSelect(item)
                }
            })
        }

        // 选中时放大边框并换成选中态的边框图
        private fun setSelectedState(selected: Boolean) {
            // The cast requires coverView to sit directly in a FrameLayout. The params are edited
            // and then set back so the view lays out again. The selected size of 96x127dp is 9dp
            // larger each way than the normal 87x118dp.
            val lp = coverView.layoutParams as FrameLayout.LayoutParams
            if (selected) {
                lp.width = 96.dpToPx()
                lp.height = 127.dpToPx()
                coverView.setImageResource(R.drawable.gridFrameSelected)
            } else {
                lp.width = 87.dpToPx()
                lp.height = 118.dpToPx()
                coverView.setImageResource(R.drawable.gridFrameNormal)
            }
            lp.gravity = Gravity.CENTER
            coverView.layoutParams = lp
        }
    }
}
