/*
 * Registers CreateAudioRoomFragment and SquareLabelForPersonFragment as fragment routes, with no
 * injection entries.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.briderix.square_peoplesearch.SquareLabelForPersonFragment
import com.briderix.square_peoplesearch.create_room.fragment.CreateAudioRoomFragment

import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import app.pay.model.ComponentType

/**
 * Keep the square people search module class.
 */
@Keep
class SquarePeopleSearchModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            // This path ends with the class name itself, "/create_room/CreateAudioRoomFragment",
            // while "/square/label_persons" below uses a short lowercase name, so the paths in
            // this module follow no single naming rule.
            routes.put("/create_room/CreateAudioRoomFragment",
                RouteInfo("/create_room/CreateAudioRoomFragment", ComponentType.FRAGMENT,
                    CreateAudioRoomFragment::class.java))
            routes.put("/square/label_persons",
                RouteInfo("/square/label_persons", ComponentType.FRAGMENT, SquareLabelForPersonFragment::class.java))
        }
    }
}
