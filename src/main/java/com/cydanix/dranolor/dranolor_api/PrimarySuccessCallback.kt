/*
 * Wraps a Boolean callback as the success handler for the MidAutumnInfoBean call, and it reports
 * true even when the data is null.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal val GREET_SCENE_SUCCESS_CALLBACK: ((Boolean) -> Unit) -> ((Call<ResponseBaseBean<MidAutumnInfoBean>>, MidAutumnInfoBean?) -> Unit) =
    { callback ->
        { _, _ ->
            callback(true)
        }
    }
