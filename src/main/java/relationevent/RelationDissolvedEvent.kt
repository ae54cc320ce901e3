package relationevent

import app.event.bus.BaseEvent

/**
 * Posted after an intimate relation is dissolved at once (with a goodbye gift), so pages showing
 * the relation refresh it.
 */
class RelationDissolvedEvent : BaseEvent()
