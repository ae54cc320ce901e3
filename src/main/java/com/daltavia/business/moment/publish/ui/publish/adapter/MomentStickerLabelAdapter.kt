/*
 * Shows sticker labels as toggleable chips, each bound from a StickerLabelBean whose selected flag
 * picks the background drawable. A click flips that flag on the bean itself, redraws only that row
 * and passes the bean to selectionListener, so the label list holds the selection state. A new
 * selection is refused with a toast once selectedCount reaches the cap of 15, but deselecting is
 * never blocked; this class reads selectedCount and does not change it.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common3.ToastUtils
import app.moment.publish.R
import com.daltavia.business.moment.publish.bean.StickerLabelBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MomentStickerLabelAdapter(var context: Context, var labels: List<StickerLabelBean>?) :
    RecyclerView.Adapter<MomentStickerLabelAdapter.LabelItemViewHolder>() {
    var selectedCount = 0
    private var maxSelectCount = 15
    var selectionListener: ((StickerLabelBean) -> Unit)? = null
    /**
     * A null list or an out-of-range position gives a null bean, which binds empty text and the
     * unselected background, and its click only redraws the row after the cap check.
     */
    override fun onBindViewHolder(holder: LabelItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val bean = labels?.getOrNull(position)
        holder.labelView.text = bean?.label_text
        if (bean?.selected == true) {
            holder.labelView.setBackgroundResource(R.drawable.moment_bg_sticker_label_selected)
        } else {
            holder.labelView.setBackgroundResource(R.drawable.moment_bg_sticker_label_unselected)
        }
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (bean?.selected != true && selectedCount >= maxSelectCount) {
                    ToastUtils.showToastDefault("最多选${maxSelectCount}个标签")
                    return
                }
                // A null selected flag counts as false, so the first click on such a label selects
                // it.
                bean?.selected = !(bean?.selected ?: false)
                notifyItemChanged(position)
                bean?.let { selectionListener?.invoke(it) }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelItemViewHolder {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.moment_item_sticker_label, parent, false)
        return LabelItemViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return labels?.size ?: 0
    }

    class LabelItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val labelView: TextView

        init {
            labelView = rootView.findViewById<TextView>(R.id.label_text_id)
        }
    }
}
