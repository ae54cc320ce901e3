/*
 * RecyclerView row that shows one PayMethod with its icon, name, selection arrow, an optional
 * Alipay tip and a divider. Each onBindView rebinds the view binding to the holder's view, then
 * sets every widget from data. Tapping the row passes data to listener, and totalSize decides
 * whether the row draws a divider.
 */
package pay.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.base.RecyclerItem
import com.pay.api.bean.PayMethod
import resources.DrawableResources
import resources.LayoutResources

class PayMethodRose3Item(
    private val payMethod: PayMethod?,
    val totalSize: Int,
    var listener: PayMethodRose3Item.OnSelectListener?
) : RecyclerItem<PayMethod?, RecyclerView.ViewHolder>(
    payMethod
) {
    /**
     * Replaced on each bind, so it only refers to the most recently bound holder's views.
     */
    private var binding: com.cydanix.pay.api.databinding.PayItemMethodRose3Binding? = null

    interface OnSelectListener {
        fun onSelected(payMethod: PayMethod?)
    }

    override fun getItemViewType(): Int {
        return LayoutResources.PAY_ITEM_METHOD_ROSE3
    }

    /**
     * Each row takes exactly one span in a grid.
     */
    override fun getSpanSize(): Int {
        return 1
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = com.cydanix.pay.api.databinding.PayItemMethodRose3Binding.bind(holder.itemView)
        // The icon is only set when data is non-null.
        data?.let { payMethod ->
            binding?.run {
                icon?.setImageResource(payMethod.icon)
            }
        }

        binding?.run {
            label?.text = data?.name
        }

        binding?.root?.setOnClickListener {
            listener?.onSelected(data)
        }

        // The default flag picks the arrow image, while the label color is the same in both
        // branches.
        if (data?.default == true) {
            binding?.run {
                label?.setTextColor(Color.parseColor("#333333"))
            }
            binding?.run {
                arrow?.setImageResource(DrawableResources.ARROW_SELECTED)
            }
        } else {
            binding?.run {
                label?.setTextColor(Color.parseColor("#333333"))
            }
            binding?.run {
                arrow?.setImageResource(DrawableResources.ARROW_NORMAL)
            }
        }

        // Tips are only shown for the Alipay method
        if (data?.key == PayMethod.aliPay().key && !data?.aliPayTips.isNullOrEmpty()) {
            binding?.run {
                state?.visibility = View.VISIBLE
            }
            binding?.run {
                state?.text = data?.aliPayTips
            }
        } else {
            binding?.run {
                state?.visibility = View.GONE
            }
        }

        // With totalSize 3, rows 0 and 1 show a divider and row 2 hides it. With totalSize 0 or 1,
        // every row hides it.
        if (position < totalSize - 1) {
            binding?.run {
                divider?.visibility = View.VISIBLE
            }
        } else {
            binding?.run {
                divider?.visibility = View.GONE
            }
        }
    }
}
