/*
 * Builds router metadata for the dress-up mall. Three paths map to the mall fragment, the mine
 * fragment and the mount purchase dialog. Two of those classes get injection entries keyed by
 * qualified name, and three mount consumers are listed. The getter fills a fresh RouteMeta on
 * every read, in this order: routes, then injections, then consumers.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.cydanix.dress_up_mall.dialog.BuyMountDialog
import com.cydanix.dress_up_mall.dialog.BuyMountDialogInjection
import com.cydanix.dress_up_mall.fragment.SyviNexMallFragment
import com.cydanix.dress_up_mall.fragment.SyviNexMineFragment
import com.cydanix.dress_up_mall.fragment.SyviNexMineFragmentInjection
import com.daltavia.core.router.apt.consumers.SyviNexModuleGetSyviNexMountConsumer
import com.daltavia.core.router.apt.consumers.SyviNexModuleGetSyviNexMountHurtValConsumer
import com.daltavia.core.router.apt.consumers.SyviNexModuleUpdateSelfDressedMountConsumer

@Keep
class SyviNexMallModule : RouterModule {
    /**
     * There is no backing field, so each access allocates and fills a new RouteMeta instead of
     * returning a shared one.
     */
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        run {
            val path = "/member/dress_up/mall"
            val clazz = SyviNexMallFragment::class.java
            val type = ComponentType.FRAGMENT
            meta.routes.put(path, RouteInfo(path, type, clazz))
        }
        run {
            val path = "/member/dress_up/mine"
            val clazz = SyviNexMineFragment::class.java
            val type = ComponentType.FRAGMENT
            meta.routes.put(path, RouteInfo(path, type, clazz))
        }
        run {
            val path = "/mount/dialog/buy"
            // BuyMountDialog is registered with ComponentType.FRAGMENT, like the two fragments
            // above.
            val clazz = BuyMountDialog::class.java
            val type = ComponentType.FRAGMENT
            meta.routes.put(path, RouteInfo(path, type, clazz))
        }
        // Only BuyMountDialog and SyviNexMineFragment have injection entries; SyviNexMallFragment
        // has a route alone.
        run {
            // Each key string is a literal equal to its target's fully qualified name, so renaming
            // or moving a class requires changing its key by hand.
            val key = "com.cydanix.dress_up_mall.dialog.BuyMountDialog"
            val target = BuyMountDialog::class.java
            val injection = BuyMountDialogInjection::class.java
            meta.injections.put(key, InjectionInfo(target, injection))
        }
        run {
            val key = "com.cydanix.dress_up_mall.fragment.SyviNexMineFragment"
            val target = SyviNexMineFragment::class.java
            val injection = SyviNexMineFragmentInjection::class.java
            meta.injections.put(key, InjectionInfo(target, injection))
        }
        // Consumers appear in class-name order. GetSyviNexMount sorts before
        // GetSyviNexMountHurtVal because it is a prefix of it.
        meta.consumers.add(ConsumerInfo(SyviNexModuleGetSyviNexMountConsumer::class.java))
        meta.consumers.add(ConsumerInfo(SyviNexModuleGetSyviNexMountHurtValConsumer::class.java))
        meta.consumers.add(ConsumerInfo(SyviNexModuleUpdateSelfDressedMountConsumer::class.java))
        return meta
    }
}
