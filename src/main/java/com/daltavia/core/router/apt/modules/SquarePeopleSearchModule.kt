package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.briderix.square_peoplesearch.SquareLabelForPersonFragment
import com.briderix.square_peoplesearch.create_room.fragment.CreateAudioRoomFragment

import base.shared.core.router.module.data.RouteData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule
import base.shared.core.router.route.RouteType

/**
 * Keep the square people search module class.
 */
@Keep
class SquarePeopleSearchModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            setPriority(-1)
            // The path embeds the class's simple name, but renaming the class does not change this
            // string.
            fragmentRouterDataMap.put("/create_room/CreateAudioRoomFragment",
                RouteData("/create_room/CreateAudioRoomFragment", RouteType.FRAGMENT,
                    CreateAudioRoomFragment::class.java))
            // This module registers routes only, with no injection entries.
            fragmentRouterDataMap.put("/square/label_persons",
                RouteData("/square/label_persons", RouteType.FRAGMENT, SquareLabelForPersonFragment::class.java))
        }
    }
}
