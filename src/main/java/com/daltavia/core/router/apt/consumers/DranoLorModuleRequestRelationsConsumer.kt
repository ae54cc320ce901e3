package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleRequestRelationsConsumer :
    RouteMatcher("", "/live/member/update_relation") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: Call2<*>): Any? {
        DranoLorModule.fetchMemberDetail(call.requireRoute())
        return Unit
    }
}
