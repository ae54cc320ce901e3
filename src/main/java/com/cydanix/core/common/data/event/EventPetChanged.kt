package com.cydanix.core.common.data.event

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.live.Pet

/**
 * The current user's pet changed.
 */
class EventPetChanged(private val pet: Pet?) : BaseEvent() {
    fun getPet(): Pet? = pet
}
