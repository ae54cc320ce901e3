package com.pay.api.ui

import android.view.View
import com.pay.api.R
import com.pay.api.databinding.PaySuperVipBuyDialogLayoutBinding
import app.base.lib.common.utils.AppUtils
import core.app.common.base.navigation.AnalyticsUtil
import app.view.click.DebouncedClickListener

class PayTypeClickListener(private val binding: PaySuperVipBuyDialogLayoutBinding, private val dialog: PaySuperVipBuyDialog) : DebouncedClickListener() {
    override fun onSingleClick(v: View?) {
        // The picker is built once and reused. Its callback keeps the binding from construction.
        if (dialog.payTypeDialog == null) {
            dialog.payTypeDialog = PayTypeSelectDialog { payType: String ->
                dialog.payType = payType
                when (payType) {
                    "alipay" -> {
                        binding.tvPayType.text = "支付宝"
                        binding.payTypeIcon.setImageResource(R.drawable.pay_type_alipay_ic)
                        binding.tvAlipayDes.visibility = View.VISIBLE
                        // 自动续费功能仅面向普通会员，当前会员非SVIP会员，支付宝已安装，开启自动续费功能
                        if (!dialog.isSvip && AppUtils.isAppInstalled(
                                dialog.context,
                                "com.eg.android.AlipayGphone"
                            )
                        ) {
                            dialog.autoRenewEnabled = true
                            dialog.autoRenewChecked = binding.cbAutoRenewal.isChecked
                        }
                        dialog.updateAutoRenewalVisibility()
                        dialog.payType = "alipay"
                        // Runs after the flags change so the shown products match the mode.
                        dialog.updateProductSelection()
                    }

                    "weixin" -> {
                        binding.tvPayType.text = "微信支付"
                        binding.payTypeIcon.setImageResource(R.drawable.pay_type_wx_ic)
                        binding.tvAlipayDes.visibility = View.GONE
                        // WeChat hides auto-renew and turns the flag off, but leaves the checkbox
                        // as is so switching back to Alipay can restore it.
                        dialog.autoRenewEnabled = false
                        dialog.updateAutoRenewalVisibility()
                        dialog.payType = "weixin"
                        dialog.autoRenewChecked = false
                        dialog.updateProductSelection()
                    }

                    else -> {}
                }
            }
        }
        // Shown again on every click.
        dialog.payTypeDialog?.let { dialog -> AnalyticsUtil.show(dialog) }
    }
}
