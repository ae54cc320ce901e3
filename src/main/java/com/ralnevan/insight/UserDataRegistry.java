package com.ralnevan.insight;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the host app registers for the reports: tag values, data providers per crash type
 * (short and long sections) and the java crash filter.
 */
public class UserDataRegistry {

    private final Map<String, String> tags = new HashMap<>();
    private final Map<CrashType, List<AttachUserData>> userData = new HashMap<>();
    private final Map<CrashType, List<AttachUserData>> longUserData = new HashMap<>();
    private volatile ICrashFilter crashFilter;

    /** the providers of the "custom" section for this crash type */
    public synchronized List<AttachUserData> getUserData(CrashType crashType) {
        List<AttachUserData> list = userData.get(crashType);
        return list == null ? null : new ArrayList<>(list);
    }

    /** the registered tag values */
    public synchronized Map<String, String> getTags() {
        return new HashMap<>(tags);
    }

    /** the java crash filter, or null */
    public ICrashFilter getCrashFilter() {
        return crashFilter;
    }

    /** the providers of the "custom_long" section for this crash type */
    public synchronized List<AttachUserData> getLongUserData(CrashType crashType) {
        List<AttachUserData> list = longUserData.get(crashType);
        return list == null ? null : new ArrayList<>(list);
    }
}
