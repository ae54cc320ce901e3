/*
 * Ignores thrown errors on the game tabs request and leaves the fragment's cached tabs untouched.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.feature.echo.echo_api.bean.GameTabsWrapper
import com.daltavia.core.common.api.ResponseBaseBean

object GameTabsThrowableCallback : Function2<Call<ResponseBaseBean<GameTabsWrapper>>, Throwable?, Unit> {

    override fun invoke(
        p1: Call<ResponseBaseBean<GameTabsWrapper>>,
        p2: Throwable?
    ) {}
}
