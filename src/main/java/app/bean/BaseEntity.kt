/*
 * Open class adding no members to BaseEvent; subclasses inherit its behaviour unchanged.
 */
package app.bean

import app.event.bus.BaseEvent

open class BaseEntity : BaseEvent()
