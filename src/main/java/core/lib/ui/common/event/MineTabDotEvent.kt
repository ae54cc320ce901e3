package core.lib.ui.common.event

/** The Mine tab's dot: how many new items it marks (0 clears it). */
class MineTabDotEvent(val count: Int?)
