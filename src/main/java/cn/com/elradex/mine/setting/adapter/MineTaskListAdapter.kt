/*
 * Shows a list of TaskBean entries as rows. onCreateViewHolder inflates the item layout through
 * data binding. onBindViewHolder then fills each row's icon, mission text, reward text and status
 * from dataList at that position.
 */
package cn.com.elradex.mine.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.mine.commom.bean.TaskBean
import cn.com.elradex.mine.setting.R
import cn.com.elradex.mine.setting.databinding.MineTaskListItemLayoutBinding
import app.image2.ImageLoader
/**
 * getItemCount reads dataList.size on each call, so the row count follows whatever the list holds
 * at that moment.
 */
class MineTaskListAdapter(val dataList: ArrayList<TaskBean>, private val context: Context) :
    RecyclerView.Adapter<MineTaskListViewHolder>() {
    override fun onBindViewHolder(holder: MineTaskListViewHolder, position: Int) {
        ImageLoader.loadImage(holder.binding.ivTask, dataList[position].icon_url, -1, true)
        holder.binding.tvTaskProgress.text = dataList[position].mission_desc
        holder.binding.tvRewardValue.text = dataList[position].reward_desc
        // Comparing with true makes a null is_finish count as unfinished, so such a row shows the
        // in-progress label.
        if (dataList[position].is_finish == true) holder.binding.tvTaskStatus.text =
            "已完成" else holder.binding.tvTaskStatus.text = "进行中"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineTaskListViewHolder {
        // Passing false leaves attaching the row to the parent to RecyclerView, which adds it
        // itself.
        val binding: MineTaskListItemLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.mine_task_list_item_layout,
                parent,
                false
            )
        return MineTaskListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
