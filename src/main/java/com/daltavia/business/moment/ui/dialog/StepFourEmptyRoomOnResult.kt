/*
 * Result callback for the room-list request. It ignores the ApiResult it receives and always shows
 * the fragment's empty-room UI, the same outcome as the failure callback.
 */
package com.daltavia.business.moment.ui.dialog

import retrofit2.Call
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class StepFourEmptyRoomOnResult(private val fragment: LoginGuideStepPageFragment) : Function2<Call<ResponseBaseBean<PlayTogetherBean>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<PlayTogetherBean>>, result: ApiResult?) {
        fragment.emptyRoomUI()
    }
}
