/*
 * Renders one rose product as a recycler item. onBindView binds the view and shows the sku count
 * and price. It sends clicks on the content area to ItemSelectedListener, styles the card by the
 * product's default flag, and shows the Alipay discount tag only when Alipay is the selected pay
 * method and the tag is non-empty. The view type returned is the layout resource id.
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
import com.pay.api.bean.Product
import com.cydanix.pay.api.databinding.BuyRoseItemBinding

class NewBuyRoseType(item: Product?, var listener: ItemSelectedListener?) : BaseItem<Product?, RecyclerView.ViewHolder>(item) {

    /**
     * Holds the binding from the most recent onBindView and stays null until the first bind.
     */
    var binding: BuyRoseItemBinding? = null

    fun getViewType(): Int = 1
    override fun getItemViewType(): Int = R.layout.buy_rose_item

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = BuyRoseItemBinding.bind(holder.itemView)
        // With a null product or a null sku_count, Kotlin's nullable toString shows the text
        // "null".
        binding?.titleText?.text = data?.sku_count.toString()
        // For example, a price of 6 shows "￥ 6", and a null price shows "￥ null".
        binding?.priceText?.text = "￥ ${data?.price}"
        // The listener property is read when the click happens, so replacing it after binding
        // takes effect.
        binding?.contentLayout?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                listener?.onItemSelected(data)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        // A default product gets the selected background and dark text on both labels; otherwise
        // the price dims to #999999.
        if (data?.default == true) {
            binding?.contentLayout?.setBackgroundResource(R.drawable.pay_shape_my_rose_select_new)
            binding?.titleText?.setTextColor(Color.parseColor("#333333"))
            binding?.priceText?.setTextColor(Color.parseColor("#333333"))
        } else {
            binding?.contentLayout?.setBackgroundResource(R.drawable.pay_shape_my_rose_new)
            binding?.titleText?.setTextColor(Color.parseColor("#333333"))
            binding?.priceText?.setTextColor(Color.parseColor("#999999"))
        }
        // This compares the whole selected method with PayMethod.aliPay(), whereas the pay method
        // items compare only the key.
        if (data?.selected_pay_method == PayMethod.aliPay() && data?.discount?.ali_tag.isNullOrEmpty().not()) {
            binding?.subtitleText?.visibility = View.VISIBLE
            binding?.subtitleText?.text = data?.discount?.ali_tag
        } else {
            // GONE also removes the subtitle's space, so a stale tag from a recycled view is never
            // shown.
            binding?.subtitleText?.visibility = View.GONE
        }
    }

    interface ItemSelectedListener {
        fun onItemSelected(product: Product?)
    }
}
