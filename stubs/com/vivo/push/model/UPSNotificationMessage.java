// Stand-in for the vivo push SDK (not on Maven Central): the members the app calls; nothing is
// delivered to it.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private long msgId;
    private String skipContent;
    private String title;
    private String content;

    public long getMsgId() {
        return msgId;
    }

    public String getSkipContent() {
        return skipContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
