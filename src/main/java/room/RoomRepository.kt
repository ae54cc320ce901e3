package room

/** The room state holder under the name these callers import. */
typealias RoomRepository = app.dranolor.state.RoomRepository
