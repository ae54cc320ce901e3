/*
 * Binds a possibly null product into a dialog grid cell, showing its sku_count and price and
 * picking a chosen or unchosen background from its default flag. When the product is null, the
 * string templates render the text "null" and the cell looks unchosen. Taps pass the product to
 * the optional OnProductSelectListener, and nothing here changes default.
 */
package com.cydanix.pay.api.ui.rose.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.R
import com.pay.api.bean.Product
import com.cydanix.pay.api.databinding.BuyRoseDialogItemBinding
import app.recycler.base.RecyclerItem as BaseItemType

class BuyRoseDialogType(product: Product?,                        private val listener: OnProductSelectListener?
                       ) : BaseItemType<Product?, RecyclerView.ViewHolder>(product) {

    var binding: BuyRoseDialogItemBinding? = null

    /**
     * Each cell fills exactly one span.
     */
    override fun getSpanSize(): Int {
        return 1
    }

    override fun getItemViewType(): Int {
        return R.layout.buy_rose_dialog_item
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = BuyRoseDialogItemBinding.bind(holder.itemView)

        // Setting isSelected on the three texts lets their state-based styling follow the choice.
        // nameText gets only this selected state here and never any text.
        if (data?.default?:false) {
            binding?.itemLayout?.setBackgroundResource(R.drawable.pay_shape_choose)
            binding?.countText?.isSelected = true
            binding?.priceText?.isSelected = true
            binding?.nameText?.isSelected = true
        } else {
            binding?.itemLayout?.setBackgroundResource(R.drawable.pay_shape_un_choose)
            binding?.countText?.isSelected = false
            binding?.priceText?.isSelected = false
            binding?.nameText?.isSelected = false
        }

        binding?.countText?.text = "${data?.sku_count}"
        // The price gets a fixed text suffix. For example, a price of 6 shows as "6元".
        binding?.priceText?.text = "${data?.price}元"
        binding?.itemLayout?.setOnClickListener {
            listener?.onItemSelected(data)
        }
    }

    interface OnProductSelectListener {
        fun onItemSelected(product: Product?)
    }
}
