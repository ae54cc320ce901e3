/*
 * Binds one received-gift record into a list row. Its seconds timestamp is multiplied by 1000 and
 * formatted as HH:mm:ss, so 3600 becomes 3600000 ms, and the row also shows the gift description
 * and a positive coin count.
 */
package payrecord

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.ReceiveGiftRecord
import com.cydanix.pay.api.databinding.PayReceiveGiftItemRecordBinding
import java.util.Date
import app.recycler.base.RecyclerItem
import resources.LayoutResources
import app.util7.DateUtils

class ReceiveGiftRecordAdapter(data: ReceiveGiftRecord?) :
    RecyclerItem<ReceiveGiftRecord?, RecyclerView.ViewHolder>(data) {
    @JvmField
    var binding: PayReceiveGiftItemRecordBinding? = null
    override fun getItemViewType(): Int {
        return LayoutResources.pay_receive_gift_item_record
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayReceiveGiftItemRecordBinding.bind(holder.itemView)
        // created_timestamp is in seconds
        binding?.amount?.text = DateUtils.formatDate(
            Date((data?.created_timestamp ?: 0L) * 1000),
            "HH:mm:ss"
        ).toString()
        binding?.giftName?.text = data?.desc
        // An amount of 50 shows as "+50金币".
        binding?.time?.text = "+" + data?.amount + "金币"
    }
}
