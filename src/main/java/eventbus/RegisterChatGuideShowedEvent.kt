package eventbus

import app.event.bus.BaseEvent

/**
 * No payload; tells subscribers that the chat guide after sign-up has been shown.
 */
class RegisterChatGuideShowedEvent : BaseEvent()
