/*
 * Turns a Boolean callback into an error handler for the MidAutumnInfoBean request that ignores
 * the call and result and reports false.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal val MID_AUTUMN_SCENE_ERROR_CALLBACK: ((Boolean) -> Unit) -> ((Call<ResponseBaseBean<MidAutumnInfoBean>>, ApiResult?) -> Unit) =
    { callback ->
        { _, _ ->
            callback(false)
        }
    }
