/*
 * Immutable BaseEvent carrying a single show flag fixed at construction.
 */
package app.event.bus

class ShowEvent(val show: Boolean) : BaseEvent()
