/*
 * Renders VIP plan options as a single-choice list whose look depends on style. Style 1 uses one
 * set of selected backgrounds and text colour, any other value uses the alternative set, and
 * unselected rows look the same in both. Selection is the default flag on each Product, shared
 * with the caller. Tapping an unselected row moves the flag to it, calls onItemClick and refreshes
 * every row. Each bind sets text colours, background and the save label's visibility in both
 * branches, so a recycled holder never keeps the previous row's state.
 */
package com.pay.api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.click.DebouncedClickListener
import app.util.StringUtils
import com.pay.api.R
import com.pay.api.bean.Product
import com.pay.api.databinding.PayBuyVipUnitPriceItemLayoutBinding

class PaySuperVipPriceAdapter constructor(
    private val context: Context?,
    private var products: List<Product>,
    private var style: Int = 1,
    private val onItemClick: (product: Product, pos: Int) -> Unit,
) : RecyclerView.Adapter<PaySuperVipPriceAdapter.ItemViewHolder>() {

    inner class ItemViewHolder constructor(val binding: PayBuyVipUnitPriceItemLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, pos: Int) {
        val product = products.get(pos)
        val binding = holder.binding
        binding.apply {
            with(product) {
                if (default) {
                    applySelectedTextColor(tvLength, tvLengthUnit, tvTotalPrice, tvUnitPrice)
                    if (style == 1) {
                        rootLayout.setBackgroundResource(R.drawable.pay_unit_price_check_bg_shape)
                    } else {
                        rootLayout.setBackgroundResource(R.drawable.pay_unit_normal_vip_price_check_bg_shape)
                    }
                } else {
                    applyUnselectedTextColor(tvLength, tvLengthUnit, tvTotalPrice, tvUnitPrice)
                    rootLayout.setBackgroundResource(R.drawable.pay_unit_price_uncheck_bg_shape)
                }
                val title = data?.title
                // The save label appears only on the selected row, and only when
                // StringUtils.isEmpty reports the title as non-empty; when data is null the title
                // passed in here is null.
                if (default && !StringUtils.isEmpty(title)) {
                    tvSavePresent.visibility = View.VISIBLE
                    tvSavePresent.text = "节省" + title
                    if (style == 1) {
                        tvSavePresent.setBackgroundResource(R.drawable.pay_vip_save_present_bg_shape)
                    } else {
                        tvSavePresent.setBackgroundResource(R.drawable.pay_get_normal_vip_bg_shape)
                    }
                } else {
                    tvSavePresent.visibility = View.GONE
                }
                // extra fills the length field and desc the unit-price field, which gets the same
                // currency prefix as the total price.
                tvLength.text = "$extra"
                tvTotalPrice.text = "\uFFE5$price"
                tvUnitPrice.text = "\uFFE5$desc"

                root.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        // Same single-selection rule as the coin adapter. A tap on the selected
                        // row is ignored. Otherwise every flag is cleared before the tapped one is
                        // set, the callback runs, and a full rebind redraws both changed rows.
                        if (!product.default) {
                            products.forEach {
                                it.default = false
                            }
                            products.get(pos).default = true
                            onItemClick.invoke(products.get(pos), pos)
                            notifyDataSetChanged()
                        }
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            PayBuyVipUnitPriceItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Gives each passed view the selected colour for the current style. Style 1 gets one colour
     * and every other style value gets the other.
     */
    fun applySelectedTextColor(vararg v: TextView) {
        v.forEach {
            if (style == 1) {
                it.setTextColor(Color.parseColor("#FFE9C664"))
            } else {
                it.setTextColor(Color.parseColor("#FF36CFBA"))
            }
        }
    }

    /**
     * Unselected rows use one fixed colour whatever the style.
     */
    fun applyUnselectedTextColor(vararg v: TextView) {
        v.forEach {
            it.setTextColor(Color.parseColor("#FF999999"))
        }
    }

}
