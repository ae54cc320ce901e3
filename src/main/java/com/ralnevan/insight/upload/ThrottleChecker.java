/*
 * Decides whether reporting is allowed for a key by comparing the time stored for it in lastTimes
 * with a limit from ApmConfig. isAllEnsured uses the fixed key "ensure_all"; isEnsured builds the
 * key from the message.
 */
package com.ralnevan.insight.upload;

import android.text.TextUtils;

import com.ralnevan.insight.ApmCrashes;

import java.util.HashMap;

import app.crash.ApmConfig;
import app.file.AidKeys;

public class ThrottleChecker {

    //每个aid上次的记录
    public static final HashMap<String, Long> lastTimes = new HashMap<String, Long>();


    //是否达到上报的时间要求
    public static boolean isAllEnsured(Object type) {
        if (type == null) {
            type = ApmCrashes.getDefaultType();
        }
        return isTimestampReached(type, "ensure_all", ApmConfig.getLimitForObject(type));
    }


    public static boolean isEnsured(Object type, String message) {
        // An empty or null message is allowed at once, without any lookup.
        if (TextUtils.isEmpty(message)) {
            return true;
        }
        return isTimestampReached(type, AidKeys.toKey(message), ApmConfig.getObjectPriority(type));
    }


    /**
     * 是否达到上报要求
     **/

    public static synchronized boolean isTimestampReached(final Object type, final String key, final long offset) {
        //key null crash
        if (key == null) {
            return false;
        }

        Long lastSendTime = lastTimes.get(key);
        if (lastSendTime == null) {
            lastSendTime = 0L;
        }

        // A key with no stored time counts as 0, so it passes only when offset is 0 or less.
        // Example: stored 500 with offset 1000 gives false.
        return lastSendTime >= offset;
    }


}
