package rtcmodel

/**
 * A user of an RTC channel, as the engine's user-info lookups would fill it.
 */
class UserInfo
