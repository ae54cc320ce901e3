/*
 * Lists text moment templates, each row showing the template title and its text. Tapping the
 * action view passes that template to the listener from setListener. setData replaces the whole
 * list and redraws every row, so callers pass the full set each time.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.moment.listener.MomentTemplateListener
import com.daltavia.business.moment.publish.bean.MomentTextTemplate
import com.daltavia.business.moment.publish.databinding.ItemMomentTextTemplateBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublishTemplateTextAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: MomentTemplateListener? = null

    private val templates = arrayListOf<MomentTextTemplate>()

    class TextViewHolder(val binding: ItemMomentTextTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setListener(listener: MomentTemplateListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return templates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates TextViewHolder.
        val textViewHolder = holder as TextViewHolder
        val data = templates.getOrNull(position) ?: return
        textViewHolder.binding.apply {
            tvSecond.text = data.template_title
            tvFirst.text = data.text_template
            // The listener field is read when the click happens, so a listener set after binding
            // still receives it.
            stvAction.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onTextTemplateSelected(data)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemMomentTextTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }

    fun setData(list: List<MomentTextTemplate>?) {
        // Clearing first means a null list leaves the adapter empty. The entries are copied into
        // templates, so later changes to the caller's list do not reach the adapter.
        templates.clear()
        list?.let { templates.addAll(it) }
        notifyDataSetChanged()
    }

}
