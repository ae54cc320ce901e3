package base.kit.common.core.event

import app.event.bus.BaseEvent

/** The no-auth config (NoAuthConfigHelper) changed. */
class NoAuthConfigEvent : BaseEvent()
