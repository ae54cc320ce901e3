package com.daltavia.core.router.apt.consumers

import base.core.ui.router.handler.call.Call
import base.core.ui.router.handler.consumer.Consumer
import base.feature.member.router.remove.RemoveCpReasonRouter

import androidx.annotation.Keep

@Keep
class MemberApiModuleShowRemoveCpReasonDialogConsumer : Consumer<Unit>("", "/remove/reason/dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: Call<*>) {
        // The call's arguments are forwarded as they are.
        RemoveCpReasonRouter.showRemoveCpReason(call.arguments())
    }
}
