/*
 * After a successful game match request, builds a route to the match dialog that carries the
 * returned extras.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.core.common.data.live.GameMatchExtras
import com.daltavia.core.common.api.ResponseBaseBean
import router.Router

object GameMatchSuccessCallback : Function2<Call<ResponseBaseBean<GameMatchExtras>>, GameMatchExtras?, Unit> {

    override fun invoke(
        p1: Call<ResponseBaseBean<GameMatchExtras>>,
        response: GameMatchExtras?
    ) {
        // The response goes in as the parameter even when it is null.
        Router.buildRoute("/game/match/dialog")
            .addParameter("game_match_extras", response)
            .build()
    }
}
