/*
 * Bottom sheet for buying coins: it shows coin products in a three-column grid, lets the user pick
 * one product and a WeChat or Alipay channel, and starts payment through the presenter.
 * onCreateView inflates the binding, reads the no-auth config, wires the grid and listeners, then
 * asks the presenter for products and subscribes to the member balance. The presenter reports back
 * through showLoading, showProductList and hideLoading. The grid callback, the channel listeners
 * and showProductList write the selected id, default index, payType and payEventBean, which the
 * charge button reads.
 */
package com.pay.api.ui

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elradex.member.bean.BaseMemberBean
import app.session.AuthSession as AppSession
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pay.api.adapter.PayBuyMDCoinsPriceAdapter
import com.pay.api.bean.PayMethod
import com.pay.api.bean.Product
import com.cydanix.pay.api.bean.NewRoseResponse
import app.pay.product.PayPresenter
import app.pay.product.PayView
import app.pay.network.PayRecordApi2 as PayRepository
import com.pay.api.databinding.PayBuyMdCoinsBottomDialogFragmentLayoutBinding
import lib.pay.core.event.PayTrackEvent as RechargeEvent
import lib.pay.core.manager.PayDialogManager
import app.pay.product.PayPresenterImpl
import app.util7.ScreenUtils as ScreenMetrics
import app.util.StringUtils
import app.image2.ImageLoader
import app.storage2.BeautyConfig
import app.tracking3.AnalyticsRegistry
import analytics.AnalyticsTracker
import core.app.common.base.config.H5Url
import com.daltavia.core.common.bean.NoAuthConfig
import com.daltavia.core.common.bean.PayEventBean
import base.kit.common.core.util.NoAuthConfigHelper as ConfigUtils
import app.common3.ToastUtils
import app.router.config.Router
import app.view.click.DebouncedClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

class PayBugMDCoinsBottomDialogFragment(
    private var sceneType: Int = -1,
    private var mAvatarUrl: String = "",
    val referEvent: String? = null,
    private var rechargeSource: String? = null
) : BaseBottomDialogFragment(), PayView {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every later access goes through
     * binding? and does nothing once the view is gone.
     */
    private var binding: PayBuyMdCoinsBottomDialogFragmentLayoutBinding? = null
    private var priceAdapter: PayBuyMDCoinsPriceAdapter? = null
    private var selectedProductId: String? = null
    private var noAuthConfig: NoAuthConfig? = null
    /**
     * Grid position to preselect, starting at the third item; the grid callback overwrites it with
     * the tapped position, so a later product reload keeps that position selected.
     */
    private var defaultIndex = 2
    private val payEventBean: PayEventBean = PayEventBean()
    /**
     * The same list instance is handed to the price adapter, so it must be changed in place
     * (clear/addAll) and followed by a notify for the grid to match.
     */
    private val mPayCoinsPriceBeans = ArrayList<Product>(8)
    /**
     * Channel key used to look up the PayMethod at payment time; it changes only through a server
     * default or a channel row tap.
     */
    private var payType = "weixin"
    /**
     * Built with this fragment as the view, so presenter results come back through the PayView
     * overrides below.
     */
    private var payPresenter: PayPresenter = PayPresenterImpl(this, PayRepository())

    override fun showLoading() {
        binding?.loadingLl?.show()
    }

    /**
     * The default index is capped at the last item, e.g. 2 products give index min(1, 2) = 1 and 5
     * products give 2. With a null or empty list the backing list is only cleared, and the
     * previous selectedProductId and the adapter are left unchanged.
     */
    override fun showProductList(products: ArrayList<Product>?, defaultsPayMethods: List<PayMethod>, hideMethods: List<String>?) {
        mPayCoinsPriceBeans.clear()
        if (!products.isNullOrEmpty()) {
            products[(products.size - 1).coerceAtMost(defaultIndex)].default = true
            selectedProductId = products[(products.size - 1).coerceAtMost(defaultIndex)].id
            mPayCoinsPriceBeans.addAll(products)
            priceAdapter?.notifyDataSetChanged()
        }
        applyPayMethods(defaultsPayMethods)
    }

    private fun applyPayMethods(defaultsPayMethods: List<PayMethod>?) {
        // The first method flagged default wins; with no default, payType keeps its current value.
        val payRet = defaultsPayMethods?.firstOrNull { it.default }?.key
        if (!StringUtils.isEmpty(payRet) && payRet != null) {
            payType = payRet
        }

        // 动态控制支付页面
        defaultsPayMethods?.forEach {
            if (it.key == "weixin") {
                binding?.rlayoutPayTypeWx?.visibility = View.VISIBLE
                binding?.cbPayTypeWx?.isChecked = it.default
            }
            if (it.key == "alipay") {
                binding?.rlayoutPayTypeAlipay?.visibility = View.VISIBLE
                binding?.cbPayTypeAlipay?.isChecked = it.default
            }
        }
    }

    fun onPayResult(success: Boolean, msg: String?) {

    }

    override fun showRoseCount(response: NewRoseResponse?) {
    }

    override fun empty(isEmpty: Boolean, message: String?) {
    }

    override fun hideLoading() {
        binding?.loadingLl?.hide()
    }

    /**
     * Colours only the number. For 120 the text has length 8, so the span covers [3, 6): the
     * three-character label is before it and the two-character unit after it.
     */
    private fun createBalanceText(mdWealth: Long): SpannableString {
        val sValue = "余额：${mdWealth}u币"
        val endIndex = sValue.length - 2
        val sp = SpannableString(sValue)
        sp.setSpan(ForegroundColorSpan(Color.parseColor("#36CFBA")), 3, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    private fun loadProductImage() {
        if (!StringUtils.isEmpty(mAvatarUrl)) {
            binding?.ivAvatar?.visibility = View.VISIBLE
            ImageLoader.load(binding?.ivAvatar, mAvatarUrl, centerCrop = true)
        } else {
            binding?.ivAvatar?.visibility = View.GONE
        }
    }

    private fun observeMdWealth() {
        // Product loading starts here, after the views and adapter exist, so showProductList has a
        // grid to refresh.
        payPresenter.loadProducts("default", 3.toString())
        AppSession.getInstance().observe(BaseMemberBean::class.java) { bean: BaseMemberBean? ->
            if (bean != null) {
                // 余额展示
                binding?.tvBalance?.text = createBalanceText(bean.md_wealth ?: 0L)
            }
        }
    }


    private fun initListener() {
        binding?.run {
            // 购买u币
            tvCharge.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // The stored event is cleared first, so a tap with no product selected leaves
                    // no stale data from an earlier attempt.
                    BeautyConfig.getInstance().putString("pay_event_bean", null)
                    if (selectedProductId == null) {
                        ToastUtils.show("请选择购买的u币")
                        return
                    }
                    payEventBean.common_refer_event = referEvent
                    BeautyConfig.getInstance().putString("pay_event_bean", payEventBean.toString())
                    // If no product in the list matches selectedProductId, or no entry of
                    // PayMethod.parts matches payType, null is passed for that argument.
                    payPresenter.pay(
                        "",
                        mPayCoinsPriceBeans.firstOrNull { it.id == selectedProductId },
                        PayMethod.parts.firstOrNull { it.key == payType }
                    )
                    // The sheet closes as soon as payment is started, without waiting for a
                    // result.
                    dismissAllowingStateLoss()
                }
            })

            // 跳转到网页
            tvPayTypeWx.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Despite its name, this view opens the recharge agreement page in the webview
                    // route and closes the sheet.
                    val postcard = Router.build("/webview")
                    postcard.withString("url", H5Url.getRechargeAgreementUrl())
                    postcard.navigate()
                    dismissAllowingStateLoss()
                }
            })

            // 选择微信支付渠道
            rlayoutPayTypeWx.setOnClickListener(PayTypeWxClickListener(this, this@PayBugMDCoinsBottomDialogFragment))

            // 选择支付宝支付渠道
            rlayoutPayTypeAlipay.setOnClickListener(PayTypeAlipayClickListener(this, this@PayBugMDCoinsBottomDialogFragment))
        }
    }

    private fun initView() {
        binding?.run {
            rvCoinsPrice.layoutManager = GridLayoutManager(context, 3)
            // Besides selecting, each tap records the product's sku count with its name and its
            // price in payEventBean, which the charge button saves.
            priceAdapter = PayBuyMDCoinsPriceAdapter(context, mPayCoinsPriceBeans) { productId, position ->
                selectedProductId = productId.id
                defaultIndex = position
                mPayCoinsPriceBeans[position].run {
                    payEventBean.pay_specific_commodity = "$sku_count$name"
                    payEventBean.payment_amount = price.toString()
                }
            }
            rvCoinsPrice.adapter = priceAdapter
            when (sceneType) { // 入口区分开
                6 -> {
                    clayoutProduct.visibility = View.VISIBLE
                    loadProductImage()
                    // A missing or zero price drops the bracketed price from the text; scene 1
                    // below uses the same rule with the gift price.
                    val callMinute = noAuthConfig?.md_pay?.live_call_price ?: 0
                    tvProductDes.text = if (callMinute > 0) "送啤酒可请对方约会1次（${callMinute}币/杯）" else "送啤酒可请对方约会1次"
                }
                1 -> {
                    clayoutProduct.visibility = View.VISIBLE
                    loadProductImage()
                    val huaGiftPrice = noAuthConfig?.md_pay?.hua_gift_price ?: 0
                    tvProductDes.text = if (huaGiftPrice > 0) "送朵小红花，就可直接聊天（${huaGiftPrice}币/朵）" else "送朵小红花，就可直接聊天"
                }
                -1 -> {
                    clayoutProduct.visibility = View.GONE
                }
                else -> {
                    clayoutProduct.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(STYLE_NO_TITLE)
        binding = PayBuyMdCoinsBottomDialogFragmentLayoutBinding.inflate(inflater, container, false)
        Router.inject(this)
        // Must be read before initView, whose scene branches build their text from this config.
        noAuthConfig = ConfigUtils.getNoAuthConfig()
        initView()
        initListener()
        observeMdWealth()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private class PayTypeWxClickListener(
        private val binding: PayBuyMdCoinsBottomDialogFragmentLayoutBinding,
        private val fragment: PayBugMDCoinsBottomDialogFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The check boxes are only flipped when this row was not already checked, but payType
            // is set on every tap; the Alipay listener mirrors this.
            if (!binding.cbPayTypeWx.isChecked) {
                binding.cbPayTypeWx.isChecked = true
                binding.cbPayTypeAlipay.isChecked = false
            }
            fragment.payType = "weixin"
        }
    }

    private class PayTypeAlipayClickListener(
        private val binding: PayBuyMdCoinsBottomDialogFragmentLayoutBinding,
        private val fragment: PayBugMDCoinsBottomDialogFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!binding.cbPayTypeAlipay.isChecked) {
                binding.cbPayTypeAlipay.isChecked = true
                binding.cbPayTypeWx.isChecked = false
            }
            fragment.payType = "alipay"
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the shared flag on every dismissal, including the one after starting payment.
        PayDialogManager.isShowing = false
    }

    override fun onStart() {
        super.onStart()
        val parent = view?.parent as? View
        if (parent != null) {
            try {
                // Setting the peek height to the full screen height makes the sheet open fully
                // expanded. BottomSheetBehavior.from throws if the parent has no bottom sheet
                // behavior, and that case is ignored, so the sheet keeps its default height.
                val behavior = BottomSheetBehavior.from(parent)
                behavior.peekHeight = ScreenMetrics.getScreenHeight()
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends the recharge event on every resume, and only when an AnalyticsTracker is
        // registered.
        AnalyticsRegistry.get(AnalyticsTracker::class.java)?.run {
            val event = RechargeEvent().apply {
                setEventName("recharge_coin")
                setReferPage(referEvent)
                setSource(rechargeSource)
            }
            track(event)
        }
    }
}
