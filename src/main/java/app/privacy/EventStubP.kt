package app.privacy

import app.event.bus.BaseEvent

/**
 * No payload; posted by PrivacyManager.startSdkInit once the privacy terms are agreed, so the
 * SDKs that wait for that consent can start.
 */
class EventStubP : BaseEvent()
