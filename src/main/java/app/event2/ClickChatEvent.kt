package app.event2

import event.value.RegLastStepClickEvent

/**
 * clickChat is false when omitted. It is the click on the last registration step that the home
 * page subscribes to (RegLastStepClickEvent), with clickChat as isLastStep.
 */
class ClickChatEvent(var clickChat: Boolean = false) : RegLastStepClickEvent(clickChat)
