/*
 * Renders ShituTaskBean tasks as rows showing a title, an optional description, a percentage
 * progress bar, a progress/completion count and a completed or not-completed label. setData
 * replaces the whole list and triggers a full rebind, and onBindViewHolder then derives each row's
 * view state from its task.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.ShituTaskBean
import com.cydanix.msg.msg_api.databinding.ItemTaskListOnMsgBinding
import app.common.util.isNullish

class MsgStudentTaskListAdapter : RecyclerView.Adapter<MsgStudentTaskListAdapter.TaskViewHolder>() {

    private val tasks = mutableListOf<ShituTaskBean>()

    class TaskViewHolder(val binding: ItemTaskListOnMsgBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val binding = ItemTaskListOnMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        // An out-of-range position returns early, leaving whatever the recycled holder showed
        // before.
        val task = tasks.getOrNull(position) ?: return
        with(holder.binding) {
            firstText.text = task.title ?: ""

            // Visibility is set in both branches because a recycled holder may still be GONE from
            // an earlier task.
            if (task.desc.isNullish()) {
                secondText.visibility = View.GONE
            } else {
                secondText.visibility = View.VISIBLE
                secondText.text = task.desc ?: ""
            }

            // The check avoids dividing by zero, and toFloat avoids integer division. For example,
            // progress 1 of completion 3 gives 33.3, truncated to 33.
            if (task.completion > 0) {
                val percent = task.progress.toFloat() / task.completion * 100
                progressBar.progress = percent.toInt()
            } else {
                progressBar.progress = 0
            }

            thirdText.text = task.progress.toString()
            fourthText.text = "/${task.completion}"

            // A task counts as completed once progress reaches completion, so completion 0 with
            // progress 0 shows as completed.
            if (task.progress >= task.completion) {
                stateText.text = "已完成"
                stateText.setTextColor(Color.parseColor("#0095FF"))
                stateText.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
                stateText.setPressedBackgroundColor(Color.parseColor("#FFFFFF"))
            } else {
                stateText.text = "未完成"
                stateText.setTextColor(Color.parseColor("#CCCCCC"))
                stateText.setNormalBackgroundColor(Color.parseColor("#F8F8F8"))
                stateText.setPressedBackgroundColor(Color.parseColor("#F8F8F8"))
            }
        }
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    /**
     * A null list leaves the adapter empty.
     */
    fun setData(newTasks: List<ShituTaskBean>?) {
        tasks.clear()
        if (null != newTasks) {
            tasks.addAll(newTasks)
        }
        notifyDataSetChanged()
    }
}
