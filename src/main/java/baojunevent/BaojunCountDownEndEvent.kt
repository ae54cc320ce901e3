package baojunevent

/** Posted when the boss fight's exit count-down has run out. */
class BaojunCountDownEndEvent(val isEnd: Boolean)
