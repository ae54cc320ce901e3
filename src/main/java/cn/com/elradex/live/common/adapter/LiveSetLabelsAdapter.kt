/*
 * Shows topic labels in a RecyclerView as a single-choice list. Each bind writes the label name
 * and picks the selected or unselected style by comparing the row's position with selectedIndex. A
 * tap on a row's divider view records that position, rebinds every row and passes the label's id
 * to the click callback. No row is selected until the first tap.
 */
package cn.com.elradex.live.common.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.live.common.R
import cn.com.elradex.live.common.bean.TopicLabelBean
import cn.com.elradex.live.common.databinding.LiveSetLabelsItemLayoutBinding

/**
 * 房间标签
 */
class LiveSetLabelsAdapter(private val dataList: ArrayList<TopicLabelBean>, private val context: Context?, private val click: (id: Int) -> Unit) : RecyclerView.Adapter<MineBaseViewHolder<LiveSetLabelsItemLayoutBinding>>() {
    /**
     * A value of -1 means no row is selected. Only the click handler changes it, so the selection
     * lives in the adapter and not in the beans.
     */
    private var selectedIndex = -1
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineBaseViewHolder<LiveSetLabelsItemLayoutBinding> {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<LiveSetLabelsItemLayoutBinding>(LayoutInflater.from(context), R.layout.live_set_labels_item_layout, parent, false)
        return MineBaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MineBaseViewHolder<LiveSetLabelsItemLayoutBinding>, position: Int) {
        // A null label_name shows as empty text.
        holder.binding.tvLabel.text = dataList[position].label_name ?: ""
        // Both branches set all three styles because a recycled holder still shows the look of the
        // row it last held.
        if (selectedIndex == position) {
            holder.binding.tvLabel.setTextColor(Color.parseColor("#FFFFFFFF"))
            holder.binding.divider.setBackgroundResource(R.drawable.live_set_label_selected_bg_shape)
            holder.binding.ivIcon.setBackgroundResource(R.drawable.live_label_dot_select_bg_shape)
        } else {
            holder.binding.tvLabel.setTextColor(Color.parseColor("#FF36CFBA"))
            holder.binding.divider.setBackgroundResource(R.drawable.live_label_content_bg_shape)
            holder.binding.ivIcon.setBackgroundResource(R.drawable.live_lable_dot_bg_shape)
        }

        // The listener is set again on each bind, so it uses this bind's position.
        holder.binding.divider.setOnClickListener {
            // Tapping the row that is already selected skips the redraw but still calls click.
            if (selectedIndex != position) {
                selectedIndex = position
                // A full rebind is needed so the old row loses its selected style; for example,
                // moving from 2 to 5 restyles both rows.
                notifyDataSetChanged()
            }
            // A label with a null id is reported as 0.
            click.invoke(dataList[position].id ?: 0)
        }
    }
}
