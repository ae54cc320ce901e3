package baojunevent

/** The boss fight's view changed; isClosed when the fight is over and its views close. */
class BaojunViewChangedEvent(val isClosed: Boolean)
