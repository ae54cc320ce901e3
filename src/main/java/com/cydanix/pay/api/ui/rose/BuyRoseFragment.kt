/*
 * Runs a rose purchase screen with a three-column product grid, a two-column payment method grid,
 * a pay button, a gift-package card and a linked agreement text. The presenter reloads data on
 * every resume and answers through the PayView callbacks, chiefly showProductList, showRoseCount
 * and empty. Taps on products arrive in onItemSelected, which stores the choice and pushes it into
 * a StateFlow. A collector started in initView then fetches a discount tip for the aliPay method.
 * The pay button combines the selected product id with the current method key to open a payment
 * channel.
 */
package com.cydanix.pay.api.ui.rose

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.pay.api.bean.NewRoseResponse
import com.pay.api.bean.PayMethod
import com.pay.api.bean.Product
import com.cydanix.pay.api.databinding.BuyRoseFragmentBinding
import com.cydanix.pay.api.ui.consume.DealRecordFragment
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import pay.adapter.PayMethodRose2Item
import pay.adapter.ProductRoseItem
import pay.adapter.RoseInstructionAdapter
import app.pay.api.AliPayRepo
import app.analytics3.AnalyticsSdk
import app.event.bus.EventBusProxy
import app.common3.AppGlobals
import app.common3.SceneManager
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.event2.NoPayloadEventB
import app.image2.ImageLoader
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import app.pay.network.PayRecordApi2
import org.greenrobot.eventbus.Subscribe
import result.LiveResult
import app.pay.PayModule2
import app.pay.product.PayPresenter
import app.pay.product.PayPresenterImpl
import app.pay.product.PayView
import app.recycler.base.RecyclerItem
import resources.DrawableResources
import resources.PayApiModule
import resources.StringResources
import app.router.config.Router
import app.span2.StyledClickableSpan
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.common.util.isNullish
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

class BuyRoseFragment : BaseFragment(), PayView, ProductRoseItem.Listener {

    private val TAG = BuyRoseFragment::class.java.simpleName

    /**
     * Backing list for the product grid; createItemTypeAt reads it by index, so it must hold the
     * same items in the same order as adapter.dataItems.
     */
    val products = arrayListOf<Product>()

    /**
     * Null until showProductList finds a product flagged default or the user taps one; the pay
     * button refuses to proceed while it is null.
     */
    private var mSelectProduct: Product? = null
    /**
     * Methods currently shown, possibly filtered by the blacklist; PayMethodRose2Item is built
     * from methods[dataIndex], so this list has to line up with payMethodAdapter.dataItems.
     */
    var methods: List<PayMethod>? = null

    /**
     * Unfiltered method list, kept so the footer can expand the grid to every method after a
     * blacklist filter.
     */
    private var allMethods: List<PayMethod>? = null

    var curPayMethod: PayMethod? = null

    var adapter: UiKitRecyclerViewAdapter? = null

    var payMethodAdapter: UiKitRecyclerViewAdapter? = null

    /**
     * Key of the method the user tapped last; it outlives the reload done in onResume, so
     * showProductList can mark that method default again.
     */
    var userSelectedPayMethodKey: String? = null

    private var binding: BuyRoseFragmentBinding? = null

    private val presenter: PayPresenter = PayPresenterImpl(this, PayRecordApi2())

    /**
     * Emissions of Product() stand for "no selection"; the collector in initView treats a null or
     * empty id as a reset.
     */
    private val _mSelectProductStateFlow = MutableStateFlow(Product())
    private val mSelectProductStateFlow: StateFlow<Product> = _mSelectProductStateFlow.asStateFlow()

    private val mAliPayRepo = AliPayRepo()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept, so initView runs only on the first inflation and adapters and
        // listeners are not created twice.
        if (binding == null) {
            binding = BuyRoseFragmentBinding.inflate(inflater, container, false)
            initView()
        }

        return binding?.root
    }

    /**
     * Appends a blue, clickable agreement title; clicking it opens the agreement URL read from
     * config at that moment.
     */
    private fun appendProtocolSpannableString(sb: SpannableStringBuilder) {
        val protocolText = "《用户充值协议》"
        val protocolSpannableString = SpannableString(protocolText)
        val color = Color.parseColor("#0089FF")
        val span: ClickableSpan = UserProtocolSpan(color)
        // EXCLUSIVE_EXCLUSIVE stops text appended right after the title from picking up the
        // clickable span.
        protocolSpannableString.setSpan(span, 0, protocolText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(protocolSpannableString)
    }

    /**
     * noteText toggles the hint paragraph, and countText opens a fixed recharge web page; both get
     * underlined text.
     */
    private fun initPayMethodHintAndAgreement() {
        binding?.noteText?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG // 加下划线
        binding?.noteText?.paint?.isAntiAlias = true
        binding?.noteText?.setOnClickListener {
            binding?.hintText?.visibility = if (binding?.hintText?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding?.countText?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG // 加下划线
        binding?.countText?.paint?.isAntiAlias = true
        binding?.countText?.setOnClickListener {
            Router.navigateWithParams(
                "/webview",
                "url" to "https://h5.recharge.example/webview/page/social/view/user_recharge/index.html"
            )
        }
    }

    private fun initView() {

        // launchWhenStarted pauses collection below STARTED; because a StateFlow replays its
        // latest value, the collector sees the current selection whenever it resumes.
        this.lifecycleScope.launchWhenStarted {
            mSelectProductStateFlow
                .collect { context ->
                    val configuration = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
                    val enabled = (configuration
                        ?.tt_ab_switch
                        ?.alipay_discount_tip_apps
                        ?.enable_apps
                        ?: emptyList())
                        .contains(AppGlobals.appContext.packageName)

                    LogFacade.info(TAG, "mSelectProductStateFlow::isEnabled=$enabled")
                    // The tip is shown only when the app's package name is in the configured
                    // enable_apps list; a missing config gives an empty list, so no tip.
                    if (!enabled) return@collect

                    // A "no selection" value clears any tip on the aliPay item, then redraws the
                    // grid.
                    if (context.id.isNullOrEmpty()) {
                        LogFacade.info(TAG, "mSelectProductStateFlow::reset")
                        (payMethodAdapter
                            ?.dataItems
                            ?.find { (it as? PayMethod)?.key == PayMethod.aliPay().key } as? PayMethod)
                            ?.apply { aliPayTips = null }
                        payMethodAdapter?.notifyDataSetChanged()
                        return@collect
                    }

                    // The fetched operation_tip is copied onto the aliPay item; a null result
                    // clears the tip.
                    mAliPayRepo.fetchActivityInfo(context.id ?: "") { result ->
                        LogFacade.info(TAG, "mSelectProductStateFlow::getAliPayActivityInfo:: result=$result")
                        (payMethodAdapter
                            ?.dataItems
                            ?.find { (it as? PayMethod)?.key == PayMethod.aliPay().key } as? PayMethod)
                            ?.apply { aliPayTips = result?.operation_tip }
                        payMethodAdapter?.notifyDataSetChanged()
                    }
                }
        }

        // Products in three columns; items whose itemType is 1 are drawn as an instruction block,
        // not a selectable product.
        binding?.rosePackList?.layoutManager = GridLayoutManager(requireContext(), 3)
        adapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun createItemTypeAt(dataIndex: Int): RecyclerItem<*, *> {
                val product = products[dataIndex]
                return if (product.itemType == 1) {
                    RoseInstructionAdapter(product)
                } else {
                    ProductRoseItem(product, this@BuyRoseFragment)
                }
            }

        }
        binding?.rosePackList?.adapter = adapter

        binding?.recordList?.layoutManager =
            GridLayoutManager(requireContext(), 2)
        payMethodAdapter =
            object : UiKitRecyclerViewAdapter(requireContext()) {
                // getOrNull gives the item a null method when dataIndex runs past methods.
                override fun createItemTypeAt(dataIndex: Int): RecyclerItem<*, *> {
                    return PayMethodRose2Item(
                        methods?.getOrNull(dataIndex),
                        object : PayMethodRose2Item.Listener {

                            // Records the tap both as the current method and as the remembered
                            // key, then flags only the tapped item as default by equality.
                            override fun onSelected(payMethod: PayMethod?) {
                                curPayMethod = payMethod
                                userSelectedPayMethodKey = payMethod?.key
                                payMethodAdapter?.dataItems?.forEach {
                                    if (it is PayMethod) {
                                        it.default = it == payMethod
                                    }
                                }

                                payMethodAdapter?.notifyDataSetChanged()
                                // Every product is stamped with the chosen method, and the product
                                // grid is redrawn to reflect it.
                                products.forEach {
                                    it.selected_pay_method = curPayMethod
                                }
                                adapter?.notifyDataSetChanged()

                            }
                        })
                }
            }

        binding?.recordList?.adapter = payMethodAdapter

        initPayMethodHintAndAgreement()

        binding?.contentFrame?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        binding?.ruleText?.setOnClickListener {
            NavigatorHolder.navigateTo(DealRecordFragment())
        }

        // Pay button: it first shows a toast for a missing product or method, and only then builds
        // the payment.
        binding?.amountText?.setOnClickListener {
            if (mSelectProduct == null) {
                ToastUtils.showMessage("未选择商品")
                return@setOnClickListener
            }
            if (curPayMethod == null) {
                ToastUtils.showMessage("未选择支付方式")
                return@setOnClickListener
            }
            if (mSelectProduct != null && methods != null) {
                PayApiModule.log.i(
                    TAG,
                    "pay:: product=$mSelectProduct, payMethod=$curPayMethod"
                )
                // pay action
                if (curPayMethod != null && mSelectProduct != null) {
                    // The payment request carries only the product id and a blank source.
                    val payData = PayData()
                    payData.product_id = mSelectProduct?.id
                    payData.source = ""

                    // The channel is chosen by the method key; if createChannel returns null, no
                    // payment starts and nothing is shown.
                    val handler = PayModule2
                        .payService
                        .createChannel(requireActivity(), curPayMethod?.key)
                    handler?.startPay(payData)
                }

            }
            /**
             * 购买玫瑰埋点
             */
            val analyticsService = AnalyticsSdk.getService(AnalyticsTracker::class.java)
            // The click event is logged on every tap that passes the two checks above, whether or
            // not a channel was opened.
            if (analyticsService != null) {
                val event = AnalyticsEvent("app_click")
                event.put("\$title", "recharge_page")
                event.put("\$element_content", "recharge")
                analyticsService.handleEvent(event)
            }

        }

        (Router.buildRoute("/zalvonor/get/cached_cp_gift_package")
            .build() as? LiveResult<ActivityCPGiftPackageBean>)
            ?.subscribe {
                // Fills the card from the first progress entry: gifts 0 to 3 go to icons 6 to 9
                // and their buttons, and a missing gift gives a null icon URL and name.
                binding?.let { bi ->
                    if (it?.canShowActivity() == true) {
                        bi.rosePackCard1?.makeVisible()
                        val list = it.activity?.progress_list?.firstOrNull()
                        val data6 = list?.gift_list?.getOrNull(0)
                        ImageLoader.loadUrlDefault(bi.roseIcon6, data6?.icon_url)
                        bi.confirmButton?.text = data6?.name
                        val data7 = list?.gift_list?.getOrNull(1)
                        ImageLoader.loadUrlDefault(bi.roseIcon7, data7?.icon_url)
                        bi.agreementButton?.text = data7?.name
                        val data8 = list?.gift_list?.getOrNull(2)
                        ImageLoader.loadUrlDefault(bi.roseIcon8, data8?.icon_url)
                        bi.submitButton?.text = data8?.name
                        val data9 = list?.gift_list?.getOrNull(3)
                        ImageLoader.loadUrlDefault(bi.roseIcon9, data9?.icon_url)
                        bi.cancelButton?.text = data9?.name

                        bi.rosePackCard1?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                // Opening the gift dialog passes from=click.
                                Router.buildRoute("/zalvonor/cp_gift_package_gift_dialog")
                                    .of("from", "click")
                                    .build()
                            }
                        })

                    } else {
                        // The card is hidden when the activity can't be shown or the result is
                        // null.
                        bi.rosePackCard1?.gone()
                    }
                }
            }

    }

    /**
     * Marks as default every product whose id equals the tapped one, then updates the pay button
     * price.
     */
    override fun onItemSelected(product: Product?) {
        mSelectProduct = product
        // emit runs in a coroutine because it is a suspend call; this feeds the tip collector in
        // initView.
        lifecycleScope.launch {
            _mSelectProductStateFlow.emit(mSelectProduct ?: Product())
        }

        products.forEach {
            it.default = it.id == mSelectProduct?.id
        }
        adapter?.notifyDataSetChanged()
        binding?.amountText?.text = "确认支付¥" + product?.price
    }

    override fun showLoading() {
        binding?.loadingView?.show()
    }

    override fun hideLoading() {
        binding?.loadingView?.hide()
    }

    /**
     * With isEmpty set, the bottom bar shows one of three states: the network or server error text
     * gives an error icon with a retry hint; any other message gives an empty icon with "no data";
     * a nullish message gives "load failed".
     */
    override fun empty(isEmpty: Boolean, errMsg: String?) {
        if (isEmpty) {
            binding?.bottomBar?.visibility = View.VISIBLE
            if (!errMsg.isNullish()) {
                if (getString(StringResources.networkErrorText) == errMsg
                    || getString(StringResources.serverErrorText) == errMsg
                ) {
                    ImageLoader.loadResource(binding?.backIcon, DrawableResources.errorIcon)
                    binding?.priceText?.visibility = View.VISIBLE
                    binding?.balanceText?.text = getString(StringResources.recordsHintText)
                    binding?.priceText?.text = getString(StringResources.priceHintText)
                } else {
                    ImageLoader.loadResource(binding?.backIcon, DrawableResources.emptyIcon)
                    binding?.priceText?.visibility = View.GONE
                    binding?.balanceText?.text = getString(StringResources.noDataText)
                }

                binding?.titleText?.visibility = View.VISIBLE
                // Tapping the title retries by running the whole presenter load again.
                binding?.titleText?.setOnClickListener {
                    presenter.init()
                }
            } else {
                ImageLoader.loadResource(binding?.backIcon, DrawableResources.emptyIcon)
                binding?.priceText?.visibility = View.GONE
                binding?.titleText?.visibility = View.GONE
                binding?.balanceText?.text = getString(StringResources.loadFailText)
            }

        } else {
            binding?.bottomBar?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Router.inject(this)
        // Registration here pairs with unregister in onDestroy, so the purchase event below can
        // reach this fragment.
        EventBusProxy.register(this)
        NetPageUtil.observePage(this, "buy_coin_page")

    }

    /**
     * On the main thread, hides the gift card once a purchase event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCpGiftPackagePurchased(event: NoPayloadEventB) {
        binding?.let { bi ->
            bi.rosePackCard1?.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks the pay scene active only while the fragment is resumed; onDestroy removes the
        // scene.
        SceneManager.setSceneStatus("SCENE_PAY", true)
        // Reloads products and methods on every resume; userSelectedPayMethodKey keeps the user's
        // method choice across reloads.
        presenter.init()
    }

    override fun onPause() {
        super.onPause()
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }

    override fun onDestroy() {
        super.onDestroy()

        SceneManager.removeScene("SCENE_PAY")

        EventBusProxy.unregister(this)
        presenter.release()
    }

    /**
     * Makes the first method flagged default the current method, or null when none is flagged; a
     * null list leaves the grid items as they were but still redraws.
     */
    private fun showMethodList(methods: List<PayMethod>?) {
        this.methods = methods
        // set default
        if (methods != null) {
            curPayMethod = methods.find { it.default }
            payMethodAdapter?.dataItems?.apply {
                clear()
                addAll(methods)
            }
        }
        payMethodAdapter?.notifyDataSetChanged()
    }

    /**
     * Re-applies the user's choice, then decides whether to filter methods. Example: methods [A
     * default, B, C] with blacklist [C] shows A and B plus the footer, and tapping the footer
     * shows all three. With blacklist [A], the default is itself blacklisted, so all three show
     * and the footer stays hidden.
     */
    override fun showProductList(
        products: ArrayList<Product>?,
        methods: List<PayMethod>,
        blacklist: List<String>?
    ) {
        this.allMethods = methods
        // True when the user has not picked a method yet; the presenter's own default is then
        // kept.
        val parent = userSelectedPayMethodKey.isNullish()

        if (!parent) {
            methods?.forEach { it.default = false }
            val child = methods?.find { it.key == userSelectedPayMethodKey }
            child?.default = true
        }

        val def = methods?.find { it.default }
        if (blacklist.isNullOrEmpty()
            || blacklist.orEmpty().contains(def?.key)
        ) {
            this.showMethodList(methods)
            binding?.footerLayout?.visibility = View.GONE
        } else {
            this.showMethodList(methods?.filter { method -> !blacklist!!.contains(method.key) })
            binding?.footerLayout?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    showMethodList(allMethods)
                    // hide footer
                    binding?.footerLayout?.visibility = View.GONE
                }
            }
        }

        // The agreement text is rebuilt on each load.
        showIntroduce()

        // A null product list keeps the previous products; otherwise both lists are replaced and
        // each product is stamped with the current method.
        products?.let {
            this.products.clear()
            this.products.addAll(it)
            this.products.forEach {
                it.selected_pay_method = curPayMethod
            }
            adapter?.dataItems?.clear()
            adapter?.dataItems?.addAll(it)
            adapter?.notifyDataSetChanged()
        }

        // The selection returns to the product flagged default by the presenter, replacing any
        // earlier tap.
        mSelectProduct = this.products.find { it.default }
        binding?.amountText?.text = "确认支付¥" + mSelectProduct?.price
        // The pay button is hidden when there are no products.
        binding?.amountText?.visibility = if (this.products.isNotEmpty()) View.VISIBLE else View.GONE

        // Emits the new selection, or Product() when none is flagged, so the tip is refreshed or
        // cleared.
        lifecycleScope.launch {
            _mSelectProductStateFlow.emit(mSelectProduct ?: Product())
        }
    }

    override fun showRoseCount(context: NewRoseResponse?) {
        // A missing response or gold value shows 0.
        val gold = context?.gold ?: 0L
        binding?.totalText?.text = "$gold"
    }

    /**
     * Builds the notice text, with two links to the agreement and one to online service.
     */
    private fun showIntroduce() {
        val sb = SpannableStringBuilder()
        sb.append("充值即代表同意")
        appendProtocolSpannableString(sb)
        sb.append("。")
        sb.append("如您需要使用此服务，务必请仔细阅读")
        appendProtocolSpannableString(sb)
        sb.append("。该服务仅向已满18岁且具有完全民事行为能力的成年人提供。若充值遇到问题，请及时联系")

        val onlineServiceText = "在线客服"
        val onlineServiceSpannableString = SpannableString(onlineServiceText)
        val color = Color.parseColor("#0089FF")
        val span: ClickableSpan = OnlineServiceSpan(color)
        onlineServiceSpannableString.setSpan(span, 0, onlineServiceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(onlineServiceSpannableString)

        // LinkMovementMethod is needed for taps to reach the ClickableSpans; without it the links
        // show but do nothing.
        binding?.tipText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tipText?.setText(sb, TextView.BufferType.SPANNABLE)
    }

    /**
     * The URL is read from config on every click; if it is missing, an empty string is passed to
     * the webview route.
     */
    class UserProtocolSpan(color: Int) : StyledClickableSpan(color, bold = true) {
        override fun onClick(v: View) {
            val configuration = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
            val protocolUrl = configuration?.h5_common_cfg?.buy_coin_user_protocol ?: ""
            Router.buildRoute("/webview")
                .of("url", protocolUrl)
                .build()
        }
    }

    /**
     * Same as UserProtocolSpan, but for the online service URL.
     */
    class OnlineServiceSpan(color: Int) : StyledClickableSpan(color, bold = true) {
        override fun onClick(v: View) {
            val configuration = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
            val serviceUrl = configuration?.h5_common_cfg?.buy_coin_online_service ?: ""
            Router.buildRoute("/webview")
                .of("url", serviceUrl)
                .build()
        }
    }

}
