/*
 * Lists tree moment templates, each row loading a rounded main image, a separate icon image and
 * the title. Tapping either the icon or the subtitle goes through dispatchTemplateClick, which
 * forwards the row's template to the listener from setListener, or does nothing if none is set.
 * setData swaps in a new full list and redraws all rows.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.moment.listener.MomentTemplateListener
import app.spine.dpToPx
import com.daltavia.business.moment.publish.bean.MomentTreeTemplate
import com.daltavia.business.moment.publish.databinding.ItemMomentTreeTemplateBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublishTemplateTreeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: MomentTemplateListener? = null

    private val templates = arrayListOf<MomentTreeTemplate>()

    class TextViewHolder(val binding: ItemMomentTreeTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setListener(listener: MomentTemplateListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return templates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textViewHolder = holder as TextViewHolder
        // A position beyond the list skips binding rather than throwing.
        val data = templates.getOrNull(position) ?: return
        textViewHolder.binding.apply {
            // The corner radius is 8 dp converted to pixels for the current screen.
            ImageLoader.loadImage(
                ivLeft,
                data.image_template,
                radius = 8.dpToPx()
            )
            ImageLoader.loadImage(ivRight, data.icon_image_template)
            tvTitle.text = data.template_title
            // Listeners are reinstalled on each bind, so a recycled row reports the template it
            // now shows.
            ivRight.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dispatchTemplateClick(data)
                }
            })
            tvSubtitle.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dispatchTemplateClick(data)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMomentTreeTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }

    fun setData(list: List<MomentTreeTemplate>?) {
        // A null list leaves the adapter empty. The new entries are copied into templates.
        templates.clear()
        list?.let { templates.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * This is the single exit point for both clickable views, so the selection callback changes in
     * one place.
     */
    private fun dispatchTemplateClick(item: MomentTreeTemplate) {
        listener?.onTreeTemplateSelected(item)
    }
}
