/*
 * Shows declaration strings as rows inflated through data binding, one row per entry in dataList,
 * with MineDeclarationViewHolder carrying each row's binding. The row whose position equals
 * selectedPosition gets the checked background, and every other row gets the unchecked one.
 */
package cn.com.elradex.mine.editInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cn.com.elradex.mine.editInfo.R
import cn.com.elradex.mine.editInfo.databinding.MineDeclarationItemLayoutBinding

/**
 *   描述： 宣言列表的适配器
 */
class MineDeclarationListAdapter(private val dataList: ArrayList<String>, private val context: Context?, private val onItemClick: (name: String) -> Unit) : RecyclerView.Adapter<MineDeclarationViewHolder>() {

    /**
     * -1 matches no position, so every row starts with the unchecked background.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: MineDeclarationViewHolder, position: Int) {
        val data = dataList[position]
        holder.binding.tvDeclaration.text = data
        // Both branches set a background because a recycled row keeps the one it had before.
        if (selectedPosition == position) {
            // 选中
            holder.binding.tvDeclaration.setBackgroundResource(R.drawable.mine_declaration_checked_bg_shape)
        } else {
            holder.binding.tvDeclaration.setBackgroundResource(R.drawable.mine_declaration_uncheck_bg_shape)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineDeclarationViewHolder {
        val inflater = DataBindingUtil.inflate<MineDeclarationItemLayoutBinding>(LayoutInflater.from(context), R.layout.mine_declaration_item_layout, parent, false)
        return MineDeclarationViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


}
