/*
 * Runs the recharge screen: a grid of products, a list of payment methods, a banner carousel and a
 * pay button. The fragment is the PayView handed to the presenter, so showProductList,
 * showRoseCount, empty and the loading callbacks are where data arrives, and the presenter is
 * re-initialised on every resume. The chosen product is kept in mSelectProduct and also emitted
 * into a StateFlow. When the app's package is on a config allowlist, the collector of that flow
 * fetches an activity tip and attaches it to the method whose key equals PayMethod.instance().key.
 * The user's chosen method key is kept so each reload restores that choice, and the pay button
 * opens a channel by that key and starts payment with the product id.
 */
package com.cydanix.pay.api.ui.rose

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ads.bean.AdInfo
import com.cydanix.core.common.data.zalvonor.FirstPaidStatusChangeFlowEvent
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.pay.api.bean.NewRoseResponse
import com.pay.api.bean.PayMethod
import com.pay.api.bean.Product
import com.cydanix.pay.api.databinding.BuyRoseFragmentNewBinding
import com.cydanix.pay.api.ui.consume.DealRecordFragment
import com.cydanix.pay.api.ui.rose.banner.ChargeBannerCreator
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.kotlin_ext.awaitValue
import com.cydanix.pay.api.R
import com.daltavia.core.pay.bean.PayData
import callback.RouterCallback
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pay.adapter.ProductPlainItem
import pay.adapter.RoseInstructionAdapter
import pay.adapter.PayMethodRose3Item
import app.pay.product.PayPresenter
import app.pay.product.PayPresenterImpl
import app.pay.product.PayView
import app.pay.network.PayRecordApi2
import app.span2.StyledClickableSpan
import app.common.util.isNullish
import app.log6.Logger
import app.log6.LogFacade
import app.config6.ConfigManager
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.event.bus.FlowEventBus
import app.pay.PayModule2
import app.common3.ToastUtils
import com.daltavia.core.common.kotlin_ext.launchSafe
import app.common3.launchWithLifecycle
import app.common3.SceneManager
import app.common3.AppGlobals
import app.dranolor.dialog.NavigatorHolder
import app.pay.api.AliPayRepo
import app.router.config.Router
import app.recycler.base.RecyclerItem
import app.image2.ImageLoader
import resources.StringResources
import resources.DrawableResources
import resources.PayApiModule

class NewBuyRoseFragment : BaseFragment(), PayView, ProductPlainItem.Listener {

    private val TAG = NewBuyRoseFragment::class.java.simpleName

    /**
     * Backing list for the product grid; createItemTypeAt reads products[position], so it must
     * hold the same items, in the same order, as adapter.dataItems, which showProductList refills
     * together with it.
     */
    var products = ArrayList<Product>()
    /**
     * Methods currently shown in the method list, possibly without the bottomItems keys; the
     * method item factory reads from it by position, and the pay click does nothing until it is
     * non-null.
     */
    var methods: List<PayMethod>? = null
    /**
     * Full unfiltered method list from the last showProductList, shown when the collapsed
     * bottomLayout is tapped.
     */
    private var allMethods: List<PayMethod>? = null
    /**
     * Method whose key selects the payment channel; set from the default flag in showMethodList or
     * by a user tap.
     */
    var curPayMethod: PayMethod? = null

    /** 用户选择的支付方式key */
    var userSelectedPayMethodKey: String? = null

    /**
     * Initialised in onResume and released in onDestroy.
     */
    private val presenter: PayPresenter = PayPresenterImpl(this, PayRecordApi2())
    /**
     * Null until a product is marked default or tapped; a null value makes the pay button show a
     * toast instead of paying.
     */
    private var mSelectProduct: Product? = null

    var adapter: UiKitRecyclerViewAdapter? = null
    var payMethodAdapter: UiKitRecyclerViewAdapter? = null

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so initView and
     * the listeners and collectors it registers run once per fragment instance.
     */
    private var binding: BuyRoseFragmentNewBinding? = null

    /**
     * Starts from an empty Product(); the collector treats a null or empty id as "nothing
     * selected" and clears the tip.
     */
    private val _mSelectProductStateFlow = MutableStateFlow(Product())
    private val mSelectProductStateFlow: StateFlow<Product> = _mSelectProductStateFlow.asStateFlow()

    val mAliPayRepo = AliPayRepo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        NetPageUtil.observePage(this, "buy_coin_page")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On a second onCreateView the existing root is returned and nothing is re-registered.
        if (binding == null) {
            binding = BuyRoseFragmentNewBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        // Collection suspends while the fragment is below STARTED, and a StateFlow delivers only
        // its latest value.
        lifecycleScope.launchWhenStarted {
            mSelectProductStateFlow.collect { product ->
                val enableApps = (ConfigManager.configurationHolder.get() as AppConfiguration?)
                    ?.tt_ab_switch?.alipay_discount_tip_apps?.enable_apps ?: emptyList()
                val isEnabled = enableApps.contains(AppGlobals.appContext.packageName)
                LogFacade.debug(TAG, "mSelectProductStateFlow::isEnabled=$isEnabled")
                if (!isEnabled) {
                    return@collect
                }
                // An empty selection removes any tip previously attached to the matching method
                // and redraws the list.
                if (product.id.isNullOrEmpty()) {
                    LogFacade.debug(TAG, "mSelectProductStateFlow::reset")
                    val method = payMethodAdapter?.dataItems
                        ?.firstOrNull { (it as? PayMethod)?.key == PayMethod.instance().key } as? PayMethod
                    method?.aliPayTips = null
                    payMethodAdapter?.notifyDataSetChanged()
                    return@collect
                }
                // The result arrives in a callback, so the matching method is looked up again at
                // that point, because showMethodList may have replaced the list meanwhile; a null
                // bean clears the tip.
                mAliPayRepo.fetchActivityInfo(product.id ?: "") { bean ->
                    LogFacade.debug(TAG, "mSelectProductStateFlow::getAliPayActivityInfo:: result=$bean")
                    val method = payMethodAdapter?.dataItems
                        ?.firstOrNull { (it as? PayMethod)?.key == PayMethod.instance().key } as? PayMethod
                    method?.aliPayTips = bean?.operation_tip
                    payMethodAdapter?.notifyDataSetChanged()
                }
            }
        }

        initBanner()

        // Products are laid out three per row.
        binding?.optionList?.layoutManager = GridLayoutManager(requireContext(), 3)
        val adapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder> {
                val item = products[position]
                // Rows with itemType 1 are instruction rows; all others are selectable items that
                // report taps back through onItemSelected.
                return if (item.itemType == 1) RoseInstructionAdapter(item) else ProductPlainItem(item, this@NewBuyRoseFragment)
            }
        }
        this.adapter = adapter
        binding?.optionList?.adapter = adapter

        binding?.instructionList?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val payMethodAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder> {
                // Each row gets its method by position, or null when the position is past the end
                // of methods, plus the total count.
                return PayMethodRose3Item(methods?.getOrNull(position), methods?.size ?: 0, object : PayMethodRose3Item.OnSelectListener {
                    override fun onSelected(method: PayMethod?) {
                        curPayMethod = method
                        // Stored by key so the choice can be re-applied to the freshly loaded
                        // method objects on the next reload.
                        userSelectedPayMethodKey = curPayMethod?.key
                        // Leaves exactly one item flagged default, the same flag showMethodList
                        // reads to choose curPayMethod.
                        this@NewBuyRoseFragment.payMethodAdapter?.dataItems?.forEach {
                            if (it is PayMethod) {
                                it.default = (it == method)
                            }
                        }
                        this@NewBuyRoseFragment.payMethodAdapter?.notifyDataSetChanged()
                        // 切换支付渠道后更新充值档位的支付渠道
                        products.forEach { p ->
                            p.selected_pay_method = curPayMethod
                        }
                        this@NewBuyRoseFragment.adapter?.notifyDataSetChanged()
                    }
                })
            }
        }
        this.payMethodAdapter = payMethodAdapter
        binding?.instructionList?.adapter = payMethodAdapter

        initPayMethodHintAndAgreement()

        //交易记录
        binding?.footerText?.setOnClickListener {
            NavigatorHolder.navigateTo(DealRecordFragment())
        }
        // 确认支付
        binding?.agreementText?.setOnClickListener {
            // Checks run in order: product, then method; each failure stops the click before
            // payment and before the analytics event.
            if (mSelectProduct == null) {
                ToastUtils.showText("未选择商品")
                return@setOnClickListener
            }
            if (curPayMethod == null) {
                ToastUtils.showText("未选择支付方式")
                return@setOnClickListener
            }
            if (methods != null) {
                PayApiModule.log.i(TAG, "pay:: product=$mSelectProduct, payMethod=$curPayMethod")
                if (curPayMethod != null && mSelectProduct != null) {
                    val data = PayData()
                    data.product_id = mSelectProduct?.id
                    data.source = ""
                    val payService = PayModule2.payService
                    // The channel is chosen by the method key; if createChannel returns null, no
                    // payment starts.
                    val payHandler = payService.createChannel(requireActivity(), curPayMethod?.key)
                    payHandler?.startPay(data)
                }
            }

            // 数数：点击按钮(充值)
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(AnalyticsEvent("app_click").apply {
                put("\$title", "recharge_page")
                put("\$element_content", "recharge")
            })
        }

        // 首充引导弹窗
        checkShowFirstChargeGuideDialog()
    }

    private fun checkShowFirstChargeGuideDialog() {
        // The flag is set to true before launching, so the first-charge check runs only while it
        // is false and is skipped by later calls until something resets it.
        if (!PayApiModule.debugEnabled) {
            PayApiModule.debugEnabled = true
            lifecycleScope.launch {
                val callback = Router.buildRoute("/zalvonor/get/first_paid_status").open() as RouterCallback<FirstPayStatusBean>
                val firstPaidStatus = callback.awaitValue()
                // Only an activate value of true opens the guide dialog, tagged with this page's
                // scene and an automatic popup source.
                if (firstPaidStatus?.activate == true) {
                    Router.buildRoute("/zalvonor/first_charge_guide_dialog")
                        .addParameter("scene", "buy_rose_page")
                        .addParameter("popup_source", "auto_paypage")
                        .open()
                }
            }
        }
    }

    private fun initBanner() {
        binding?.apply {
            // Pages turn every 8000 ms.
            banner.setAutoTurningTime(8000L)
            dashPoints.setPointSelectColor(Color.parseColor("#0BE2FF"))
            dashPoints.setPointColor(Color.parseColor("#CCCCCC"))
            banner.setIndicator(dashPoints, false)
            banner.setHolderCreator(ChargeBannerCreator())
            LogFacade.debug(TAG, "initBanner")
            // Initial banner load.
            lifecycleScope.launchSafe {
                LogFacade.debug(TAG, "initBanner::launchSafe")
                refreshBannerData()
            }

            // 监听首充档位生效状态
            this@NewBuyRoseFragment.launchWithLifecycle {
                FlowEventBus.subscribe(FirstPaidStatusChangeFlowEvent::class).collect {
                    refreshBannerData()
                }
            }
        }
    }

    private fun initPayMethodHintAndAgreement() {
        binding?.apply {
            balanceText.setOnClickListener {
                // Tapping balanceText toggles payButton between visible and gone.
                payButton.visibility = if (payButton.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * 刷新 Banner 数据
     */
    suspend fun refreshBannerData() {
        // Builds up to three pages in fixed order: first-paid (id 1), CP gift (id 2), configured
        // ad (id 3). For example, if only the config has an img_url, one page is set and the card
        // shows; if none apply, the card is hidden and setPages is not called, so earlier pages
        // stay in the banner.
        val list = ArrayList<AdInfo>()
        // 首充档位Banner
        val firstPaidCallback = Router.buildRoute("/zalvonor/get/first_paid_status").open() as? RouterCallback<FirstPayStatusBean>
        val firstPaidItem = firstPaidCallback?.awaitValue()
        if (firstPaidItem?.activate == true) {
            // The help URL becomes the page's route; the local drawable is attached with the
            // remote header image.
            val firstPaidHelpUrl = Router.buildRoute("/zalvonor/get_first_pay_help_url_full").open() as? String
            list.add(
                AdInfo(
                    id = 1L,
                    picUrl = firstPaidItem.header_image,
                    routePath = firstPaidHelpUrl,
                    picRes = R.drawable.pay_first_paid_banner
                )
            )
        }
        // CP礼包Banner
        val cpGiftCallback = Router.buildRoute("/zalvonor/get/cached_cp_gift_package").open() as? RouterCallback<ActivityCPGiftPackageBean>
        val cpGiftItem = cpGiftCallback?.awaitValue()
        // The gift page is added only when canShowActivity() returns true, and always routes to
        // the gift dialog with from=click.
        if (cpGiftItem?.canShowActivity() == true) {
            list.add(
                AdInfo(
                    id = 2L,
                    routePath = "/zalvonor/cp_gift_package_gift_dialog?from=click",
                    picRes = R.drawable.pay_cp_gift_package_banner
                )
            )
        }
        // 充值页面广告Banner
        val appConfig = ConfigManager.configurationHolder.get() as AppConfiguration?
        val payBannerConfig = appConfig?.tt_ab_switch?.pay_banner_config
        // Added only when an image URL is present; jump_url may still be null.
        if (!payBannerConfig?.img_url.isNullOrEmpty()) {
            list.add(
                AdInfo(
                    id = 3L,
                    picUrl = payBannerConfig?.img_url,
                    routePath = payBannerConfig?.jump_url
                )
            )
        }
        LogFacade.debug(TAG, "refreshBannerData:: bannerList.size=${list.size}, firstPaidItem=$firstPaidItem, cpGiftItem=$cpGiftItem, payBannerConfig=$payBannerConfig")
        if (list.size > 0) {
            binding?.banner?.setPages(list)
            binding?.firstCard?.makeVisible()
        } else {
            binding?.firstCard?.gone()
        }
    }

    private fun showIntroduce() {
        // The text reads in this order: prefix, agreement link, full stop, reading prompt,
        // agreement link again, age notice, then the customer-service link.
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("充值即代表同意")
        appendProtocolSpannableString(spannableStringBuilder)
        spannableStringBuilder.append("。")
        spannableStringBuilder.append("如您需要使用此服务，务必请仔细阅读")
        appendProtocolSpannableString(spannableStringBuilder)
        spannableStringBuilder.append("。该服务仅向已满18岁且具有完全民事行为能力的成年人提供。若充值遇到问题，请及时联系")
        // 在线客服
        val colorHex = "#ddbaaf"
        val spannableString = SpannableString("在线客服")
        val highLightColor = Color.parseColor(colorHex)
        // The range 0..4 spans the whole four-character label, so the full label is clickable.
        spannableString.setSpan(OnlineServiceClickSpan(highLightColor), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spannableString)

        // LinkMovementMethod is what makes the click spans respond to taps.
        binding?.titleLabel?.movementMethod = LinkMovementMethod.getInstance()
        binding?.titleLabel?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    class OnlineServiceClickSpan(@ColorInt highLightColor: Int) : StyledClickableSpan(highLightColor, underline = true) {
        override fun onClick(widget: View) {
            // Reads moduleConfigHolder, unlike the other configuration reads in this class, which
            // use configurationHolder.
            val url = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.h5_common_cfg?.buy_coin_online_service ?: ""
            // 跳转在线客服
            Router.buildRoute("/webview")
                .addParameter("url", url)
                .open()
        }
    }

    private fun appendProtocolSpannableString(contentBuilder: SpannableStringBuilder) {
        val colorHex = "#ddbaaf"
        val spannableString = SpannableString("《用户充值协议》")
        val highLightColor = Color.parseColor(colorHex)
        // The range 0..8 spans all eight characters of the label, brackets included.
        spannableString.setSpan(ProtocolClickSpan(highLightColor), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentBuilder.append(spannableString)
    }

    class ProtocolClickSpan(@ColorInt highLightColor: Int) : StyledClickableSpan(highLightColor, underline = true) {
        override fun onClick(widget: View) {
            val url = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.h5_common_cfg?.buy_coin_user_protocol ?: ""
            // 跳转充值协议
            Router.buildRoute("/webview")
                .addParameter("url", url)
                .open()
        }
    }

    /**
     * A null list leaves the adapter items and curPayMethod as they were but still redraws; a list
     * with no default item sets curPayMethod to null.
     */
    private fun showMethodList(methods: List<PayMethod>?) {
        this.methods = methods
        if (methods != null) {
            curPayMethod = methods.firstOrNull { it.default }
            payMethodAdapter?.dataItems?.let {
                it.clear()
                it.addAll(methods)
            }
        }
        payMethodAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // The scene is marked active only while resumed, inactive on pause, and removed on
        // destroy.
        SceneManager.setSceneStatus("SCENE_PAY", true)
        // Runs on every resume, so balance, products and methods reload after returning from a
        // payment or another page.
        presenter.init()
    }

    override fun onPause() {
        super.onPause()
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        SceneManager.removeScene("SCENE_PAY")
        presenter.release()
    }

    override fun showRoseCount(roseResponse: NewRoseResponse?) {
        // Shows 0 when the response or its gold value is null.
        binding?.tipText?.text = "${roseResponse?.gold ?: 0L}"
    }

    override fun showProductList(products: ArrayList<Product>?, payMethods: List<PayMethod>, bottomItems: List<String>?) {
        allMethods = payMethods

        // 若之前选择过支付方式，覆盖默认配置选择的支付方式
        if (!userSelectedPayMethodKey.isNullish()) {
            payMethods?.forEach { it.default = false }
            val selectedPayMethod = payMethods?.firstOrNull { it.key == userSelectedPayMethodKey }
            selectedPayMethod?.default = true
        }

        // Holds whichever method is flagged default, not necessarily a specific channel.
        val wxPayMethod = payMethods?.firstOrNull { it.default }
        // bottomItems lists method keys that are folded behind bottomLayout, unless the default
        // method is one of them. Example: methods A (default), B and C with bottomItems [C] show A
        // and B plus the expander, and a tap shows all three; if C were default, all three show
        // and the expander is hidden.
        if (!bottomItems.isNullOrEmpty() && !(bottomItems ?: emptyList()).contains(wxPayMethod?.key)) {
            showMethodList(payMethods?.filter { !bottomItems.contains(it.key) })
            binding?.bottomLayout?.visibility = View.VISIBLE
            binding?.bottomLayout?.setOnClickListener {
                showMethodList(allMethods)
                binding?.bottomLayout?.visibility = View.GONE
            }
        } else {
            showMethodList(payMethods)
            binding?.bottomLayout?.visibility = View.GONE
        }

        // The agreement text is rebuilt on every load.
        showIntroduce()

        if (products != null) {
            this.products.clear()
            this.products.addAll(products)
            // Runs after showMethodList so each product gets the method just chosen.
            this.products.forEach { p ->
                p.selected_pay_method = curPayMethod
            }
            adapter?.dataItems?.clear()
            adapter?.dataItems?.addAll(products)
            adapter?.notifyDataSetChanged()
        }
        // If products is null the previous list is kept and its default item is picked again.
        val defaultProduct = this.products.firstOrNull { it.default }
        this.mSelectProduct = defaultProduct
        binding?.agreementText?.text = "确认支付¥${defaultProduct?.price}"
        // The pay button is hidden while there are no products.
        binding?.agreementText?.visibility = if (this.products.isNotEmpty()) View.VISIBLE else View.GONE
        // Emitting starts the tip lookup for the new default product, or a reset when none is
        // default.
        lifecycleScope.launch {
            _mSelectProductStateFlow.emit(mSelectProduct ?: Product())
        }
    }

    override fun hideLoading() {
        binding?.loadingView?.hide()
    }

    override fun showLoading() {
        binding?.loadingView?.show()
    }

    /**
     * Placeholder states: the network or server error message shows the error icon and two hint
     * lines; any other non-blank message shows the empty icon and no-data text; both offer a retry
     * through titleText; a blank message shows the load-fail text with no retry.
     */
    override fun empty(empty: Boolean, message: String?) {
        if (empty) {
            binding?.priceLayout?.visibility = View.VISIBLE
            if (!message.isNullish()) {
                if (message == getString(StringResources.networkErrorText) || message == getString(StringResources.serverErrorText)) {
                    ImageLoader.loadFileIcon(binding?.icon, DrawableResources.errorIcon)
                    binding?.subtitleText?.visibility = View.VISIBLE
                    binding?.priceText?.text = getString(StringResources.recordsHintText)
                    binding?.subtitleText?.text = getString(StringResources.priceHintText)
                } else {
                    ImageLoader.loadFileIcon(binding?.icon, DrawableResources.emptyIcon)
                    binding?.subtitleText?.visibility = View.GONE
                    binding?.priceText?.text = getString(StringResources.noDataText)
                }
                binding?.titleText?.visibility = View.VISIBLE
                binding?.titleText?.setOnClickListener {
                    presenter.init()
                }
            } else {
                ImageLoader.loadFileIcon(binding?.icon, DrawableResources.emptyIcon)
                binding?.subtitleText?.visibility = View.GONE
                binding?.titleText?.visibility = View.GONE
                binding?.priceText?.text = getString(StringResources.loadFailText)
            }
        } else {
            binding?.priceLayout?.visibility = View.GONE
        }
    }

    /**
     * Same path as a default selection in showProductList: update the field, emit for the tip
     * lookup, then move the default flag and the button price.
     */
    override fun onItemSelected(product: Product?) {
        this.mSelectProduct = product
        lifecycleScope.launch {
            _mSelectProductStateFlow.emit(mSelectProduct ?: Product())
        }

        products.forEach {
            // Matches by id, so every product sharing the tapped id is marked default and all
            // others are cleared.
            it.default = (it.id == product?.id)
        }
        adapter?.notifyDataSetChanged()
        binding?.agreementText?.text = "确认支付¥${product?.price}"
    }
}
