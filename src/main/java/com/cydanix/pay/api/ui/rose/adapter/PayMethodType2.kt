/*
 * Renders one payment method as a recycler row. onBindView sets the icon and name and sends clicks
 * on the state layout to PayMethodSelectListener. It highlights the row with a background and
 * orange title when the method's default flag is true. It shows the Alipay tips only for a method
 * whose key equals PayMethod.aliPay().key and whose tips are non-empty.
 */
package com.cydanix.pay.api.ui.rose.adapter

import app.recycler.base.RecyclerItem as BaseItem
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.pay.api.R
import com.pay.api.bean.PayMethod
import com.cydanix.pay.api.databinding.PayItemMethodRose2Binding

class PayMethodType2(item: PayMethod?, var listener: PayMethodSelectListener?) :
    BaseItem<PayMethod?, RecyclerView.ViewHolder>(
        item
    ) {
    /**
     * Replaced on every onBindView, because a new binding is made from holder.itemView each time.
     */
    var binding: PayItemMethodRose2Binding? = null

    override fun getItemViewType(): Int {
        return R.layout.pay_item_method_rose2
    }

    fun getViewType(): Int {
        return 1
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayItemMethodRose2Binding.bind(holder.itemView)
        // The icon is set only when it is non-null, so a recycled view can keep the image from an
        // earlier item.
        data?.icon?.let { binding?.image?.setImageResource(it) }
        binding?.title?.text = data?.name
        binding?.stateLayout?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                // Passes the bound PayMethod, which may be null, to the listener current at click
                // time.
                listener?.onSelected(data)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        // #d9000000 is black with alpha 0xd9, which is used for unselected titles.
        if (data?.default == true) {
            binding?.stateLayout?.setBackgroundResource(R.drawable.pay_shape_my_rose_select)
            binding?.title?.setTextColor(Color.parseColor("#F9AB10"))
        } else {
            binding?.stateLayout?.setBackgroundResource(R.drawable.pay_shape_my_rose)
            binding?.title?.setTextColor(Color.parseColor("#d9000000"))
        }

        // Matching is by key alone, so any PayMethod instance with Alipay's key shows its tips.
        if (data?.key == PayMethod.aliPay().key && data?.aliPayTips.isNullOrEmpty().not()) {
            binding?.value?.visibility = View.VISIBLE
            binding?.value?.text = data?.aliPayTips
        } else {
            binding?.value?.visibility = View.GONE
        }
    }

    interface PayMethodSelectListener {
        fun onSelected(method: PayMethod?)
    }
}
