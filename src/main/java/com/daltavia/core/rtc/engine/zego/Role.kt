package com.daltavia.core.rtc.engine.zego

/**
 * Engine role values as the adapter stores them: currentRole / fleetCurrentRole hold RtcRole.value
 * (PRESENT = 1, AUDIENCE = 2).
 */
object Role {
    const val SPEAKER = 1
    const val LISTENER = 2
}
