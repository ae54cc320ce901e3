// Stand-in for the NetEase IM SDK's chat-room service (the SDK is not on Maven Central): leaving a
// chat room; without the SDK there is none to leave.
package com.netease.nimlib.sdk.chatroom;

public interface ChatRoomService {
    void exitChatRoom(String roomId);
}
