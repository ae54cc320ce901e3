package com.pay.api.ui

import android.view.View
import com.pay.api.R
import com.pay.api.databinding.PaySuperVipBuyDialogLayoutBinding
import lib.common.base.android.utils.PackageUtils
import core.app.common.base.navigation.AnalyticsUtil
import app.view.click.DebouncedClickListener

/**
 * Opens the pay-method picker, created once and reused on later clicks.
 */
class PayTypeClickListener(
    private val binding: PaySuperVipBuyDialogLayoutBinding,
    private val dialog: PayNormalVipBuyDialog,
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        if (dialog.payTypeDialog == null) {
            dialog.payTypeDialog = PayTypeSelectDialog {
                // Any key is stored, but only "weixin" and "alipay" update the UI.
                dialog.payMethodKey = it
                when (it) {
                    "weixin" -> {
                        binding.tvPayType.text = "微信支付"
                        binding.payTypeIcon.setImageResource(R.drawable.pay_type_wx_ic)
                        binding.tvAlipayDes.visibility = View.GONE
                        // "weixin" hides auto-renew and unchecks it, switching to normal products.
                        // The checkbox itself is not unchecked.
                        dialog.autoRenewVisible = false
                        dialog.updateAutoRenewVisibility()
                        dialog.payMethodKey = "weixin"
                        dialog.autoRenewChecked = false
                        dialog.updateProductList()
                    }

                    "alipay" -> {
                        binding.tvPayType.text = "支付宝"
                        binding.payTypeIcon.setImageResource(R.drawable.pay_type_alipay_ic)
                        binding.tvAlipayDes.visibility = View.VISIBLE
                        // Visibility is restored only for non-VIPs with the package installed.
                        // Otherwise the previous visibility stays.
                        if (!dialog.isVip
                            && PackageUtils.isInstalled(
                                dialog.context,
                                "com.eg.android.AlipayGphone"
                            )
                        ) {
                            dialog.autoRenewVisible = true
                            // Restores the checkbox state, which the "weixin" branch leaves
                            // untouched.
                            dialog.autoRenewChecked = binding.cbAutoRenewal.isChecked
                        }
                        dialog.updateAutoRenewVisibility()
                        dialog.payMethodKey = "alipay"
                        dialog.updateProductList()
                    }
                }
            }
        }
        if (dialog.payTypeDialog != null) {
            AnalyticsUtil.show(
                dialog.payTypeDialog!!
            )
        }
    }

}
