/*
 * Renders a payment method as a list row that marks selection with an arrow image rather than a
 * background. Binding sets the icon and label and sends clicks anywhere on the root view to the
 * listener. It shows the Alipay tips when the key matches and the tips are non-empty. A position
 * value given to the constructor is compared with the adapter position at bind time to decide
 * whether the divider shows.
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
import com.cydanix.pay.api.databinding.PayItemMethodRose3Binding

/**
 * position is compared with the bound adapter position; onBindView's parameter shadows it, so the
 * code there refers to it as this.position.
 */
class PayMethodType3(item: PayMethod?, val position: Int, var listener: PayMethodSelectListener?) :
    BaseItem<PayMethod?, RecyclerView.ViewHolder>(
        item
    ) {
    var binding: PayItemMethodRose3Binding? = null

    override fun getItemViewType(): Int {
        return R.layout.pay_item_method_rose3
    }

    fun getViewType(): Int {
        return 1
    }

    /**
     * Divider example: with this.position 3, bind position 2 gives 2 >= 2 and the divider is
     * hidden, while bind position 1 gives 1 >= 2 false and it shows.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayItemMethodRose3Binding.bind(holder.itemView)
        data?.icon?.let { binding?.icon?.setImageResource(it) }
        binding?.label?.text = data?.name
        binding?.root?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                listener?.onSelected(data)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        // The label colour is the same in both branches, so only the arrow image shows selection.
        if (data?.default == true) {
            binding?.label?.setTextColor(Color.parseColor("#333333"))
            binding?.arrow?.setImageResource(R.drawable.pay_method_selected)
        } else {
            binding?.label?.setTextColor(Color.parseColor("#333333"))
            binding?.arrow?.setImageResource(R.drawable.pay_method_not_select)
        }
        // Tips are matched by key, so the text appears only for Alipay and only when it is
        // non-empty.
        if (data?.key == PayMethod.aliPay().key && data?.aliPayTips.isNullOrEmpty().not()) {
            binding?.state?.visibility = View.VISIBLE
            binding?.state?.text = data?.aliPayTips
        } else {
            binding?.state?.visibility = View.GONE
        }
        // The divider is hidden on the last item only
        if (position >= this.position - 1) {
            binding?.divider?.visibility = View.GONE
        } else {
            binding?.divider?.visibility = View.VISIBLE
        }
    }

    interface PayMethodSelectListener {
        fun onSelected(method: PayMethod?)
    }
}
