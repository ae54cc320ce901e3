package baojunevent

/** The current member's attack on the boss went through; the room's boss data holds the new values. */
class BaojunAttackEvent
