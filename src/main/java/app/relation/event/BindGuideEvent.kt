package app.relation.event

import app.event.bus.BaseEvent

/**
 * Asks the relation page to show its binding guide.
 */
class BindGuideEvent : BaseEvent()
