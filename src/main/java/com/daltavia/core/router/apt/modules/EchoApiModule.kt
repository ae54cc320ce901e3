/*
 * Supplies the echo feature's router metadata. Five paths are mapped to fragment classes: search,
 * encounter matching, together play and two box-and-card screens. Nine consumer classes are also
 * listed. The two box-and-card routes use distinct paths, "/main_box_and_card" and
 * "/tourist/main_box_and_card", so both entries coexist. The getter rebuilds everything on every
 * read.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.cydanix.feature.echo.echo_api.encounter.EncounterMatchingFragment
import com.cydanix.feature.echo.echo_api.ui.BoxAndCardFragment
import com.cydanix.feature.echo.echo_api.tourist.ui.TouristBoxAndCardFragment
import com.cydanix.feature.echo.echo_api.ui.TogetherPlayFragment
import com.cydanix.feature.echo.echo_api.ui.TogetherPlaySearchFragment
import com.daltavia.core.router.apt.consumers.EchoModuleGetFamilyMemberRoomListConsumer
import com.daltavia.core.router.apt.consumers.EchoModuleGetTopBgResIdConsumer
import com.daltavia.core.router.apt.consumers.EchoModuleGotoGameMatch2Consumer
import com.daltavia.core.router.apt.consumers.EchoModuleGotoGameMatchConsumer
import com.daltavia.core.router.apt.consumers.EchoModuleShowMicRedPackageDialogConsumer
import com.daltavia.core.router.apt.consumers.EchoModuleShowNewUserRedPackageDialogConsumer
import com.daltavia.core.router.apt.consumers.EchoModuleShowNewUserSign7DaysTipDialogConsumer
import com.daltavia.core.router.apt.consumers.EchoModuleShowNewUserSignTipDialogConsumer
import com.daltavia.core.router.apt.consumers.EchoModuleShowNewUserWithdrawDialogConsumer

/**
 * Registers five fragment routes and nine consumers; none of these fragments has an injection
 * entry.
 */
@Keep
class EchoApiModule : RouterModule {
    /**
     * The getter has no backing field, so each read returns a separate new RouteMeta, and changes
     * made to one result do not show up in the next.
     */
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        // Every module in these files sets this same -1 first.
        meta.version = -1
        // Each run block scopes its own path, clazz and type, so the blocks can reuse those names.
        // One local path feeds both the map key and RouteInfo, which keeps the two equal.
        run {
            val path = "/echo/together_play/search_room"
            val clazz = TogetherPlaySearchFragment::class.java
            val type = ComponentType.FRAGMENT
            meta.routes.put(path, RouteInfo(path, type, clazz))
        }
        run {
            val path = "/encounter/match"
            val clazz = EncounterMatchingFragment::class.java
            val type = ComponentType.FRAGMENT
            meta.routes.put(path, RouteInfo(path, type, clazz))
        }
        run {
            val path = "/main_together_play"
            val clazz = TogetherPlayFragment::class.java
            val type = ComponentType.FRAGMENT
            meta.routes.put(path, RouteInfo(path, type, clazz))
        }
        run {
            val path = "/main_box_and_card"
            val clazz = BoxAndCardFragment::class.java
            val type = ComponentType.FRAGMENT
            meta.routes.put(path, RouteInfo(path, type, clazz))
        }
        run {
            val path = "/tourist/main_box_and_card"
            val clazz = TouristBoxAndCardFragment::class.java
            val type = ComponentType.FRAGMENT
            meta.routes.put(path, RouteInfo(path, type, clazz))
        }
        // Consumers are added in alphabetical order of class name. That order is the only ordering
        // the code here gives them.
        meta.consumers.add(ConsumerInfo(EchoModuleGetFamilyMemberRoomListConsumer::class.java))
        meta.consumers.add(ConsumerInfo(EchoModuleGetTopBgResIdConsumer::class.java))
        // By that order GotoGameMatch2Consumer comes before GotoGameMatchConsumer, because '2'
        // sorts before 'C'.
        meta.consumers.add(ConsumerInfo(EchoModuleGotoGameMatch2Consumer::class.java))
        meta.consumers.add(ConsumerInfo(EchoModuleGotoGameMatchConsumer::class.java))
        meta.consumers.add(ConsumerInfo(EchoModuleShowMicRedPackageDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(EchoModuleShowNewUserRedPackageDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(EchoModuleShowNewUserSign7DaysTipDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(EchoModuleShowNewUserSignTipDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(EchoModuleShowNewUserWithdrawDialogConsumer::class.java))
        return meta
    }
}
