// Stand-in for the NetEase IM SDK's chat-room message (the SDK is not on Maven Central): a text
// message of a chat room, its sender and its remote extension.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class ChatRoomMessage {
    private final String sessionId;
    private final String content;
    private String fromAccount;
    private Map<String, Object> remoteExtension;

    public ChatRoomMessage(String sessionId, String content) {
        this.sessionId = sessionId;
        this.content = content;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getContent() {
        return content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
