/*
 * A bottom-sheet dialog for buying coins: it lists products in a three-column grid, payment
 * methods in a horizontal row, and a rotating banner. A PayPresenter loads the data and reports
 * back through the PayView callbacks. Those callbacks fill the products and payMethods lists,
 * which both adapters read by position. The two selection callbacks keep curProduct and
 * curPayMethod current, and the pay button passes them to the presenter. A "pay_result" bus event
 * logs analytics and closes the dialog after a successful payment, and the banner rebuilds its
 * pages whenever the first-paid status changes.
 */
package com.cydanix.pay.api.ui.rose

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ads.bean.AdInfo
import com.cydanix.core.common.data.zalvonor.FirstPaidStatusChangeFlowEvent
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.pay.api.bean.NewRoseResponse
import com.pay.api.bean.PayMethod
import com.pay.api.bean.Product
import com.cydanix.pay.api.databinding.BuyRoseDialogFragmentBinding
import com.cydanix.pay.api.ui.rose.banner.ChargeBannerCreator
import com.daltavia.core.common.kotlin_ext.awaitResult
import com.daltavia.core.common.kotlin_ext.awaitValue
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.pay.common.bean.PayResult
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import app.common3.DeviceInfoHolder
import app.common3.SceneManager
import app.common3.launchInLifecycle
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event.bus.FlowEventBus
import app.event.success.SuccessEvent
import app.pay.network.PayRecordApi2
import app.pay.product.PayPresenter
import app.pay.product.PayPresenterImpl
import app.pay.product.PayView

import app.router.DeepLinkRouter
import app.router.config.Router
import result.LiveResult
import com.cydanix.pay.api.R
import pay.adapter.PayMethodAdapter
import pay.adapter.RoseProductAdapter
import resources.DrawableResources

class BuyRoseDialogFragment : BaseBottomDialogFragment(), PayView, RoseProductAdapter.OnItemSelectListener,
    PayMethodAdapter.OnSelectListener {
    private var binding: BuyRoseDialogFragmentBinding? = null
    private var productAdapter: UiKitRecyclerViewAdapter? = null
    private var methodAdapter: UiKitRecyclerViewAdapter? = null
    /**
     * The presenter is built with the fragment itself as its view, so its callbacks reach this
     * instance.
     */
    private var presenter: PayPresenter = PayPresenterImpl(this, PayRecordApi2())
    private val TAG = BuyRoseDialogFragment::class.java.simpleName
    /**
     * Backing list for the product grid; productAdapter creates each cell from products[position],
     * so it must match the adapter's dataItems.
     */
    var products: ArrayList<Product> = arrayListOf()
    var payMethods: ArrayList<PayMethod> = arrayListOf()
    private var curProduct: Product? = null
    private var curPayMethod: PayMethod? = null
    /**
     * The full method list, kept so that tapping the footer can restore every method after a
     * filtered view.
     */
    private var allMethods: List<PayMethod>? = null
    /**
     * Sent with the exposure event; when it equals "fromH5", each payment result is also posted as
     * a SuccessEvent.
     */
    var scene: String? = null
    var title: String? = null

    override fun showProductList(dataList: ArrayList<Product>?, allMethods: List<PayMethod>, methods: List<String>?) {
        this.allMethods = allMethods
        // The default method decides the branch: filtering applies only when methods is non-empty
        // and does not contain the default method's key.
        val defaultPayMethod = allMethods?.firstOrNull { it.default }
        // Only the listed methods are shown until the footer is tapped
        if (!methods.isNullOrEmpty() && !methods.orEmpty().contains(defaultPayMethod?.key)) {
            // The filter keeps methods whose key is not in methods; for example, with methods
            // ["a"] and all keys ["a","b","c"], only b and c are shown.
            val filterList = allMethods?.filter {
                !methods.contains(it.key)
            }
            showPayMethodList(filterList)
            binding?.footerLayout?.setVisibility(View.VISIBLE)
            binding?.footerLayout?.setOnClickListener {
                showPayMethodList(this.allMethods)
                methodAdapter?.notifyDataSetChanged()
                binding?.footerLayout?.setVisibility(View.GONE)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            showPayMethodList(allMethods)
            binding?.footerLayout?.setVisibility(View.GONE)
        }
        // Methods are set up before products because showProductList copies curPayMethod into
        // every product's selected_pay_method.
        showProductList(dataList)
        productAdapter?.notifyDataSetChanged()
        methodAdapter?.notifyDataSetChanged()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun empty(empty: Boolean, message: String?) {

    }

    /**
     * Replaces products and the adapter's items, and picks the product flagged default as
     * curProduct; a null dataList empties both lists but leaves curProduct unchanged.
     */
    private fun showProductList(dataList: List<Product>?) {
        products.clear()
        dataList?.let {
            products.addAll(it)
            products.forEach { it2 ->
                it2.selected_pay_method = curPayMethod
            }
            curProduct = dataList.firstOrNull() { it.default }
        }
        productAdapter?.dataItems?.clear()
        productAdapter?.dataItems?.addAll(products)
    }

    /**
     * Same pattern for methods: curPayMethod becomes the method flagged default, or null if none
     * is flagged.
     */
    private fun showPayMethodList(dataList: List<PayMethod>?) {
        payMethods.clear()
        dataList?.let {
            payMethods.addAll(it)
            curPayMethod = dataList.firstOrNull() { it.default }
        }
        methodAdapter?.dataItems?.clear()
        methodAdapter?.dataItems?.addAll(payMethods)
    }

    override fun showRoseCount(res: NewRoseResponse?) {
        // Shows 0 when the response or its gold value is null.
        binding?.balanceText?.text = "我的金币：${res?.gold ?: 0}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MsgBottomDialogTheme)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so inflation, listeners, presenter.init and the
        // exposure event happen only on the first onCreateView.
        if (binding == null) {
            binding = BuyRoseDialogFragmentBinding.inflate(layoutInflater)
            initView()
            initListener()
            presenter.init()
            sensorExpose()
        }
        return binding?.root
    }

    private fun initListener() {
        binding?.closeIcon?.setOnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.payButton?.setOnClickListener {
            // Either argument can be null when no item was flagged default and the user selected
            // nothing.
            presenter.pay("", curProduct, curPayMethod)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.tipText?.setOnClickListener {
            // Tapping the tip text reloads products and methods through the presenter.
            presenter.init()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.root?.setOnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the scene that onResume and onPause toggle.
        SceneManager.removeScene("SCENE_PAY")
    }

    private fun initView() {
        binding?.packageList?.layoutManager = GridLayoutManager(requireContext(), 3)
        productAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            // Cells are created from the backing lists by index, so products must hold at least as
            // many items as dataItems.
            override fun createItemTypeAt(position: Int) = RoseProductAdapter(products[position], this@BuyRoseDialogFragment)
        }
        binding?.packageList?.adapter = productAdapter
        binding?.roseList?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        methodAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun createItemTypeAt(position: Int) = PayMethodAdapter(payMethods[position], this@BuyRoseDialogFragment)
        }
        binding?.roseList?.adapter = methodAdapter
        initBanner()
        // Reports every payment result to analytics. The dialog closes only on success, but H5
        // callers get a SuccessEvent for failures too.
        LifecycleEventBus.getOrCreateLivedata<PayResult>("pay_result").observeSelectively(false, viewLifecycleOwner, Observer<PayResult> { payResult ->
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(AnalyticsEvent("pay_result").put("pay_object_type", "tcoin").put("pay_specific_commodity", "${curProduct?.sku_count}_coin").put("pay_succeed", payResult.success).put("pay_method", payResult.payMethod).put("pay_succeed_refer_scene", DeviceInfoHolder.instance.deviceModel).put("pay_succeed_scene", DeviceInfoHolder.instance.deviceId).put("payment_amount", curProduct?.price))
            if (payResult.success) {
                dismissAllowingStateLoss()
            }
            if (scene == "fromH5") {
                EventBusProxy.post(SuccessEvent(payResult.success))
            }
        })
    }

    private fun initBanner() {
        binding?.let {
            // The banner advances every 8000 ms.
            it.banner.setAutoTurningTime(8000L)
            it.dashIndicator.setPointSelectColor(Color.parseColor("#0BE2FF"))
            it.dashIndicator.setPointColor(Color.parseColor("#FFFFFF"))
            it.banner.setIndicator(it.dashIndicator, false)
            // Tapping a banner page closes the dialog, then routes to the page's routePath;
            // non-AdInfo items give a null path.
            it.banner.setHolderCreator(ChargeBannerCreator({ bean ->
                dismissAllowingStateLoss()
                val jumpPath = (bean as? AdInfo)?.routePath

                DeepLinkRouter.handleJumpPath(jumpPath)
            }))

            // Loads the banner pages once when the view is set up.
            lifecycleScope.launch {
                refreshBannerData()
            }

            // Rebuilds the pages each time a FirstPaidStatusChangeFlowEvent arrives while the
            // fragment's lifecycle allows it.
            launchInLifecycle(this@BuyRoseDialogFragment) {
                FlowEventBus.subscribe(FirstPaidStatusChangeFlowEvent::class)
                    .collect {
                        refreshBannerData()
                    }
            }
        }
    }

    /**
     * Builds up to three pages in a fixed order: first-pay (id 1), CP gift package (id 2), then
     * the remote-config banner (id 3). A source whose route yields no usable result is skipped.
     */
    private suspend fun refreshBannerData() {
        val adInfoList = ArrayList<AdInfo>()
        // If the route yields no LiveResult, the cast gives null and the first-pay banner is skipped.
        val firstPaidStatus = (Router.buildRoute("/zalvonor/get/first_paid_status").navigate() as? LiveResult<FirstPayStatusBean>)?.awaitValue()
        // The comparison with true treats a null status or null activate as inactive.
        if (true == firstPaidStatus?.activate) {
            val helpUrl = Router.buildRoute("/zalvonor/get_first_pay_help_url_full").navigate() as? String
            adInfoList.add(
                AdInfo(
                    1L,
                    picUrl = firstPaidStatus.footer_image,
                    routePath = helpUrl,
                    picRes = R.drawable.pay_first_paid_banner,
                )
            )
        }
        // The gift page is added only when the cached package reports that the activity can be
        // shown.
        val giftPackageBean = (Router.buildRoute("/zalvonor/get/cached_cp_gift_package").navigate() as? LiveResult<ActivityCPGiftPackageBean>)?.awaitResult()
        if (giftPackageBean?.canShowActivity() == true) {
            adInfoList.add(
                AdInfo(
                    2L,
                    routePath = "/zalvonor/cp_gift_package_gift_dialog?from=click",
                    picRes = R.drawable.pay_cp_gift_package_banner,
                )
            )
        }
        val payBannerConfig = ConfigManager.configurationHolder.get()?.tt_ab_switch?.pay_banner_config
        // The config banner is added only when its image URL is non-empty; its jump URL may still
        // be null.
        if (!payBannerConfig?.img_url.isNullOrEmpty()) {
            adInfoList.add(
                AdInfo(
                    3L,
                    picUrl = payBannerConfig?.img_url,
                    routePath = payBannerConfig?.jump_url,
                )
            )
        }
        if (adInfoList.size > 0) {
            binding?.banner?.setPages(adInfoList)
            binding?.bottomLayout?.makeVisible()
            // The indicator appears only when there is more than one page; with just the config
            // banner (size 1) it is hidden, and with first-pay plus config (size 2) it is shown.
            binding?.stateLayout?.visibility = if (adInfoList.size <= 1) View.GONE else View.VISIBLE
        } else {
            // With no pages, the whole bottom area is hidden.
            binding?.bottomLayout?.gone()
        }
    }

    private fun sensorExpose() {
        // The exposure event is skipped entirely when no tracker service is available.
        val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        if (tracker != null) {
            val event = AnalyticsEvent("half_page_expose")
            // Title and scene are added only when they are not nullish; the page title is always
            // sent.
            if (!title.isNullish) {
                event.put("\$title", title)
            }
            event.put("half_page_title", "pay_half_page")
            if (!scene.isNullish) {
                event.put("scene", scene)
            }
            tracker.handleEvent(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets back-press and outside touches dismiss the dialog.
        isCancelable = true
    }

    /**
     * Marks only the chosen product as default, so the grid highlights one cell; items are matched
     * by equality.
     */
    override fun onItemSelected(product: Product?) {
        curProduct = product
        productAdapter?.dataItems?.forEach {
            (it as? Product)?.let { product1 ->
                product1.default = (product1 == product)
            }
        }
        productAdapter?.notifyDataSetChanged()
    }

    /**
     * Selecting a method also updates every product's selected_pay_method, so both lists are
     * redrawn.
     */
    override fun onSelected(payMethod: PayMethod?) {
        curPayMethod = payMethod
        methodAdapter?.dataItems?.forEach {
            (it as? PayMethod)?.let { method ->
                method.default = (method == payMethod)
            }
        }
        methodAdapter?.notifyDataSetChanged()
        products.forEach {
            it.selected_pay_method = curPayMethod
        }
        productAdapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Marks the pay scene inactive while the dialog is paused.
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }

    override fun onResume() {
        super.onResume()
        // Marks the pay scene active again on resume.
        SceneManager.setSceneStatus("SCENE_PAY", true)
    }
}
