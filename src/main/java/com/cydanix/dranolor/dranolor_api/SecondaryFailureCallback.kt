/*
 * Turns a Boolean callback into a failure handler for that request type that ignores the call and
 * throwable and reports false.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal val MID_AUTUMN_SCENE_FAILURE_CALLBACK: ((Boolean) -> Unit) -> ((Call<ResponseBaseBean<MidAutumnInfoBean>>, Throwable?) -> Unit) =
    { callback ->
        { _, _ ->
            callback(false)
        }
    }
