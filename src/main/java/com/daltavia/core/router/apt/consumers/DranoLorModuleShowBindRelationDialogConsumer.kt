package com.daltavia.core.router.apt.consumers

import base.core.ui.router.promise.Promise
import base.core.ui.router.handler.call.Call
import base.core.ui.router.handler.consumer.Consumer
import base.feature.friendlive.router.bind.BindRelationRouter

import androidx.annotation.Keep

@Keep
class DranoLorModuleShowBindRelationDialogConsumer : Consumer<Promise<Boolean>?>("", "/bind/relation/dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: Call<*>): Promise<Boolean>? {
        // Whatever BindRelationRouter.show returns, including null, is handed back to the caller.
        val result = BindRelationRouter.show(call.arguments())
        return result
    }
}
