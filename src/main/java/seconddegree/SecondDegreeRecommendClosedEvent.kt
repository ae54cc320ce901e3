package seconddegree

import app.event.bus.BaseEvent

/**
 * No payload; posted when the member switches off second-degree recommendations.
 */
class SecondDegreeRecommendClosedEvent : BaseEvent()
