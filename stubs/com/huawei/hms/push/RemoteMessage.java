// Stand-in for Huawei HMS Push (not on Maven Central): the members the app calls; nothing is
// delivered to it.
package com.huawei.hms.push;

public class RemoteMessage {
    private String data;
    private String messageId;

    public String getData() {
        return data;
    }

    public String getMessageId() {
        return messageId;
    }
}
