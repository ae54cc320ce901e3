package com.cydanix.member.info.frament

import app.core.base.common.event.relation.UpdateInstaller
import app.core.bus.livedata.LiveBus

/**
 * Posts UpdateInstaller(false) on the live bus to observers of that type.
 */
object ClearRelationEvent : () -> Unit {
    override fun invoke() {
        LiveBus.get().with(UpdateInstaller::class.java).postValue(UpdateInstaller(false))
    }
}
