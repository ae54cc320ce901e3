/*
 * Turns a Boolean callback into a configurator that installs the MID_AUTUMN_SCENE success, failure
 * and error handlers, so the callback gets true only on success and false otherwise.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import app.common.request.ResponseCallbacks

/**
 * 中秋活动请求配置闭包：成功时回调 true，失败或错误时回调 false
 */
internal val SECONDARY_REQUEST_CONFIG: ((Boolean) -> Unit) -> ((ResponseCallbacks<MidAutumnInfoBean>) -> Unit) =
    { callback ->
        { requestCallbacks ->
            requestCallbacks.setOnSuccess(MID_AUTUMN_SCENE_SUCCESS_CALLBACK(callback))
            // Failure and error are separate paths, and both map to false.
            requestCallbacks.setOnFailure(MID_AUTUMN_SCENE_FAILURE_CALLBACK(callback))
            requestCallbacks.setOnError(MID_AUTUMN_SCENE_ERROR_CALLBACK(callback))
        }
    }
