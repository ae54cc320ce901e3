package room

/** The room API under the name these callers import. */
typealias DranoLorApi = app.api.room.DranoLorApi
