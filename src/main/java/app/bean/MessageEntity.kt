/*
 * Final BaseEvent subclass with no members; only its type identifies an instance.
 */
package app.bean

import app.event.bus.BaseEvent

class MessageEntity : BaseEvent()
