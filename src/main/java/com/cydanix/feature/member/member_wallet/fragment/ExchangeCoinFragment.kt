/*
 * Shows the coin balance for exchanging and opens the exchange detail route with the current money
 * value. onCreate injects money from the route and registers for CoinInfo events. The handler
 * keeps money and the balance text in step, and onDestroy unregisters to match the onCreate
 * registration.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentExchangeCoinBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import events.CoinInfo
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router

class ExchangeCoinFragment : BaseFragment() {
    private var binding: MemberWalletFragmentExchangeCoinBinding? = null
    /**
     * Nullable because onCoinChanged may store a null coin.
     */
    var money: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onCreateView, so initView already sees the routed money.
        Router.inject(this)
        EventBusProxy.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = MemberWalletFragmentExchangeCoinBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.run {
            titleBar?.setMiddleTitle("兑换金币")
                ?.setBottomDivideWithVisibility(View.GONE)
                ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        NavigatorHolder.popBack()
                    }
                })
            
            // Integer division drops the remainder, so 1999 shows as "19". A null money shows "0".
            balanceText?.text = "${(money ?: 0) / 100}"

            exchangeButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // Passes the latest money, which may have been changed by onCoinChanged since
                    // the view was built.
                    Router.buildRoute("/member/exchange_coin_detail")
                        .addParameter("money", money)
                        .build()
                }
            })
        }
    }

    /**
     * MAIN delivery lets the handler write to the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoinChanged(coinInfo: CoinInfo?) {
        // A null event or coin stores null and displays "0".
        val coin = coinInfo?.coin
        this.money = coin
        binding?.balanceText?.text = "${(coin ?: 0) / 100}"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }
}
