package lib.core.common.shared.event

/**
 * Posted on the event bus when the user leaves the live room's real-name prompt for the
 * verification page; text is the prompt's extra text.
 */
class RealNameAuthEvent(val text: String?)
