package liveapi

/** The room API (app.api.room.DranoLorApi) under the name the room code imports. */
typealias FriendLiveApi = app.api.room.DranoLorApi
