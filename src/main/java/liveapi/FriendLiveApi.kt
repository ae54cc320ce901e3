package liveapi

/**
 * The room API under the name some callers import; it is the tree's DranoLorApi.
 */
typealias FriendLiveApi = app.api.room.DranoLorApi
