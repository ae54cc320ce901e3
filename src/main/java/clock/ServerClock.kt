package clock

/** The server-corrected clock (app.time.ServerClock) under the name these callers import. */
typealias ServerClock = app.time.ServerClock
