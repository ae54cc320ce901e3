package com.cydanix.dranolor.dranolor_api

import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.common3.ToastUtils
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.daltavia.core.common.api.ResponseBaseBean
import dranolor.room.RalrirelFriendCache
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Refreshes RalrirelFriendCache from a ralrirel-friend list response. A response with isSuccess false
 * leaves the cache untouched.
 */
class RalrirelFriendObserver : Observer<ResponseBaseBean<ArrayList<RalrirelFriendBean>>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: ResponseBaseBean<ArrayList<RalrirelFriendBean>>) {
        if (t.isSuccess) {
            t.data?.let {
                RalrirelFriendCache.updateRalrirelList(it)
            }
            // Missing or empty data leaves the cache with an empty list
            if (t.data.isNullOrEmpty()) {
                RalrirelFriendCache.updateRalrirelList(arrayListOf())
            }
        }
    }

    /**
     * Request or parse errors only show a toast, and the cache keeps its previous list.
     */
    override fun onError(e: Throwable) {
        ToastUtils.showToast(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, e))
    }

    override fun onComplete() {}
}
