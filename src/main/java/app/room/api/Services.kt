package app.room.api

object Services {
    val roomApi = RoomApiImpl()

    /**
     * Returns the same RoomApiImpl instance as roomApi, typed as RoomInviteApi.
     */
    val api: RoomInviteApi
        get() = roomApi
}
