/*
 * Event holding a success flag, with equality and hash defined by that flag alone.
 */
package app.event2

import app.event.bus.BaseEvent

class MountBuyEvent(var success: Boolean) : BaseEvent() {


    /**
     * Equal exactly when the success flags match, so any two successful events compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MountBuyEvent) return false

        if (success != other.success) return false

        return true
    }

    /**
     * Consistent with equals: true hashes to 1, false to 0.
     */
    override fun hashCode(): Int {
        return if (success) 1 else 0
    }

    override fun toString(): String {
        return "EventMountBuy(success=$success)"
    }
}
