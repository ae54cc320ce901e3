/*
 * Serves "/get/dranolor/is_playing_game" with the Boolean that DranoLorModule.isPlayingGame
 * returns for the call's required route, at priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleGetPlayingGameConsumer :
    RouteMatcher("", "/get/dranolor/is_playing_game") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Boolean {
        return DranoLorModule.isPlayingGame(call.requireRoute())
    }
}
