// Stand-in for the NetEase IM SDK's client (the SDK is not on Maven Central): hands out the SDK's
// services; this build has the chat-room service only, and no chat room is ever entered.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.chatroom.ChatRoomService;

public final class NIMClient {
    private static final ChatRoomService CHAT_ROOM = roomId -> { };

    private NIMClient() {
    }

    public static <T> T getService(Class<T> service) {
        if (service == ChatRoomService.class) return service.cast(CHAT_ROOM);
        throw new IllegalArgumentException("no such service in the stand-in: " + service.getName());
    }
}
