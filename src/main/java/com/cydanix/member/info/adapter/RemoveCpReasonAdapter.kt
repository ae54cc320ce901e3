/*
 * Lists removal reasons with single selection, storing the choice as the selected flag on each
 * ReasonBean. setData fills the internal list. A tap clears every flag, marks the tapped bean,
 * redraws the list and passes that bean to the registered listener. Callers can read the chosen
 * text with getSelectedReason or reset it with clearSelection.
 */
package com.cydanix.member.info.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydanix.feature.config.bean.ReasonBean
import com.cydanix.member.info.R
import com.daltavia.core.common.listeners.NoDoubleClickListener

class RemoveCpReasonAdapter : RecyclerView.Adapter<RemoveCpReasonAdapter.ReasonViewHolder>() {

    /**
     * Holds the beans added by setData; their selected flags are changed in place, so the caller's
     * beans see the same state.
     */
    private var reasons = ArrayList<ReasonBean>()
    private var reasonSelectListener: ((ReasonBean) -> Unit)? = null
    /**
     * Clears every flag and redraws the list, so getSelectedReason returns "" until the next tap.
     */
    fun clearSelection() {
        reasons.forEach { it.selected = false }
        notifyDataSetChanged()
    }
    
    fun getSelectedReason(): String {
        // Returns the first bean flagged selected; with no selection, or an empty list, the result
        // is "".
        return reasons.find { it.selected }?.reason ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_remove_cp_reason, parent, false)
        return ReasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val data = reasons[position]
        // Icon and bold text both follow the bean's selected flag, so any flag change must be
        // followed by a notify to stay in sync.
        data?.run {
            // 设置选中状态
            if (selected) {
                holder.selectIcon.setImageResource(R.drawable.member_ic_reason_selected)
                holder.reasonText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                holder.selectIcon.setImageResource(R.drawable.member_ic_reason_unselect)
                holder.reasonText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            // 设置原因文本
            holder.reasonText.text = this.reason
            
            // 点击事件
            holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                // All flags are cleared before this one is set, so after a tap exactly one bean is
                // selected. The full-list refresh redraws both the previously selected row and the
                // new one.
                override fun onNoDoubleClick(v: View?) {
                    // 取消其他选项的选中状态
                    reasons.forEach {
                        it.selected = false
                    }
                    // 选中当前项
                    selected = true
                    notifyDataSetChanged()
                    
                    // 回调
                    reasonSelectListener?.invoke(this@run)
                }
            })
        }
    }

    fun setOnReasonSelectListener(listener: ((ReasonBean) -> Unit)?) {
        reasonSelectListener = listener
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    /**
     * Clearing first makes each call replace the list rather than extend it, and a null list
     * leaves the adapter empty.
     */
    fun setData(list: List<ReasonBean>?) {
        reasons.clear()
        list?.run {
            reasons.addAll(this)
        }
        notifyDataSetChanged()
    }

    class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectIcon: ImageView = itemView.findViewById(R.id.iv_select)
        val reasonText: TextView = itemView.findViewById(R.id.tv_reason)
    }
}
