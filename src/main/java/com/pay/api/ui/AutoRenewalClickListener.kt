/*
 * Handles taps on the auto-renewal row by flipping the checkbox, copying its state into the dialog
 * and rebuilding the shown products.
 */
package com.pay.api.ui

import android.view.View
import com.pay.api.databinding.PaySuperVipBuyDialogLayoutBinding
import app.common3.ToastUtils

class AutoRenewalClickListener(private val binding: PaySuperVipBuyDialogLayoutBinding, private val dialog: PaySuperVipBuyDialog) : View.OnClickListener {


    override fun onClick(v: View?) {
        // A checked box means the tap switches to the normal list, so that is the list that must
        // have products. If the target list is empty, nothing changes.
        if (binding.cbAutoRenewal.isChecked) {
            if (dialog.normalProducts.isEmpty()) {
                ToastUtils.showToast("暂无商品")
                return
            }
        } else {
            if (dialog.autoRenewProducts.isEmpty()) {
                ToastUtils.showToast("暂无商品")
                return
            }
        }
        binding.cbAutoRenewal.isChecked = !binding.cbAutoRenewal.isChecked
        dialog.autoRenewChecked = binding.cbAutoRenewal.isChecked
        dialog.updateProductSelection()
    }
}
