/*
 * BaseEvent subclass with optional target id and sub-panel strings, both defaulting to null.
 */
package live.room.model

import app.event.bus.BaseEvent

class TargetPanelEvent(val targetId: String? = null, val subPanel: String? = null) : BaseEvent() {
}
