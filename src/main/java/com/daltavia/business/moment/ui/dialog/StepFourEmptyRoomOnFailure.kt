package com.daltavia.business.moment.ui.dialog

import retrofit2.Call as ApiCall
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean
import com.daltavia.core.common.api.ResponseBaseBean

/**
 * A failed room request falls back to the empty-room UI; the error is ignored.
 */
class StepFourEmptyRoomOnFailure(private val fragment: LoginGuideStepPageFragment) : Function2<ApiCall<ResponseBaseBean<PlayTogetherBean>>, Throwable?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<PlayTogetherBean>>, e: Throwable?) {
        fragment.emptyRoomUI()
    }
}
