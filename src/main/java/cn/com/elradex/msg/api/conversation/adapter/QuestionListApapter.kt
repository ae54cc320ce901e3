/*
 * Shows each question's description as one row of a list and runs the given action when a row is
 * tapped. The list is fixed at construction, so the row count is always its size.
 */
package cn.com.elradex.msg.api.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.bean.QuestionBean
import cn.com.elradex.msg.api.databinding.MsgItemAutoQuestionBinding

class QuestionListApapter(val context: Context?, val dataList: List<QuestionBean>, val action: (position: Int, data: QuestionBean) -> Unit) :
    RecyclerView.Adapter<QuestionListApapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataList[position]

        holder.binding.textQuestion.text = item.desc

        // The position and item are captured when the row is bound, so the action receives the
        // values from that bind.
        holder.binding.root.setOnClickListener {
            action(position, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val msgViewItemReportCenterPhotoBinding = MsgItemAutoQuestionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(msgViewItemReportCenterPhotoBinding)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    class ItemViewHolder(val binding: MsgItemAutoQuestionBinding) : RecyclerView.ViewHolder(binding.root)

}
