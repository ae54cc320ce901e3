/*
 * Turns a Boolean callback into a configurator that installs the GREET_SCENE success, failure and
 * error handlers on a ResponseCallbacks, so the callback gets true only on success.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import app.common.request.ResponseCallbacks

/**
 * 设置成功/失败/错误回调：成功时回调 true，失败或错误时回调 false
 */
internal val PRIMARY_REQUEST_CONFIG: ((Boolean) -> Unit) -> ((ResponseCallbacks<MidAutumnInfoBean>) -> Unit) =
    { callback ->
        { requestCallbacks ->
            requestCallbacks.setOnSuccess(GREET_SCENE_SUCCESS_CALLBACK(callback))
            // Failure and error are separate paths, and both map to false.
            requestCallbacks.setOnFailure(GREET_SCENE_FAILURE_CALLBACK(callback))
            requestCallbacks.setOnError(GREET_SCENE_ERROR_CALLBACK(callback))
        }
    }
