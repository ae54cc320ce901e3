/*
 * Binds one payment order into a list row with its description, date, order number, fee and
 * status, and opens a bill details dialog when the row is tapped. The fee is formatted with
 * Locale.US, so the decimal separator stays a period whatever the device locale.
 */
package payrecord

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.databinding.PayDealItemRecordBinding
import com.cydanix.pay.api.ui.dialog.BillDetailsDialog
import app.dranolor.dialog.NavigatorHolder
import app.recycler.base.RecyclerItem
import resources.LayoutResources
import java.util.Locale

class DealRecordAdapter(data: DealRecord?) :
    RecyclerItem<DealRecord?, RecyclerView.ViewHolder>(data) {
    @JvmField
    var binding: PayDealItemRecordBinding? = null
    override fun getItemViewType(): Int {
        return LayoutResources.pay_deal_item_record
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayDealItemRecordBinding.bind(holder.itemView)
        binding?.titleText?.text = data?.desc
        binding?.remarkText?.text = "日期：" + data?.created_at
        binding?.dateText?.text = "订单：" + data?.out_trade_no
        // The fee in cents shows with two decimals: 1999 shows as "¥ 19.99". A missing fee shows
        // "¥ 0.00".
        binding?.amountText?.text = "¥ " + String.format(Locale.US, "%.2f", (data?.total_fee ?: 0) / 100.0)
        // Only a result_code of exactly 1 is shown as a success in red. Any other code, or a
        // missing record, takes the grey cancelled branch.
        if (data?.result_code == 1) {
            binding?.statusText?.text = "充值成功"
            binding?.amountText?.setTextColor(Color.parseColor("#FF3333"))
        } else {
            binding?.statusText?.text = "订单取消"
            binding?.amountText?.setTextColor(Color.parseColor("#999999"))
        }

        // Each bind sets a new listener that replaces the previous one. It reads data at tap time
        // and opens the dialog only for a non-null record. The click is reported to analytics
        // either way.
        holder.itemView.setOnClickListener { view: View? ->
            val record = data
            if (record != null) {
                NavigatorHolder.showDialog(BillDetailsDialog.newInstance(record))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
