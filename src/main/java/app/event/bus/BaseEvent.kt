/*
 * Open root class that EventBusProxy checks every posted or removed event against.
 */
package app.event.bus

open class BaseEvent
