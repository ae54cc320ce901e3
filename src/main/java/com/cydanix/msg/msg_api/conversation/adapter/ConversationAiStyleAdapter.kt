/*
 * Shows a list of AI style beans as RecyclerView rows, drawing the selected bean blue-filled with
 * white text and the others white with a grey half-dp border. Tapping an unselected row clears
 * every bean's selected flag, marks the tapped one, redraws all rows and hands the bean to
 * onItemClickListener, so selection lives in the shared beans.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_common.bean.AiStyleBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout
import com.cydanix.dp2px

/**
 * @description: 会话列表AI风格Adapter
 */
class ConversationAiStyleAdapter(
    private val context: Context,
    val styles: List<AiStyleBean>?
): RecyclerView.Adapter<ConversationAiStyleAdapter.AiStyleHolder>() {

    /**
     * Called only when the selection actually changes, never when the already selected row is
     * tapped again.
     */
    var onItemClickListener: ((AiStyleBean) -> Unit)? = null

    override fun onBindViewHolder(holder: AiStyleHolder, position: Int) {
        // getOrNull gives a null bean for an out-of-range position, leaving the text null and the
        // row in the unselected style.
        val bean = styles?.getOrNull(position)
        holder.textView.text = bean?.styleName
        if (bean?.selected == true) {
            holder.stateLayout.setNormalBackgroundColor(Color.parseColor("#008AFF"))
            holder.stateLayout.setPressedBackgroundColor(Color.parseColor("#008AFF"))
            holder.stateLayout.setNormalStrokeColor(Color.parseColor("#008AFF"))
            holder.stateLayout.setPressedStrokeColor(Color.parseColor("#008AFF"))
            holder.textView.setTextColor(Color.WHITE)
        } else {
            holder.stateLayout.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.stateLayout.setPressedBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.stateLayout.setNormalStrokeWidth(dp2px(0.5))
            holder.stateLayout.setPressedStrokeWidth(dp2px(0.5))
            holder.stateLayout.setNormalStrokeColor(Color.parseColor("#BDBDBD"))
            holder.stateLayout.setPressedStrokeColor(Color.parseColor("#BDBDBD"))
            holder.textView.setTextColor(Color.parseColor("#666666"))
        }
        holder.stateLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Tapping the current choice does nothing, so the listener is not fired twice for
                // the same style.
                if (bean?.selected == true) return
                // Clearing every flag first keeps at most one bean selected.
                styles?.forEach {
                    it.selected = false
                }
                bean?.selected = true
                // The previous selection's position is not tracked, so every row is rebound to
                // repaint both old and new choice.
                notifyDataSetChanged()
                bean?.also { bean->
                    onItemClickListener?.invoke(bean)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiStyleHolder {
        return AiStyleHolder(
            LayoutInflater.from(context).inflate(com.cydanix.msg.msg_common.R.layout.msg_item_conversation_ai_style, parent, false)
        )
    }

    /**
     * A null style list shows zero rows.
     */
    override fun getItemCount(): Int = styles?.size ?: 0

    class AiStyleHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val stateLayout: StateRelativeLayout = itemView.findViewById(com.cydanix.msg.msg_common.R.id.cl_state_view)
        val textView: TextView = itemView.findViewById(com.cydanix.msg.msg_common.R.id.tv_name)
    }

}
