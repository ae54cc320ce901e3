package dranolor.room

/**
 * Posted on the event bus once the room's RTC channel is joined and the seat stream id is reset.
 */
class JoinChannelEvent
