/*
 * Ignores API errors on the game tabs request; the empty body leaves the fragment's cached tabs as
 * they were.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.feature.echo.echo_api.bean.GameTabsWrapper
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

object GameTabsApiFailCallback : Function2<Call<ResponseBaseBean<GameTabsWrapper>>, ApiResult?, Unit> {

    override fun invoke(
        p1: Call<ResponseBaseBean<GameTabsWrapper>>,
        p2: ApiResult?
    ) {}
}
