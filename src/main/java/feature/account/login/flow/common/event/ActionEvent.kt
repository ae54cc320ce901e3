package feature.account.login.flow.common.event

import app.event.bus.BaseEvent

/**
 * A choice made in a sign-up step's dialog, posted on the event bus for the step's page: the
 * avatar example dialog posts "event_select_photo" or "event_take_photo".
 */
class ActionEvent(private val action: String) : BaseEvent() {
    fun getAction(): String = action
}
