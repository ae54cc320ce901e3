/*
 * Binds one recommended topic into a topic_card_item row of a RecyclerItem-based list and uses the
 * layout id as the view type. Each bind looks up the card's views again, then fills the name, an
 * optional label and the join count. Taps on element are passed to the listener together with the
 * entity, and a click event is recorded afterwards.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter


import com.daltavia.business.moment.R
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.ClickEvent
import app.moment.listener.ViewResultCallback
import app.moment.publish.MomentPublishUtils
import app.recycler.base.RecyclerItem
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.RecommendEntity

class MomentPublishTopicsItemType(data: RecommendEntity, val listener: ViewResultCallback<RecommendEntity>?)
    : RecyclerItem<RecommendEntity, RecyclerView.ViewHolder>(data) {

    override fun getItemViewType(): Int {
        return R.layout.topic_card_item
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val name = holder.itemView.findViewById<TextView>(R.id.name)
        val element = holder.itemView.findViewById<View>(R.id.element)
        val label = holder.itemView.findViewById<TextView>(R.id.label)
        val joinCount = holder.itemView.findViewById<TextView>(R.id.joinCount)

        // 话题名称
        val fullName = data?.name ?: ""
        name.text = fullName

        // TextUtils.isEmpty is true for both null and "", so a missing label hides the view
        // instead of leaving an empty slot.
        if (TextUtils.isEmpty(data?.label)) {
            label.text = ""
            label.visibility = View.GONE
        } else {
            label.text = data?.label
            label.visibility = View.VISIBLE
        }

        // A null join_count is shown as "0" through the joinCountFormat string resource.
        joinCount.text = holder.itemView.context.getString(R.string.joinCountFormat, data?.join_count ?: "0")
        element.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // listener and data may both be null. With no listener the callback is skipped,
                // but the event is still tracked.
                listener?.onResult(element, data)

                MomentPublishUtils.trackModularEvent(ClickEvent("话题卡片").put("\$title", "普通发布"))
            }
        })

    }
}
