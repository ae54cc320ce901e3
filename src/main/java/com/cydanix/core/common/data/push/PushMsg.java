package com.cydanix.core.common.data.push;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * A push payload as the push SDKs hand it over: a JSON object with the message type, the page the
 * tap opens (intent type), the content id and the title, text and logo of the notification.
 */
public class PushMsg {
    private static final String BADGE_MSG_TYPE = "msg_page";

    private String type;
    private String intentType;
    private String content;
    private String title;
    private String desc;
    private String logourl;

    public PushMsg(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            type = obj.optString("type", null);
            intentType = obj.has("intent_type") ? obj.optString("intent_type", null) : obj.optString("intentType", null);
            content = obj.optString("content", null);
            title = obj.optString("title", null);
            desc = obj.optString("desc", null);
            logourl = obj.optString("logourl", null);
        } catch (JSONException ignored) {
            // A payload that is not JSON yields an empty message.
        }
    }

    /** The message type whose pushes also update the launcher badge. */
    public static String badgeMsgType() {
        return BADGE_MSG_TYPE;
    }

    public boolean checkMsgType(String msgType) {
        return msgType != null && (msgType.equals(intentType) || msgType.equals(type));
    }

    /** One notification id per kind of push, so a newer push of the same kind replaces the older. */
    public int getNotifyIdWithId() {
        return getNotifyIdWithId(0);
    }

    public int getNotifyIdWithId(int id) {
        return Objects.hash(type, intentType) + id;
    }

    public String getType() {
        return type;
    }

    public String getIntentType() {
        return intentType;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogourl() {
        return logourl;
    }

    @Override
    public String toString() {
        return "PushMsg(type=" + type + ", intentType=" + intentType + ", content=" + content + ")";
    }
}
