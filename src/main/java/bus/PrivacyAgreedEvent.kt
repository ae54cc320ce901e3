/*
 * An event-bus event with no fields; its type alone is the message.
 */
package bus

import app.event.bus.BaseEvent

class PrivacyAgreedEvent : BaseEvent()
