/*
 * A purchase dialog where the user steps through the time-length options of one SweetHouseItem and
 * buys the selected option through DranoLorApi. The companion show() must set the item and the
 * success callback before the dialog is shown, because initView reads them when the view is first
 * created. The arrow buttons move selectedIndex, and bindPeriodAndPrice then redraws the days, the
 * price and the coloured price label. A buy tap sends the item id and the chosen days. The buying
 * flag blocks repeat taps until the success, error or failure callback clears it.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.cydanix.dranolor.dranolor_api.databinding.DialogCpTelroZoDressBuyBinding
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.SweetHouseItem
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.SweetHousePeriodOption
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import http.request
import app.common3.ToastUtils
import router.Router
import app.image2.ImageLoader

/** 小窝装扮购买弹窗：选择时长后购买，余额不足时打开购买玫瑰弹窗。 */
class CpTelroZoDressBuyDialog : BaseDialogFragment() {

    /**
     * Cleared in onDestroyView, so onCreateView inflates a fresh binding each time the view is
     * recreated.
     */
    private var binding: DialogCpTelroZoDressBuyBinding? = null
    /**
     * Set only through show() and not kept in arguments, so after the fragment is recreated this
     * is null and initView dismisses the dialog.
     */
    private var item: SweetHouseItem? = null
    /**
     * Stays empty until initView fills it from the item; while it is empty, currentOption is null
     * and binding and buying do nothing.
     */
    private var periodOptions = listOf<SweetHousePeriodOption>()
    private var selectedIndex: Int = 0
    private var onBuySuccess: (() -> Unit)? = null
    /**
     * Set just before the request and cleared in each of the three result callbacks.
     */
    private var buying = false

    /**
     * getOrNull returns null for an empty list or an out-of-range index instead of throwing.
     */
    private fun currentOption(): SweetHousePeriodOption? =
        periodOptions.getOrNull(selectedIndex)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (binding == null) {
            binding = DialogCpTelroZoDressBuyBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        val vb = binding ?: return
        val data = item ?: run {
            dismissAllowingStateLoss()
            return
        }
        vb.text3.text = data.name ?: ""
        periodOptions = data.resolvedPeriodOptions()
        // Example: for options of 7, 30 and 90 days with period_days 30, the index is 1; with
        // period_days 15 there is no match, so the index becomes -1 and selection falls back to 0.
        val daysIndex = periodOptions.indexOfFirst { it.days == data.period_days }
        selectedIndex = (if (daysIndex >= 0) daysIndex else 0).coerceAtLeast(0)
        bindPeriodAndPrice()
        // A null or blank icon keeps the layout's own background; the background is cleared only
        // when a URL will be loaded.
        val iconUrl = data.icon?.takeIf { !it.isNullOrBlank() }
        if (iconUrl != null) {
            vb.shapeImage.background = null
            ImageLoader.loadUrl(vb.shapeImage, iconUrl)
        }
        vb.image2.setOnClickListener {
            dismissAllowingStateLoss()
        }
        vb.image4.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // This stops at the first option, so index 0 is never decremented.
                if (selectedIndex <= 0) return
                selectedIndex -= 1
                bindPeriodAndPrice()
            }
        })
        vb.image5.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // With three options this stops at index 2; with an empty list size - 1 is -1, so
                // the handler returns at once.
                if (selectedIndex >= periodOptions.size - 1) return
                selectedIndex += 1
                bindPeriodAndPrice()
            }
        })
        vb.linearLayout1.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                requestBuy()
            }
        })
    }

    private fun bindPeriodAndPrice() {
        val option = currentOption() ?: return
        binding?.text4?.text = "${option.days}天"
        binding?.text6?.text = option.price.toString()
        bindRomance(option.price)
    }

    /**
     * Builds "<price> 小窝浪漫值" and colours it: for price 520, characters 0–3 ("520 ") are yellow and
     * the rest are white.
     */
    private fun bindRomance(price: Long) {
        val longPrice = price
        val labelA = "$longPrice "
        val labelB = "小窝浪漫值"
        val full = labelA + labelB
        val span = SpannableString(full)
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFDD29")),
            0,
            labelA.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFFFF")),
            labelA.length,
            full.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.text7?.text = span
    }

    private fun requestBuy() {
        if (buying) return
        val data = item ?: return
        val itemId = data.resolveItemId()
        // A null or blank id shows a toast and sends no request.
        if (itemId.isNullOrBlank()) {
            ToastUtils.showText("商品无效")
            return
        }
        val option = currentOption() ?: return
        buying = true
        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .buySweetHouseItem(itemId, option.days)
            .request {
                setOnSuccess { _, response ->
                    buying = false
                    // When need_recharge is set, the dialog stays open, onBuySuccess is not
                    // called, and the rose purchase route opens instead.
                    if (response != null && response.need_recharge) {
                        ToastUtils.showText(
                            response.toast?.takeIf { it.isNotBlank() } ?: "金币余额不足"
                        )
                        Router.buildRoute("/pay/buy_rose_dialog").navigate()
                        return@setOnSuccess
                    }
                    // A null response is treated as a successful purchase.
                    ToastUtils.showText(response?.toast?.takeIf { it.isNotBlank() } ?: "购买成功")
                    onBuySuccess?.invoke()
                    dismissAllowingStateLoss()
                }
                setOnError { _, error ->
                    buying = false
                    // Shows the server's error text when it is present, and a generic message
                    // otherwise.
                    ToastUtils.showText(error?.error ?: "购买失败，请稍后重试")
                }
                setOnFailure { _, _ ->
                    buying = false
                    ToastUtils.showText("网络异常，请稍后重试")
                }
            }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "CpTelroZoDressBuyDialog"

        fun show(fm: FragmentManager, item: SweetHouseItem, onBuySuccess: (() -> Unit)?) {
            // Only one dialog per FragmentManager: while one with this tag exists, later calls and
            // their item and callback are ignored.
            if (fm.findFragmentByTag(TAG) != null) return
            val dialog = CpTelroZoDressBuyDialog()
            dialog.item = item
            dialog.onBuySuccess = onBuySuccess
            dialog.show(fm, TAG)
        }
    }
}
