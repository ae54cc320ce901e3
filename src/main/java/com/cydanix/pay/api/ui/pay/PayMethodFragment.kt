/*
 * Shows the payment methods for one product and starts a payment with the chosen one. Rows are
 * built from the constructor's method list. Tapping a row through onSelected makes that method the
 * only default and the current choice. Tapping the subtitle opens a pay channel for the current
 * choice with the product id and source. A "pay_result" bus event closes the page on success and
 * is tracked for analytics either way. The "SCENE_PAY" scene is flagged active while resumed and
 * removed on destroy.
 */
package com.cydanix.pay.api.ui.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pay.adapter.PayMethodRoseItem
import analytics.AnalyticsTracker as AnalyticsService
import analytics.event2.AnalyticsEvent
import app.dranolor.dialog.NavigatorHolder
import resources.PayApiModule
import app.pay.PayModule2 as PayModule
import app.recycler.base.RecyclerItem
import app.router.config.Router
import app.common3.DeviceInfoHolder
import app.common3.SceneManager
import app.api4.RetrofitProvider as ServiceLocator
import com.pay.api.bean.PayMethod
import com.pay.api.bean.Product
import com.cydanix.pay.api.databinding.PayMethodFragmentBinding
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.common.bean.PayResult
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter

/**
 * Each PayMethod's mutable default flag holds the selection, so changes made here show up in the
 * caller's list objects.
 */
class PayMethodFragment(
        private val source: String? = null,
        private val product: Product? = null,
        internal val methods: List<PayMethod> = ArrayList()
) : BaseFragment(), PayMethodRoseItem.Listener {
    private val TAG: String = PayMethodFragment::class.java.simpleName
    private var binding: PayMethodFragmentBinding? = null
    private var adapter: UiKitRecyclerViewAdapter? = null

    private var curPayMethod: PayMethod? = null

    /**
     * If no method is flagged default, nothing is preselected and a subtitle tap does nothing
     * until a row is chosen; if several are flagged, the first one wins.
     */
    init {
        // Preselect the method flagged as default
        curPayMethod = methods.firstOrNull { it.default }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so inflating and attaching listeners happen
        // only once per fragment instance.
        if (binding == null) {
            binding = PayMethodFragmentBinding.inflate(layoutInflater)
            initView()
            initListener()
        }

        return binding?.root
    }

    private fun initListener() {
        binding?.summary?.setOnClickListener {
            binding?.hint?.visibility = if (binding?.hint?.visibility == View.VISIBLE)
                View.GONE
            else
                View.VISIBLE
        }
        // A tap on the outer container closes the page.
        binding?.container?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        binding?.subtitle?.setOnClickListener {
            PayApiModule.log.i(TAG, "pay:: product=$product, payMethod=${curPayMethod}")
            // Payment starts only when both a method and a product exist; if createChannel returns
            // null, startPay is skipped.
            if (curPayMethod != null && product != null) {
                val param = PayData()
                param.product_id = product.id
                param.source = source
                PayModule.payService.createChannel(requireActivity(), curPayMethod?.key)?.startPay(param)
            }
        }
    }

    private fun initView() {
        adapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            // Rows are built from methods by position, not from dataItems, so the two must stay in
            // the same order, as the addAll below keeps them.
            override fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder> =
                    PayMethodRoseItem(methods[position], this@PayMethodFragment)
        }
        binding?.methodList?.layoutManager = LinearLayoutManager(this.requireContext())
        binding?.methodList?.adapter = adapter
        adapter?.dataItems?.addAll(methods)
        adapter?.notifyDataSetChanged()

        binding?.note?.text = "￥ ${product?.price}"
        binding?.submit?.setOnClickListener {
            Router.navigateWithParams("/webview", "url" to "https://h5.app.example/webview/page/social/view/user_recharge/index.html")
        }

        // Close the page on success and report the payment result
        LifecycleEventBus.getOrCreateLivedata<PayResult>("pay_result").observeSelectively(false, this) {
            // Only a successful result closes the page; the event is tracked for both outcomes.
            if (it.success)
                NavigatorHolder.popBack()

            ServiceLocator.getService(AnalyticsService::class.java)?.track(
                    AnalyticsEvent("pay_result")
                            .put("pay_object_type", "tcoin")
                            .put("pay_specific_commodity", "${product?.sku_count}_coin")
                            .put("pay_succeed", it.success)
                            .put("pay_method", it.payMethod)
                            .put("pay_succeed_refer_scene", DeviceInfoHolder.getDeviceModel())
                            .put("pay_succeed_scene", DeviceInfoHolder.getDeviceId())
                            .put("payment_amount", product?.price)

            )
        }
    }

    /**
     * For example, with A flagged default and B selected, B becomes default, A is cleared and
     * every row redraws. A null item leaves no current method and clears the flag on every method.
     */
    override fun onSelected(item: PayMethod?) {
        item?.default = true
        curPayMethod = item

        methods.filter { it != item }.forEach {
            it.default = false
        }

        adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        SceneManager.removeScene("SCENE_PAY")
    }

    /**
     * Marks the pay scene active only while this fragment is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        SceneManager.setSceneStatus("SCENE_PAY", true)
    }

    override fun onPause() {
        super.onPause()
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }
}
