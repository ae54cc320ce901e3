/*
 * Binds one purchasable Product into a grid cell that uses the same buy_rose_item layout as
 * ProductRoseItem: the title shows sku_count, the subtitle the price, and a discount tag appears
 * only when selected_pay_method equals PayMethod.aliPay() and ali_tag is non-empty. The default
 * product gets the plain selected background and a darker subtitle. Tapping the content layout
 * goes through onItemClick, which forwards the Product to the Listener and then records the click
 * with SensorsData.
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

class ProductPlainItem(product: Product?, var listener: Listener?): RecyclerItem<Product?, RecyclerView.ViewHolder>(product){
    var binding : BuyRoseItemBinding? = null

    /**
     * The layout id doubles as the view type, so this item and ProductRoseItem, which returns the
     * same id, may receive each other's recycled holders.
     */
    override fun getItemViewType(): Int {
        return LayoutResources.buy_rose_item
    }

    /**
     * Each cell takes one span of the grid.
     */
    override fun getSpanSize(): Int {
        return 1
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = BuyRoseItemBinding.bind(holder.itemView)
        this.binding?.titleText?.text = data?.sku_count.toString()
        // For a price of 6 this reads "￥ 6".
        this.binding?.subtitleText?.text = "￥ ${data?.price}"
        this.binding?.contentLayout?.setOnClickListener {
            onItemClick(it)
        }

        // The title color is the same in both branches; only the background and the subtitle color
        // mark the default product.
        if(data?.default == true){
            binding?.contentLayout?.setBackgroundResource(DrawableResources.bg_rose_plain_selected)

            binding?.titleText?.setTextColor(Color.parseColor("#333333"))
            binding?.subtitleText?.setTextColor(Color.parseColor("#333333"))
        }else{
            binding?.contentLayout?.setBackgroundResource(DrawableResources.bg_rose_plain_normal)

            binding?.titleText?.setTextColor(Color.parseColor("#333333"))
            binding?.subtitleText?.setTextColor(Color.parseColor("#999999"))
        }

        // the discount tag is only shown for the Alipay method
        if(data?.selected_pay_method == PayMethod.aliPay()){
            if (data?.discount?.ali_tag.isNullOrEmpty()){
                binding?.priceText?.visibility = View.GONE
            }else{
                binding?.priceText?.visibility = View.VISIBLE
                binding?.priceText?.text = data?.discount?.ali_tag
            }
        }else{
            binding?.priceText?.visibility = View.GONE
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(view: View) {
        listener?.onItemSelected(data)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    interface Listener{
        fun onItemSelected(data: Product?)
    }
}
