package lib.core.common.shared.event

/**
 * Posted on the event bus when the user asks to go on the mic from the "not enough" dialog.
 */
class LinkMicEvent
