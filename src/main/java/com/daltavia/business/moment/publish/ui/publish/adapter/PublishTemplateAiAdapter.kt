/*
 * Shows AI moment templates as a list, each row loading the template image into its icon and the
 * title into a text view. Tapping the subtitle view hands that row's template to the listener from
 * setListener, and with no listener the tap does nothing. Rows come from the private templates
 * list, whose size is the item count.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.moment.listener.MomentTemplateListener
import com.cydanix.core.common.data.moment.MomentAiTemplate
import com.daltavia.business.moment.publish.databinding.ItemMomentAiTemplateBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublishTemplateAiAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: MomentTemplateListener? = null

    private val templates = arrayListOf<MomentAiTemplate>()

    class TextViewHolder(val binding: ItemMomentAiTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setListener(listener: MomentTemplateListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return templates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever creates TextViewHolder.
        val textViewHolder = holder as TextViewHolder
        // A position past the end of templates leaves the row unbound instead of throwing.
        val data = templates.getOrNull(position) ?: return
        textViewHolder.binding.apply {
            ImageLoader.loadImage(
                ivIcon,
                data.image_template
            )
            tvTitle.text = data.template_title
            // The listener is reset on every bind, so a recycled row reports the template it now
            // shows, not an earlier one.
            tvSubtitle.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onAiTemplateSelected(data)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMomentAiTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TextViewHolder(binding)
    }
}
