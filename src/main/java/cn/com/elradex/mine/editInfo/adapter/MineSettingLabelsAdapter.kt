/*
 * Shows tags as selectable chips whose chosen state lives in each TagBean's user_choosed flag, so
 * the caller's objects change directly. The init block gathers tags already marked and reports
 * them once. Each click toggles a tag within a per-type limit, redraws all rows and reports the
 * selection list through the callback.
 */
package cn.com.elradex.mine.editInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import feature.app.client.mine.common.util.ToastUtil as MineUtils

import cn.com.elradex.mine.commom.base.MineBaseViewHolder
import cn.com.elradex.mine.commom.bean.TagBean
import cn.com.elradex.mine.editInfo.R
import cn.com.elradex.mine.editInfo.databinding.MineSettingLabelItemLayoutBinding

/**
 *   描述：标签的适配器
 */
class MineSettingLabelsAdapter(private val dataList: ArrayList<TagBean>, private val context: Context?, private var selectType: Int, private val onSelectionChanged: (arrayListOf: ArrayList<TagBean>) -> Unit) : RecyclerView.Adapter<MineBaseViewHolder<MineSettingLabelItemLayoutBinding>>() {

    /**
     * Holds the same TagBean objects as dataList; this list itself is passed to the callback, and
     * the fragment copies its elements rather than keeping it.
     */
    private val selectedTags: ArrayList<TagBean> = arrayListOf()
    /**
     * Counts chosen tags for the limit check, starting from the pre-chosen ones counted in init.
     */
    private var selectedCount = 0

    override fun onBindViewHolder(holder: MineBaseViewHolder<MineSettingLabelItemLayoutBinding>, position: Int) {
        holder.binding.tvLabelTitle.text = dataList[position].name
        if (dataList[position].user_choosed) {
            holder.binding.tvLabelTitle.setBackgroundResource(R.drawable.mine_declaration_checked_bg_shape)
        } else {
            holder.binding.tvLabelTitle.setBackgroundResource(R.drawable.mine_declaration_uncheck_bg_shape)
        }

        // Deselecting is always allowed; selecting needs canSelectMore, which shows a tip and
        // refuses at the limit.
        holder.binding.root.setOnClickListener {
            if (dataList[position].user_choosed) {
                dataList[position].user_choosed = false
                selectedCount--
                selectedTags.remove(dataList[position])
                notifyDataSetChanged()
            } else {
                if (canSelectMore()) {
                    dataList[position].user_choosed = true
                    selectedCount++
                    selectedTags.add(dataList[position])
                    notifyDataSetChanged()
                }
            }
            // Runs even when a selection was refused, then reporting the unchanged list.
            onSelectionChanged.invoke(selectedTags)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineBaseViewHolder<MineSettingLabelItemLayoutBinding> {
        val inflater = DataBindingUtil.inflate<MineSettingLabelItemLayoutBinding>(LayoutInflater.from(context), R.layout.mine_setting_label_item_layout, parent, false)
        return MineBaseViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Runs after the properties above are set, so selectedTags exists; 12 pre-chosen tags with a
     * limit of 10 give selectedCount 12, and no new tag can be chosen until three are removed.
     */
    init {
        selectedTags.clear()
        for (item in dataList) {
            if (item.user_choosed) {
                selectedTags.add(item)
            }
        }

        if (selectedTags.size > 0) {
            onSelectionChanged.invoke(selectedTags)
        }

        selectedCount = selectedTags.size
    }

    /**
     * The limit is 10 for types 4 and 5, 15 for 6 and 7 and 0 otherwise, so other types can choose
     * nothing; type 6 with 15 chosen fails 15 < 15 and shows the tip with 15, but only when a
     * context exists.
     */
    fun canSelectMore(): Boolean {
        // 可以进行选则
        var maxSelect = 0
        maxSelect = when (selectType) {
            4 -> {
                10
            }
            5 -> {
                10
            }
            6 -> {
                15
            }
            7 -> {
                15
            }
            else -> {
                0
            }
        }

        if (selectedCount < maxSelect) {
            return true
        } else {
            if (context != null) {
                val format = String.format(context.getString(R.string.mine_label_max_select_tips), maxSelect)
                MineUtils.toast(format)
            }
        }
        return false
    }


}
