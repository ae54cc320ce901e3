/*
 * Callback for a failed cat magic info request, taking the Retrofit call and a nullable ApiResult;
 * invoke takes no action and returns Unit.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.CpSpaceCatMagicInfo
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object CatMagicInfoApiErrorHandler : Function2<Call<ResponseBaseBean<CpSpaceCatMagicInfo>>, ApiResult?, Unit> {
    /**
     * 猫猫信息加载失败
     */
    override fun invoke(p1: Call<ResponseBaseBean<CpSpaceCatMagicInfo>>, p2: ApiResult?) {
    }
}
