/*
 * Contract for fetching message strings for a time window, params and channel id, plus reading a
 * result.
 */
package app.push.api;

import java.util.List;

import app.push.model.PushResult;

import org.json.JSONObject;

public interface PushSource {
    List<String> fetchMessages(long startTime, long endTime, JSONObject params, String channelId);
    PushResult getResult();
}
