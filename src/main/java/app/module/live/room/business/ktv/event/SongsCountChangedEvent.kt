package app.module.live.room.business.ktv.event

/** The picked songs of a KTV room changed; the song lists reload. */
class SongsCountChangedEvent
