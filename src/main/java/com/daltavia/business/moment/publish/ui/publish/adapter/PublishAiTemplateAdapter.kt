/*
 * Shows AI templates as an image with a title, where at most one template is selected.
 * updateTemplates replaces the list and the selection together and redraws. Tapping an image
 * toggles the selection, and callers read the result through getSelectedTemplate, since the
 * adapter has no listener.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.moment.MomentAiTemplate
import com.daltavia.business.moment.publish.databinding.ItemPublishAiTemplateBinding
import uikit.CommonDrawables
import com.cydanix.dpToPx
import app.image2.loadUrl

class PublishAiTemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val templates = ArrayList<MomentAiTemplate>()
    /**
     * This need not be one of the templates in the list. It only serves as the reference for
     * label_id highlighting and for the tap toggle.
     */
    private var selectedTemplate: MomentAiTemplate? = null

    fun getSelectedTemplate(): MomentAiTemplate? = selectedTemplate

    fun updateTemplates(items: List<MomentAiTemplate>?, selected: MomentAiTemplate?) {
        templates.clear()
        selectedTemplate = selected
        // A null or empty list clears the rows but still keeps the given selection.
        if (!items.isNullOrEmpty()) {
            templates.addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = templates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemPublishAiTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TextViewHolder
        // A position outside the list binds nothing.
        val template = templates.getOrNull(position) ?: return
        viewHolder.binding.image.loadUrl(
            template.image_template,
            radius = 8.dpToPx(),
        )
        viewHolder.binding.label.text = template.template_title
        // Highlighting matches by label_id, so templates sharing a label_id highlight together.
        // With no selection, no template matches.
        if (selectedTemplate != null && template.label_id == selectedTemplate?.label_id) {
            viewHolder.binding.container.setBackgroundResource(CommonDrawables.selectedBackground)
        } else {
            viewHolder.binding.container.setBackgroundResource(0)
        }

        // Tapping the selected template again clears the selection
        viewHolder.binding.image.setOnClickListener {
            // The toggle compares with MomentAiTemplate's equals, but highlighting compares
            // label_id. If A and B share a label_id and A is selected, tapping B selects B, and
            // both stay highlighted.
            selectedTemplate = if (selectedTemplate == template) {
                null
            } else {
                template
            }
            // Every row is rebound because the highlight of any row with a matching label_id may
            // have changed.
            notifyDataSetChanged()
        }
    }

    class TextViewHolder(var binding: ItemPublishAiTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)
}
