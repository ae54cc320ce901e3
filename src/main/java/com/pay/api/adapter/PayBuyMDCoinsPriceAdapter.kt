/*
 * Shows coin bundles as a single-choice price list: each row displays the bundle's sku_count and
 * price, and its background follows the product's default flag. The selection lives on the Product
 * objects themselves, so the adapter and its caller share that state. A tap on an unselected row
 * clears default on every product and sets it on the tapped one. It then reports the choice
 * through onItemClick and rebinds all rows so the old and new selection redraw.
 */
package com.pay.api.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.click.DebouncedClickListener
import com.pay.api.R
import com.pay.api.bean.Product
import com.pay.api.databinding.PayMdCoinsPriceItemLayoutBinding

class PayBuyMDCoinsPriceAdapter constructor(
    val context: Context?,
    private var products: List<Product>,
    private val onItemClick: (product: Product, pos: Int) -> Unit,
) : RecyclerView.Adapter<PayBuyMDCoinsPriceAdapter.ItemViewHolder>() {


    inner class ItemViewHolder constructor(val binding: PayMdCoinsPriceItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, @SuppressLint("RecyclerView") pos: Int) {
        val product = products.get(pos)
        val binding = holder.binding
        binding.apply {
            with(product) {
                tvFirst.setText(sku_count.toString())
                // Prefixes the price with the fullwidth currency sign U+FFE5; price is inserted
                // through a string template, so it shows in its toString form.
                tvSecond.setText("\uFFE5$price")

                if (default) {
                    rootLayout.setBackgroundResource(R.drawable.pay_coins_price_select_bg_shape)
                } else {
                    rootLayout.setBackgroundResource(R.drawable.pay_coins_price_unselect_bg_shape)
                }
                root.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        // A tap on the row that is already selected does nothing, so onItemClick
                        // fires only when the choice actually changes.
                        if (!product.default) {
                            products.forEach {
                                it.default = false
                            }
                            products.get(pos).default = true
                            onItemClick.invoke(products.get(pos), pos)
                            // A full refresh is used because two rows change at once, the
                            // previously selected one and the tapped one, and both need their
                            // background rebound.
                            notifyDataSetChanged()
                        }
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            PayMdCoinsPriceItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return products.size
    }
}
