/*
 * Binds a payment method into a row showing its icon, name and desc, with a check icon marking the
 * default method. The whole root view is the tap target, and a tap hands the method to the
 * optional OnPayMethodSelectListener. The row never changes default itself, so the check moves
 * only on a later bind.
 */
package com.cydanix.pay.api.ui.rose.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.R
import com.pay.api.bean.PayMethod
import com.cydanix.pay.api.databinding.PayItemMethodRoseBinding
import app.recycler.base.RecyclerItem as BaseItemType

class PayMethodType(
    data: PayMethod,
     private val listener: OnPayMethodSelectListener?
) : BaseItemType<PayMethod, RecyclerView.ViewHolder>(data) {

    var binding: PayItemMethodRoseBinding? = null

    override fun getItemViewType(): Int {
        return R.layout.pay_item_method_rose
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = PayItemMethodRoseBinding.bind(holder.itemView)
        // When data is null, the icon is skipped and the image view keeps its previous image.
        data?.let {
            binding?.icon?.setImageResource(it.icon)
        }
        binding?.label?.text = data?.name
        // If desc is null, the value text is set to null.
        binding?.value?.text = data?.desc

        binding?.root?.setOnClickListener {
            listener?.onSelected(data)
        }

        // Only the check icon shows selection here. A null default hides it.
        if (data?.default?:false) {
            binding?.check?.visibility = View.VISIBLE
        } else {
            binding?.check?.visibility = View.GONE
        }
    }

    interface OnPayMethodSelectListener {
        fun onSelected(method: PayMethod?)
    }

}
