/*
 * A dialog fragment that shows super VIP products in a price grid and starts payment for the
 * selected one. Once the view exists, initView settles the auto-renewal flags from the member, the
 * remote config and whether the Alipay app is installed. It then builds the banner and the grid
 * and asks the presenter for products. The presenter answers through showProductWrapper, which
 * refills the fixed normal and auto-renew lists. updateProductSelection then copies one of those
 * lists into displayProducts, the list the grid adapter reads. The auto-renewal listener and the
 * grid callback change autoRenewChecked, selectedIndex and selectedProductId, and the buy button
 * pays for the product with that id.
 */
package com.pay.api.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import cn.com.elradex.member.bean.BaseMemberBean
import com.pay.api.R
import com.pay.api.adapter.PaySuperVipPriceAdapter
import com.pay.api.adapter.PayVipBannerAdapter
import com.pay.api.bean.PayMethod
import com.pay.api.bean.Product
import com.pay.api.bean.ProductWrapper
import com.pay.api.bean.VipBannerBean
import com.pay.api.databinding.PaySuperVipBuyDialogLayoutBinding
import com.daltavia.core.common.bean.NoAuthConfig
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.session.AuthSession as AppSession
import lib.pay.core.manager.PayDialogManager
import lib.pay.core.config.PayConfig as PayBannerConfig
import app.pay.product.PayPresenter
import app.pay.product.PayView
import lib.pay.core.event.PayTrackEvent as ReferEvent
import app.pay.product.PayPresenterImpl
import app.pay.network.PayRecordApi2 as PayReporter
import lib.common.base.android.utils.PackageUtils
import app.util7.ScreenUtils as DensityUtils
import app.util7.ScreenUtils as ScreenMetrics
import app.log6.LogUtil
import app.tracking3.AnalyticsRegistry
import analytics.AnalyticsTracker
import core.app.common.base.config.H5Url as AppUrls
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
import base.kit.common.core.util.NoAuthConfigHelper as AuthConfigHelper
import com.daltavia.apm.core.tools.base.utils.DeviceUtils
import app.common3.ToastUtils
import app.router.config.Router
import app.view.click.DebouncedClickListener
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import com.cydanix.pay.api.bean.NewRoseResponse
import java.util.Locale

class PaySuperVipBuyDialog(
    private val rightType: Int,
    private val avatarUrl: String,
    var referEvent: String?,
    var referPage: String?
) : BaseDialogFragment(), PayView {
    private val logTag = PaySuperVipBuyDialog::class.java.simpleName
    /**
     * initBanner compares each bean's rightType with the dialog's rightType to pick the dot that
     * starts selected.
     */
    private val bannerList: MutableList<VipBannerBean> = mutableListOf(
        VipBannerBean(0, PayBannerConfig.titles()[0], PayBannerConfig.subtitles()[0]),
        VipBannerBean(1, PayBannerConfig.titles()[1], PayBannerConfig.subtitles()[1], R.drawable.pay_banner_small_red_flowers),
        VipBannerBean(2, PayBannerConfig.titles()[2], PayBannerConfig.subtitles()[2], R.drawable.pay_banner_right_swipe_female),
        VipBannerBean(3, PayBannerConfig.titles()[3], PayBannerConfig.subtitles()[3], R.drawable.pay_banner_right_rollback_female),
        VipBannerBean(4, PayBannerConfig.titles()[5], PayBannerConfig.subtitles()[4])
    )
    private var bannerAdapter: PayVipBannerAdapter? = null
    private var priceAdapter: PaySuperVipPriceAdapter? = null
    private var memberBean: BaseMemberBean? = null
    internal var payTypeDialog: PayTypeSelectDialog? = null
    private var binding: PaySuperVipBuyDialogLayoutBinding? = null
    internal var isSvip = false
    private var authConfig: NoAuthConfig? = null
    internal val normalProducts = ArrayList<Product>(4) // 固定为不自动续费商品列表
    internal val autoRenewProducts = ArrayList<Product>(4) // 固定为自动续费商品列表
    /**
     * This same instance is handed to the price adapter, so it is cleared and refilled in place
     * and never reassigned.
     */
    private val displayProducts = ArrayList<Product>(4) // 用于显示的商品列表（可切换）
    /**
     * When paying, this value is matched against the PayMethod.parts keys. If no key matches, pay
     * receives null as the method.
     */
    internal var payType = "alipay" // 选择的充值方式
    internal var autoRenewEnabled = true // 自动续费功能是否启用
    internal var autoRenewChecked = true // 是否开启自动续费模式
    private var selectedProductId: String? = null // 当前选中的商品ID
    /**
     * Holds the grid position last tapped, starting at 1. updateProductSelection reuses it after a
     * list switch, clamped to the last item.
     */
    private var selectedIndex: Int = 1

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = PaySuperVipBuyDialogLayoutBinding.inflate(inflater, container, false)
        // Registration is paired with the unregister in onDestroyView, so accountKitOutEvent is
        // only delivered while the view exists.
        EventBusHelper.register(this)
        memberBean = AppSession.getInstance().getMember()
        return binding?.root
    }

    public override fun onResume() {
        super.onResume()
        // When no AnalyticsTracker is registered, nothing is tracked. Otherwise the event is sent
        // on every resume, not only the first.
        val analyticsTracker: AnalyticsTracker? = AnalyticsRegistry.get(AnalyticsTracker::class.java)
            ?: return
        val builder = ReferEvent()
        builder.setEvent("purchase_svip")
        builder.setReferEvent(referEvent)
        builder.setReferPage(referPage)
        analyticsTracker?.track(builder)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        // From here on, getBinding() and the binding!! calls throw, so they may only run between
        // onCreateView and onDestroyView.
        binding = null
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authConfig = AuthConfigHelper.getAuthConfig()
        // The root is sized from the screen. For example, a 1080 px wide screen gives (1080 *
        // 0.94).toInt() = 1015 px.
        binding!!.root.layoutParams.width = (ScreenMetrics.width * 0.94).toInt()
        binding!!.root.layoutParams.height = (ScreenMetrics.height * 0.8).toInt()
        setCancelable(true)
        // initView must run first because the listeners it precedes read the flags and lists it
        // prepares.
        initView()
        initListener()
    }

    public override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the flag so PayDialogManager can show a dialog again.
        PayDialogManager.setDialogShowing(false)
    }

    /**
     * Throws a NullPointerException when the binding has already been cleared.
     */
    private fun getBinding(): PaySuperVipBuyDialogLayoutBinding {
        return binding!!
    }

    private fun initView() {
        // 华为机型显示取消说明
        if (context != null && DeviceUtils.getManufacturer()?.lowercase(Locale.ROOT)?.contains("huawei") == true) {
            binding?.cancelDes?.visibility = View.VISIBLE
        }
        // 会员当前是SVIP会员，自动续费功能不会开启
        if (memberBean != null && memberBean!!.is_svip) {
            isSvip = true
            autoRenewEnabled = false
            autoRenewChecked = false
        }

        // 是否勾选自动续费由远程配置决定
        try {
            // This runs after the SVIP check and assigns autoRenewChecked in both branches, so
            // with "1" an SVIP member gets true again. autoRenewEnabled is left unchanged here.
            if ("1" == authConfig?.vip_auto_renew) {
                autoRenewChecked = true
                getBinding().cbAutoRenewal.isChecked = true
            } else {
                autoRenewChecked = false
                getBinding().cbAutoRenewal.isChecked = false
            }
        } catch (e: java.lang.Exception) {
            LogUtil.e(logTag, e.toString())
        }

        // 当前设备没有安装支付宝，自动续费功能不会开启
        if (!PackageUtils.isAppInstalled(context, "com.eg.android.AlipayGphone")) {
            autoRenewEnabled = false
            autoRenewChecked = false
        }
        // Visibility depends only on autoRenewEnabled, so this must follow all three checks above.
        updateAutoRenewalVisibility()
        initBanner()
        initPriceList()
        initNotBuyTip()
        // This is where the product request starts. Until its answer arrives the lists are empty
        // and the buy button reports that nothing is selected.
        trackDefaultSvip()

    }

    private fun trackDefaultSvip() {
        // The result comes back through showProductWrapper, which fills both product lists.
        presenter.loadProducts("default_svip", "0")
    }

    private fun initListener() {
        val currentBinding = binding ?: return
        currentBinding.getRight.setOnClickListener(object : DebouncedClickListener() {
            public override fun onDebouncedClick(v: View?) {
                // The id stays null until updateProductSelection runs on a non-empty list or the
                // user taps a price.
                if (selectedProductId == null) {
                    ToastUtils.showToast("请选择购买的商品")
                    return
                }
                // The product is looked up by id in the list currently shown. If the id is absent
                // from that list, null is passed.
                presenter.pay(
                    "",
                    displayProducts.firstOrNull { it.id == selectedProductId },
                    PayMethod.parts.firstOrNull { it.key == payType }
                )
                // The dialog closes right after the pay call, without waiting for its outcome.
                this@PaySuperVipBuyDialog.dismissAllowingStateLoss()
            }
        })

        currentBinding.tvNotBuyVip.setOnClickListener(object : DebouncedClickListener() {
            public override fun onDebouncedClick(v: View?) {
                // The values 0 and 2 open the same room page, and 1 opens the coin page with the
                // avatar and refer page. Any other value does nothing and leaves the dialog open.
                when (rightType) {
                    0 -> {
                        Router.build("/create_room/CreateAudioRoomFragment")
                            .navigate()
                        this@PaySuperVipBuyDialog.dismissAllowingStateLoss()
                    }

                    2 -> {
                        Router.build("/create_room/CreateAudioRoomFragment")
                            .navigate()
                        this@PaySuperVipBuyDialog.dismissAllowingStateLoss()
                    }

                    1 -> {
                        val request = Router.build("/pay/buy_md_coins")
                        request.withParam("rightType", 1)
                        request.withParam("avatarUrl", avatarUrl)
                        request.withParam("common_refer_event", "svip_popup")
                        request.withParam("common_refer_page", referPage)
                        request.navigate()
                        this@PaySuperVipBuyDialog.dismissAllowingStateLoss()
                    }
                }
            }
        })

        // The listener receives this dialog, so it reads and writes the same product lists and
        // autoRenewChecked.
        currentBinding.llAutoRenewal.setOnClickListener(AutoRenewalClickListener(currentBinding, this))

        currentBinding.autoRenewalAgreement.setOnClickListener(object : DebouncedClickListener() {
            public override fun onDebouncedClick(v: View?) {
                val request = Router.build("/webview")
                request.withParam("url", AppUrls.getAutoRenewalAgreementUrl())
                request.navigate()
                this@PaySuperVipBuyDialog.dismissAllowingStateLoss()
            }
        })

        currentBinding.llPayType.setOnClickListener(
            PayTypeClickListener(
                currentBinding,
                this
            )
        )
    }

    private fun initNotBuyTip() {
        if (rightType != 3) {
            getBinding().tvNotBuyVip.visibility = View.GONE
        } else {
            getBinding().tvNotBuyVip.visibility = View.GONE
        }
    }

    private fun initBanner() {
        getBinding().dailyPriceIcon.setImageResource(R.drawable.pay_svip_daily_price_ic)
        bannerAdapter = context?.let { PayVipBannerAdapter(it, bannerList, memberBean) }
        getBinding().vpRightDes.adapter = bannerAdapter
        // The page index equals rightType when it is positive, so rightType 3 shows page 3. Zero
        // or a negative value shows page 0.
        if (rightType > 0) {
            getBinding().vpRightDes.currentItem = rightType
        } else {
            getBinding().vpRightDes.currentItem = 0
        }
        getBinding().vpRightDes.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                updateDots(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // One dot is added per banner, and the dot whose bean matches rightType starts selected.
        // For rightType -1 no bean matches, and updateDots(0) then marks the first dot.
        for (bean in bannerList) {
            if (bean.rightType == rightType) {
                addDot(true)
            } else {
                addDot(false)
            }
            if (rightType == -1) {
                updateDots(0)
            }
        }
    }

    private fun initPriceList() {
        // The grid uses three columns. The adapter keeps displayProducts, so refilling that list
        // and notifying is enough to redraw it.
        binding!!.rvVipPrice.layoutManager = GridLayoutManager(context, 3)
        // The callback only records the choice, and payment reads it later. The index is also kept
        // for the next list switch.
        priceAdapter = PaySuperVipPriceAdapter(context, displayProducts) { product: Product, index: Int ->
            selectedProductId = product.id
            selectedIndex = index
        }

        binding!!.rvVipPrice.adapter = priceAdapter
    }

    private fun updateDots(selectIndex: Int) {
        binding?.apply {
            var r: Int
            // Every dot is reset on each call, so at most one dot, the one at selectIndex, keeps
            // the selected shape.
            for (i in 0 until this.llVipDesDot.childCount) {
                r = if (i == selectIndex) {
                    R.drawable.pay_super_vip_dot_select_shape
                } else {
                    R.drawable.pay_dot_normal_shape
                }
                llVipDesDot.getChildAt(i).setBackgroundResource(r)
            }
        }
    }

    private fun addDot(isSelect: Boolean) {
        context?.let {
            val view = View(it)
            val res: Int = if (isSelect) {
                R.drawable.pay_super_vip_dot_select_shape
            } else {
                R.drawable.pay_dot_normal_shape
            }
            view.setBackgroundResource(res)
            binding?.llVipDesDot?.addView(view)
            // The view is added before this point, so the LinearLayout has supplied
            // LinearLayout.LayoutParams. The 8 dp size and 10 dp end margin can therefore be set
            // on them.
            var layoutParams = view.layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.width = DensityUtils.dpToPx(8)
                layoutParams.height = DensityUtils.dpToPx(8)
                layoutParams.marginEnd = DensityUtils.dpToPx(10)
            }
        }
    }

    /**
     * Rebuilds the shown list from the list that matches autoRenewChecked. It resets default on
     * the shared Product objects and marks the clamped index. For example, selectedIndex 1 picks
     * index 1 from three products and index 0 from one. When the chosen list is empty, the
     * selection and the adapter are left as they were.
     */
    fun updateProductSelection() {
        if (autoRenewChecked) {
            // 显示自动续费商品列表
            displayProducts.clear()
            displayProducts.addAll(autoRenewProducts)
        } else {
            // 显示不自动续费商品列表
            displayProducts.clear()
            displayProducts.addAll(normalProducts)
        }
        if (displayProducts.size > 0) {
            for (product in displayProducts) {
                product.default = false
            }
            // The index is clamped. With two products and selectedIndex 1, the second product is
            // marked, and with one product the first is.
            displayProducts[(displayProducts.size - 1).coerceAtMost(selectedIndex)].default = true
            selectedProductId = displayProducts.get((displayProducts.size - 1).coerceAtMost(selectedIndex)).id
            if (priceAdapter != null) {
                priceAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * This only reads autoRenewEnabled and leaves the checkbox state untouched.
     */
    fun updateAutoRenewalVisibility() {
        // 自动续费功能不开启时，不显示自动续费按钮
        if (autoRenewEnabled) {
            getBinding().llAutoRenewal.visibility = View.VISIBLE
        } else {
           getBinding().llAutoRenewal.visibility = View.GONE
        }
    }

    @Subscribe
    fun accountKitOutEvent(event: AccountKitOutEvent) {
        // The dialog closes only when the event reports isOut as true.
        if (event.isOut) dismissAllowingStateLoss()
    }

    /**
     * Although declared late, this is initialized at construction with the other properties, so it
     * is ready before any lifecycle method runs.
     */
    private val presenter: PayPresenter = PayPresenterImpl(this, PayReporter())

    override fun showProductWrapper(productWrapper: ProductWrapper?, payMethods: List<PayMethod>) {
        // Both lists are cleared even when the wrapper is null, so a missing response leaves them
        // empty.
        normalProducts.clear()
        autoRenewProducts.clear()
        productWrapper?.apply {
            if (!products.isNullOrEmpty()) {
                products?.let {
                    normalProducts.addAll(it)
                }
            }
            if (!auto_products.isNullOrEmpty()) {
                auto_products?.let {
                    autoRenewProducts.addAll(it)
                }
            }
        }
        // Runs after both lists are refilled, so the shown list follows the current
        // autoRenewChecked.
        updateProductSelection()

        // The pay-type row is disabled when no method has the key "weixin". Nothing here turns it
        // back on.
        if (payMethods?.map { it.key }?.contains("weixin") != true) {
            getBinding().llPayType.isEnabled = false
        }
    }

    /** The products come with their wrapper through showProductWrapper. */
    override fun showProductList(products: ArrayList<Product>?, payMethods: List<PayMethod>, hideMethods: List<String>?) {
    }

    fun onPayCallback(success: Boolean, msg: String?) {

    }

    override fun showRoseCount(response: NewRoseResponse?) {
    }

    override fun empty(isEmpty: Boolean, message: String?) {
    }

    override fun showLoading() {
        // The safe call skips this when the binding is already cleared, so late presenter calls
        // have no effect.
        binding?.loading?.show()
    }

    override fun hideLoading() {
        // Like showLoading, this does nothing once onDestroyView has cleared the binding.
        binding?.loading?.hide()
    }
}
