package lib.common.core.base.event

/** Whether the user's profile still lacks something (the Mine tab's dot). */
class MineInfoCompleteEvent(val incomplete: Boolean)
