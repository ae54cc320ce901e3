package app.event.bus

/** The member's avatar review state changed: pages showing the member reload it. */
class AvatarAuditEvent : BaseEvent()
