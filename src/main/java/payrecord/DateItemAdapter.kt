/*
 * Binds a date header row that turns an item's millisecond timestamp into a year-month-day string
 * through DateUtils, rebuilding the view binding from the holder's row view on each bind.
 */
package payrecord

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.DateItem
import com.cydanix.pay.api.databinding.PayItemDateTimeBinding
import java.util.Date
import app.recycler.base.RecyclerItem
import resources.LayoutResources
import app.util7.DateUtils

class DateItemAdapter(data: DateItem?) : RecyclerItem<DateItem?, RecyclerView.ViewHolder>(data) {
    @JvmField
    var binding: PayItemDateTimeBinding? = null
    override fun getItemViewType(): Int {
        return LayoutResources.pay_item_date_time
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayItemDateTimeBinding.bind(holder.itemView)
        // A missing item or timestamp falls back to 0 milliseconds, so the epoch date is formatted
        // instead of a blank.
        binding?.timeText?.text = DateUtils.formatDate(
            Date(data?.timeMills ?: 0L),
            "yyyy年MM月dd日"
        )
    }
}
