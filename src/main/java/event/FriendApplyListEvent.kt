package event

/** Posted on the event bus when the friend application list has been loaded again. */
class FriendApplyListEvent
