/*
 * Binds one purchasable Product into a grid cell with the same buy_rose_item layout as
 * ProductPlainItem, differing in the rose backgrounds and in coloring both title and subtitle for
 * the default product. The title shows sku_count and the subtitle the price, while the discount
 * tag shows only when selected_pay_method equals PayMethod.aliPay() and ali_tag is non-empty.
 * Clicks on the content layout reach onItemClick, which gives the Product to the Listener before
 * tracking the click.
 */
package pay.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.pay.api.bean.PayMethod
import com.pay.api.bean.Product
import com.cydanix.pay.api.databinding.BuyRoseItemBinding
import resources.DrawableResources
import resources.LayoutResources

class ProductRoseItem(product: Product?, var listener: Listener?) : RecyclerItem<Product?, RecyclerView.ViewHolder>(product){
    var binding: BuyRoseItemBinding? = null

    override fun getItemViewType(): Int {
        return LayoutResources.buy_rose_item
    }

    override fun getSpanSize(): Int {
        return 1
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = BuyRoseItemBinding.bind(holder.itemView)
        binding?.titleText?.text = data?.sku_count.toString()
        // For a price of 12 this reads "￥ 12".
        binding?.subtitleText?.text = "￥ ${data?.price}"
        binding?.contentLayout?.setOnClickListener {
            onItemClick(it)
        }

        // Every style property is set in both branches because the holder may come recycled from a
        // ProductPlainItem or another ProductRoseItem; a null product takes the normal style.
        if(data?.default == true) {
            binding?.contentLayout?.setBackgroundResource(DrawableResources.bg_rose_selected)
            binding?.titleText?.setTextColor(Color.parseColor("#F9AB10"))
            binding?.subtitleText?.setTextColor(Color.parseColor("#F9AB10"))
        }else{
            binding?.contentLayout?.setBackgroundResource(DrawableResources.bg_rose_normal)
            binding?.titleText?.setTextColor(Color.parseColor("#333333"))
            binding?.subtitleText?.setTextColor(Color.parseColor("#333333"))
        }

        // the discount tag is only shown for the Alipay method
        if (data?.selected_pay_method == PayMethod.aliPay()) {
            // The tag is hidden for a null discount as well as for an empty or null ali_tag.
            if (data?.discount?.ali_tag.isNullOrEmpty()) {
                binding?.priceText?.visibility = View.GONE
            } else {
                binding?.priceText?.visibility = View.VISIBLE
                binding?.priceText?.text = data?.discount?.ali_tag
            }
        } else {
            binding?.priceText?.visibility = View.GONE
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(view: View) {
        // With a null listener the callback is skipped but the click is still tracked.
        listener?.onItemSelected(data)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    interface Listener {
        fun onItemSelected(product: Product?)
    }
}
