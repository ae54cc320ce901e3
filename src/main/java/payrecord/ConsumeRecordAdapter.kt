/*
 * Binds one consumption record into a list row showing its description, creation date and a
 * negative coin amount built from the gift price. Each bind rebuilds the view binding from the
 * holder's row view and keeps it in the binding field.
 */
package payrecord

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.PayConsumeRecord
import com.cydanix.pay.api.databinding.PayItemRecordBinding
import app.recycler.base.RecyclerItem
import resources.LayoutResources

class ConsumeRecordAdapter(data: PayConsumeRecord?) :
    RecyclerItem<PayConsumeRecord?, RecyclerView.ViewHolder>(data) {
    @JvmField
    var binding: PayItemRecordBinding? = null
    override fun getItemViewType(): Int {
        return LayoutResources.pay_item_record
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayItemRecordBinding.bind(holder.itemView)
        binding?.value?.text = data?.desc
        binding?.amount?.text = data?.created_at_date
        // A gift_price of 30 shows as "-30 金币".
        binding?.label?.text = "-" + data?.gift_price + " 金币"
    }
}
