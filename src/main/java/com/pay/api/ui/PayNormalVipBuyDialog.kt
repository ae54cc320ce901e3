/*
 * Shows a VIP purchase dialog with a banner pager and its dots, a three-column price grid, a
 * pay-method row and an auto-renewal toggle, and it starts payment for the chosen product.
 * onCreateView inflates the binding, registers for events and reads member data. onViewCreated
 * then reads the auth config, sizes the root and runs initView before initListener. Products
 * arrive in showProductWrapper as normal and auto-renew lists, and updateProductList copies one of
 * them, chosen by autoRenewChecked, into the list the price adapter holds. The two click listener
 * classes change the internal fields, then call updateProductList or updateAutoRenewVisibility.
 */
package com.pay.api.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import app.session.AuthSession as AppSession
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
import app.util7.ScreenUtils as DensityUtils
import lib.common.base.android.utils.PackageUtils
import app.util7.ScreenUtils as ScreenMetrics
import app.log6.LogUtil
import app.tracking3.AnalyticsRegistry
import analytics.AnalyticsTracker
import core.app.common.base.config.H5Url
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
import base.kit.common.core.util.NoAuthConfigHelper as AuthConfigHelper
import com.daltavia.apm.core.tools.base.utils.DeviceUtils
import app.common3.ToastUtils
import app.router.config.Router
import app.view.click.DebouncedClickListener
import lib.pay.core.config.PayConfig
import app.pay.product.PayPresenter
import app.pay.product.PayView
import lib.pay.core.event.PayTrackEvent
import lib.pay.core.manager.PayDialogManager
import app.pay.product.PayPresenterImpl
import app.pay.network.PayRecordApi2 as PayRepository
import org.greenrobot.eventbus.Subscribe
import com.cydanix.pay.api.bean.NewRoseResponse

class PayNormalVipBuyDialog(
    private val vipType: Int,
    sourcePage: String?,
    sourceDetail: String?,
    sourceType: String?
) : BaseDialogFragment(), PayView {

    private val tag: String = PayNormalVipBuyDialog::class.java.simpleName

    /**
     * Copies of the constructor arguments, sent with the tracking event on each resume.
     */
    private var sourcePage: String? = sourcePage
    private var sourceDetail: String? = sourceDetail
    private var sourceType: String? = sourceType

    private var _binding: PaySuperVipBuyDialogLayoutBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding: PaySuperVipBuyDialogLayoutBinding
        get() = _binding!!

    private var priceAdapter: PaySuperVipPriceAdapter? = null
    private var bannerAdapter: PayVipBannerAdapter? = null

    private var memberBean: BaseMemberBean? = null

    internal var payTypeDialog: PayTypeSelectDialog? = null

    /**
     * These lists are filled only by showProductWrapper. AutoRenewClickListener reads both to
     * refuse a toggle that would show an empty list.
     */
    internal val normalProducts = ArrayList<Product>(4)
    internal val autoProducts = ArrayList<Product>(4)

    /**
     * The grid's own list: the adapter keeps this instance, so updateProductList refills it in
     * place and notifies the adapter.
     */
    private val selectedProducts = ArrayList<Product>(4)

    internal var isVip = false

    internal var payMethodKey = "alipay"
    internal var selectedProductId: String? = null

    /**
     * autoRenewVisible controls the auto-renewal row. autoRenewChecked picks the list that
     * updateProductList shows, with true meaning autoProducts.
     */
    internal var autoRenewVisible = true
    internal var autoRenewChecked = true

    /**
     * The position last tapped in the grid, kept across list switches. updateProductList clamps
     * it, so the default 1 picks the second product when there are at least two.
     */
    private var selectedIndex = 1

    /**
     * getTitleList and getDesList need at least five items, since index 4 is read while the dialog
     * is constructed.
     */
    private val bannerList = listOf(
        VipBannerBean(
            2,
            PayConfig.getTitleList()[2] as String,
            PayConfig.getDesList()[2] as String,
            R.drawable.pay_banner_right_swipe_female,
            2
        ),
        VipBannerBean(
            3,
            PayConfig.getTitleList()[3] as String,
            PayConfig.getDesList()[3] as String,
            R.drawable.pay_banner_right_rollback_female,
            2
        ),
        VipBannerBean(
            4,
            PayConfig.getTitleList()[4] as String,
            PayConfig.getDesList()[4] as String,
            R.drawable.pay_banner_right_rollback_female,
            2
        )
    )

    private var presenter: PayPresenter = PayPresenterImpl(this, PayRepository())

    private var authConfig: NoAuthConfig? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before initView, whose auto-renew default depends on vip_auto_renew.
        authConfig = AuthConfigHelper.getConfig()

        // A 1080-pixel-wide screen gives 1080 * 0.94 = 1015.2, truncated to a 1015-pixel root.
        binding.root.layoutParams.width = (ScreenMetrics.width * 0.94).toInt()
        binding.root.layoutParams.height = (ScreenMetrics.height() * 0.84).toInt()

        setCancelable(true)
        initView()
        initListener()
    }

    /**
     * A subscriber registered in onCreateView. The state-loss variant can dismiss even after the
     * host has saved its state.
     */
    @Subscribe
    fun accountKitOutEvent(event: AccountKitOutEvent) {
        if (event.isOut) {
            dismissAllowingStateLoss()
        }
    }

    private fun initListener() {
        _binding?.let { viewBinding ->
            viewBinding.getRight.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Stays null until a non-empty list is shown or a product is tapped, and it is
                    // never cleared afterwards.
                    if (selectedProductId == null) {
                        ToastUtils.showToast("请选择购买的商品")
                        return
                    }
                    // Both lookups can yield null, which is passed to the presenter as is. The
                    // dialog closes right after the call.
                    presenter.pay(
                        "",
                        selectedProducts.firstOrNull { it.id == selectedProductId },
                        PayMethod.parts.firstOrNull { it.key == payMethodKey }
                    )
                    dismissAllowingStateLoss()
                }
            })
            viewBinding.tvNotBuyVip.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    if (vipType == 2) {
                        Router.build("/create_room/CreateAudioRoomFragment").navigate()
                        dismissAllowingStateLoss()
                    }
                }
            })

            viewBinding.llAutoRenewal.setOnClickListener(
                AutoRenewClickListener(
                    viewBinding, this
                )
            )

            viewBinding.autoRenewalAgreement.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    val postcard = Router.build("/webview")
                    postcard.withString("url", H5Url.getAutoRenewalAgreementUrl())
                    postcard.navigate()
                    dismissAllowingStateLoss()
                }
            })

            viewBinding.llPayType.setOnClickListener(PayTypeClickListener(viewBinding, this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        _binding = PaySuperVipBuyDialogLayoutBinding.inflate(inflater, container, false)
        EventBusHelper.register(this)
        memberBean = AppSession.getInstance().getMemberBean()
        return _binding?.root
    }

    private fun initView() {
        // Shows the cancel description only while a context is attached and the manufacturer
        // contains huawei in any case.
        if (context?.let {
                DeviceUtils.getManufacturer()?.lowercase()?.contains("huawei")
            } == true) {
            _binding?.cancelDes?.visibility = View.VISIBLE
        }
        // Members, and devices without the Alipay app, get no auto-renewal row.
        if (memberBean?.is_vip == true) {
            isVip = true
            autoRenewVisible = false
            autoRenewChecked = false
        }
        if (!PackageUtils.isInstalled(context, "com.eg.android.AlipayGphone")) {
            autoRenewVisible = false
            autoRenewChecked = false
        }
        // A vip_auto_renew of 1 checks both the flag and the checkbox. Any other value, or a null
        // config, unchecks them. Visibility keeps what the checks above set.
        try {
            if (authConfig?.vip_auto_renew == "1") {
                autoRenewChecked = true
                binding.cbAutoRenewal.isChecked = true
            } else {
                autoRenewChecked = false
                binding.cbAutoRenewal.isChecked = false
            }
        } catch (error: Exception) {
            LogUtil.e(tag, error.toString())
        }
        // Order matters: the title helper sets the checkbox drawable from autoRenewChecked, and
        // the price adapter must exist before the requested products can be shown.
        updateAutoRenewVisibility()
        setupTitleAndCheckbox()
        setupBannerPager()
        setupPriceList()
        hideNotBuyTip()
        trackDefaultVip()
    }

    private fun setupTitleAndCheckbox() {
        binding.tvSuperTitle.text = "开通真诚会员"
        // Width is estimated as text size times character count. For example, six characters at 48
        // px give 288 px, and CLAMP holds the end colour beyond that.
        val width = binding.tvSuperTitle.paint.textSize * binding.tvSuperTitle.text.length
        // Horizontal gradient across the title text
        val textShader = LinearGradient(
            0f, 0f, width, 0f,
            Color.parseColor("#FF35DCC5"), Color.parseColor("#FFF376FF"), Shader.TileMode.CLAMP
        )
        binding.tvSuperTitle.paint.shader = textShader
        binding.tvSuperTitle.invalidate()

        binding.tvAlipayDes.setTextColor(Color.parseColor("#FF36CFBA"))
        binding.getRight.setBackgroundResource(R.drawable.pay_get_normal_vip_bg_shape)

        if (autoRenewChecked) {
            binding.cbAutoRenewal.isChecked = true
            binding.cbAutoRenewal.setBackgroundResource(R.drawable.pay_check_vip_ic)
        } else {
            binding.cbAutoRenewal.isChecked = false
            binding.cbAutoRenewal.setBackgroundResource(R.drawable.pay_uncheck_ic)
        }
        updateAutoRenewIcon()

    }

    private fun setupBannerPager() {
        bannerAdapter = context?.let { PayVipBannerAdapter(it, bannerList, memberBean) }
        binding.vpRightDes.adapter = bannerAdapter

        // vipType 3 starts on the second banner and any other type on the first.
        if (vipType != 3) {
            binding.vpRightDes.currentItem = 0
        } else {
            binding.vpRightDes.currentItem = 1

        }

        binding.vpRightDes.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateDots(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // One dot is added per banner, highlighted when the banner's rightType equals vipType.
        for (bean in bannerList) {
            if (bean.rightType == vipType) {
                addDotIndicator(true)
            } else {
                addDotIndicator(false)
            }
        }

        // No banner has rightType -1, so the first dot is highlighted explicitly.
        if (vipType == -1) {
            updateDots(0)
        }

    }

    /**
     * An index outside the dot count leaves no dot highlighted.
     */
    private fun updateDots(checkedIndex: Int) {
        _binding?.let {
            for (i in 0 until it.llVipDesDot.childCount) {
                val dotRes = if (i == checkedIndex) {
                    R.drawable.pay_vip_dot_select_shape
                } else {
                    R.drawable.pay_dot_normal_shape
                }
                it.llVipDesDot.getChildAt(i).setBackgroundResource(dotRes)
            }
        }
    }

    private fun addDotIndicator(checked: Boolean) {
        context?.let {
            val dot = View(it)
            val bgRes =
                if (checked) R.drawable.pay_vip_dot_select_shape else R.drawable.pay_dot_normal_shape
            dot.setBackgroundResource(bgRes)
            // Added before layoutParams is read, because LinearLayout supplies default params on
            // addView and they are null before that.
            _binding?.llVipDesDot?.addView(dot)

            // The params are changed in place and take effect at the next layout pass, giving 8 dp
            // dots spaced 10 dp apart.
            val layoutParams = dot.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.width = DensityUtils.dp(8)
            layoutParams?.height = DensityUtils.dp(8)
            layoutParams?.marginEnd = DensityUtils.dp(10)
        }
    }

    private fun hideNotBuyTip() {
        binding.tvNotBuyVip.visibility = View.GONE
    }

    private fun setupPriceList() {
        // The tap callback stores the id used by the buy button and the index reused by
        // updateProductList.
        binding.rvVipPrice.layoutManager = GridLayoutManager(context, 3)
        priceAdapter =
            PaySuperVipPriceAdapter(context, selectedProducts, 2) { product, pos ->
                selectedProductId = product.id
                selectedIndex = pos
            }
        binding.rvVipPrice.adapter = priceAdapter
    }

    private fun trackDefaultVip() {
        // The lists here fill only when showProductWrapper is called.
        presenter.loadProducts("default_vip", 0.toString())
    }

    override fun onResume() {
        super.onResume()
        // Nothing is sent when getService returns null.
        AnalyticsRegistry.getService(AnalyticsTracker::class.java)?.track(PayTrackEvent().apply {
            setSourceType(this@PayNormalVipBuyDialog.sourceType)
            setSourcePage(this@PayNormalVipBuyDialog.sourcePage)
            setSourceDetail(this@PayNormalVipBuyDialog.sourceDetail)
        })

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The manager's flag is reset on every path that closes this dialog.
        PayDialogManager.isShowing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        // binding must not be read after this point, since its getter would throw.
        _binding = null
    }

    override fun showProductWrapper(
        productWrapper: ProductWrapper?,
        payMethods: List<PayMethod>
    ) {
        // Clearing first makes a repeat call replace the products. A null wrapper or null lists
        // leave them empty.
        normalProducts.clear()
        autoProducts.clear()

        if (productWrapper?.products?.isNotEmpty() == true) {
            normalProducts.addAll(productWrapper.products!!)
        }
        if (productWrapper?.auto_products?.isNotEmpty() == true) {
            autoProducts.addAll(productWrapper.auto_products!!)
        }
        updateProductList()

        // Without a weixin method the pay-type row is disabled, so its picker cannot open and
        // payMethodKey keeps its value.
        if (payMethods?.any { it.key == "weixin" } == true) {
            //有微信
        } else {
            binding.llPayType.isEnabled = false
        }
    }

    internal fun updateAutoRenewVisibility() {
        if (autoRenewVisible) {
            binding.llAutoRenewal.visibility = View.VISIBLE
        } else {
            binding.llAutoRenewal.visibility = View.GONE
        }
    }

    internal fun updateProductList() {

        if (autoRenewChecked) {
            selectedProducts.clear()
            selectedProducts.addAll(autoProducts)
        } else {
            selectedProducts.clear()
            selectedProducts.addAll(normalProducts)
        }
        // An empty list keeps the old selectedProductId and does not refresh the grid.
        if (selectedProducts.size > 0) {
            // default is set on the Product objects stored in normalProducts/autoProducts.
            // Clearing all first leaves exactly one default.
            for (product in selectedProducts) {
                product.default = false
            }
            // With selectedIndex 1, a one-product list gives min(0, 1) = 0, so product 0 becomes
            // the default and the selection. With three products, product 1 is chosen.
            selectedProducts[Math.min(selectedProducts.size - 1, selectedIndex)].default = true
            selectedProductId = selectedProducts[Math.min(selectedProducts.size - 1, selectedIndex)].id
            priceAdapter?.notifyDataSetChanged()
        }

        updateAutoRenewIcon()
    }

    private fun updateAutoRenewIcon() {
        if (autoRenewChecked) {
            binding.dailyPriceIcon.setImageResource(R.drawable.pay_vip_daily_price_auto_ic)
        } else {
            binding.dailyPriceIcon.setImageResource(R.drawable.pay_vip_daily_price_no_auto_ic)
        }
    }

    override fun showLoading() {
        _binding?.loading?.show()
    }

    override fun hideLoading() {
        _binding?.loading?.hide()
    }

    fun onPayStatusChanged(openSuccess: Boolean, description: String?) {
    }

    /** The products come with their wrapper through showProductWrapper. */
    override fun showProductList(products: ArrayList<Product>?, methods: List<PayMethod>, hideMethods: List<String>?) {
    }

    override fun showRoseCount(response: NewRoseResponse?) {
    }

    override fun empty(isEmpty: Boolean, message: String?) {
    }
}
