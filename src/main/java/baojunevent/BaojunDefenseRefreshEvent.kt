package baojunevent

/** The boss's blood, rage or defense changed; the room's boss data holds the new values. */
class BaojunDefenseRefreshEvent
