/*
 * Observes an RxJava stream of friend-list responses and forwards each emission to one
 * nullable-list callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.daltavia.core.common.api.ResponseBaseBean

class RalrirelFriendsObserver(private val onResult: (ArrayList<RalrirelFriendBean>?) -> Unit) : Observer<ResponseBaseBean<ArrayList<RalrirelFriendBean>>> {
    /**
     * The Disposable is not kept, so this observer cannot cancel its subscription.
     */
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(result: ResponseBaseBean<ArrayList<RalrirelFriendBean>>) {
        // onResult runs with data for successful responses and with null for unsuccessful
        // results and errors.
        if (result.isSuccess) {
            onResult(result.data)
        } else {
            onResult(null)
        }
    }

    /**
     * Completion sends nothing, so an empty stream never calls onResult.
     */
    override fun onComplete() {

    }

    override fun onError(error: Throwable) {
        onResult(null)
    }
}
