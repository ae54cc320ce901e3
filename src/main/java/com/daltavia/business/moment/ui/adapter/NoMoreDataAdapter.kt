/*
 * Binds the end-of-list footer row, showing the bean's text in its label.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import com.daltavia.business.moment.bean.NoMoreDataBean

/**
 * 没有更多数据的 view holder
 */
class NoMoreDataAdapter(data: NoMoreDataBean?) :
    RecyclerItem<NoMoreDataBean?, RecyclerView.ViewHolder>(data) {

    override fun getItemViewType(): Int = R.layout.no_more_data_item

    override fun onBindView(holder: RecyclerView.ViewHolder, i: Int) {
        // When data is null or its text is empty, the label keeps whatever text it already holds.
        if (data != null && !TextUtils.isEmpty(data?.text)) {
            holder.itemView.findViewById<TextView>(R.id.noMoreDataText).text = data?.text
        }
    }

}
