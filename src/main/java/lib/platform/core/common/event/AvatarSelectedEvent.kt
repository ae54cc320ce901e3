package lib.platform.core.common.event

/** Asks the sign-up's avatar step to open the avatar picker. */
class AvatarSelectedEvent
