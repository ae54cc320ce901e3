/*
 * Binds a payment method into a list row: icon, name and description come from the PayMethod, and
 * the check mark is visible only when the method is the default. Taps anywhere on the row root
 * reach onItemClick, which passes the bound method to the Listener before recording the click with
 * SensorsData.
 */
package pay.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.pay.api.bean.PayMethod
import com.cydanix.pay.api.databinding.PayItemMethodRoseBinding
import resources.LayoutResources

/**
 * 支付方式
 **/
class PayMethodRoseItem(method: PayMethod, var listener: Listener?)
    : RecyclerItem<PayMethod, RecyclerView.ViewHolder>(method) {
    var binding: PayItemMethodRoseBinding? = null

    override fun getItemViewType(): Int {
        return LayoutResources.pay_item_method_rose
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        this.binding = PayItemMethodRoseBinding.bind(holder.itemView)
        data?.let { this.binding?.icon?.setImageResource(it.icon) }
        this.binding?.value?.text = data?.name
        this.binding?.label?.text = data?.desc
        this.binding?.root?.setOnClickListener {
            onItemClick(it)
        }


        // Visibility is set in both branches so a recycled row never keeps the check mark of an
        // earlier default method.
        if(data?.default == true){
            this.binding?.check?.visibility = View.VISIBLE
        }else{
            this.binding?.check?.visibility = View.GONE
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(view: View) {
        listener?.onSelected(data)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    interface Listener{
        fun onSelected(data: PayMethod?)
    }
}
