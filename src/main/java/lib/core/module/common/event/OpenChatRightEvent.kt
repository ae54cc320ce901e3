package lib.core.module.common.event

/**
 * Posted on the event bus when the user chooses to unlock chatting from the no-avatar dialog.
 */
class OpenChatRightEvent
