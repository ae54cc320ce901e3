/*
 * Callback for a failed feed info request, taking the Retrofit call and a nullable ApiResult;
 * invoke takes no action and ignores both.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.CpSpaceFeedInfo
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object FeedInfoApiErrorHandler : Function2<Call<ResponseBaseBean<CpSpaceFeedInfo>>, ApiResult?, Unit> {
    /**
     * 猫猫信息加载失败
     */
    override fun invoke(p1: Call<ResponseBaseBean<CpSpaceFeedInfo>>, p2: ApiResult?) {
    }
}
