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
    var binding: PayItemMethodRose2Binding? = null

    override fun getItemViewType(): Int {
        return R.layout.pay_item_method_rose2
    }

    fun getViewType(): Int {
        return 1
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayItemMethodRose2Binding.bind(holder.itemView)
        // The icon is set only when present.
        item?.icon?.let { binding?.iconView?.setImageResource(it) }
        binding?.nameText?.text = item?.name
        // The listener reads item when clicked; with no listener the click is still tracked.
        binding?.layout?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                listener?.onSelected(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        // Selected methods get the highlighted background and amber name. Others get the plain
        // background and translucent-black name. Both are set so recycled rows reset.
        if (item?.default == true) {
            binding?.layout?.setBackgroundResource(R.drawable.pay_shape_my_rose_select)
            binding?.nameText?.setTextColor(Color.parseColor("#F9AB10"))
        } else {
            binding?.layout?.setBackgroundResource(R.drawable.pay_shape_my_rose)
            binding?.nameText?.setTextColor(Color.parseColor("#d9000000"))
        }

        // Matched by key rather than by object, so any instance carrying Alipay's key qualifies.
        // The tip also needs non-empty text, otherwise it is hidden.
        if (item?.key == PayMethod.aliPay().key && item?.aliPayTips.isNullOrEmpty().not()) {
            binding?.aliPayTipsText?.visibility = View.VISIBLE
            binding?.aliPayTipsText?.text = item?.aliPayTips
        } else {
            binding?.aliPayTipsText?.visibility = View.GONE
        }
    }

    interface PayMethodSelectListener {
        fun onSelected(method: PayMethod?)
    }
}
