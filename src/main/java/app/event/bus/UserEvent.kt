/*
 * BaseEvent carrying one mutable, nullable userId string for subscribers.
 */
package app.event.bus

class UserEvent(var userId: String?) : BaseEvent()
