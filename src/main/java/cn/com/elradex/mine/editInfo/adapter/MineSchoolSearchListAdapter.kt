/*
 * Shows school names in a list and passes the tapped MineSchoolListBean to the action lambda given
 * to the constructor. The list is held by reference, and a debounced listener limits repeated
 * taps.
 */
package cn.com.elradex.mine.editInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.mine.editInfo.bean.MineSchoolListBean
import cn.com.elradex.mine.editInfo.databinding.MineSchoolListItemLayoutBinding
import app.view.click.DebouncedClickListener
class MineSchoolSearchListAdapter(
    private val context: Context?,
    mList: List<MineSchoolListBean>,
    private val action: (MineSchoolListBean) -> Unit
) : RecyclerView.Adapter<MineSchoolSearchListAdapter.ItemViewHolder>() {
    private val schoolList = mList

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = schoolList[position]
        holder.binding?.apply { tvShcoolName.text = item.name }
        // A new listener is set on every bind and captures this item, so a recycled row reports
        // the school it currently shows.
        holder.binding.root.setOnClickListener(object :DebouncedClickListener(){
            override fun onDebouncedClick(v: View?) {
                action(item)
            }
        })
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(MineSchoolListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int {
        return schoolList.size
    }

    inner class ItemViewHolder(val binding: MineSchoolListItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
