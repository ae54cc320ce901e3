package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.daltavia.core.common.api.ResponseBaseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FriendListCallback(
    private val callback: (data: ArrayList<RalrirelFriendBean>) -> Unit
) : Observer<ResponseBaseBean<ArrayList<RalrirelFriendBean>>> {

    override fun onComplete() {
        // 请求完成
    }

    override fun onSubscribe(d: Disposable) {
        // 订阅开始
    }

    override fun onNext(t: ResponseBaseBean<ArrayList<RalrirelFriendBean>>) {
        // 数据返回，仅在请求成功时回调
        if (t.isSuccess) {
            // Only a response with isSuccess true reaches the callback, with t.data (empty when the
            // body has none). Other
            // responses and onError produce no call at all.
            callback(t.data ?: ArrayList())
        }
    }

    override fun onError(e: Throwable) {
        // 请求错误，不做处理
    }
}
