package events

/**
 * Posted on the event bus each time the socket connects.
 */
class WssSocketConnect
