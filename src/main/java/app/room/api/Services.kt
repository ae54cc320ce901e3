package app.room.api

object Services {
    val roomApi = RoomApiImpl()

    /**
     * Returns the same RoomApiImpl instance as roomApi, typed as RoomInviteApi.
     */
    val api: RoomInviteApi
        get() = roomApi

    /** The object itself, for callers that reach it as Services.instance. */
    @get:JvmName("instanceObject")
    val instance: Services
        get() = this

    /** The room invite API, as callers that ask for the service instance name it. */
    fun getInstance(): RoomInviteApi = api

    fun get(): RoomInviteApi = api
}
