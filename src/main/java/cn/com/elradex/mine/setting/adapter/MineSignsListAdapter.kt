/*
 * Lists sign entries by title. Tapping a row's background image passes that entry's url, which may
 * be null, to the caller's callback. Rows are inflated from mine_sign_list_item_layout with the
 * adapter's context and wrapped in MineBaseViewHolder.
 */
package cn.com.elradex.mine.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.mine.commom.base.MineBaseViewHolder
import cn.com.elradex.mine.commom.bean.MineSignBean
import cn.com.elradex.mine.setting.R
import cn.com.elradex.mine.setting.databinding.MineSignListItemLayoutBinding
import app.view.click.DebouncedClickListener
/**
 * callback is a var and is read at tap time, so swapping it later also changes what rows that are
 * already bound call.
 */
class MineSignsListAdapter(private val dataList: ArrayList<MineSignBean>, private val context: Context?, var callback: (url: String?) -> Unit) :
    RecyclerView.Adapter<MineBaseViewHolder<MineSignListItemLayoutBinding>>() {
    override fun onBindViewHolder(holder: MineBaseViewHolder<MineSignListItemLayoutBinding>, position: Int) {
        holder.binding.tvTitle.text = dataList[position].title
        // The listener captures the position from bind time, so it reads whatever entry sits at
        // that index when the tap happens.
        holder.binding.ivBg.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                callback.invoke(dataList[position].url)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineBaseViewHolder<MineSignListItemLayoutBinding> {
        val binding = DataBindingUtil.inflate<MineSignListItemLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.mine_sign_list_item_layout,
            parent,
            false
        )
        return MineBaseViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
