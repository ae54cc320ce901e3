/*
 * Routes a debounced pay-type tap to the handler for whichever dialog the listener was built with.
 * The public constructors set exactly one of the two. Each handler shows the dialog's picker,
 * whose callback, given the chosen key, updates the row's label and icon, the dialog's pay key and
 * auto-renew flags, then refreshes visibility and the product list. Weixin always turns
 * auto-renewal off.
 */
package com.pay.api.ui

import android.view.View
import com.pay.api.R
import com.pay.api.databinding.PaySuperVipBuyDialogLayoutBinding
import lib.common.base.android.utils.PackageUtils
import core.app.common.base.navigation.AnalyticsUtil
import app.view.click.DebouncedClickListener

/**
 * Opens the pay-method picker, created once and reused on later clicks; one listener serves
 * the normal VIP dialog and the super VIP dialog.
 */
class PayTypeClickListener private constructor(
    private val binding: PaySuperVipBuyDialogLayoutBinding,
    private val normalDialog: PayNormalVipBuyDialog?,
    private val superDialog: PaySuperVipBuyDialog?,
) : DebouncedClickListener() {

    constructor(binding: PaySuperVipBuyDialogLayoutBinding, dialog: PayNormalVipBuyDialog) : this(binding, dialog, null)

    constructor(binding: PaySuperVipBuyDialogLayoutBinding, dialog: PaySuperVipBuyDialog) : this(binding, null, dialog)

    override fun onDebouncedClick(v: View?) {
        val normal = normalDialog
        if (normal != null) {
            onNormalVipClick(normal)
        } else if (superDialog != null) {
            onSuperVipClick(superDialog)
        }
    }

    private fun onNormalVipClick(dialog: PayNormalVipBuyDialog) {
        if (dialog.payTypeDialog == null) {
            dialog.payTypeDialog = PayTypeSelectDialog {
                // The key is stored before the branches, so a key other than weixin or alipay
                // changes only payMethodKey.
                dialog.payMethodKey = it
                when (it) {
                    "weixin" -> {
                        binding.tvPayType.text = "微信支付"
                        binding.payTypeIcon.setImageResource(R.drawable.pay_type_wx_ic)
                        binding.tvAlipayDes.visibility = View.GONE
                        // autoRenewChecked is cleared before updateProductList so the normal
                        // products are shown. The checkbox keeps its state.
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
                        // These are the same conditions initView uses to allow auto-renewal.
                        if (!dialog.isVip
                            && PackageUtils.isInstalled(
                                dialog.context,
                                "com.eg.android.AlipayGphone"
                            )
                        ) {
                            dialog.autoRenewVisible = true
                            // Restores the state from the checkbox, which the weixin branch leaves
                            // untouched, so the earlier choice returns. Members, or devices
                            // without Alipay, keep the flags unchanged, which means hidden and off
                            // after a weixin pick.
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

    private fun onSuperVipClick(dialog: PaySuperVipBuyDialog) {
        if (dialog.payTypeDialog == null) {
            // Same flow as the normal dialog, using the super dialog's payType, isSvip,
            // autoRenewEnabled, updateAutoRenewalVisibility and updateProductSelection.
            dialog.payTypeDialog = PayTypeSelectDialog { payType: String ->
                dialog.payType = payType
                when (payType) {
                    "alipay" -> {
                        binding.tvPayType.text = "支付宝"
                        binding.payTypeIcon.setImageResource(R.drawable.pay_type_alipay_ic)
                        binding.tvAlipayDes.visibility = View.VISIBLE
                        // 自动续费功能仅面向普通会员，当前会员非SVIP会员，支付宝已安装，开启自动续费功能
                        if (!dialog.isSvip && PackageUtils.isAppInstalled(
                                dialog.context,
                                "com.eg.android.AlipayGphone"
                            )
                        ) {
                            dialog.autoRenewEnabled = true
                            dialog.autoRenewChecked = binding.cbAutoRenewal.isChecked
                        }
                        dialog.updateAutoRenewalVisibility()
                        dialog.payType = "alipay"
                        dialog.updateProductSelection()
                    }

                    "weixin" -> {
                        binding.tvPayType.text = "微信支付"
                        binding.payTypeIcon.setImageResource(R.drawable.pay_type_wx_ic)
                        binding.tvAlipayDes.visibility = View.GONE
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
        dialog.payTypeDialog?.let { dialog -> AnalyticsUtil.show(dialog) }
    }
}
