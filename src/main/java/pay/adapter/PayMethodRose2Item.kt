/*
 * Binds one payment method into a grid cell: onBindView fills icon and name, styles the cell by
 * whether the method is the default, and shows a tips line only when the method's key matches
 * PayMethod.aliPay().key and tips text exists. A tap on the state layout goes through onItemClick,
 * which hands the bound PayMethod to the Listener and then reports the click to SensorsData. The
 * binding is rebuilt from the holder's view on every bind.
 */
package pay.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.pay.api.bean.PayMethod
import com.cydanix.pay.api.databinding.PayItemMethodRose2Binding
import resources.DrawableResources
import resources.LayoutResources

class PayMethodRose2Item(method: PayMethod?, var listener: Listener?) : RecyclerItem<PayMethod?, RecyclerView.ViewHolder>(method) {
     /**
      * Null until the first bind, then replaced by each onBindView, so it points at the views of
      * the holder bound last.
      */
     var binding: PayItemMethodRose2Binding? = null

    override fun getItemViewType(): Int {
        return LayoutResources.pay_item_method_rose2
    }

    override fun getSpanSize(): Int {
        return 1
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayItemMethodRose2Binding.bind(holder.itemView)
        data?.let { binding?.image?.setImageResource(it.icon) }
        binding?.title?.text = data?.name
        binding?.stateLayout?.setOnClickListener {
            onItemClick(it)
        }

        // Both branches set background and title color because a recycled holder keeps what the
        // previous item set; a null method falls to the normal style.
        if (data?.default == true) {
            binding?.stateLayout?.setBackgroundResource(DrawableResources.bg_rose_selected)
            binding?.title?.setTextColor(Color.parseColor("#F9AB10"))
        } else {
            binding?.stateLayout?.setBackgroundResource(DrawableResources.bg_rose_normal)
            binding?.title?.setTextColor(Color.parseColor("#d9000000"))
        }

        // the tips are only shown for the Alipay method
        if (data?.key == PayMethod.aliPay().key) {
            if (data?.aliPayTips.isNullOrEmpty()) {
                binding?.value?.visibility = View.GONE
            } else {
                binding?.value?.visibility = View.VISIBLE
                binding?.value?.text = data?.aliPayTips
            }
        } else {
            binding?.value?.visibility = View.GONE
        }

    }

    @SensorsDataInstrumented
    private fun onItemClick(view: View) {
        // With a null listener only the callback is skipped; the click is still tracked.
        listener?.onSelected(data)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    interface Listener {
        fun onSelected(data: PayMethod?)
    }
}
