/*
 * Binds one sent-gift record into a list row. Its seconds timestamp is multiplied by 1000 and
 * formatted as HH:mm:ss. The row also shows the gift description, the coins spent as a negative
 * count and the wealth gained.
 */
package payrecord

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.SendGiftRecord
import com.cydanix.pay.api.databinding.PaySendGiftItemRecordBinding
import java.util.Date
import app.recycler.base.RecyclerItem
import resources.LayoutResources
import app.util7.DateUtils

class SendGiftRecordAdapter(data: SendGiftRecord?) : RecyclerItem<SendGiftRecord?, RecyclerView.ViewHolder>(data) {
    @JvmField
    var binding: PaySendGiftItemRecordBinding? = null
    override fun getItemViewType(): Int {
        return LayoutResources.pay_send_gift_item_record
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PaySendGiftItemRecordBinding.bind(holder.itemView)
        // created_timestamp is in seconds
        binding?.amount?.text = DateUtils.formatDate(
            Date((data?.created_timestamp ?: 0L) * 1000),
            "HH:mm:ss"
        ).toString()
        binding?.giftName?.text = data?.desc
        // The coin line uses cost_count and the wealth line uses amount. A cost_count of 20 with
        // an amount of 5 shows "-20金币" and "财富值+5".
        binding?.time?.text = "-" + data?.cost_count + "金币"
        binding?.status?.text = "财富值+" + data?.amount
    }
}
