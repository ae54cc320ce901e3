/*
 * Stores a game guide response on the fragment, then forwards it to the callback.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.feature.echo.echo_api.bean.GameCheckGuideBeanEcho
import com.daltavia.core.common.api.ResponseBaseBean

class GameGuideSuccessCallback(
    private val fragment: TogetherPlayFragment,
    private val callback: Function1<GameCheckGuideBeanEcho?, Unit>
) : Function2<Call<ResponseBaseBean<GameCheckGuideBeanEcho>>, GameCheckGuideBeanEcho?, Unit> {

    override fun invoke(
        p1: Call<ResponseBaseBean<GameCheckGuideBeanEcho>>,
        response: GameCheckGuideBeanEcho?
    ) {
        // This is set before the callback runs, so mGuideBean is already current inside it; a null
        // response clears any earlier bean.
        fragment.mGuideBean = response
        callback.invoke(response)
    }
}
