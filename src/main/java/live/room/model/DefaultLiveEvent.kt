/*
 * Subclass of BaseEvent that carries no data beyond what BaseEvent holds.
 */
package live.room.model

import app.event.bus.BaseEvent

class DefaultLiveEvent : BaseEvent() {
}
