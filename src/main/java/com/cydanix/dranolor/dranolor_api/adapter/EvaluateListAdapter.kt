/*
 * Displays evaluation beans as fixed-width text chips whose colours follow each bean's selected
 * flag. That flag on the shared beans is the only selection state. A click goes through
 * onEvaluateClick, which clears every other bean's flag, redraws the whole list and only then
 * calls selectionListener, so getSelectedEvaluates called from that callback already sees the new
 * choice.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util7.ScreenUtils
import app.spine.dp as dpToPx
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.bean.EvaluateBean
import com.daltavia.core.uikit.view.stateview.StateTextView

class EvaluateListAdapter(
    private var context: Context,
    var evaluates: MutableList<EvaluateBean>?
) : RecyclerView.Adapter<EvaluateListAdapter.EvaluateHolder>() {

    // Three items per row
    private var itemWidth = (ScreenUtils.getScreenWidth(context) - 12.dpToPx() * 2 - 16.dpToPx() * 2) / 3
    /**
     * Runs after each click has updated the flags and redrawn the list; when null, nobody is
     * notified.
     */
    var selectionListener: (() -> Unit)? = null

    class EvaluateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView = itemView.findViewById<StateTextView>(DranoLorApiConstants.evaluateTextId)
    }

    override fun onBindViewHolder(holder: EvaluateHolder, position: Int) {
        // Width and end margin are set only when the params are RecyclerView.LayoutParams, which
        // carry marginEnd; for example, a 1080 px screen at density 3 gives (1080 - 72 - 96) / 3 =
        // 304 px per chip.
        if (holder.itemView.layoutParams is RecyclerView.LayoutParams) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).width = itemWidth
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).marginEnd = 12.dpToPx()
        }
        // getItemCount reads the same list, so position is in range, and a null list produces no
        // rows.
        val bean = evaluates?.get(position)
        holder.textView.text = bean?.evaluate
        if (bean?.selected == true) {
            holder.textView.setTextColor(Color.parseColor("#0089FF"))
            holder.textView.setNormalStrokeColor(Color.parseColor("#0089FF"))
        } else {
            holder.textView.setTextColor(Color.parseColor("#333333"))
            holder.textView.setNormalStrokeColor(Color.parseColor("#DCDCDC"))
        }
        // The listener is replaced on every bind so it captures the bean now shown in this
        // recycled holder.
        holder.textView.setOnClickListener { onEvaluateClick(bean, it) }
    }

    // Single selection: clicking the selected item deselects it
    @SensorsDataInstrumented
    private fun onEvaluateClick(bean: EvaluateBean?, it: View) {
        if (bean?.selected == true) {
            bean.selected = false
        } else {
            evaluates?.forEach { it -> it.selected = false }
            bean?.selected = true
        }
        // One click can change two rows, the old and the new choice, so every row is rebound.
        notifyDataSetChanged()
       selectionListener?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Builds a new list of every bean whose flag is set, in list order; it is empty when the list
     * is null or nothing is selected.
     */
    fun getSelectedEvaluates(): List<EvaluateBean> {
        val result = mutableListOf<EvaluateBean>()
        evaluates?.forEach {
            if (it.selected) result.add(it)
        }
        return result
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluateHolder {
        val view = LayoutInflater.from(context)
            .inflate(DranolorApiResourceIds.evaluateItemLayout, parent, false)
        return EvaluateHolder(view)
    }

    override fun getItemCount() = evaluates?.size ?: 0
}
