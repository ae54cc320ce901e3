/*
 * Handles taps on the auto-renewal row of the VIP purchase dialog. It flips the checkbox and swaps
 * its drawable, then copies the new state into the dialog and asks the dialog to rebuild the
 * product list it shows.
 */
package com.pay.api.ui

import android.view.View
import com.pay.api.R
import com.pay.api.databinding.PaySuperVipBuyDialogLayoutBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.common3.ToastUtils

class AutoRenewClickListener(
    private val binding: PaySuperVipBuyDialogLayoutBinding,
    private val dialog: PayNormalVipBuyDialog
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A tap would switch to the other product list, so it is refused when that list is empty.
        // Checked leads to normal products and unchecked to auto products.
        if (binding.cbAutoRenewal.isChecked && dialog.normalProducts.isEmpty()) {
            ToastUtils.showToast("暂无商品")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        if (!binding.cbAutoRenewal.isChecked && dialog.autoProducts.isEmpty()) {
            ToastUtils.showToast("暂无商品")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)

            return
        }
        binding.cbAutoRenewal.isChecked = !binding.cbAutoRenewal.isChecked

        if (binding.cbAutoRenewal.isChecked) {
            binding.cbAutoRenewal.setBackgroundResource(R.drawable.pay_check_vip_ic)
        } else {
            binding.cbAutoRenewal.setBackgroundResource(R.drawable.pay_uncheck_ic)
        }

        dialog.autoRenewChecked = binding.cbAutoRenewal.isChecked
        dialog.updateProductList()

        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
}
