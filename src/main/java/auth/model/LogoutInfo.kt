/*
 * Logout bus event whose fields all have defaults, with time set to the creation moment in
 * milliseconds.
 */
package auth.model

import app.event.bus.BaseEvent

class LogoutInfo(
    val kickOut: Boolean = false,
    val time: Long = System.currentTimeMillis(),
    val isAudit: Boolean = false,
    val logoutDays: Int = 30,
    private val from: String = ""
) : BaseEvent() {
    /**
     * Leaves out isAudit and logoutDays but includes the private from value.
     */
    override fun toString(): String = LogoutInfo::class.java.simpleName + "(kickOut=$kickOut,time=$time,from=$from)"
}
