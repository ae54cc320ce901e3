/*
 * Lists AI templates as image-and-title rows and highlights the row whose label_id matches the
 * selected template. setTemplates and selectTemplate each change the data or the selection and
 * then redraw every row. Tapping an image only reports the template to the listener and records
 * the click with the analytics helper. The highlight moves only when the caller then calls
 * selectTemplate.
 */
package com.daltavia.photo.album.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.moment.MomentAiTemplate
import com.daltavia.core.uikit.selector.databinding.ItemAiTemplateBinding
import image.load
import app.log6.LogFacade
import selector.R
import com.cydanix.dp

class AiTemplateAiAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "AiTemplateAiAdapter"
    }

    private var listener: OnTemplateClickListener? = null
    private val templates = ArrayList<MomentAiTemplate>()
    private var selectedTemplate: MomentAiTemplate? = null

    @SuppressLint("NotifyDataSetChanged")
    fun selectTemplate(template: MomentAiTemplate?) {
        // A null template falls back to the first item, or stays null when the list is empty.
        this.selectedTemplate = template ?: templates.firstOrNull()
        LogFacade.info(TAG, "select::selectItem:${selectedTemplate?.template_title}")
        notifyDataSetChanged()
    }

    fun setListener(listener: OnTemplateClickListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTemplates(t: List<MomentAiTemplate>?, select: MomentAiTemplate?) {
        templates.clear()
        // The elements are copied, so later changes to the caller's list do not reach the adapter.
        t?.let { templates.addAll(it) }
        selectedTemplate =
            if (select == null) templates.firstOrNull() else select
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = templates.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates TextViewHolder.
        holder as TextViewHolder
        val template = templates.getOrNull(position) ?: return
        holder.binding.image.load(
            url = template.image_template,
            radius = 8.dp
        )
        holder.binding.title.text = template.template_title
        if (template.label_id == selectedTemplate?.label_id) {
            holder.binding.container.setBackgroundResource(
                R.drawable.uikit_selector_selected_background
            )
        } else {
            // Clears the highlight so that a recycled view does not keep it from an earlier
            // selected row.
            holder.binding.container.setBackgroundResource(0)
        }
        // Set again on every bind, so the click reports the template now at this position.
        holder.binding.image.setOnClickListener { view ->
            listener?.onTemplateClick(template)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TextViewHolder(ItemAiTemplateBinding.inflate(inflater, parent, false))
    }

    class TextViewHolder(val binding: ItemAiTemplateBinding) : RecyclerView.ViewHolder(binding.root)
}
