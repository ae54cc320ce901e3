/*
 * Registers five payment-related fragment routes, one injection pair and two consumers with the
 * router. Each read of meta builds a new RouteMeta, sets version to -1 and then fills routes,
 * injections and consumers in that order, as the other modules in this package do.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.cydanix.pay.api.ui.pay.NewRechargeFragment
import com.cydanix.pay.api.ui.piggy.PiggyTransactionTabFragment
import com.cydanix.pay.api.ui.rose.BuyRoseDialogFragment
import com.cydanix.pay.api.ui.rose.BuyRoseDialogFragmentInjection
import com.cydanix.pay.api.ui.rose.BuyRoseFragment
import com.cydanix.pay.api.ui.rose.NewBuyRoseFragment
import com.daltavia.core.router.apt.consumers.PayApiModulePayWithMethodConsumer
import com.daltavia.core.router.apt.consumers.PayApiModuleShowBuyRoseDialogConsumer
import app.pay.model.ComponentType
import app.router2.RouterModule
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta

@Keep
class PayApiModule : RouterModule {

    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version =-1;
            // Every route here is typed ComponentType.FRAGMENT, and each key repeats the path
            // given to RouteInfo.
            routes["/pay/buy_rose"] = RouteInfo("/pay/buy_rose",ComponentType.FRAGMENT,BuyRoseFragment::class.java);
            routes["/pay/buy_rose_dialog_inner"] = RouteInfo("/pay/buy_rose_dialog_inner",ComponentType.FRAGMENT,BuyRoseDialogFragment::class.java);
            routes["/pay/buy_rose_new"] = RouteInfo("/pay/buy_rose_new",ComponentType.FRAGMENT,NewBuyRoseFragment::class.java);
            routes["/pay/recharge"] = RouteInfo("/pay/recharge",ComponentType.FRAGMENT,NewRechargeFragment::class.java);
            routes["/piggy/transaction/tab"] = RouteInfo("/piggy/transaction/tab",ComponentType.FRAGMENT,PiggyTransactionTabFragment::class.java);
            // BuyRoseDialogFragment is the only class with an injection entry. BuyRoseFragment,
            // NewBuyRoseFragment, NewRechargeFragment and PiggyTransactionTabFragment are routed
            // without one.
            injections["com.cydanix.pay.api.ui.rose.BuyRoseDialogFragment"] = InjectionInfo(BuyRoseDialogFragment::class.java,BuyRoseDialogFragmentInjection::class.java);
            consumers.add(ConsumerInfo(PayApiModulePayWithMethodConsumer::class.java))
            consumers.add(ConsumerInfo(PayApiModuleShowBuyRoseDialogConsumer::class.java))
        }
    }

}
