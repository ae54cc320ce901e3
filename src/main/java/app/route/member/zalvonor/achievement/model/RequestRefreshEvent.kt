package app.route.member.zalvonor.achievement.model

import app.event.bus.BaseEvent

/** Posted after a member's follow state changed, asking other screens to reload. */
class RequestRefreshEvent : BaseEvent()
