/*
 * Binds a possibly null product into a one-span cell, with sku_count as the title and price as the
 * subtitle. The product's default flag picks both the background and the text colors. A null
 * product or a null default gives the unselected look. Taps forward the product to the optional
 * OnProductItemSelectListener.
 */
package com.cydanix.pay.api.ui.rose.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.R
import com.pay.api.bean.Product
import com.cydanix.pay.api.databinding.BuyRoseItemBinding
import app.recycler.base.RecyclerItem as BaseItemType

class BuyRoseType(product: Product?, private val listener: OnProductItemSelectListener?) : BaseItemType<Product?, RecyclerView.ViewHolder>(product) {
    var binding: BuyRoseItemBinding? = null

    override fun getSpanSize(): Int {
        return 1
    }

    override fun getItemViewType(): Int {
        return R.layout.buy_rose_item
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = BuyRoseItemBinding.bind(holder.itemView)
        binding?.titleText?.text = "${data?.sku_count}"
        // A fixed prefix and a space come before the price. A null product shows "￥ null".
        binding?.subtitleText?.text = "￥ ${data?.price}"
        binding?.contentLayout?.setOnClickListener {
            listener?.onItemSelected(data)
        }

        // Each branch parses its fixed hex color strings on every bind, and both texts always
        // share one color.
        if (data?.default ?: false) {
            binding?.contentLayout?.setBackgroundResource(R.drawable.pay_shape_my_rose_select)
            binding?.titleText?.setTextColor(Color.parseColor("#F9AB10"))
            binding?.subtitleText?.setTextColor(Color.parseColor("#F9AB10"))
        } else {
            binding?.contentLayout?.setBackgroundResource(R.drawable.pay_shape_my_rose)
            binding?.titleText?.setTextColor(Color.parseColor("#333333"))
            binding?.subtitleText?.setTextColor(Color.parseColor("#333333"))
        }
    }

    interface OnProductItemSelectListener {
        fun onItemSelected(product: Product?)
    }

}
