package com.cydanix.dranolor.dranolor_api.dialog

import oOOO0oO.o000O000_2
import oOOO0oo0.OooOO0O_2
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.daltavia.core.common.api.ResponseBaseBean

class RalrirelFriendsObserver(private val onResult: (ArrayList<RalrirelFriendBean>?) -> Unit) : o000O000_2<ResponseBaseBean<ArrayList<RalrirelFriendBean>>> {
    override fun onSubscribe(d: OooOO0O_2) {

    }

    override fun onNext(result: ResponseBaseBean<ArrayList<RalrirelFriendBean>>) {
        // onResult runs only for successful responses; unsuccessful results and errors never call
        // it, so callers get no signal.
        if (result.isSuccess()) {
            onResult(result.data)
        }
    }

    override fun onComplete() {

    }

    override fun onError(error: Throwable) {

    }
}
