package com.daltavia.business.moment.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import com.daltavia.business.moment.bean.NoMoreDataBean

/**
 * 没有更多数据的 view holder
 */
class NoMoreDataAdapter(data: NoMoreDataBean?) :
    RecyclerItem<NoMoreDataBean, RecyclerView.ViewHolder>(data) {

    override fun getItemViewType(): Int = LayoutIds.noMoreDataItem

    override fun onBindView(holder: RecyclerView.ViewHolder, i: Int) {
        // With null or empty text, the layout keeps its default text.
        if (data != null && !TextUtils.isEmpty(data?.text)) {
            holder.itemView.findViewById<TextView>(ResourceIds.noMoreDataText).text = data?.text
        }
    }

}
