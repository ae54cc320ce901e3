// Stand-in for the NetEase IM SDK's chat-room message builder (the SDK is not on Maven Central).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public final class ChatRoomMessageBuilder {
    private ChatRoomMessageBuilder() {
    }

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return new ChatRoomMessage(roomId, text);
    }
}
