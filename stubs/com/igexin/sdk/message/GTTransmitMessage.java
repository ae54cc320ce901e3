// Stand-in for the Getui push SDK (not on Maven Central): the members the app calls; no push
// server delivers anything to it.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {
    private String taskId;
    private String messageId;
    private byte[] payload;

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
