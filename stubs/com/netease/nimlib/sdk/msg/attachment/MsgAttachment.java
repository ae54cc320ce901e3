// Stand-in for the NetEase IM SDK (not on Maven Central): a custom message's attachment, which the
// SDK serializes with toJson before sending.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
