/*
 * Handles an API error on the game guide request by passing null to the callback.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.feature.echo.echo_api.bean.GameCheckGuideBeanEcho
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class GameGuideApiFailCallback(
    private val callback: Function1<GameCheckGuideBeanEcho?, Unit>
) : Function2<Call<ResponseBaseBean<GameCheckGuideBeanEcho>>, ApiResult?, Unit> {

    override fun invoke(
        p1: Call<ResponseBaseBean<GameCheckGuideBeanEcho>>,
        p2: ApiResult?
    ) {
        // The ApiResult is not read, so every error code gives the same null.
        callback.invoke(null)
    }
}
