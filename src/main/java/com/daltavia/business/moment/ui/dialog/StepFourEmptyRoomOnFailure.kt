/*
 * Failure callback for the room-list request: any failure, with or without a throwable, shows the
 * fragment's empty-room UI instead of a room card.
 */
package com.daltavia.business.moment.ui.dialog

import retrofit2.Call
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean
import com.daltavia.core.common.api.ResponseBaseBean

class StepFourEmptyRoomOnFailure(private val fragment: LoginGuideStepPageFragment) : Function2<Call<ResponseBaseBean<PlayTogetherBean>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<PlayTogetherBean>>, e: Throwable?) {
        fragment.emptyRoomUI()
    }
}
