/*
 * Registers the member wallet screens with the router. The meta getter builds one RouteMeta in
 * three passes: sixteen fragment routes keyed by path, ten injection entries keyed by class name,
 * each pairing a fragment with its Injection class, and then six consumer classes. Every injection
 * entry belongs to a fragment that also has a route here. Each read of meta builds all of this
 * again, so the class holds no state.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.cydanix.feature.member.member_wallet.fragment.AlipayWithDrawFragment
import com.cydanix.feature.member.member_wallet.fragment.AlipayWithDrawFragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.AlipayWithDrawSuccessFragment
import com.cydanix.feature.member.member_wallet.fragment.AlipayWithDrawSuccessFragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.BillDetailFragment
import com.cydanix.feature.member.member_wallet.fragment.BindAlipayFragmentFragment
import com.cydanix.feature.member.member_wallet.fragment.BindAlipayFragmentFragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.BindBankFragmentFragment
import com.cydanix.feature.member.member_wallet.fragment.BindBankFragmentFragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.CertifiedAnchorSignFragment
import com.cydanix.feature.member.member_wallet.fragment.ExchangeCoinDetailFragment
import com.cydanix.feature.member.member_wallet.fragment.ExchangeCoinDetailFragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.ExchangeCoinFragment
import com.cydanix.feature.member.member_wallet.fragment.ExchangeCoinFragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.ExchangeRecordFragment
import com.cydanix.feature.member.member_wallet.fragment.MyWallet2Fragment
import com.cydanix.feature.member.member_wallet.fragment.MyWallet2FragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.MyWalletFragment
import com.cydanix.feature.member.member_wallet.fragment.MyWalletFragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.NewWithDrawFragment
import com.cydanix.feature.member.member_wallet.fragment.NewWithDrawFragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.PrivacyListFragment
import com.cydanix.feature.member.member_wallet.fragment.WithDrawFragment
import com.cydanix.feature.member.member_wallet.fragment.WithDrawFragmentInjection
import com.cydanix.feature.member.member_wallet.brasano.MelnoVikFragment
import com.cydanix.feature.member.member_wallet.brasano.MelnoVikRecordFragment
import com.daltavia.core.router.apt.consumers.MemberWalletModuleCheckFirstWithDrawConsumer
import com.daltavia.core.router.apt.consumers.MemberWalletModuleClearLocalWithdrawHistoryConsumer
import com.daltavia.core.router.apt.consumers.MemberWalletModuleHasLocalWithdrawHistoryConsumer
import com.daltavia.core.router.apt.consumers.MemberWalletModulePointsForCashConsumer
import com.daltavia.core.router.apt.consumers.MemberWalletModuleRealWithDrawWithScoreConsumer
import com.daltavia.core.router.apt.consumers.MemberWalletModuleRealWithdrawConsumer

import app.pay.model.ComponentType

import app.router2.RouterModule

import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta

/**
 * Member_wallet 模块的路由、注入类与消费者注册信息
 */
@Keep
class MemberWalletModule : RouterModule {
    /**
     * Nothing is cached, so every access allocates a new RouteMeta with sixteen RouteInfo, ten
     * InjectionInfo and six ConsumerInfo objects.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            // Set before any entry is added, to the same -1 used by the other modules in this
            // package.
            version = -1
            // Four withdraw paths are registered: /member/alipay_withdraw,
            // /member/alipay_withdraw_success, /member/withdraw and /member/withdraw/new. Each
            // opens a different fragment, and the exact path string alone decides which one a
            // caller gets.
            routes["/member/alipay_withdraw"] = RouteInfo(
                "/member/alipay_withdraw",
                ComponentType.FRAGMENT,
                AlipayWithDrawFragment::class.java
            )
            routes["/member/alipay_withdraw_success"] = RouteInfo(
                "/member/alipay_withdraw_success",
                ComponentType.FRAGMENT,
                AlipayWithDrawSuccessFragment::class.java
            )
            routes["/member/bill_detail"] = RouteInfo(
                "/member/bill_detail",
                ComponentType.FRAGMENT,
                BillDetailFragment::class.java
            )
            // BindAlipayFragmentFragment and BindBankFragmentFragment are the class names as
            // declared. Their paths, /member/bind_alipay and /member/bind_bank, do not repeat that
            // wording, so search by path and by class separately.
            routes["/member/bind_alipay"] = RouteInfo(
                "/member/bind_alipay",
                ComponentType.FRAGMENT,
                BindAlipayFragmentFragment::class.java
            )
            routes["/member/bind_bank"] = RouteInfo(
                "/member/bind_bank",
                ComponentType.FRAGMENT,
                BindBankFragmentFragment::class.java
            )
            routes["/member/certified_anchor_sign"] = RouteInfo(
                "/member/certified_anchor_sign",
                ComponentType.FRAGMENT,
                CertifiedAnchorSignFragment::class.java
            )
            // Path style is mixed here. This path uses a slash (/member/exchange/record), while
            // the next two use underscores (/member/exchange_coin and
            // /member/exchange_coin_detail), so callers must use each string exactly as written.
            routes["/member/exchange/record"] = RouteInfo(
                "/member/exchange/record",
                ComponentType.FRAGMENT,
                ExchangeRecordFragment::class.java
            )
            routes["/member/exchange_coin"] = RouteInfo(
                "/member/exchange_coin",
                ComponentType.FRAGMENT,
                ExchangeCoinFragment::class.java
            )
            routes["/member/exchange_coin_detail"] = RouteInfo(
                "/member/exchange_coin_detail",
                ComponentType.FRAGMENT,
                ExchangeCoinDetailFragment::class.java
            )
            // The path /member/my_wallet opens MyWallet2Fragment, while /member/my_wallet_old
            // opens MyWalletFragment. Swapping the two classes would send callers of each path to
            // the other screen.
            routes["/member/my_wallet"] = RouteInfo(
                "/member/my_wallet",
                ComponentType.FRAGMENT,
                MyWallet2Fragment::class.java
            )
            routes["/member/my_wallet_old"] = RouteInfo(
                "/member/my_wallet_old",
                ComponentType.FRAGMENT,
                MyWalletFragment::class.java
            )
            // Routes are not kept in path order, since /member/brasano follows
            // /member/my_wallet_old. MelnoVikFragment is imported from the brasano package, not
            // the fragment package the other wallet screens come from.
            routes["/member/brasano"] = RouteInfo(
                "/member/brasano",
                ComponentType.FRAGMENT,
                MelnoVikFragment::class.java
            )
            // "/member/brasano/record" is its own entry. It shares only a prefix with
            // "/member/brasano" and opens MelnoVikRecordFragment, not MelnoVikFragment.
            routes["/member/brasano/record"] = RouteInfo(
                "/member/brasano/record",
                ComponentType.FRAGMENT,
                MelnoVikRecordFragment::class.java
            )
            routes["/member/privacy_list"] = RouteInfo(
                "/member/privacy_list",
                ComponentType.FRAGMENT,
                PrivacyListFragment::class.java
            )
            // /member/withdraw and /member/withdraw/new are separate keys opening WithDrawFragment
            // and NewWithDrawFragment, and each has its own injection entry below.
            routes["/member/withdraw"] = RouteInfo(
                "/member/withdraw",
                ComponentType.FRAGMENT,
                WithDrawFragment::class.java
            )
            routes["/member/withdraw/new"] = RouteInfo(
                "/member/withdraw/new",
                ComponentType.FRAGMENT,
                NewWithDrawFragment::class.java
            )
            // Injection keys are literal fully qualified class names that must match the first
            // InjectionInfo argument. Renaming or moving a class means editing its key by hand.
            // BillDetailFragment, CertifiedAnchorSignFragment, ExchangeRecordFragment,
            // MelnoVikFragment, MelnoVikRecordFragment and PrivacyListFragment have routes but
            // no injection entry.
            injections["com.cydanix.feature.member.member_wallet.fragment.AlipayWithDrawFragment"] =
                InjectionInfo(
                    AlipayWithDrawFragment::class.java,
                    AlipayWithDrawFragmentInjection::class.java
                )
            // The key is only a string. If it names a different class than the first InjectionInfo
            // argument, the code still compiles, so check key and class together whenever either
            // changes.
            injections["com.cydanix.feature.member.member_wallet.fragment.AlipayWithDrawSuccessFragment"] =
                InjectionInfo(
                    AlipayWithDrawSuccessFragment::class.java,
                    AlipayWithDrawSuccessFragmentInjection::class.java
                )
            injections["com.cydanix.feature.member.member_wallet.fragment.BindAlipayFragmentFragment"] =
                InjectionInfo(
                    BindAlipayFragmentFragment::class.java,
                    BindAlipayFragmentFragmentInjection::class.java
                )
            injections["com.cydanix.feature.member.member_wallet.fragment.BindBankFragmentFragment"] =
                InjectionInfo(
                    BindBankFragmentFragment::class.java,
                    BindBankFragmentFragmentInjection::class.java
                )
            // ExchangeCoinDetailFragment and ExchangeCoinFragment have near-identical names and
            // separate Injection classes. Confirm that key, fragment and Injection class name the
            // same fragment when copying one of these entries.
            injections["com.cydanix.feature.member.member_wallet.fragment.ExchangeCoinDetailFragment"] =
                InjectionInfo(
                    ExchangeCoinDetailFragment::class.java,
                    ExchangeCoinDetailFragmentInjection::class.java
                )
            injections["com.cydanix.feature.member.member_wallet.fragment.ExchangeCoinFragment"] =
                InjectionInfo(
                    ExchangeCoinFragment::class.java,
                    ExchangeCoinFragmentInjection::class.java
                )
            // MyWallet2Fragment and MyWalletFragment each get their own Injection class, and their
            // names differ only by the 2, which is easy to drop when editing the key.
            injections["com.cydanix.feature.member.member_wallet.fragment.MyWallet2Fragment"] =
                InjectionInfo(
                    MyWallet2Fragment::class.java,
                    MyWallet2FragmentInjection::class.java
                )
            injections["com.cydanix.feature.member.member_wallet.fragment.MyWalletFragment"] =
                InjectionInfo(
                    MyWalletFragment::class.java,
                    MyWalletFragmentInjection::class.java
                )
            injections["com.cydanix.feature.member.member_wallet.fragment.NewWithDrawFragment"] =
                InjectionInfo(
                    NewWithDrawFragment::class.java,
                    NewWithDrawFragmentInjection::class.java
                )
            injections["com.cydanix.feature.member.member_wallet.fragment.WithDrawFragment"] =
                InjectionInfo(
                    WithDrawFragment::class.java,
                    WithDrawFragmentInjection::class.java
                )
            // Six consumers follow. Unlike routes and injections they carry no key, so nothing
            // here ties a consumer to a path or fragment.
            consumers.add(
                ConsumerInfo(MemberWalletModuleCheckFirstWithDrawConsumer::class.java)
            )
            consumers.add(
                ConsumerInfo(MemberWalletModuleClearLocalWithdrawHistoryConsumer::class.java)
            )
            consumers.add(
                ConsumerInfo(MemberWalletModuleHasLocalWithdrawHistoryConsumer::class.java)
            )
            consumers.add(
                ConsumerInfo(MemberWalletModulePointsForCashConsumer::class.java)
            )
            consumers.add(
                ConsumerInfo(MemberWalletModuleRealWithDrawWithScoreConsumer::class.java)
            )
            consumers.add(
                ConsumerInfo(MemberWalletModuleRealWithdrawConsumer::class.java)
            )
        }
    }
}
