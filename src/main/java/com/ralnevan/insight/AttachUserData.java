package com.ralnevan.insight;

import org.json.JSONObject;

/**
 * A provider of extra data that the host app attaches to the reports of one crash type.
 */
public interface AttachUserData {

    JSONObject getUserData(CrashType crashType);
}
