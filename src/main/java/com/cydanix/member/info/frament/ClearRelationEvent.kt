/*
 * Each call posts UpdateInstaller(false) on the lifecycle event bus channel whose key is
 * UpdateInstaller's class name.
 */
package com.cydanix.member.info.frament

import app.core.base.common.event.relation.UpdateInstaller
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus

object ClearRelationEvent : () -> Unit {
    override fun invoke() {
        LifecycleEventBus.with<UpdateInstaller>(UpdateInstaller::class.java.name).postValue(UpdateInstaller(false))
    }
}
