/*
 * Binds one payment method into a dialog list row, showing its icon and name and choosing a chosen
 * or unchosen look from its default flag. A tap on the row passes the bound method to the optional
 * OnMethodSelectListener. The row changes no state itself, so its look only updates when
 * onBindView runs again.
 */
package com.cydanix.pay.api.ui.rose.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.R
import com.pay.api.bean.PayMethod
import com.cydanix.pay.api.databinding.BuyMethodDialogItemBinding
import app.recycler.base.RecyclerItem as BaseItemType

class BuyMethodDialogType(data: PayMethod,                           private val listener: OnMethodSelectListener?) : BaseItemType<PayMethod, RecyclerView.ViewHolder>(data) {

    /**
     * Holds the binding for the view most recently passed to onBindView, and is replaced on each
     * bind.
     */
    var binding: BuyMethodDialogItemBinding? = null

    override fun getItemViewType(): Int {
        return R.layout.buy_method_dialog_item
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        binding = BuyMethodDialogItemBinding.bind(holder.itemView)
        // The icon is set only when data is non-null, and otherwise the image view is left as it
        // was.
        data?.let {
            binding?.payIcon?.setImageResource(it.icon)
        }

        binding?.titleText?.text = data?.name

        binding?.itemLayout?.setOnClickListener {
            listener?.onSelected(data)
        }

        // A null default counts as false, so such a row gets the unchosen background and a hidden
        // check icon.
        if (data?.default?:false) {
            binding?.checkIcon?.visibility = View.VISIBLE
            binding?.titleText?.run {
                isSelected = true
            }
            binding?.itemLayout?.setBackgroundResource(R.drawable.pay_shape_choose)
        } else {
            binding?.checkIcon?.visibility = View.GONE
            binding?.titleText?.run {
                isSelected = false
            }
            binding?.itemLayout?.setBackgroundResource(R.drawable.pay_shape_un_choose)
        }
    }

    interface OnMethodSelectListener {
        fun onSelected(method: PayMethod?)
    }

}
