package event

/** Posted on the event bus once identity authentication succeeds. */
class AuthSuccessEvent
