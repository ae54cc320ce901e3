/*
 * Handles a thrown error on the game guide call by passing null to the callback, the same value
 * the API-error handler sends.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.feature.echo.echo_api.bean.GameCheckGuideBeanEcho
import com.daltavia.core.common.api.ResponseBaseBean

class GameGuideThrowableCallback(
    private val callback: Function1<GameCheckGuideBeanEcho?, Unit>
) : Function2<Call<ResponseBaseBean<GameCheckGuideBeanEcho>>, Throwable?, Unit> {

    override fun invoke(
        p1: Call<ResponseBaseBean<GameCheckGuideBeanEcho>>,
        p2: Throwable?
    ) {
        // The throwable is dropped without being read.
        callback.invoke(null)
    }
}
